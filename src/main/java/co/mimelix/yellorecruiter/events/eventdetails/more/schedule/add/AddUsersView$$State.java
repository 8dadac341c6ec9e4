/*
 * Records each AddUsersView call a presenter makes as a command object, so the call can be
 * replayed onto a view, and forwards the call at once to any views that are already attached. Each
 * interface method builds a matching inner command that holds its arguments and hands it to
 * viewCommands.beforeApply. Then, only when mViews is non-null and non-empty, it adds the command
 * to each view's current-state set, calls the real view method and finally calls afterApply.
 * restoreState passes the queue and a view's current-state set to reapply. Each command's apply
 * repeats the two steps of the live path: call the view, then add itself to that set.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add.usersdialog.SimpleUser;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Extends MvpViewState typed to AddUsersView and also implements AddUsersView, so a presenter can
 * call it in place of a real view. mViews and getCurrentState are inherited from the base class
 * and used by every method below.
 */
public class AddUsersView$$State extends MvpViewState<AddUsersView> implements AddUsersView {
    /**
     * Command queue shared by restoreState and every interface method. Commands enter it through
     * beforeApply on each call, whether or not a view is attached at that moment.
     */
    private ViewCommands<AddUsersView> viewCommands = new ViewCommands<>();

    @Override
    public void restoreState(AddUsersView mvpView, Set<ViewCommand<AddUsersView>> currentState) {
        // Returns at once when nothing has been queued, so a view attached before any presenter
        // call gets no replay.
        if(viewCommands.isEmpty()) return;
        // reapply receives both the target view and the set of commands that view already holds.
        // Commands it applies add themselves back into that set through their own apply.
        viewCommands.reapply(mvpView, currentState);
    }

    @Override
    public void setUpStaffLayout(boolean isMultiSelect) {

        AddUsersView$$State.SetUpStaffLayoutCommand setUpStaffLayoutCommand = new AddUsersView$$State.SetUpStaffLayoutCommand(isMultiSelect);
        // beforeApply runs before the attachment check, so the command reaches the queue even with
        // no view attached and can later be replayed through restoreState.
        this.viewCommands.beforeApply(setUpStaffLayoutCommand);

        // With mViews null or empty, the call ends after queuing: no view method runs and
        // afterApply is not called for this command.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                // The command is put into this view's current-state set before the view method is
                // called, the same order that apply uses during replay.
                this.getCurrentState(view).add(setUpStaffLayoutCommand);
                view.setUpStaffLayout(isMultiSelect);
            }

