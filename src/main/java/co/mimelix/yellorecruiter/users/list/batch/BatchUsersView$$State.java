/*
 * Stands between a presenter and any number of attached BatchUsersView instances, turning each
 * view call into a command object that is both recorded and forwarded. Every interface method
 * builds its command and passes it to viewCommands.beforeApply. If views are attached, it then
 * adds the command to each view's current-state set, invokes the same method on that view, and
 * finally calls afterApply. The inner command classes hold the call's arguments, a method-name
 * string and a strategy class. Their apply method repeats the view call and records the command
 * for that view. restoreState hands the recorded commands back to a newly attached view through
 * viewCommands.reapply.
 */
package co.mimelix.yellorecruiter.users.list.batch;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implements BatchUsersView, so every view method a presenter calls lands here first; mViews and
 * getCurrentState are inherited from MvpViewState rather than declared in this class.
 */
public class BatchUsersView$$State extends MvpViewState<BatchUsersView> implements BatchUsersView {

    /**
     * One command log shared by all views and all methods; it is assigned only in the constructor,
     * so every method can use it without a null check.
     */
    private ViewCommands<BatchUsersView> viewCommands;

    public BatchUsersView$$State() {
        viewCommands = new ViewCommands<>();
    }

    @Override
    public void restoreState(BatchUsersView view, Set<ViewCommand<BatchUsersView>> set) {
        // With nothing recorded there is nothing to reapply, so the view is left untouched and the
        // caller's set is not passed on.
        if (this.viewCommands.isEmpty()) {
            return;
        }
        // Forwards both the view and the caller's set unchanged; which commands are applied, and
        // in what order, is decided inside ViewCommands, not in this class.
        this.viewCommands.reapply(view, set);
    }

    @Override
    public void showLoading() {
        // A new command object per call, so two showLoading calls in a row produce two distinct
        // commands rather than one reused instance.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // beforeApply runs first and unconditionally, so the command reaches viewCommands even
        // when no view is attached and the method returns just below.
        this.viewCommands.beforeApply(showLoadingCommand);

        // Null and empty both mean no attached view; in that case the method stops here, and
        // afterApply is not called for this command.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the same command object; with three views there are three
        // add calls and three showLoading calls, but only one beforeApply and one afterApply.
        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            // The command is added to this view's current-state set before the view method runs,
            // so the set already holds it if that view call throws.
            this.getCurrentState(view).add(showLoadingCommand);
            view.showLoading();
        }

        // Runs once after the loop over all views has finished, closing the pair opened by
        // beforeApply for this same command object.
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showAttendees(List<RC2User> attendees) {
        // The command stores the attendees list reference it is given, not a copy, so later
        // changes to that list are visible through the command's field; a null list is stored as
        // is.
        ShowAttendeesCommand showAttendeesCommand = new ShowAttendeesCommand(attendees);
        this.viewCommands.beforeApply(showAttendeesCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showAttendeesCommand);
            view.showAttendees(attendees);
        }

