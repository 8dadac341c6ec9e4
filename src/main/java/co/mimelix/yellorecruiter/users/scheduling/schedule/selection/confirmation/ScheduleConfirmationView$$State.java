/*
 * Passes each call a presenter makes on a ScheduleConfirmationView to every attached view, and
 * routes it through viewCommands so it can later be reapplied to a view. Each interface method
 * wraps its arguments in a matching inner command and hands it to viewCommands.beforeApply. Only
 * when mViews holds at least one view does it then add the command to that view's current-state
 * set, call the real view method and finish with viewCommands.afterApply. restoreState hands a
 * view to viewCommands.reapply, and each command's apply calls the view and then records itself in
 * that view's state. Each command gets the strategy class named in the interface's
 * @StateStrategyType, while logout and the keyboard calls come from BaseView and use
 * AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.confirmation;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.utils.SnackbarOption;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.Set;

public class ScheduleConfirmationView$$State extends MvpViewState<ScheduleConfirmationView> implements ScheduleConfirmationView {
    /**
     * Shared by every method and by restoreState. Each call's command goes through beforeApply,
     * but afterApply only runs on the path where views were attached. restoreState checks whether
     * this holds anything before reapplying.
     */
    private ViewCommands<ScheduleConfirmationView> viewCommands = new ViewCommands<>();

    /**
     * Takes a view and that view's current-state set. It does nothing when viewCommands is empty
     * and otherwise leaves the reapplying to viewCommands.reapply.
     */
    @Override
    public void restoreState(ScheduleConfirmationView view, Set<ViewCommand<ScheduleConfirmationView>> currentState) {
        // With nothing held by viewCommands there is nothing to reapply, so both the view and its
        // state set are left untouched.
        if (viewCommands.isEmpty()) {
            return;
        }

        // Passes on the caller's currentState set unchanged. The inner commands' apply methods
        // write into getCurrentState(view) themselves, so recording a reapplied command for a view
        // happens inside apply, not here.
        viewCommands.reapply(view, currentState);
    }

    /**
     * Wraps numCandidates in a command. beforeApply runs before the attached-view check, so the
     * command reaches viewCommands even with no view attached, but afterApply is then never
     * reached for that call. With two attached views, the command is added to both state sets,
     * setUpCandidatesLayout runs on both, and afterApply runs once.
     */
    @Override
    public void setUpCandidatesLayout(final int numCandidates) {
        SetUpCandidatesLayoutCommand command = new SetUpCandidatesLayoutCommand(numCandidates);
        viewCommands.beforeApply(command);
        // mViews is inherited from MvpViewState. Both null and empty mean no view is attached, and
        // this early return skips afterApply as well as the forwarding.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // The command goes into a view's current-state set before the view method runs. If that
        // method throws, the view still lists the command, and later views in the loop are not
        // reached.
        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setUpCandidatesLayout(numCandidates);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the RC2User reference as given. Calling this twice with the same candidate builds two
     * separate command objects, and every attached view receives addCandidate twice.
     */
    @Override
    public void addCandidate(final RC2User candidate) {
        AddCandidateCommand command = new AddCandidateCommand(candidate);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.addCandidate(candidate);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Nothing here checks the ScheduleItem, so a null item reaches viewCommands and each attached
     * view unchanged.
     */
    @Override
    public void showScheduleDetails(final ScheduleItem scheduleItem) {
        ShowScheduleDetailsCommand command = new ShowScheduleDetailsCommand(scheduleItem);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showScheduleDetails(scheduleItem);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Follows the setUpCandidatesLayout path but ends in showCandidatesPreview. The int is stored
     * untouched, so a zero or negative count passes straight through.
     */
    @Override
    public void showCandidatesPreview(final int numCandidates) {
        ShowCandidatesPreviewCommand command = new ShowCandidatesPreviewCommand(numCandidates);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showCandidatesPreview(numCandidates);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Has no arguments. Every call creates a fresh ShowBottomSheetCommand, so repeated calls are
     * not merged at this level.
     */
    @Override
    public void showBottomSheet() {
        ShowBottomSheetCommand command = new ShowBottomSheetCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showBottomSheet();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A no-argument call along the shared path. Hiding the header time is its own command type,
     * independent of hiding the header location.
     */
    @Override
    public void hideInterviewSessionHeaderTime() {
        HideInterviewSessionHeaderTimeCommand command = new HideInterviewSessionHeaderTimeCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.hideInterviewSessionHeaderTime();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The location counterpart of hideInterviewSessionHeaderTime. Calling both produces two
     * commands, sent to each view in the order they were called.
     */
    @Override
    public void hideInterviewSessionHeaderLocation() {
        HideInterviewSessionHeaderLocationCommand command = new HideInterviewSessionHeaderLocationCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.hideInterviewSessionHeaderLocation();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hides only the interviewers header. The interviewer list itself is handled by
     * hideInterviewers, which is a separate command.
     */
    @Override
    public void hideInterviewersHeader() {
        HideInterviewersHeaderCommand command = new HideInterviewersHeaderCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.hideInterviewersHeader();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments. A presenter that hides both header and list makes two calls and so sends
     * two separate commands through viewCommands.
     */
    @Override
    public void hideInterviewers() {
        HideInterviewersCommand command = new HideInterviewersCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.hideInterviewers();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the time string as given. setSlotTime and showTime both take a time string but build
     * different command types, so the view receives them as distinct calls.
     */
    @Override
    public void setSlotTime(final String time) {
        SetSlotTimeCommand command = new SetSlotTimeCommand(time);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setSlotTime(time);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Same shape as setSlotTime but forwards to showTime. The string is neither parsed nor checked
     * here.
     */
    @Override
    public void showTime(final String time) {
        ShowTimeCommand command = new ShowTimeCommand(time);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showTime(time);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps both the interviewer and position, and position is not range-checked. For example,
     * addInterviewer(u, 3) with one attached view records AddInterviewerCommand(u, 3) in that
     * view's state and then calls view.addInterviewer(u, 3).
     */
    @Override
    public void addInterviewer(final RC2User interviewer, final int position) {
        AddInterviewerCommand command = new AddInterviewerCommand(interviewer, position);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.addInterviewer(interviewer, position);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A no-argument call. Nothing here removes earlier addInterviewer commands, so clearing the
     * display is up to the view method.
     */
    @Override
    public void showEmptyInterviewers() {
        ShowEmptyInterviewersCommand command = new ShowEmptyInterviewersCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showEmptyInterviewers();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the RC2Interview reference unchanged to viewCommands and to each attached view.
     */
    @Override
    public void addLinkedInterviewSlot(final RC2Interview linkedInterviewSlot) {
        AddLinkedInterviewSlotCommand command = new AddLinkedInterviewSlotCommand(linkedInterviewSlot);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.addLinkedInterviewSlot(linkedInterviewSlot);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments. The text itself is decided entirely by the view's own method.
     */
    @Override
    public void setLinkedInterviewDetailsText() {
        SetLinkedInterviewDetailsTextCommand command = new SetLinkedInterviewDetailsTextCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setLinkedInterviewDetailsText();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Another no-argument call along the shared path, separate from setLinkedInterviewDetailsText.
     */
    @Override
    public void setLinkedInterviewPadding() {
        SetLinkedInterviewPaddingCommand command = new SetLinkedInterviewPaddingCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setLinkedInterviewPadding();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each error has its own no-argument command, so a conflict error and a confirmation error are
     * never the same command object.
     */
    @Override
    public void showConflictError() {
        ShowConflictErrorCommand command = new ShowConflictErrorCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showConflictError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Follows the same path as showConflictError and forwards to showConfirmationError on each
     * attached view.
     */
    @Override
    public void showConfirmationError() {
        ShowConfirmationErrorCommand command = new ShowConfirmationErrorCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showConfirmationError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A no-argument error call. With no view attached it still passes through beforeApply but
     * never reaches afterApply.
     */
    @Override
    public void showOfflineError() {
        ShowOfflineErrorCommand command = new ShowOfflineErrorCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showOfflineError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores numUsers and firstName together, so the view and any later apply see the same pair,
     * for example (2, firstName). The count is not checked against the name.
     */
    @Override
    public void showNoPhoneNumberError(final int numUsers, final String firstName) {
        ShowNoPhoneNumberErrorCommand command = new ShowNoPhoneNumberErrorCommand(numUsers, firstName);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showNoPhoneNumberError(numUsers, firstName);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The email counterpart of showNoPhoneNumberError, storing the same two values.
     */
    @Override
    public void showNoEmailAddressError(final int numUsers, final String firstName) {
        ShowNoEmailAddressErrorCommand command = new ShowNoEmailAddressErrorCommand(numUsers, firstName);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showNoEmailAddressError(numUsers, firstName);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Navigation uses the same path as the display calls. The command enters the view's state set
     * before the view method runs.
     */
    @Override
    public void returnToUserProfile() {
        ReturnToUserProfileCommand command = new ReturnToUserProfileCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.returnToUserProfile();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A no-argument navigation call, separate from returnToUserProfile.
     */
    @Override
    public void returnToEventDetails() {
        ReturnToEventDetailsCommand command = new ReturnToEventDetailsCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.returnToEventDetails();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A no-argument navigation call that forwards to returnToBatchSelect on every attached view.
     */
    @Override
    public void returnToBatchSelect() {
        ReturnToBatchSelectCommand command = new ReturnToBatchSelectCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.returnToBatchSelect();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps all three references, snackbarOption, user and event, so apply later passes the same
     * objects to the view.
     */
    @Override
    public void returnToUserProfileWithSuccess(final SnackbarOption snackbarOption, final RC2User user, final RC2Event event) {
        ReturnToUserProfileWithSuccessCommand command = new ReturnToUserProfileWithSuccessCommand(snackbarOption, user, event);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.returnToUserProfileWithSuccess(snackbarOption, user, event);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries only the SnackbarOption, unlike the user-profile variant, which also carries a user
     * and an event.
     */
    @Override
    public void returnToEventDetailsWithSuccess(final SnackbarOption snackbarOption) {
        ReturnToEventDetailsWithSuccessCommand command = new ReturnToEventDetailsWithSuccessCommand(snackbarOption);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.returnToEventDetailsWithSuccess(snackbarOption);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A no-argument call. Like every other method, it is recorded in each view's state before the
     * view's exit runs.
     */
    @Override
    public void exit() {
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.exit();
        }

        viewCommands.afterApply(command);
    }

    /**
     * showSubmitting and hideSubmitting are separate commands, so the view sees them in the order
     * the presenter calls them.
     */
    @Override
    public void showSubmitting() {
        ShowSubmittingCommand command = new ShowSubmittingCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showSubmitting();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Builds its own command type rather than reusing ShowSubmittingCommand with a flag.
     */
    @Override
    public void hideSubmitting() {
        HideSubmittingCommand command = new HideSubmittingCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.hideSubmitting();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores userName, and its command is built with KeepLastStrategy instead of SkipStrategy,
     * matching the interface annotation.
     */
    @Override
    public void disableEmailConfirmation(final String userName) {
        DisableEmailConfirmationCommand command = new DisableEmailConfirmationCommand(userName);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.disableEmailConfirmation(userName);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The text counterpart of disableEmailConfirmation, also built with KeepLastStrategy.
     */
    @Override
    public void disableTextConfirmation(final String userName) {
        DisableTextConfirmationCommand command = new DisableTextConfirmationCommand(userName);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.disableTextConfirmation(userName);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the caller's Set reference without copying it. Changes made to that set after the
     * call are visible when the command's apply runs later.
     */
    @Override
    public void showAllCandidates(final RC2Event event, final Set<RC2User> users) {
        ShowAllCandidatesCommand command = new ShowAllCandidatesCommand(event, users);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showAllCandidates(event, users);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A no-argument call along the shared path.
     */
    @Override
    public void hideScheduleConfirmLayout() {
        HideScheduleConfirmLayoutCommand command = new HideScheduleConfirmLayoutCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.hideScheduleConfirmLayout();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps name, time and location as three separate strings, passed to the view in that order.
     */
    @Override
    public void showEventConfirmLayout(final String name, final String time, final String location) {
        ShowEventConfirmLayoutCommand command = new ShowEventConfirmLayoutCommand(name, time, location);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showEventConfirmLayout(name, time, location);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Passes size on as is, and zero is forwarded like any other value.
     */
    @Override
    public void showNumberOfLinkedSchedules(final int size) {
        ShowNumberOfLinkedSchedulesCommand command = new ShowNumberOfLinkedSchedulesCommand(size);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showNumberOfLinkedSchedules(size);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Builds a command with KeepLastStrategy. Together with selectEmailConfirmation,
     * hideTextConfirmation and hideEmailConfirmation, it forms the four no-argument
     * KeepLastStrategy calls.
     */
    @Override
    public void selectTextConfirmation() {
        SelectTextConfirmationCommand command = new SelectTextConfirmationCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.selectTextConfirmation();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The email counterpart of selectTextConfirmation.
     */
    @Override
    public void selectEmailConfirmation() {
        SelectEmailConfirmationCommand command = new SelectEmailConfirmationCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.selectEmailConfirmation();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A no-argument KeepLastStrategy call that forwards hideTextConfirmation to every attached
     * view.
     */
    @Override
    public void hideTextConfirmation() {
        HideTextConfirmationCommand command = new HideTextConfirmationCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.hideTextConfirmation();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A no-argument KeepLastStrategy call that forwards hideEmailConfirmation to every attached
     * view.
     */
    @Override
    public void hideEmailConfirmation() {
        HideEmailConfirmationCommand command = new HideEmailConfirmationCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.hideEmailConfirmation();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries dialogId unchecked to each view and stores it in the command.
     */
    @Override
    public void showInterviewerConfirmationDialog(final int dialogId) {
        ShowInterviewerConfirmationDialogCommand command = new ShowInterviewerConfirmationDialogCommand(dialogId);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showInterviewerConfirmationDialog(dialogId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores usersName and forwards it to each view's showForbiddenError.
     */
    @Override
    public void showForbiddenError(final String usersName) {
        ShowForbiddenErrorCommand command = new ShowForbiddenErrorCommand(usersName);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showForbiddenError(usersName);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Declared outside ScheduleConfirmationView, through BaseView. Its command uses
     * AddToEndStrategy and stores the sessionExpired flag.
     */
    @Override
    public void logout(final boolean sessionExpired) {
        LogoutCommand command = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.logout(sessionExpired);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Has the same flow as the other methods, with the loop variable named listener. Its command
     * uses AddToEndStrategy.
     */
    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView listener : mViews) {
            getCurrentState(listener).add(command);
            listener.showKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Mirrors showKeyboard, with its own AddToEndStrategy command.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ScheduleConfirmationView listener : mViews) {
            getCurrentState(listener).add(command);
            listener.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds numCandidates. The constructor gives ViewCommand the method name and SkipStrategy,
     * matching the annotation on the interface method.
     */
    class SetUpCandidatesLayoutCommand extends ViewCommand<ScheduleConfirmationView> {
        public final int numCandidates;


        SetUpCandidatesLayoutCommand(int numCandidatesParam) {
            super("setUpCandidatesLayout", SkipStrategy.class);
            numCandidates = numCandidatesParam;
        }

        /**
         * Runs in the reverse order of the live path: the view call comes first, so if it throws,
         * the command is not recorded for that view.
         */
        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.setUpCandidatesLayout(numCandidates);

            // This is a non-static inner class, so ScheduleConfirmationView$$State.this reaches
            // the enclosing state object and its getCurrentState.
            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the candidate reference and uses SkipStrategy. Its apply calls the view and then
     * records itself, like the other commands.
     */
    class AddCandidateCommand extends ViewCommand<ScheduleConfirmationView> {
        public final RC2User candidate;


        AddCandidateCommand(RC2User candidateParam) {
            super("addCandidate", SkipStrategy.class);
            candidate = candidateParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.addCandidate(candidate);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the ScheduleItem for replay through apply.
     */
    class ShowScheduleDetailsCommand extends ViewCommand<ScheduleConfirmationView> {
        public final ScheduleItem scheduleItem;


        ShowScheduleDetailsCommand(ScheduleItem scheduleItemParam) {
            super("showScheduleDetails", SkipStrategy.class);
            scheduleItem = scheduleItemParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showScheduleDetails(scheduleItem);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the preview count, stored once and reused on every apply.
     */
    class ShowCandidatesPreviewCommand extends ViewCommand<ScheduleConfirmationView> {
        public final int numCandidates;


        ShowCandidatesPreviewCommand(int numCandidatesParam) {
            super("showCandidatesPreview", SkipStrategy.class);
            numCandidates = numCandidatesParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showCandidatesPreview(numCandidates);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Has no fields. apply only repeats showBottomSheet and records itself.
     */
    class ShowBottomSheetCommand extends ViewCommand<ScheduleConfirmationView> {
        ShowBottomSheetCommand() {
            super("showBottomSheet", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showBottomSheet();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command for hiding the header time.
     */
    class HideInterviewSessionHeaderTimeCommand extends ViewCommand<ScheduleConfirmationView> {
        HideInterviewSessionHeaderTimeCommand() {
            super("hideInterviewSessionHeaderTime", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.hideInterviewSessionHeaderTime();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command for hiding the header location.
     */
    class HideInterviewSessionHeaderLocationCommand extends ViewCommand<ScheduleConfirmationView> {
        HideInterviewSessionHeaderLocationCommand() {
            super("hideInterviewSessionHeaderLocation", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.hideInterviewSessionHeaderLocation();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command for hiding the interviewers header.
     */
    class HideInterviewersHeaderCommand extends ViewCommand<ScheduleConfirmationView> {
        HideInterviewersHeaderCommand() {
            super("hideInterviewersHeader", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.hideInterviewersHeader();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command for hiding the interviewers.
     */
    class HideInterviewersCommand extends ViewCommand<ScheduleConfirmationView> {
        HideInterviewersCommand() {
            super("hideInterviewers", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.hideInterviewers();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the slot time string under the name setSlotTime.
     */
    class SetSlotTimeCommand extends ViewCommand<ScheduleConfirmationView> {
        public final String time;


        SetSlotTimeCommand(String timeParam) {
            super("setSlotTime", SkipStrategy.class);
            time = timeParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.setSlotTime(time);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds a time string under the name showTime. It is distinct from SetSlotTimeCommand even
     * when the strings are equal.
     */
    class ShowTimeCommand extends ViewCommand<ScheduleConfirmationView> {
        public final String time;


        ShowTimeCommand(String timeParam) {
            super("showTime", SkipStrategy.class);
            time = timeParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showTime(time);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds interviewer and position together, so apply reproduces the exact
     * addInterviewer(interviewer, position) call.
     */
    class AddInterviewerCommand extends ViewCommand<ScheduleConfirmationView> {
        public final RC2User interviewer;
        public final int position;


        AddInterviewerCommand(RC2User interviewerParam, int positionParam) {
            super("addInterviewer", SkipStrategy.class);
            interviewer = interviewerParam;
            position = positionParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.addInterviewer(interviewer, position);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command for the empty-interviewers state.
     */
    class ShowEmptyInterviewersCommand extends ViewCommand<ScheduleConfirmationView> {
        ShowEmptyInterviewersCommand() {
            super("showEmptyInterviewers", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showEmptyInterviewers();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the RC2Interview passed to addLinkedInterviewSlot.
     */
    class AddLinkedInterviewSlotCommand extends ViewCommand<ScheduleConfirmationView> {
        public final RC2Interview linkedInterviewSlot;


        AddLinkedInterviewSlotCommand(RC2Interview linkedInterviewSlotParam) {
            super("addLinkedInterviewSlot", SkipStrategy.class);
            linkedInterviewSlot = linkedInterviewSlotParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.addLinkedInterviewSlot(linkedInterviewSlot);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command that calls setLinkedInterviewDetailsText.
     */
    class SetLinkedInterviewDetailsTextCommand extends ViewCommand<ScheduleConfirmationView> {
        SetLinkedInterviewDetailsTextCommand() {
            super("setLinkedInterviewDetailsText", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.setLinkedInterviewDetailsText();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command that calls setLinkedInterviewPadding.
     */
    class SetLinkedInterviewPaddingCommand extends ViewCommand<ScheduleConfirmationView> {
        SetLinkedInterviewPaddingCommand() {
            super("setLinkedInterviewPadding", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.setLinkedInterviewPadding();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command for the conflict error.
     */
    class ShowConflictErrorCommand extends ViewCommand<ScheduleConfirmationView> {
        ShowConflictErrorCommand() {
            super("showConflictError", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showConflictError();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command for the confirmation error.
     */
    class ShowConfirmationErrorCommand extends ViewCommand<ScheduleConfirmationView> {
        ShowConfirmationErrorCommand() {
            super("showConfirmationError", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showConfirmationError();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command for the offline error.
     */
    class ShowOfflineErrorCommand extends ViewCommand<ScheduleConfirmationView> {
        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showOfflineError();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds numUsers and firstName for showNoPhoneNumberError.
     */
    class ShowNoPhoneNumberErrorCommand extends ViewCommand<ScheduleConfirmationView> {
        public final int numUsers;
        public final String firstName;


        ShowNoPhoneNumberErrorCommand(int numUsersParam, String firstNameParam) {
            super("showNoPhoneNumberError", SkipStrategy.class);
            numUsers = numUsersParam;
            firstName = firstNameParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showNoPhoneNumberError(numUsers, firstName);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds numUsers and firstName for showNoEmailAddressError.
     */
    class ShowNoEmailAddressErrorCommand extends ViewCommand<ScheduleConfirmationView> {
        public final int numUsers;
        public final String firstName;


        ShowNoEmailAddressErrorCommand(int numUsersParam, String firstNameParam) {
            super("showNoEmailAddressError", SkipStrategy.class);
            numUsers = numUsersParam;
            firstName = firstNameParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showNoEmailAddressError(numUsers, firstName);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command for returnToUserProfile.
     */
    class ReturnToUserProfileCommand extends ViewCommand<ScheduleConfirmationView> {
        ReturnToUserProfileCommand() {
            super("returnToUserProfile", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.returnToUserProfile();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command for returnToEventDetails.
     */
    class ReturnToEventDetailsCommand extends ViewCommand<ScheduleConfirmationView> {
        ReturnToEventDetailsCommand() {
            super("returnToEventDetails", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.returnToEventDetails();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command for returnToBatchSelect.
     */
    class ReturnToBatchSelectCommand extends ViewCommand<ScheduleConfirmationView> {
        ReturnToBatchSelectCommand() {
            super("returnToBatchSelect", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.returnToBatchSelect();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the snackbar option, user and event passed to returnToUserProfileWithSuccess.
     */
    class ReturnToUserProfileWithSuccessCommand extends ViewCommand<ScheduleConfirmationView> {
        public final SnackbarOption snackbarOption;
        public final RC2User user;
        public final RC2Event event;


        ReturnToUserProfileWithSuccessCommand(SnackbarOption snackbarOptionParam, RC2User userParam, RC2Event eventParam) {
            super("returnToUserProfileWithSuccess", SkipStrategy.class);
            snackbarOption = snackbarOptionParam;
            user = userParam;
            event = eventParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.returnToUserProfileWithSuccess(snackbarOption, user, event);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the single snackbar option for returnToEventDetailsWithSuccess.
     */
    class ReturnToEventDetailsWithSuccessCommand extends ViewCommand<ScheduleConfirmationView> {
        public final SnackbarOption snackbarOption;


        ReturnToEventDetailsWithSuccessCommand(SnackbarOption snackbarOptionParam) {
            super("returnToEventDetailsWithSuccess", SkipStrategy.class);
            snackbarOption = snackbarOptionParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.returnToEventDetailsWithSuccess(snackbarOption);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command for exit.
     */
    class ExitCommand extends ViewCommand<ScheduleConfirmationView> {
        ExitCommand() {
            super("exit", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.exit();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command for showSubmitting.
     */
    class ShowSubmittingCommand extends ViewCommand<ScheduleConfirmationView> {
        ShowSubmittingCommand() {
            super("showSubmitting", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showSubmitting();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command for hideSubmitting.
     */
    class HideSubmittingCommand extends ViewCommand<ScheduleConfirmationView> {
        HideSubmittingCommand() {
            super("hideSubmitting", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.hideSubmitting();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds userName and is built with KeepLastStrategy, as the interface annotates
     * disableEmailConfirmation.
     */
    class DisableEmailConfirmationCommand extends ViewCommand<ScheduleConfirmationView> {
        public final String userName;


        DisableEmailConfirmationCommand(String userNameParam) {
            super("disableEmailConfirmation", KeepLastStrategy.class);
            userName = userNameParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.disableEmailConfirmation(userName);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds userName and is built with KeepLastStrategy, matching disableTextConfirmation's
     * annotation.
     */
    class DisableTextConfirmationCommand extends ViewCommand<ScheduleConfirmationView> {
        public final String userName;


        DisableTextConfirmationCommand(String userNameParam) {
            super("disableTextConfirmation", KeepLastStrategy.class);
            userName = userNameParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.disableTextConfirmation(userName);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the event and the caller's Set of users by reference, so apply reads the set as it
     * stands when apply runs.
     */
    class ShowAllCandidatesCommand extends ViewCommand<ScheduleConfirmationView> {
        public final RC2Event event;
        public final Set<RC2User> users;


        ShowAllCandidatesCommand(RC2Event eventParam, Set<RC2User> usersParam) {
            super("showAllCandidates", SkipStrategy.class);
            event = eventParam;
            users = usersParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showAllCandidates(event, users);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free SkipStrategy command for hideScheduleConfirmLayout.
     */
    class HideScheduleConfirmLayoutCommand extends ViewCommand<ScheduleConfirmationView> {
        HideScheduleConfirmLayoutCommand() {
            super("hideScheduleConfirmLayout", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.hideScheduleConfirmLayout();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds name, time and location for showEventConfirmLayout.
     */
    class ShowEventConfirmLayoutCommand extends ViewCommand<ScheduleConfirmationView> {
        public final String name;
        public final String time;
        public final String location;


        ShowEventConfirmLayoutCommand(String nameParam, String timeParam, String locationParam) {
            super("showEventConfirmLayout", SkipStrategy.class);
            name = nameParam;
            time = timeParam;
            location = locationParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showEventConfirmLayout(name, time, location);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the linked-schedule count for showNumberOfLinkedSchedules.
     */
    class ShowNumberOfLinkedSchedulesCommand extends ViewCommand<ScheduleConfirmationView> {
        public final int size;


        ShowNumberOfLinkedSchedulesCommand(int sizeParam) {
            super("showNumberOfLinkedSchedules", SkipStrategy.class);
            size = sizeParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showNumberOfLinkedSchedules(size);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free command built with KeepLastStrategy, matching selectTextConfirmation's
     * annotation.
     */
    class SelectTextConfirmationCommand extends ViewCommand<ScheduleConfirmationView> {
        SelectTextConfirmationCommand() {
            super("selectTextConfirmation", KeepLastStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.selectTextConfirmation();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free KeepLastStrategy command for selectEmailConfirmation.
     */
    class SelectEmailConfirmationCommand extends ViewCommand<ScheduleConfirmationView> {
        SelectEmailConfirmationCommand() {
            super("selectEmailConfirmation", KeepLastStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.selectEmailConfirmation();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free KeepLastStrategy command for hideTextConfirmation.
     */
    class HideTextConfirmationCommand extends ViewCommand<ScheduleConfirmationView> {
        HideTextConfirmationCommand() {
            super("hideTextConfirmation", KeepLastStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.hideTextConfirmation();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free KeepLastStrategy command for hideEmailConfirmation.
     */
    class HideEmailConfirmationCommand extends ViewCommand<ScheduleConfirmationView> {
        HideEmailConfirmationCommand() {
            super("hideEmailConfirmation", KeepLastStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.hideEmailConfirmation();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the dialogId passed to showInterviewerConfirmationDialog.
     */
    class ShowInterviewerConfirmationDialogCommand extends ViewCommand<ScheduleConfirmationView> {
        public final int dialogId;


        ShowInterviewerConfirmationDialogCommand(int dialogIdParam) {
            super("showInterviewerConfirmationDialog", SkipStrategy.class);
            dialogId = dialogIdParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showInterviewerConfirmationDialog(dialogId);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the usersName passed to showForbiddenError.
     */
    class ShowForbiddenErrorCommand extends ViewCommand<ScheduleConfirmationView> {
        public final String usersName;


        ShowForbiddenErrorCommand(String usersNameParam) {
            super("showForbiddenError", SkipStrategy.class);
            usersName = usersNameParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showForbiddenError(usersName);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds sessionExpired and uses AddToEndStrategy. Because logout is not declared in
     * ScheduleConfirmationView, no annotation there sets this strategy.
     */
    class LogoutCommand extends ViewCommand<ScheduleConfirmationView> {
        public final boolean sessionExpired;


        LogoutCommand(boolean sessionExpiredParam) {
            super("logout", AddToEndStrategy.class);
            sessionExpired = sessionExpiredParam;
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.logout(sessionExpired);

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free AddToEndStrategy command for showKeyboard, which comes from BaseView.
     */
    class ShowKeyboardCommand extends ViewCommand<ScheduleConfirmationView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.showKeyboard();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A field-free AddToEndStrategy command for hideKeyboard, the counterpart of
     * ShowKeyboardCommand.
     */
    class HideKeyboardCommand extends ViewCommand<ScheduleConfirmationView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(ScheduleConfirmationView mvpView) {
            mvpView.hideKeyboard();

            ScheduleConfirmationView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}