            // afterApply runs once after the loop, not once per view. If a view method throws,
            // this line is not reached for the command.
            this.viewCommands.afterApply(setUpStaffLayoutCommand);

        }
    }
    @Override
    public void setUpCandidateLayout(boolean showAlertIcon, boolean showConfOps) {

        // Both flags are kept in the command, so a replay calls setUpCandidateLayout with the same
        // two values. The command carries AddToEndStrategy because the interface method has no
        // strategy annotation.
        AddUsersView$$State.SetUpCandidateLayoutCommand setUpCandidateLayoutCommand = new AddUsersView$$State.SetUpCandidateLayoutCommand(showAlertIcon, showConfOps);
        this.viewCommands.beforeApply(setUpCandidateLayoutCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(setUpCandidateLayoutCommand);
                view.setUpCandidateLayout(showAlertIcon, showConfOps);
            }

            this.viewCommands.afterApply(setUpCandidateLayoutCommand);

        }
    }
    @Override
    public void showLoading() {
        // Each call builds a fresh ShowLoadingCommand even though it carries no data; no command
        // instance is shared between calls.
        AddUsersView$$State.ShowLoadingCommand showLoadingCommand = new AddUsersView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(showLoadingCommand);
                view.showLoading();
            }

            this.viewCommands.afterApply(showLoadingCommand);

        }
    }
    @Override
    public void showAttendees(List<RC2User> userList) {

        // The command keeps the list reference it was given, so a replay hands the view that same
        // list object.
        AddUsersView$$State.ShowAttendeesCommand showAttendeesCommand = new AddUsersView$$State.ShowAttendeesCommand(userList);
        this.viewCommands.beforeApply(showAttendeesCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(showAttendeesCommand);
                view.showAttendees(userList);
            }

            this.viewCommands.afterApply(showAttendeesCommand);

        }
    }
    @Override
    public void showNoResultsStaffLayout() {
        // Uses the unqualified inner-class name where other methods write
        // AddUsersView$$State.ShowLoadingCommand and similar; both forms name the same nested
        // class.
        ShowNoResultsStaffLayoutCommand showNoResultsStaffLayoutCommand = new ShowNoResultsStaffLayoutCommand();
        this.viewCommands.beforeApply(showNoResultsStaffLayoutCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(showNoResultsStaffLayoutCommand);
                view.showNoResultsStaffLayout();
            }

            this.viewCommands.afterApply(showNoResultsStaffLayoutCommand);

        }
    }
    @Override
    public void showNoResultsCandidateLayout() {
        ShowNoResultsCandidateLayoutCommand showCandidateLayoutCommand = new ShowNoResultsCandidateLayoutCommand();
        this.viewCommands.beforeApply(showCandidateLayoutCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(showCandidateLayoutCommand);
                view.showNoResultsCandidateLayout();
            }

            this.viewCommands.afterApply(showCandidateLayoutCommand);

        }
    }
    @Override
    public void showBottomSheet(int numSelected) {

        // Built with SkipStrategy, unlike the layout and loading commands above, matching the
        // @StateStrategyType on showBottomSheet. numSelected is stored as the plain int it was
        // given.
        AddUsersView$$State.ShowBottomSheetCommand showBottomSheetCommand = new AddUsersView$$State.ShowBottomSheetCommand(numSelected);
        this.viewCommands.beforeApply(showBottomSheetCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(showBottomSheetCommand);
                view.showBottomSheet(numSelected);
            }

            this.viewCommands.afterApply(showBottomSheetCommand);

        }
    }
    @Override
    public void hideBottomSheet() {
        // Carries no arguments and, like showBottomSheet, is queued with SkipStrategy.
        AddUsersView$$State.HideBottomSheetCommand hideBottomSheetCommand = new AddUsersView$$State.HideBottomSheetCommand();
        this.viewCommands.beforeApply(hideBottomSheetCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(hideBottomSheetCommand);
                view.hideBottomSheet();
            }

            this.viewCommands.afterApply(hideBottomSheetCommand);

        }
    }
    @Override
    public void clearSelection() {
        // Goes through the same record-then-dispatch sequence as the other calls, with a
        // SkipStrategy command and no data.
        AddUsersView$$State.ClearSelectionCommand clearSelectionCommand = new AddUsersView$$State.ClearSelectionCommand();
        this.viewCommands.beforeApply(clearSelectionCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(clearSelectionCommand);
                view.clearSelection();
            }

            this.viewCommands.afterApply(clearSelectionCommand);

        }
    }
    @Override
    public void showConflictError(String getSelectedUserName, boolean isInterview) {

        // The parameter getSelectedUserName is stored in the command field name and passed on
        // unchanged, along with isInterview, when the command is applied.
        AddUsersView$$State.ShowConflictErrorCommand showConflictErrorCommand = new AddUsersView$$State.ShowConflictErrorCommand(getSelectedUserName, isInterview);
        this.viewCommands.beforeApply(showConflictErrorCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(showConflictErrorCommand);
                view.showConflictError(getSelectedUserName, isInterview);
            }

            this.viewCommands.afterApply(showConflictErrorCommand);

        }
    }
    @Override
    public void finishWithConfirmation(boolean isSession, int slotsRemaining, String name) {

        // This three-argument overload builds FinishWithConfirmationCommand, which keeps
        // isSession, slotsRemaining and name. The one-argument overload below builds
        // FinishWithConfirmation1Command instead.
        AddUsersView$$State.FinishWithConfirmationCommand finishWithConfirmationCommand = new AddUsersView$$State.FinishWithConfirmationCommand(isSession, slotsRemaining, name);
        this.viewCommands.beforeApply(finishWithConfirmationCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(finishWithConfirmationCommand);
                view.finishWithConfirmation(isSession, slotsRemaining, name);
            }

            this.viewCommands.afterApply(finishWithConfirmationCommand);

        }
    }
    @Override
    public void finishWithConfirmation(boolean isSession) {

        // Both finishWithConfirmation overloads create commands with the same tag string,
        // finishWithConfirmation. Only the command class and its fields tell the two apart.
        AddUsersView$$State.FinishWithConfirmation1Command finishWithConfirmation1Command = new AddUsersView$$State.FinishWithConfirmation1Command(isSession);
        this.viewCommands.beforeApply(finishWithConfirmation1Command);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(finishWithConfirmation1Command);
                view.finishWithConfirmation(isSession);
            }

            this.viewCommands.afterApply(finishWithConfirmation1Command);

        }
    }
    @Override
    public void startSessionSearch(RC2Event rc2Event, RC2Session rc2Session, boolean isStaff, boolean showConfOps) {

        // The event and session objects are held by reference in the command together with both
        // flags. All four go back to startSessionSearch in the same order.
        AddUsersView$$State.StartSessionSearchCommand startSessionSearchCommand = new AddUsersView$$State.StartSessionSearchCommand(rc2Event, rc2Session, isStaff, showConfOps);
        this.viewCommands.beforeApply(startSessionSearchCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(startSessionSearchCommand);
                view.startSessionSearch(rc2Event, rc2Session, isStaff, showConfOps);
            }

            this.viewCommands.afterApply(startSessionSearchCommand);

        }
    }
    @Override
    public void startInterviewSearch(RC2Event rc2Event, RC2Interview rc2Interview, boolean isStaff, boolean showConfOps) {

        // Mirrors startSessionSearch but stores an RC2Interview in place of the session. It is
        // queued with SkipStrategy, as the interface declares.
        AddUsersView$$State.StartInterviewSearchCommand startInterviewSearchCommand = new AddUsersView$$State.StartInterviewSearchCommand(rc2Event, rc2Interview, isStaff, showConfOps);
        this.viewCommands.beforeApply(startInterviewSearchCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(startInterviewSearchCommand);
                view.startInterviewSearch(rc2Event, rc2Interview, isStaff, showConfOps);
            }

            this.viewCommands.afterApply(startInterviewSearchCommand);

        }
    }
    @Override
    public void showInterviewerConfirmationDialog(int eventId) {

        // eventId is copied into an int field, so the value replayed is the one passed on this
        // call.
        AddUsersView$$State.ShowInterviewerConfirmationDialogCommand showInterviewerConfirmationDialogCommand = new AddUsersView$$State.ShowInterviewerConfirmationDialogCommand(eventId);
        this.viewCommands.beforeApply(showInterviewerConfirmationDialogCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(showInterviewerConfirmationDialogCommand);
                view.showInterviewerConfirmationDialog(eventId);
            }

            this.viewCommands.afterApply(showInterviewerConfirmationDialogCommand);

        }
    }
    @Override
    public void setUpBottomSheetForSession() {
        // No arguments. The command is queued with AddToEndStrategy, as setUpBottomSheetForSession
        // has no annotation.
        AddUsersView$$State.SetUpBottomSheetForSessionCommand setUpBottomSheetForSessionCommand = new AddUsersView$$State.SetUpBottomSheetForSessionCommand();
        this.viewCommands.beforeApply(setUpBottomSheetForSessionCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(setUpBottomSheetForSessionCommand);
                view.setUpBottomSheetForSession();
            }

            this.viewCommands.afterApply(setUpBottomSheetForSessionCommand);

        }
    }
    @Override
    public void setUpBottomSheetForInterview(boolean isStaff) {

        // Stores isStaff so a replay rebuilds the interview bottom sheet for the same kind of
        // user.
        AddUsersView$$State.SetUpBottomSheetForInterviewCommand setUpBottomSheetForInterviewCommand = new AddUsersView$$State.SetUpBottomSheetForInterviewCommand(isStaff);
        this.viewCommands.beforeApply(setUpBottomSheetForInterviewCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(setUpBottomSheetForInterviewCommand);
                view.setUpBottomSheetForInterview(isStaff);
            }

            this.viewCommands.afterApply(setUpBottomSheetForInterviewCommand);

        }
    }
    @Override
    public void setUpAttendeeAdapter(boolean isMultiSelect, boolean showAlertIcon) {

        // Both flags are stored in the order isMultiSelect, showAlertIcon, and apply passes them
        // back in that order.
        AddUsersView$$State.SetUpAttendeeAdapterCommand setUpAttendeeAdapterCommand = new AddUsersView$$State.SetUpAttendeeAdapterCommand(isMultiSelect, showAlertIcon);
        this.viewCommands.beforeApply(setUpAttendeeAdapterCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(setUpAttendeeAdapterCommand);
                view.setUpAttendeeAdapter(isMultiSelect, showAlertIcon);
            }

            this.viewCommands.afterApply(setUpAttendeeAdapterCommand);

        }
    }
    @Override
    public void setEmailConfirmationChecked(boolean checked) {

        // checked is recorded per call, so each call queues its own AddToEndStrategy command
        // carrying that value.
        AddUsersView$$State.SetEmailConfirmationCheckedCommand setEmailConfirmationCheckedCommand = new AddUsersView$$State.SetEmailConfirmationCheckedCommand(checked);
        this.viewCommands.beforeApply(setEmailConfirmationCheckedCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(setEmailConfirmationCheckedCommand);
                view.setEmailConfirmationChecked(checked);
            }

            this.viewCommands.afterApply(setEmailConfirmationCheckedCommand);

        }
    }
    @Override
    public void setTextConfirmationChecked(boolean checked) {

        // Same pattern as setEmailConfirmationChecked, with its own command class and tag.
        AddUsersView$$State.SetTextConfirmationCheckedCommand setTextConfirmationCheckedCommand = new AddUsersView$$State.SetTextConfirmationCheckedCommand(checked);
        this.viewCommands.beforeApply(setTextConfirmationCheckedCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(setTextConfirmationCheckedCommand);
                view.setTextConfirmationChecked(checked);
            }

            this.viewCommands.afterApply(setTextConfirmationCheckedCommand);

        }
    }
    @Override
    public void showOfflineError(boolean isStaff) {

        // The isStaff flag goes into a SkipStrategy command and is handed to showOfflineError
        // unchanged.
        AddUsersView$$State.ShowOfflineErrorCommand showOfflineErrorCommand = new AddUsersView$$State.ShowOfflineErrorCommand(isStaff);
        this.viewCommands.beforeApply(showOfflineErrorCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(showOfflineErrorCommand);
                view.showOfflineError(isStaff);
            }

            this.viewCommands.afterApply(showOfflineErrorCommand);

        }
    }
    @Override
    public void showGenericError() {
        // No arguments. Each call still creates a new SkipStrategy command, and that command is
        // added to every attached view's current-state set.
        AddUsersView$$State.ShowGenericErrorCommand showGenericErrorCommand = new AddUsersView$$State.ShowGenericErrorCommand();
        this.viewCommands.beforeApply(showGenericErrorCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(showGenericErrorCommand);
                view.showGenericError();
            }

            this.viewCommands.afterApply(showGenericErrorCommand);

        }
    }
    @Override
    public void setSelectedUsers(Set<RC2User> users) {

        // The set passed in is kept as-is in the command field selectedUsers and given back to
        // setSelectedUsers on apply.
        AddUsersView$$State.SetSelectedUsersCommand setSelectedUsersCommand = new AddUsersView$$State.SetSelectedUsersCommand(users);
        this.viewCommands.beforeApply(setSelectedUsersCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(setSelectedUsersCommand);
                view.setSelectedUsers(users);
            }

            this.viewCommands.afterApply(setSelectedUsersCommand);

        }
    }
    @Override
    public void showExceedingSeatsAlert(int filledSlots, int total) {

        // filledSlots and total are stored as two separate ints. Nothing here checks how they
        // relate, for example whether filledSlots exceeds total.
        AddUsersView$$State.ShowExceedingSeatsAlertCommand showExceedingSeatsAlertCommand = new AddUsersView$$State.ShowExceedingSeatsAlertCommand(filledSlots, total);
        this.viewCommands.beforeApply(showExceedingSeatsAlertCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(showExceedingSeatsAlertCommand);
                view.showExceedingSeatsAlert(filledSlots, total);
            }

            this.viewCommands.afterApply(showExceedingSeatsAlertCommand);

        }
    }
    @Override
    public void disableEmailConfirmation() {
        // Carries no data and is queued with AddToEndStrategy, separately from
        // modifyEmailConfirmationView below.
        AddUsersView$$State.DisableEmailConfirmationCommand disableEmailConfirmationCommand = new AddUsersView$$State.DisableEmailConfirmationCommand();
        this.viewCommands.beforeApply(disableEmailConfirmationCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(disableEmailConfirmationCommand);
                view.disableEmailConfirmation();
            }

            this.viewCommands.afterApply(disableEmailConfirmationCommand);

        }
    }
    @Override
    public void modifyEmailConfirmationView(boolean disabled) {

        // Stores the disabled flag. This is the parameterised counterpart of
        // disableEmailConfirmation, with its own command class and tag.
        AddUsersView$$State.ModifyEmailConfirmationViewCommand modifyEmailConfirmationViewCommand = new AddUsersView$$State.ModifyEmailConfirmationViewCommand(disabled);
        this.viewCommands.beforeApply(modifyEmailConfirmationViewCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(modifyEmailConfirmationViewCommand);
                view.modifyEmailConfirmationView(disabled);
            }

            this.viewCommands.afterApply(modifyEmailConfirmationViewCommand);

        }
    }
    @Override
    public void disableTextConfirmation() {
        // The text-confirmation twin of disableEmailConfirmation: no data, AddToEndStrategy.
        AddUsersView$$State.DisableTextConfirmationCommand disableTextConfirmationCommand = new AddUsersView$$State.DisableTextConfirmationCommand();
        this.viewCommands.beforeApply(disableTextConfirmationCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(disableTextConfirmationCommand);
                view.disableTextConfirmation();
            }

            this.viewCommands.afterApply(disableTextConfirmationCommand);

        }
    }
    @Override
    public void modifyTextConfirmationView(boolean disabled) {

        // Keeps disabled in a final field, which apply passes to modifyTextConfirmationView.
        AddUsersView$$State.ModifyTextConfirmationViewCommand modifyTextConfirmationViewCommand = new AddUsersView$$State.ModifyTextConfirmationViewCommand(disabled);
        this.viewCommands.beforeApply(modifyTextConfirmationViewCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(modifyTextConfirmationViewCommand);
                view.modifyTextConfirmationView(disabled);
            }

            this.viewCommands.afterApply(modifyTextConfirmationViewCommand);

        }
    }
    @Override
    public void deselectUser(RC2User rc2User) {

        // The user object is held by reference. Every call queues its own command, so several
        // deselections give several commands.
        AddUsersView$$State.DeselectUserCommand deselectUserCommand = new AddUsersView$$State.DeselectUserCommand(rc2User);
        this.viewCommands.beforeApply(deselectUserCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(deselectUserCommand);
                view.deselectUser(rc2User);
            }

            this.viewCommands.afterApply(deselectUserCommand);

        }
    }
    @Override
    public void showMissingEmail(boolean show) {

        // show is stored per call. A true call and a later false call become two separate
        // AddToEndStrategy commands.
        AddUsersView$$State.ShowMissingEmailCommand showMissingEmailCommand = new AddUsersView$$State.ShowMissingEmailCommand(show);
        this.viewCommands.beforeApply(showMissingEmailCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(showMissingEmailCommand);
                view.showMissingEmail(show);
            }

            this.viewCommands.afterApply(showMissingEmailCommand);

        }
    }
    @Override
    public void showMissingPhone(boolean show) {

        // Same shape as showMissingEmail, with a separate command class so the two flags stay
        // distinct.
        AddUsersView$$State.ShowMissingPhoneCommand showMissingPhoneCommand = new AddUsersView$$State.ShowMissingPhoneCommand(show);
        this.viewCommands.beforeApply(showMissingPhoneCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(showMissingPhoneCommand);
                view.showMissingPhone(show);
            }

            this.viewCommands.afterApply(showMissingPhoneCommand);

        }
    }
    @Override
    public void showUsersDialog(String title, String info, List<SimpleUser> simpleUsers) {

        // Title, info and the user list are all captured by reference in a SkipStrategy command.
        AddUsersView$$State.ShowUsersDialogCommand showUsersDialogCommand = new AddUsersView$$State.ShowUsersDialogCommand(title, info, simpleUsers);
        this.viewCommands.beforeApply(showUsersDialogCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(showUsersDialogCommand);
                view.showUsersDialog(title, info, simpleUsers);
            }

            this.viewCommands.afterApply(showUsersDialogCommand);

        }
    }
    @Override
    public void showOfflineUserError(String firstName) {

        // firstName is stored exactly as passed, null included, since the constructor does no
        // check.
        AddUsersView$$State.ShowOfflineUserErrorCommand showOfflineUserErrorCommand = new AddUsersView$$State.ShowOfflineUserErrorCommand(firstName);
        this.viewCommands.beforeApply(showOfflineUserErrorCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            for(AddUsersView view : this.mViews) {
                this.getCurrentState(view).add(showOfflineUserErrorCommand);
                view.showOfflineUserError(firstName);
            }

            this.viewCommands.afterApply(showOfflineUserErrorCommand);

        }
    }
    @Override
    public void showCloseButton(boolean isVisible) {

        AddUsersView$$State.ShowCloseButtonCommand showCloseButtonCommand = new AddUsersView$$State.ShowCloseButtonCommand(isVisible);
        this.viewCommands.beforeApply(showCloseButtonCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            // Walks mViews with a raw Iterator and casts each element to AddUsersView. The effect
            // is the same as the for-each loops in the methods above.
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                AddUsersView view = (AddUsersView)iterator.next();
                this.getCurrentState(view).add(showCloseButtonCommand);
                view.showCloseButton(isVisible);
            }

            this.viewCommands.afterApply(showCloseButtonCommand);

        }
    }

    @Override
    public void showEmptyLayout() {

        // Same iterator loop as showCloseButton. The command takes no arguments and is built with
        // AddToEndStrategy.
        ShowEmptyLayoutCommand showEmptyLayoutCommand = new ShowEmptyLayoutCommand();
        this.viewCommands.beforeApply(showEmptyLayoutCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                AddUsersView view = (AddUsersView)iterator.next();
                this.getCurrentState(view).add(showEmptyLayoutCommand);
                view.showEmptyLayout();
            }

            this.viewCommands.afterApply(showEmptyLayoutCommand);

        }
    }

    @Override
    public void setSearchQuery(CharSequence query) {

        // The query is kept as the CharSequence it arrived as, with no conversion to String, and
        // is passed back unchanged on apply.
        SetSearchQueryCommand setSearchQueryCommand = new SetSearchQueryCommand(query);
        this.viewCommands.beforeApply(setSearchQueryCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                AddUsersView view = (AddUsersView)iterator.next();
                this.getCurrentState(view).add(setSearchQueryCommand);
                view.setSearchQuery(query);
            }

            this.viewCommands.afterApply(setSearchQueryCommand);

        }
    }

    @Override
    public void logout(boolean isExpired) {

        // isExpired is stored so a replayed logout call carries the same flag as the live one.
        LogoutCommand logoutCommand = new LogoutCommand(isExpired);
        this.viewCommands.beforeApply(logoutCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                AddUsersView view = (AddUsersView)iterator.next();
                this.getCurrentState(view).add(logoutCommand);
                view.logout(isExpired);
            }

            this.viewCommands.afterApply(logoutCommand);

        }
    }

    @Override
    public void showKeyboard() {

        // Forwarded to every attached view with a new AddToEndStrategy command each time.
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(showKeyboardCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                AddUsersView view = (AddUsersView)iterator.next();
                this.getCurrentState(view).add(showKeyboardCommand);
                view.showKeyboard();
            }

            this.viewCommands.afterApply(showKeyboardCommand);

        }
    }

    @Override
    public void hideKeyboard() {

        // Paired with showKeyboard: each has its own command class and tag, so both kinds can sit
        // in the queue at once.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                AddUsersView view = (AddUsersView)iterator.next();
                this.getCurrentState(view).add(hideKeyboardCommand);
                view.hideKeyboard();
            }

            this.viewCommands.afterApply(hideKeyboardCommand);

        }
    }

    /**
     * Each command passes its base constructor a tag string equal to the view method's name, plus
     * a strategy class. apply then calls that method with the stored fields.
     */
    class ShowKeyboardCommand extends ViewCommand<AddUsersView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showKeyboard();
            // Adding itself during apply keeps the view's current-state set matching what the live
            // dispatch loops record.
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class HideKeyboardCommand extends ViewCommand<AddUsersView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.hideKeyboard();
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class LogoutCommand extends ViewCommand<AddUsersView> {
        /**
         * Set once in the constructor and read only by apply.
         */
        public final boolean isExpired;

        LogoutCommand(boolean isExpired) {
            super("logout", AddToEndStrategy.class);
            this.isExpired = isExpired;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.logout(isExpired);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetSearchQueryCommand extends ViewCommand<AddUsersView> {
        /**
         * Typed as CharSequence to match setSearchQuery's parameter, so whatever text object the
         * caller passed is what apply hands back.
         */
        public final CharSequence query;

        SetSearchQueryCommand(CharSequence query) {
            super("setSearchQuery", AddToEndStrategy.class);
            this.query = query;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.setSearchQuery(query);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowEmptyLayoutCommand extends ViewCommand<AddUsersView> {
        ShowEmptyLayoutCommand() {
            super("showEmptyLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showEmptyLayout();
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowCloseButtonCommand extends ViewCommand<AddUsersView> {
        public final boolean isVisible;

        ShowCloseButtonCommand(boolean isVisible) {
            // Queued with AddToEndStrategy, like the other SearchView-side commands in this class.
            super("showCloseButton", AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showCloseButton(isVisible);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowInterviewerConfirmationDialogCommand extends ViewCommand<AddUsersView> {
        public final int eventId;

        ShowInterviewerConfirmationDialogCommand(int eventId) {
            // SkipStrategy here matches the annotation on showInterviewerConfirmationDialog in
            // AddUsersView.
            super("showInterviewerConfirmationDialog", SkipStrategy.class);
            this.eventId = eventId;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showInterviewerConfirmationDialog(eventId);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowUsersDialogCommand extends ViewCommand<AddUsersView> {

        public final String title;
        public final String info;
        public final List<SimpleUser> simpleUsers;

        ShowUsersDialogCommand(String title, String info, List<SimpleUser> simpleUsers) {
            // The dialog command uses SkipStrategy, as the interface declares for showUsersDialog.
            super("showUsersDialog", SkipStrategy.class);
            this.title = title;
            this.info = info;
            this.simpleUsers = simpleUsers;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showUsersDialog(title, info, simpleUsers);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowOfflineUserErrorCommand extends ViewCommand<AddUsersView> {
        public final String firstName;

        ShowOfflineUserErrorCommand(String firstName) {
            // Uses SkipStrategy, like showOfflineError, but carries a name string instead of a
            // staff flag.
            super("showOfflineUserError", SkipStrategy.class);
            this.firstName = firstName;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showOfflineUserError(firstName);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowMissingEmailCommand extends ViewCommand<AddUsersView> {
        public final boolean show;

        ShowMissingEmailCommand(boolean show) {
            // AddToEndStrategy. The interface leaves showMissingEmail without a strategy
            // annotation.
            super("showMissingEmail", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showMissingEmail(show);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowMissingPhoneCommand extends ViewCommand<AddUsersView> {
        public final boolean show;

        ShowMissingPhoneCommand(boolean show) {
            super("showMissingPhone", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showMissingPhone(show);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class DeselectUserCommand extends ViewCommand<AddUsersView> {
        public final RC2User rc2User;

        DeselectUserCommand(RC2User rc2User) {
            // Tag deselectUser, with AddToEndStrategy and a single RC2User reference.
            super("deselectUser", AddToEndStrategy.class);

            this.rc2User = rc2User;

        }


        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.deselectUser(rc2User);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ModifyTextConfirmationViewCommand extends ViewCommand<AddUsersView> {
        public final boolean disabled;

        ModifyTextConfirmationViewCommand(boolean disabled) {
            // The tag string matches the view method name, modifyTextConfirmationView.
            super("modifyTextConfirmationView", AddToEndStrategy.class);
            this.disabled = disabled;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.modifyTextConfirmationView(disabled);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class DisableTextConfirmationCommand extends ViewCommand<AddUsersView> {
        DisableTextConfirmationCommand() {
            super("disableTextConfirmation", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.disableTextConfirmation();
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ModifyEmailConfirmationViewCommand extends ViewCommand<AddUsersView> {
        public final boolean disabled;

        ModifyEmailConfirmationViewCommand(boolean disabled) {
            super("modifyEmailConfirmationView", AddToEndStrategy.class);
            this.disabled = disabled;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.modifyEmailConfirmationView(disabled);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class DisableEmailConfirmationCommand extends ViewCommand<AddUsersView> {
        DisableEmailConfirmationCommand() {
            super("disableEmailConfirmation", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.disableEmailConfirmation();
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowExceedingSeatsAlertCommand extends ViewCommand<AddUsersView> {
        public final int filledSlots;
        public final int total;

        ShowExceedingSeatsAlertCommand(int filledSlots, int total) {
            // SkipStrategy here comes from @StateStrategyType on showExceedingSeatsAlert.
            super("showExceedingSeatsAlert", SkipStrategy.class);
            this.filledSlots = filledSlots;
            this.total = total;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showExceedingSeatsAlert(filledSlots, total);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetSelectedUsersCommand extends ViewCommand<AddUsersView> {
        /**
         * Named selectedUsers although the constructor parameter is users. It holds that same set
         * reference.
         */
        public final Set<RC2User> selectedUsers;

        SetSelectedUsersCommand(Set<RC2User> users) {
            super("setSelectedUsers", SkipStrategy.class);
            this.selectedUsers = users;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.setSelectedUsers(selectedUsers);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowGenericErrorCommand extends ViewCommand<AddUsersView> {
        ShowGenericErrorCommand() {
            super("showGenericError", SkipStrategy.class);
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showGenericError();
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowOfflineErrorCommand extends ViewCommand<AddUsersView> {
        public final boolean isStaff;

        ShowOfflineErrorCommand(boolean isStaff) {
            super("showOfflineError", SkipStrategy.class);
            this.isStaff = isStaff;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showOfflineError(isStaff);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetTextConfirmationCheckedCommand extends ViewCommand<AddUsersView> {
        public final boolean checked;

        SetTextConfirmationCheckedCommand(boolean checked) {
            super("setTextConfirmationChecked", AddToEndStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.setTextConfirmationChecked(checked);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetEmailConfirmationCheckedCommand extends ViewCommand<AddUsersView> {
        public final boolean checked;

        SetEmailConfirmationCheckedCommand(boolean checked) {
            super("setEmailConfirmationChecked", AddToEndStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.setEmailConfirmationChecked(checked);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetUpAttendeeAdapterCommand extends ViewCommand<AddUsersView> {
        public final boolean isMultiSelect;
        public final boolean showAlertIcon;

        SetUpAttendeeAdapterCommand(boolean isMultiSelect, boolean showAlertIcon) {
            super("setUpAttendeeAdapter", AddToEndStrategy.class);
            this.isMultiSelect = isMultiSelect;
            this.showAlertIcon = showAlertIcon;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.setUpAttendeeAdapter(isMultiSelect, showAlertIcon);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetUpBottomSheetForInterviewCommand extends ViewCommand<AddUsersView> {
        public final boolean isStaff;

        SetUpBottomSheetForInterviewCommand(boolean isStaff) {
            super("setUpBottomSheetForInterview", AddToEndStrategy.class);
            this.isStaff = isStaff;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.setUpBottomSheetForInterview(isStaff);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetUpBottomSheetForSessionCommand extends ViewCommand<AddUsersView> {
        SetUpBottomSheetForSessionCommand() {
            super("setUpBottomSheetForSession", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.setUpBottomSheetForSession();
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class StartInterviewSearchCommand extends ViewCommand<AddUsersView> {
        public final RC2Event rc2Event;
        public final RC2Interview rc2Interview;
        public final boolean isStaff;
        public final boolean showConfOps;

        StartInterviewSearchCommand(RC2Event rc2Event, RC2Interview rc2Interview, boolean isStaff, boolean showConfOps) {
            // SkipStrategy matches the annotation on startInterviewSearch.
            super("startInterviewSearch", SkipStrategy.class);
            this.rc2Event = rc2Event;
            this.rc2Interview = rc2Interview;
            this.isStaff = isStaff;
            this.showConfOps = showConfOps;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.startInterviewSearch(rc2Event, rc2Interview, isStaff ,  showConfOps);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class StartSessionSearchCommand extends ViewCommand<AddUsersView> {
        /**
         * Fields here are named event and session, while the matching constructor and interface
         * parameters are rc2Event and rc2Session.
         */
        public final RC2Event event;
        public final RC2Session session;
        public final boolean isStaff;
        public final boolean showConfOps;

        StartSessionSearchCommand(RC2Event event, RC2Session session, boolean isStaff, boolean showConfOps) {
            super("startSessionSearch", SkipStrategy.class);
            this.event = event;
            this.session = session;
            this.isStaff = isStaff;
            this.showConfOps = showConfOps;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.startSessionSearch(event, session, isStaff, showConfOps);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class FinishWithConfirmation1Command extends ViewCommand<AddUsersView> {
        public final boolean isSession;

        FinishWithConfirmation1Command(boolean isSession) {
            // Shares the tag finishWithConfirmation with FinishWithConfirmationCommand while
            // storing only isSession.
            super("finishWithConfirmation", SkipStrategy.class);
            this.isSession = isSession;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.finishWithConfirmation(isSession);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class FinishWithConfirmationCommand extends ViewCommand<AddUsersView> {
        public final boolean isSession;
        public final int slotsRemaining;
        public final String name;

        FinishWithConfirmationCommand(boolean isSession, int slotsRemaining, String name) {
            // Same tag as FinishWithConfirmation1Command. This class also keeps slotsRemaining and
            // name for the three-argument overload.
            super("finishWithConfirmation", SkipStrategy.class);
            this.isSession = isSession;
            this.slotsRemaining = slotsRemaining;
            this.name = name;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.finishWithConfirmation(isSession, slotsRemaining, name);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowConflictErrorCommand extends ViewCommand<AddUsersView> {
        /**
         * Holds the name that showConflictError received as getSelectedUserName.
         */
        public final String name;
        public final boolean isInterview;

        ShowConflictErrorCommand(String name, boolean isInterview) {
            super("showConflictError", SkipStrategy.class);
            this.name = name;
            this.isInterview = isInterview;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showConflictError(name, isInterview);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ClearSelectionCommand extends ViewCommand<AddUsersView> {
        ClearSelectionCommand() {
            super("clearSelection", SkipStrategy.class);
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.clearSelection();
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class HideBottomSheetCommand extends ViewCommand<AddUsersView> {
        HideBottomSheetCommand() {
            super("hideBottomSheet", SkipStrategy.class);
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.hideBottomSheet();
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowBottomSheetCommand extends ViewCommand<AddUsersView> {
        public final int numSelected;

        ShowBottomSheetCommand(int numSelected) {
            // numSelected is the only field this command carries.
            super("showBottomSheet", SkipStrategy.class);

            this.numSelected = numSelected;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showBottomSheet(numSelected);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowAttendeesCommand extends ViewCommand<AddUsersView> {
        public final List<RC2User> userList;

        ShowAttendeesCommand(List<RC2User> userList) {
            // AddToEndStrategy, since showAttendees has no annotation in AddUsersView.
            super("showAttendees", AddToEndStrategy.class);

            this.userList = userList;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showAttendees(userList);
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowLoadingCommand extends ViewCommand<AddUsersView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showLoading();
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowNoResultsCandidateLayoutCommand extends ViewCommand<AddUsersView> {
        ShowNoResultsCandidateLayoutCommand() {
            super("showNoResultsCandidateLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showNoResultsCandidateLayout();
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowNoResultsStaffLayoutCommand extends ViewCommand<AddUsersView> {
        ShowNoResultsStaffLayoutCommand() {
            super("showNoResultsStaffLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.showNoResultsStaffLayout();
            AddUsersView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetUpCandidateLayoutCommand extends ViewCommand<AddUsersView> {

        public final boolean showAlertIcon;
        public final boolean showConfOps;

        SetUpCandidateLayoutCommand(boolean showAlertIcon, boolean showConfOps) {
            // Unlike most commands here, apply below calls getCurrentState without the
            // AddUsersView$$State.this prefix.
            super("setUpCandidateLayout", AddToEndStrategy.class);

            this.showAlertIcon = showAlertIcon;
            this.showConfOps = showConfOps;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.setUpCandidateLayout(showAlertIcon, showConfOps);
            getCurrentState(mvpView).add(this);
        }
    }

    class SetUpStaffLayoutCommand extends ViewCommand<AddUsersView> {

        public final boolean isMultiSelect;

        SetUpStaffLayoutCommand(boolean isMultiSelect) {
            // isMultiSelect is the single stored value, which apply forwards to setUpStaffLayout.
            super("setUpStaffLayout", AddToEndStrategy.class);

            this.isMultiSelect = isMultiSelect;
        }

        @Override
        public void apply(AddUsersView mvpView) {
            mvpView.setUpStaffLayout(isMultiSelect);
            getCurrentState(mvpView).add(this);
        }
    }
}