        this.viewCommands.afterApply(showAttendeesCommand);
    }

    @Override
    public void selectDefaultSelected(RC2User user) {
        // The user argument goes into the command unchecked, so a null user is recorded and
        // forwarded to every view exactly as passed.
        SelectDefaultSelectedCommand selectDefaultSelectedCommand = new SelectDefaultSelectedCommand(user);
        this.viewCommands.beforeApply(selectDefaultSelectedCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(selectDefaultSelectedCommand);
            view.selectDefaultSelected(user);
        }

        this.viewCommands.afterApply(selectDefaultSelectedCommand);
    }

    @Override
    public void sizeChanged() {
        // Carries no data; its command is built with KeepLastStrategy, the only command in this
        // class using that strategy.
        SizeChangedCommand sizeChangedCommand = new SizeChangedCommand();
        this.viewCommands.beforeApply(sizeChangedCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(sizeChangedCommand);
            view.sizeChanged();
        }

        this.viewCommands.afterApply(sizeChangedCommand);
    }

    @Override
    public void selectAll() {
        // SelectAllCommand uses AddToEndStrategy even though the interface method has no
        // @StateStrategyType; changing one without the other makes the two disagree.
        SelectAllCommand selectAllCommand = new SelectAllCommand();
        this.viewCommands.beforeApply(selectAllCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(selectAllCommand);
            view.selectAll();
        }

        this.viewCommands.afterApply(selectAllCommand);
    }

    @Override
    public void clearAll() {
        // Follows the same steps as selectAll; both use AddToEndStrategy, so the relative order of
        // selectAll and clearAll calls is the order their commands reach viewCommands.
        ClearAllCommand clearAllCommand = new ClearAllCommand();
        this.viewCommands.beforeApply(clearAllCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(clearAllCommand);
            view.clearAll();
        }

        this.viewCommands.afterApply(clearAllCommand);
    }

    @Override
    public void setSelectAllCheckboxChecked(boolean checked) {
        // The boolean is copied into the command by value, so a true passed here stays true in the
        // command whatever the caller does afterwards.
        SetSelectAllCheckboxCheckedCommand setSelectAllCheckboxCheckedCommand = new SetSelectAllCheckboxCheckedCommand(checked);
        this.viewCommands.beforeApply(setSelectAllCheckboxCheckedCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(setSelectAllCheckboxCheckedCommand);
            view.setSelectAllCheckboxChecked(checked);
        }

        this.viewCommands.afterApply(setSelectAllCheckboxCheckedCommand);
    }

    @Override
    public void showGenericError() {
        // No payload; the command only names the method, so two calls yield two commands that
        // differ only in identity.
        ShowGenericErrorCommand showGenericErrorCommand = new ShowGenericErrorCommand();
        this.viewCommands.beforeApply(showGenericErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showGenericErrorCommand);
            view.showGenericError();
        }

        this.viewCommands.afterApply(showGenericErrorCommand);
    }

    @Override
    public void showOfflineError() {
        // Same flow as the other no-argument errors; the command is built with SkipStrategy, as
        // every error command in this class is.
        ShowOfflineErrorCommand showOfflineErrorCommand = new ShowOfflineErrorCommand();
        this.viewCommands.beforeApply(showOfflineErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showOfflineErrorCommand);
            view.showOfflineError();
        }

        this.viewCommands.afterApply(showOfflineErrorCommand);
    }

    @Override
    public void showCheckInOfflineError() {
        // Check-in offline error; it is separate from showOfflineError, so each has its own
        // command class and method-name string.
        ShowCheckInOfflineErrorCommand showCheckInOfflineErrorCommand = new ShowCheckInOfflineErrorCommand();
        this.viewCommands.beforeApply(showCheckInOfflineErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showCheckInOfflineErrorCommand);
            view.showCheckInOfflineError();
        }

        this.viewCommands.afterApply(showCheckInOfflineErrorCommand);
    }

    @Override
    public void showCheckInSelectionError() {
        // Raised for check-in selection problems; like its offline counterpart, it carries no
        // arguments for the view to use.
        ShowCheckInSelectionErrorCommand showCheckInSelectionErrorCommand = new ShowCheckInSelectionErrorCommand();
        this.viewCommands.beforeApply(showCheckInSelectionErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showCheckInSelectionErrorCommand);
            view.showCheckInSelectionError();
        }

        this.viewCommands.afterApply(showCheckInSelectionErrorCommand);
    }

    @Override
    public void checkInCandidatesConfirmDialog() {
        // Only asks the views to show a confirmation; the event and selection are passed later
        // through checkInCandidates, not held by this command.
        CheckInCandidatesConfirmDialogCommand checkInCandidatesConfirmDialogCommand = new CheckInCandidatesConfirmDialogCommand();
        this.viewCommands.beforeApply(checkInCandidatesConfirmDialogCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(checkInCandidatesConfirmDialogCommand);
            view.checkInCandidatesConfirmDialog();
        }

        this.viewCommands.afterApply(checkInCandidatesConfirmDialogCommand);
    }

    @Override
    public void checkInCandidates(RC2Event event, Set<RC2User> selected) {
        // Stores event first and selected second, matching the view method's parameter order; both
        // are references shared with the caller.
        CheckInCandidatesCommand checkInCandidatesCommand = new CheckInCandidatesCommand(event, selected);
        this.viewCommands.beforeApply(checkInCandidatesCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(checkInCandidatesCommand);
            view.checkInCandidates(event, selected);
        }

        this.viewCommands.afterApply(checkInCandidatesCommand);
    }

    @Override
    public void showEmail(Set<RC2User> selected, RC2Event event) {
        // Parameter order here is selection then event, the reverse of checkInCandidates and
        // showExport; ShowEmailCommand keeps that same order in its constructor and apply.
        ShowEmailCommand showEmailCommand = new ShowEmailCommand(selected, event);
        this.viewCommands.beforeApply(showEmailCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showEmailCommand);
            view.showEmail(selected, event);
        }

        this.viewCommands.afterApply(showEmailCommand);
    }

    @Override
    public void showEmailSelectionError(boolean isStaff) {
        // The isStaff flag travels with the command so each view receives the same value that was
        // passed here.
        ShowEmailSelectionErrorCommand showEmailSelectionErrorCommand = new ShowEmailSelectionErrorCommand(isStaff);
        this.viewCommands.beforeApply(showEmailSelectionErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showEmailSelectionErrorCommand);
            view.showEmailSelectionError(isStaff);
        }

        this.viewCommands.afterApply(showEmailSelectionErrorCommand);
    }

    @Override
    public void showInvite(SchedulingManager schedulingManager) {
        // Every attached view gets the same SchedulingManager instance, since the command holds
        // one reference and the loop forwards that reference unchanged.
        ShowInviteCommand showInviteCommand = new ShowInviteCommand(schedulingManager);
        this.viewCommands.beforeApply(showInviteCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showInviteCommand);
            view.showInvite(schedulingManager);
        }

        this.viewCommands.afterApply(showInviteCommand);
    }

    @Override
    public void showInviteOfflineError() {
        // Invite offline error with no payload; it goes through the same beforeApply, per-view add
        // and afterApply sequence as showLoading.
        ShowInviteOfflineErrorCommand showInviteOfflineErrorCommand = new ShowInviteOfflineErrorCommand();
        this.viewCommands.beforeApply(showInviteOfflineErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showInviteOfflineErrorCommand);
            view.showInviteOfflineError();
        }

        this.viewCommands.afterApply(showInviteOfflineErrorCommand);
    }

    @Override
    public void showInviteSelectionError() {
        // Invite selection error; nothing is captured, so the command is the same whatever state
        // the selection is in.
        ShowInviteSelectionErrorCommand showInviteSelectionErrorCommand = new ShowInviteSelectionErrorCommand();
        this.viewCommands.beforeApply(showInviteSelectionErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showInviteSelectionErrorCommand);
            view.showInviteSelectionError();
        }

        this.viewCommands.afterApply(showInviteSelectionErrorCommand);
    }

    @Override
    public void showExport(RC2Event event, Set<RC2User> selected) {
        // Event then selection, like checkInCandidates; the set reference is shared, so its
        // contents can change after the command is built.
        ShowExportCommand showExportCommand = new ShowExportCommand(event, selected);
        this.viewCommands.beforeApply(showExportCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showExportCommand);
            view.showExport(event, selected);
        }

        this.viewCommands.afterApply(showExportCommand);
    }

    @Override
    public void showExportOfflineError() {
        // Export offline error; no arguments, SkipStrategy, same per-view recording as the other
        // error methods.
        ShowExportOfflineErrorCommand showExportOfflineErrorCommand = new ShowExportOfflineErrorCommand();
        this.viewCommands.beforeApply(showExportOfflineErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showExportOfflineErrorCommand);
            view.showExportOfflineError();
        }

        this.viewCommands.afterApply(showExportOfflineErrorCommand);
    }

    @Override
    public void showExportSelectionError() {
        // Export selection error; like the invite and schedule variants, it has a dedicated
        // command class with its own method-name string.
        ShowExportSelectionErrorCommand showExportSelectionErrorCommand = new ShowExportSelectionErrorCommand();
        this.viewCommands.beforeApply(showExportSelectionErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showExportSelectionErrorCommand);
            view.showExportSelectionError();
        }

        this.viewCommands.afterApply(showExportSelectionErrorCommand);
    }

    @Override
    public void showNoCandidatesSelectedHaveEmails() {
        // Takes no data; the views get no list of candidates, only the call itself.
        ShowNoCandidatesSelectedHaveEmailsCommand showNoCandidatesSelectedHaveEmailsCommand = new ShowNoCandidatesSelectedHaveEmailsCommand();
        this.viewCommands.beforeApply(showNoCandidatesSelectedHaveEmailsCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showNoCandidatesSelectedHaveEmailsCommand);
            view.showNoCandidatesSelectedHaveEmails();
        }

        this.viewCommands.afterApply(showNoCandidatesSelectedHaveEmailsCommand);
    }

    @Override
    public void showSomeCandidatesHaveNoEmails(String usersWithMissingEmail, int userWithMissingEmailCount) {
        // The name string and the count are stored as two independent fields; nothing here checks
        // that the count matches the names in the string, e.g. a count of 3 with two names is
        // forwarded as is.
        ShowSomeCandidatesHaveNoEmailsCommand showSomeCandidatesHaveNoEmailsCommand = new ShowSomeCandidatesHaveNoEmailsCommand(usersWithMissingEmail, userWithMissingEmailCount);
        this.viewCommands.beforeApply(showSomeCandidatesHaveNoEmailsCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showSomeCandidatesHaveNoEmailsCommand);
            view.showSomeCandidatesHaveNoEmails(usersWithMissingEmail, userWithMissingEmailCount);
        }

        this.viewCommands.afterApply(showSomeCandidatesHaveNoEmailsCommand);
    }

    @Override
    public void showSchedule(SchedulingManager schedulingManager) {
        // Like showInvite, it forwards a single SchedulingManager reference to every attached view
        // through ShowScheduleCommand.
        ShowScheduleCommand showScheduleCommand = new ShowScheduleCommand(schedulingManager);
        this.viewCommands.beforeApply(showScheduleCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showScheduleCommand);
            view.showSchedule(schedulingManager);
        }

        this.viewCommands.afterApply(showScheduleCommand);
    }

    @Override
    public void showScheduleOfflineError() {
        // Schedule offline error; identical in flow to the invite and export offline errors, with
        // no payload.
        ShowScheduleOfflineErrorCommand showScheduleOfflineErrorCommand = new ShowScheduleOfflineErrorCommand();
        this.viewCommands.beforeApply(showScheduleOfflineErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showScheduleOfflineErrorCommand);
            view.showScheduleOfflineError();
        }

        this.viewCommands.afterApply(showScheduleOfflineErrorCommand);
    }

    @Override
    public void showEmailOfflineError() {
        // Email offline error; sits apart from the other email calls but follows the same command
        // sequence.
        ShowEmailOfflineErrorCommand showEmailOfflineErrorCommand = new ShowEmailOfflineErrorCommand();
        this.viewCommands.beforeApply(showEmailOfflineErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showEmailOfflineErrorCommand);
            view.showEmailOfflineError();
        }

        this.viewCommands.afterApply(showEmailOfflineErrorCommand);
    }

    @Override
    public void showScheduleSelectionError() {
        // Schedule selection error; no payload, SkipStrategy.
        ShowScheduleSelectionErrorCommand showScheduleSelectionErrorCommand = new ShowScheduleSelectionErrorCommand();
        this.viewCommands.beforeApply(showScheduleSelectionErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showScheduleSelectionErrorCommand);
            view.showScheduleSelectionError();
        }

        this.viewCommands.afterApply(showScheduleSelectionErrorCommand);
    }

    @Override
    public void showOfflineDataError(String firstName) {
        // The firstName string is stored as passed, so null or empty values reach the views
        // unchanged.
        ShowOfflineDataErrorCommand showOfflineDataErrorCommand = new ShowOfflineDataErrorCommand(firstName);
        this.viewCommands.beforeApply(showOfflineDataErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showOfflineDataErrorCommand);
            view.showOfflineDataError(firstName);
        }

        this.viewCommands.afterApply(showOfflineDataErrorCommand);
    }

    @Override
    public void deselectItem(RC2User item) {
        // Deselects one user; the RC2User reference is held by the command and handed to each view
        // as is.
        DeselectItemCommand deselectItemCommand = new DeselectItemCommand(item);
        this.viewCommands.beforeApply(deselectItemCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(deselectItemCommand);
            view.deselectItem(item);
        }

        this.viewCommands.afterApply(deselectItemCommand);
    }

    @Override
    public void selectItems(List<RC2User> users) {
        // Selects several users at once; the list is held by reference, as in showAttendees.
        SelectItemsCommand selectItemsCommand = new SelectItemsCommand(users);
        this.viewCommands.beforeApply(selectItemsCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(selectItemsCommand);
            view.selectItems(users);
        }

        this.viewCommands.afterApply(selectItemsCommand);
    }

    @Override
    public void showCloseButton() {
        // Show and hide of the close button are separate commands; nothing in this class cancels
        // one when the other is sent.
        ShowCloseButtonCommand showCloseButtonCommand = new ShowCloseButtonCommand();
        this.viewCommands.beforeApply(showCloseButtonCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showCloseButtonCommand);
            view.showCloseButton();
        }

        this.viewCommands.afterApply(showCloseButtonCommand);
    }

    @Override
    public void hideCloseButton() {
        // Counterpart to showCloseButton; each call creates its own HideCloseButtonCommand with
        // SkipStrategy.
        HideCloseButtonCommand hideCloseButtonCommand = new HideCloseButtonCommand();
        this.viewCommands.beforeApply(hideCloseButtonCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(hideCloseButtonCommand);
            view.hideCloseButton();
        }

        this.viewCommands.afterApply(hideCloseButtonCommand);
    }

    @Override
    public void showSelectAllLayout() {
        // Select-all layout shown; like the close button pair, show and hide are recorded as
        // independent commands.
        ShowSelectAllLayoutCommand showSelectAllLayoutCommand = new ShowSelectAllLayoutCommand();
        this.viewCommands.beforeApply(showSelectAllLayoutCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showSelectAllLayoutCommand);
            view.showSelectAllLayout();
        }

        this.viewCommands.afterApply(showSelectAllLayoutCommand);
    }

    @Override
    public void hideSelectAllLayout() {
        // Hides the select-all layout; it does not touch the checkbox state, which goes through
        // setSelectAllCheckboxChecked instead.
        HideSelectAllLayoutCommand hideSelectAllLayoutCommand = new HideSelectAllLayoutCommand();
        this.viewCommands.beforeApply(hideSelectAllLayoutCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(hideSelectAllLayoutCommand);
            view.hideSelectAllLayout();
        }

        this.viewCommands.afterApply(hideSelectAllLayoutCommand);
    }

    @Override
    public void restoreLastQuery(CharSequence lastQuery) {
        // Holds the CharSequence reference it is given; if the caller passes a mutable sequence,
        // later edits to it are visible through the command's field.
        RestoreLastQueryCommand restoreLastQueryCommand = new RestoreLastQueryCommand(lastQuery);
        this.viewCommands.beforeApply(restoreLastQueryCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(restoreLastQueryCommand);
            view.restoreLastQuery(lastQuery);
        }

        this.viewCommands.afterApply(restoreLastQueryCommand);
    }

    @Override
    public void logout(boolean sessionExpired) {
        // Not declared in BatchUsersView's own body; the @Override shows it is reached through
        // BaseView. Its command uses AddToEndStrategy, and the sessionExpired flag is stored with
        // it.
        LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
        this.viewCommands.beforeApply(logoutCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(logoutCommand);
            view.logout(sessionExpired);
        }

        this.viewCommands.afterApply(logoutCommand);
    }

    @Override
    public void showKeyboard() {
        // Also reached through BaseView; ShowKeyboardCommand uses AddToEndStrategy, like logout.
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(showKeyboardCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(showKeyboardCommand);
            view.showKeyboard();
        }

        this.viewCommands.afterApply(showKeyboardCommand);
    }

    @Override
    public void hideKeyboard() {
        // Pairs with showKeyboard; both keyboard commands use AddToEndStrategy, so consecutive
        // show and hide calls each produce their own command in the order they were made.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<BatchUsersView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            BatchUsersView view = iterator.next();
            this.getCurrentState(view).add(hideKeyboardCommand);
            view.hideKeyboard();
        }

        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * The first super argument is the method-name string, which must match the view method this
     * command invokes; the second is the strategy class mirroring the interface annotation.
     */
    class ShowLoadingCommand extends ViewCommand<BatchUsersView> {
        ShowLoadingCommand() {
            super("showLoading", SkipStrategy.class);
        }

        /**
         * The view is called before the command is recorded, the reverse of the outer methods, so
         * the command reaches this view's set only if the view call returns normally.
         */
        public void apply(BatchUsersView mvpView) {
            mvpView.showLoading();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Holds the attendee list as a public final field; the field cannot be reassigned, but the
     * list it points to can still change.
     */
    class ShowAttendeesCommand extends ViewCommand<BatchUsersView> {
        public final List<RC2User> attendees;

        ShowAttendeesCommand(List<RC2User> attendees) {
            super("showAttendees", SkipStrategy.class);
            this.attendees = attendees;
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showAttendees(this.attendees);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Wraps one RC2User for selectDefaultSelected; the user is fixed at construction.
     */
    class SelectDefaultSelectedCommand extends ViewCommand<BatchUsersView> {
        public final RC2User user;

        SelectDefaultSelectedCommand(RC2User user) {
            super("selectDefaultSelected", SkipStrategy.class);
            this.user = user;
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.selectDefaultSelected(this.user);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * The only command built with KeepLastStrategy, matching the single KeepLastStrategy
     * annotation in BatchUsersView.
     */
    class SizeChangedCommand extends ViewCommand<BatchUsersView> {
        SizeChangedCommand() {
            super("sizeChanged", KeepLastStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.sizeChanged();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Built with AddToEndStrategy although the interface leaves selectAll unannotated; this class
     * is where that choice is made.
     */
    class SelectAllCommand extends ViewCommand<BatchUsersView> {
        SelectAllCommand() {
            super("selectAll", AddToEndStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.selectAll();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Same strategy as SelectAllCommand; the two commands differ only in the view method they
     * call.
     */
    class ClearAllCommand extends ViewCommand<BatchUsersView> {
        ClearAllCommand() {
            super("clearAll", AddToEndStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.clearAll();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Carries the checkbox flag; apply passes the stored value, not any current value from the
     * presenter.
     */
    class SetSelectAllCheckboxCheckedCommand extends ViewCommand<BatchUsersView> {
        public final boolean checked;

        SetSelectAllCheckboxCheckedCommand(boolean checked) {
            super("setSelectAllCheckboxChecked", SkipStrategy.class);
            this.checked = checked;
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.setSelectAllCheckboxChecked(this.checked);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Generic error with no fields; the method-name string is its only distinguishing data.
     */
    class ShowGenericErrorCommand extends ViewCommand<BatchUsersView> {
        ShowGenericErrorCommand() {
            super("showGenericError", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showGenericError();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Offline error command; each instance is independent, so repeated errors mean repeated
     * commands.
     */
    class ShowOfflineErrorCommand extends ViewCommand<BatchUsersView> {
        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showOfflineError();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Check-in offline error; no fields, SkipStrategy.
     */
    class ShowCheckInOfflineErrorCommand extends ViewCommand<BatchUsersView> {
        ShowCheckInOfflineErrorCommand() {
            super("showCheckInOfflineError", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showCheckInOfflineError();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Check-in selection error; no fields, SkipStrategy.
     */
    class ShowCheckInSelectionErrorCommand extends ViewCommand<BatchUsersView> {
        ShowCheckInSelectionErrorCommand() {
            super("showCheckInSelectionError", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showCheckInSelectionError();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Confirmation dialog request; it carries no event or selection, since those come through
     * CheckInCandidatesCommand.
     */
    class CheckInCandidatesConfirmDialogCommand extends ViewCommand<BatchUsersView> {
        CheckInCandidatesConfirmDialogCommand() {
            super("checkInCandidatesConfirmDialog", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.checkInCandidatesConfirmDialog();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Holds the event and the selected users; apply calls checkInCandidates with them in
     * event-then-selection order.
     */
    class CheckInCandidatesCommand extends ViewCommand<BatchUsersView> {
        public final RC2Event event;
        public final Set<RC2User> selected;

        CheckInCandidatesCommand(RC2Event event, Set<RC2User> selected) {
            super("checkInCandidates", SkipStrategy.class);
            this.event = event;
            this.selected = selected;
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.checkInCandidates(this.event, this.selected);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Field and argument order is selection then event, matching showEmail's signature rather than
     * checkInCandidates.
     */
    class ShowEmailCommand extends ViewCommand<BatchUsersView> {
        public final Set<RC2User> selected;
        public final RC2Event event;

        ShowEmailCommand(Set<RC2User> selected, RC2Event event) {
            super("showEmail", SkipStrategy.class);
            this.selected = selected;
            this.event = event;
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showEmail(this.selected, this.event);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Stores the isStaff flag so the view receives it unchanged when apply runs.
     */
    class ShowEmailSelectionErrorCommand extends ViewCommand<BatchUsersView> {
        public final boolean isStaff;

        ShowEmailSelectionErrorCommand(boolean isStaff) {
            super("showEmailSelectionError", SkipStrategy.class);
            this.isStaff = isStaff;
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showEmailSelectionError(this.isStaff);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Keeps one SchedulingManager reference; apply hands that same object to whichever view it is
     * applied to.
     */
    class ShowInviteCommand extends ViewCommand<BatchUsersView> {
        public final SchedulingManager schedulingManager;

        ShowInviteCommand(SchedulingManager schedulingManager) {
            super("showInvite", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showInvite(this.schedulingManager);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Invite offline error; no fields.
     */
    class ShowInviteOfflineErrorCommand extends ViewCommand<BatchUsersView> {
        ShowInviteOfflineErrorCommand() {
            super("showInviteOfflineError", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showInviteOfflineError();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Invite selection error; no fields.
     */
    class ShowInviteSelectionErrorCommand extends ViewCommand<BatchUsersView> {
        ShowInviteSelectionErrorCommand() {
            super("showInviteSelectionError", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showInviteSelectionError();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Event-then-selection order, the same as CheckInCandidatesCommand.
     */
    class ShowExportCommand extends ViewCommand<BatchUsersView> {
        public final RC2Event event;
        public final Set<RC2User> selected;

        ShowExportCommand(RC2Event event, Set<RC2User> selected) {
            super("showExport", SkipStrategy.class);
            this.event = event;
            this.selected = selected;
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showExport(this.event, this.selected);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Export offline error; no fields.
     */
    class ShowExportOfflineErrorCommand extends ViewCommand<BatchUsersView> {
        ShowExportOfflineErrorCommand() {
            super("showExportOfflineError", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showExportOfflineError();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Export selection error; no fields.
     */
    class ShowExportSelectionErrorCommand extends ViewCommand<BatchUsersView> {
        ShowExportSelectionErrorCommand() {
            super("showExportSelectionError", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showExportSelectionError();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * No payload; the view learns only that none of the selected candidates has an email.
     */
    class ShowNoCandidatesSelectedHaveEmailsCommand extends ViewCommand<BatchUsersView> {
        ShowNoCandidatesSelectedHaveEmailsCommand() {
            super("showNoCandidatesSelectedHaveEmails", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showNoCandidatesSelectedHaveEmails();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Two independent values, a name string and a count, both fixed when the command is built.
     */
    class ShowSomeCandidatesHaveNoEmailsCommand extends ViewCommand<BatchUsersView> {
        public final String usersWithMissingEmail;
        public final int userWithMissingEmailCount;

        ShowSomeCandidatesHaveNoEmailsCommand(String usersWithMissingEmail, int userWithMissingEmailCount) {
            super("showSomeCandidatesHaveNoEmails", SkipStrategy.class);
            this.usersWithMissingEmail = usersWithMissingEmail;
            this.userWithMissingEmailCount = userWithMissingEmailCount;
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showSomeCandidatesHaveNoEmails(this.usersWithMissingEmail, this.userWithMissingEmailCount);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Same shape as ShowInviteCommand, but it calls showSchedule on the view.
     */
    class ShowScheduleCommand extends ViewCommand<BatchUsersView> {
        public final SchedulingManager schedulingManager;

        ShowScheduleCommand(SchedulingManager schedulingManager) {
            super("showSchedule", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showSchedule(this.schedulingManager);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Schedule offline error; no fields.
     */
    class ShowScheduleOfflineErrorCommand extends ViewCommand<BatchUsersView> {
        ShowScheduleOfflineErrorCommand() {
            super("showScheduleOfflineError", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showScheduleOfflineError();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Email offline error; no fields.
     */
    class ShowEmailOfflineErrorCommand extends ViewCommand<BatchUsersView> {
        ShowEmailOfflineErrorCommand() {
            super("showEmailOfflineError", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showEmailOfflineError();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Schedule selection error; no fields.
     */
    class ShowScheduleSelectionErrorCommand extends ViewCommand<BatchUsersView> {
        ShowScheduleSelectionErrorCommand() {
            super("showScheduleSelectionError", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showScheduleSelectionError();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Holds the firstName string, null included, for the offline data error.
     */
    class ShowOfflineDataErrorCommand extends ViewCommand<BatchUsersView> {
        public final String firstName;

        ShowOfflineDataErrorCommand(String firstName) {
            super("showOfflineDataError", SkipStrategy.class);
            this.firstName = firstName;
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showOfflineDataError(this.firstName);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Wraps the single user to deselect.
     */
    class DeselectItemCommand extends ViewCommand<BatchUsersView> {
        public final RC2User item;

        DeselectItemCommand(RC2User item) {
            super("deselectItem", SkipStrategy.class);
            this.item = item;
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.deselectItem(this.item);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Wraps the list of users to select, held by reference.
     */
    class SelectItemsCommand extends ViewCommand<BatchUsersView> {
        public final List<RC2User> users;

        SelectItemsCommand(List<RC2User> users) {
            super("selectItems", SkipStrategy.class);
            this.users = users;
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.selectItems(this.users);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Close button shown; no fields, SkipStrategy.
     */
    class ShowCloseButtonCommand extends ViewCommand<BatchUsersView> {
        ShowCloseButtonCommand() {
            super("showCloseButton", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showCloseButton();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Close button hidden; no fields, SkipStrategy.
     */
    class HideCloseButtonCommand extends ViewCommand<BatchUsersView> {
        HideCloseButtonCommand() {
            super("hideCloseButton", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.hideCloseButton();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Select-all layout shown; no fields.
     */
    class ShowSelectAllLayoutCommand extends ViewCommand<BatchUsersView> {
        ShowSelectAllLayoutCommand() {
            super("showSelectAllLayout", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showSelectAllLayout();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Select-all layout hidden; no fields.
     */
    class HideSelectAllLayoutCommand extends ViewCommand<BatchUsersView> {
        HideSelectAllLayoutCommand() {
            super("hideSelectAllLayout", SkipStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.hideSelectAllLayout();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Holds the query text exactly as given, with no conversion to String.
     */
    class RestoreLastQueryCommand extends ViewCommand<BatchUsersView> {
        public final CharSequence lastQuery;

        RestoreLastQueryCommand(CharSequence lastQuery) {
            super("restoreLastQuery", SkipStrategy.class);
            this.lastQuery = lastQuery;
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.restoreLastQuery(this.lastQuery);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Uses AddToEndStrategy and stores whether the logout was caused by session expiry.
     */
    class LogoutCommand extends ViewCommand<BatchUsersView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.logout(this.sessionExpired);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Keyboard shown; AddToEndStrategy, like logout and the selection commands.
     */
    class ShowKeyboardCommand extends ViewCommand<BatchUsersView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Keyboard hidden; AddToEndStrategy, with no fields.
     */
    class HideKeyboardCommand extends ViewCommand<BatchUsersView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        public void apply(BatchUsersView mvpView) {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }

    }
}
