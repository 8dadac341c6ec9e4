/*
 * Records each call made on SlotDetailView, so attached views get it now and a view can later have
 * it replayed. Each interface method wraps its arguments in a matching inner command and announces
 * that command to the shared ViewCommands queue through beforeApply. It then records the command
 * in each attached view's current-state set and calls the real view method, finishing with
 * afterApply. restoreState hands a view and its current-state set to the queue's reapply. Each
 * command's apply method is the replay hook: it calls the same view method and records itself
 * again. A call made while no view is attached reaches beforeApply but not afterApply.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.slotdetail;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;
import java.util.Set;

/**
 * Implements SlotDetailView itself, so a presenter can call the view API on this object whether or
 * not a real view is attached. mViews and getCurrentState come from MvpViewState.
 */
public class SlotDetailView$$State extends MvpViewState<SlotDetailView> implements SlotDetailView {
    /**
     * One command queue per state object, shared by every attached view rather than owned by any
     * one of them.
     */
    private ViewCommands<SlotDetailView> viewCommands = new ViewCommands<SlotDetailView>();

    /**
     * Called with a view and that view's own set of commands already given to it.
     */
    @Override
    public void restoreState(SlotDetailView view, Set<ViewCommand<SlotDetailView>> currentState) {
        // With nothing queued there is nothing to replay, so the view and its currentState set are
        // left untouched.
        if (viewCommands.isEmpty()) {
            return;
        }
        // Replay goes through the queue, which receives both this view and its currentState set.
        // Each command it replays adds itself to that view's current state in its apply method.
        viewCommands.reapply(view, currentState);
    }

    /**
     * Wraps the text in a SetStartTimeCommand, then sends it through the queue and to each
     * attached view. Every other interface method below follows these same steps with its own
     * command type.
     */
    @Override
    public void setStartTime(String startTime) {
        SetStartTimeCommand command = new SetStartTimeCommand(startTime);
        // The queue is told of the command before the view check, so it sees the call even when no
        // view is attached.
        viewCommands.beforeApply(command);
        // With no views (null or empty), the method returns here. afterApply is skipped and no
        // view's current state records the command.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        // Example: with two attached views, each gets the command added to its current-state set
        // and then receives setStartTime exactly once.
        for (SlotDetailView view : this.mViews) {
            // This per-view record is the set that restoreState later passes to reapply as
            // currentState.
            this.getCurrentState(view).add(command);
            view.setStartTime(startTime);
        }
        // Reached only when at least one view has been called.
        viewCommands.afterApply(command);
    }

    /**
     * Same flow as setStartTime, using a SetEndTimeCommand. The end text reaches each view
     * unchanged and is kept in the command for replay.
     */
    @Override
    public void setEndTime(String endTime) {
        SetEndTimeCommand command = new SetEndTimeCommand(endTime);
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.setEndTime(endTime);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The candidate and the canEmail flag go into one command, so a replay repeats the pair
     * exactly as first sent.
     */
    @Override
    public void showCandidate(RC2User candidate, boolean canEmail) {
        ShowCandidateCommand command = new ShowCandidateCommand(candidate, canEmail);
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showCandidate(candidate, canEmail);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments, so the command carries only its tag and AddToEndStrategy.
     */
    @Override
    public void showAddCandidate() {
        ShowAddCandidateCommand command = new ShowAddCandidateCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showAddCandidate();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Counterpart of showAddCandidate, built the same way with its own command type and tag.
     */
    @Override
    public void hideAddCandidate() {
        HideAddCandidateCommand command = new HideAddCandidateCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.hideAddCandidate();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The command keeps the caller's list reference, not a copy. A replay therefore passes that
     * same list object, including any later changes the caller made to it.
     */
    @Override
    public void showInterviewers(List<RC2User> interviewers, boolean canEmail) {
        ShowInterviewersCommand command = new ShowInterviewersCommand(interviewers, canEmail);
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showInterviewers(interviewers, canEmail);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The event, the slot and the confirmation-options flag travel together in one SkipStrategy
     * command, matching the annotation on the interface method.
     */
    @Override
    public void startAddCandidate(RC2Event event, RC2Interview interviewSlot, boolean showConfirmationOptions) {
        StartAddCandidateCommand command = new StartAddCandidateCommand(event, interviewSlot, showConfirmationOptions);
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.startAddCandidate(event, interviewSlot, showConfirmationOptions);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Like startAddCandidate but without the confirmation flag; also a SkipStrategy command.
     */
    @Override
    public void startAddStaff(RC2Event event, RC2Interview interviewSlot) {
        StartAddStaffCommand command = new StartAddStaffCommand(event, interviewSlot);
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.startAddStaff(event, interviewSlot);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The name argument is stored in the command's candidateName field and passed back unchanged
     * on replay.
     */
    @Override
    public void removeCandidateConfirmation(String name) {
        RemoveCandidateConfirmationCommand command = new RemoveCandidateConfirmationCommand(name);
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.removeCandidateConfirmation(name);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A SkipStrategy command with no data. This live path still records it in each attached view's
     * current state.
     */
    @Override
    public void candidateRemoved() {
        CandidateRemovedCommand command = new CandidateRemovedCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.candidateRemoved();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries the interviewer name and the isLastInterviewer flag; both reach every attached view
     * in the order given.
     */
    @Override
    public void removeInterviewerConfirmation(String name, boolean isLastInterviewer) {
        RemoveInterviewerConfirmationCommand command = new RemoveInterviewerConfirmationCommand(name, isLastInterviewer);
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.removeInterviewerConfirmation(name, isLastInterviewer);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A SkipStrategy command with no data, built like candidateRemoved.
     */
    @Override
    public void interviewerRemoved() {
        InterviewerRemovedCommand command = new InterviewerRemovedCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.interviewerRemoved();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Unlike the removal notices, this command uses AddToEndStrategy, because the interface leaves
     * clearInterviewers unannotated.
     */
    @Override
    public void clearInterviewers() {
        ClearInterviewersCommand command = new ClearInterviewersCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.clearInterviewers();
        }
        viewCommands.afterApply(command);
    }

    /**
     * An AddToEndStrategy command with no data, the counterpart of showCandidate.
     */
    @Override
    public void hideCandidate() {
        HideCandidateCommand command = new HideCandidateCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.hideCandidate();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The candidate argument is stored in the command's user field. Replay passes user and event
     * back in the same order.
     */
    @Override
    public void startSendEmail(RC2User candidate, RC2Event event) {
        StartSendEmailCommand command = new StartSendEmailCommand(candidate, event);
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.startSendEmail(candidate, event);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A SkipStrategy notice that carries no data.
     */
    @Override
    public void showCandidateSlotFull() {
        ShowCandidateSlotFullCommand command = new ShowCandidateSlotFullCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showCandidateSlotFull();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The general offline notice. The remove, email and schedule variants further down each have
     * their own command type and tag.
     */
    @Override
    public void showOfflineError() {
        ShowOfflineErrorCommand command = new ShowOfflineErrorCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showOfflineError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * A SkipStrategy notice with no data, distinct from the offline notices.
     */
    @Override
    public void showGenericError() {
        ShowGenericErrorCommand command = new ShowGenericErrorCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showGenericError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The staff variant below is a separate method with its own command, so the two warnings are
     * sent independently.
     */
    @Override
    public void showInterviewPastWarning() {
        ShowInterviewPastWarningCommand command = new ShowInterviewPastWarningCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showInterviewPastWarning();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The staff counterpart of showInterviewPastWarning, also using SkipStrategy.
     */
    @Override
    public void showInterviewPastWarningStaff() {
        ShowInterviewPastWarningStaffCommand command = new ShowInterviewPastWarningStaffCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showInterviewPastWarningStaff();
        }
        viewCommands.afterApply(command);
    }

    /**
     * candidateName is stored in the command's firstName field. This is the only notice using
     * AddToEndStrategy, because the interface gives it no annotation.
     */
    @Override
    public void showEmailSuccess(String candidateName) {
        ShowEmailSuccessCommand command = new ShowEmailSuccessCommand(candidateName);
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showEmailSuccess(candidateName);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The isStaff flag is the only data. showOfflineErrorRemoveUser below takes the same parameter
     * but is a distinct method with its own command.
     */
    @Override
    public void showRemoveUserOfflineError(boolean isStaff) {
        ShowRemoveUserOfflineErrorCommand command = new ShowRemoveUserOfflineErrorCommand(isStaff);
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showRemoveUserOfflineError(isStaff);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A SkipStrategy notice with no data.
     */
    @Override
    public void showNoEmailAddressError() {
        ShowNoEmailAddressErrorCommand command = new ShowNoEmailAddressErrorCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showNoEmailAddressError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Same single isStaff flag as showRemoveUserOfflineError, but with a different tag and a
     * different view method.
     */
    @Override
    public void showOfflineErrorRemoveUser(boolean isStaff) {
        ShowOfflineErrorRemoveUserCommand command = new ShowOfflineErrorRemoveUserCommand(isStaff);
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showOfflineErrorRemoveUser(isStaff);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The email-specific offline notice; a SkipStrategy command with no data.
     */
    @Override
    public void showOfflineErrorEmail() {
        ShowOfflineErrorEmailCommand command = new ShowOfflineErrorEmailCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showOfflineErrorEmail();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The scheduling-specific offline notice; a SkipStrategy command with no data.
     */
    @Override
    public void showOfflineErrorScheduleUser() {
        ShowOfflineErrorScheduleUserCommand command = new ShowOfflineErrorScheduleUserCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showOfflineErrorScheduleUser();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The boolean passes through untouched and is kept in an AddToEndStrategy command.
     */
    @Override
    public void setTitleLayoutVisibility(boolean visibility) {
        SetTitleLayoutVisibilityCommand command = new SetTitleLayoutVisibilityCommand(visibility);
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.setTitleLayoutVisibility(visibility);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The user argument is stored in the command's candidate field, then passed back with event on
     * replay.
     */
    @Override
    public void showCandidateProfile(RC2User user, RC2Event event) {
        ShowCandidateProfileCommand command = new ShowCandidateProfileCommand(user, event);
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showCandidateProfile(user, event);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A SkipStrategy notice with no data.
     */
    @Override
    public void showNoOneToAddError() {
        ShowNoOneToAddErrorCommand command = new ShowNoOneToAddErrorCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showNoOneToAddError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * A SkipStrategy notice with no data, separate from showNoOneToAddError.
     */
    @Override
    public void showNoCandidatesLeftToAddError() {
        ShowNoCandidatesLeftToAddErrorCommand command = new ShowNoCandidatesLeftToAddErrorCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showNoCandidatesLeftToAddError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * A SkipStrategy notice with no data.
     */
    @Override
    public void showPermissionDenied() {
        ShowPermissionDeniedCommand command = new ShowPermissionDeniedCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showPermissionDenied();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Declared through BaseView rather than in SlotDetailView's own body. sessionExpired is kept
     * in an AddToEndStrategy command.
     */
    @Override
    public void logout(boolean sessionExpired) {
        LogoutCommand command = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.logout(sessionExpired);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Also comes through BaseView; an AddToEndStrategy command with no data.
     */
    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.showKeyboard();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Counterpart of showKeyboard, from BaseView, also using AddToEndStrategy.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (SlotDetailView view : this.mViews) {
            this.getCurrentState(view).add(command);
            view.hideKeyboard();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds one setStartTime call for replay. The tag string and the strategy class go to the
     * ViewCommand base.
     */
    class SetStartTimeCommand extends ViewCommand<SlotDetailView> {
        public final String startTime;

        SetStartTimeCommand(String startTime) {
            super("setStartTime", AddToEndStrategy.class);
            this.startTime = startTime;
        }

        /**
         * The replay hook repeats the view call, then records this command in that view's
         * current-state set through the enclosing state object. That access is why these command
         * classes are inner classes, not static ones.
         */
        @Override
        public void apply(SlotDetailView view) {
            view.setStartTime(startTime);
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds one setEndTime call; same shape as SetStartTimeCommand.
     */
    class SetEndTimeCommand extends ViewCommand<SlotDetailView> {
        public final String endTime;

        SetEndTimeCommand(String endTime) {
            super("setEndTime", AddToEndStrategy.class);
            this.endTime = endTime;
        }

        @Override
        public void apply(SlotDetailView view) {
            view.setEndTime(endTime);
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Keeps the candidate reference and the canEmail flag together, so replay passes both.
     */
    class ShowCandidateCommand extends ViewCommand<SlotDetailView> {
        public final RC2User candidate;
        public final boolean canEmail;

        ShowCandidateCommand(RC2User candidate, boolean canEmail) {
            super("showCandidate", AddToEndStrategy.class);
            this.candidate = candidate;
            this.canEmail = canEmail;
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showCandidate(candidate, canEmail);
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Has no fields; every instance carries only its tag and AddToEndStrategy.
     */
    class ShowAddCandidateCommand extends ViewCommand<SlotDetailView> {
        ShowAddCandidateCommand() {
            super("showAddCandidate", AddToEndStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showAddCandidate();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * An AddToEndStrategy command with no fields, for hideAddCandidate.
     */
    class HideAddCandidateCommand extends ViewCommand<SlotDetailView> {
        HideAddCandidateCommand() {
            super("hideAddCandidate", AddToEndStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.hideAddCandidate();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Keeps the interviewer list by reference, together with canEmail.
     */
    class ShowInterviewersCommand extends ViewCommand<SlotDetailView> {
        public final List<RC2User> interviewers;
        public final boolean canEmail;

        ShowInterviewersCommand(List<RC2User> interviewers, boolean canEmail) {
            super("showInterviewers", AddToEndStrategy.class);
            this.interviewers = interviewers;
            this.canEmail = canEmail;
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showInterviewers(interviewers, canEmail);
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A SkipStrategy command holding the event, the slot and the confirmation-options flag in call
     * order.
     */
    class StartAddCandidateCommand extends ViewCommand<SlotDetailView> {
        public final RC2Event event;
        public final RC2Interview interviewSlot;
        public final boolean showConfirmationOptions;

        StartAddCandidateCommand(RC2Event event, RC2Interview interviewSlot, boolean showConfirmationOptions) {
            super("startAddCandidate", SkipStrategy.class);
            this.event = event;
            this.interviewSlot = interviewSlot;
            this.showConfirmationOptions = showConfirmationOptions;
        }

        @Override
        public void apply(SlotDetailView view) {
            view.startAddCandidate(event, interviewSlot, showConfirmationOptions);
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A SkipStrategy command holding the event and the slot for startAddStaff.
     */
    class StartAddStaffCommand extends ViewCommand<SlotDetailView> {
        public final RC2Event event;
        public final RC2Interview interviewSlot;

        StartAddStaffCommand(RC2Event event, RC2Interview interviewSlot) {
            super("startAddStaff", SkipStrategy.class);
            this.event = event;
            this.interviewSlot = interviewSlot;
        }

        @Override
        public void apply(SlotDetailView view) {
            view.startAddStaff(event, interviewSlot);
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * The field is named candidateName but holds whatever name removeCandidateConfirmation was
     * given.
     */
    class RemoveCandidateConfirmationCommand extends ViewCommand<SlotDetailView> {
        public final String candidateName;

        RemoveCandidateConfirmationCommand(String candidateName) {
            super("removeCandidateConfirmation", SkipStrategy.class);
            this.candidateName = candidateName;
        }

        @Override
        public void apply(SlotDetailView view) {
            view.removeCandidateConfirmation(candidateName);
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A SkipStrategy command with no fields.
     */
    class CandidateRemovedCommand extends ViewCommand<SlotDetailView> {
        CandidateRemovedCommand() {
            super("candidateRemoved", SkipStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.candidateRemoved();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the name and the last-interviewer flag; SkipStrategy.
     */
    class RemoveInterviewerConfirmationCommand extends ViewCommand<SlotDetailView> {
        public final String interviewerName;
        public final boolean isLastInterviewer;

        RemoveInterviewerConfirmationCommand(String interviewerName, boolean isLastInterviewer) {
            super("removeInterviewerConfirmation", SkipStrategy.class);
            this.interviewerName = interviewerName;
            this.isLastInterviewer = isLastInterviewer;
        }

        @Override
        public void apply(SlotDetailView view) {
            view.removeInterviewerConfirmation(interviewerName, isLastInterviewer);
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A SkipStrategy command with no fields, for interviewerRemoved.
     */
    class InterviewerRemovedCommand extends ViewCommand<SlotDetailView> {
        InterviewerRemovedCommand() {
            super("interviewerRemoved", SkipStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.interviewerRemoved();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * An AddToEndStrategy command with no fields.
     */
    class ClearInterviewersCommand extends ViewCommand<SlotDetailView> {
        ClearInterviewersCommand() {
            super("clearInterviewers", AddToEndStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.clearInterviewers();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * An AddToEndStrategy command with no fields, for hideCandidate.
     */
    class HideCandidateCommand extends ViewCommand<SlotDetailView> {
        HideCandidateCommand() {
            super("hideCandidate", AddToEndStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.hideCandidate();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * The user field holds the candidate argument of startSendEmail.
     */
    class StartSendEmailCommand extends ViewCommand<SlotDetailView> {
        public final RC2User user;
        public final RC2Event event;

        StartSendEmailCommand(RC2User user, RC2Event event) {
            super("startSendEmail", SkipStrategy.class);
            this.user = user;
            this.event = event;
        }

        @Override
        public void apply(SlotDetailView view) {
            view.startSendEmail(user, event);
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A SkipStrategy command with no fields, for showCandidateSlotFull.
     */
    class ShowCandidateSlotFullCommand extends ViewCommand<SlotDetailView> {
        ShowCandidateSlotFullCommand() {
            super("showCandidateSlotFull", SkipStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showCandidateSlotFull();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A SkipStrategy command with no fields, for the general offline notice.
     */
    class ShowOfflineErrorCommand extends ViewCommand<SlotDetailView> {
        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showOfflineError();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A SkipStrategy command with no fields, for showGenericError.
     */
    class ShowGenericErrorCommand extends ViewCommand<SlotDetailView> {
        ShowGenericErrorCommand() {
            super("showGenericError", SkipStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showGenericError();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A SkipStrategy command with no fields; kept apart from the staff warning command below.
     */
    class ShowInterviewPastWarningCommand extends ViewCommand<SlotDetailView> {
        ShowInterviewPastWarningCommand() {
            super("showInterviewPastWarning", SkipStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showInterviewPastWarning();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A SkipStrategy command with no fields, for the staff past-interview warning.
     */
    class ShowInterviewPastWarningStaffCommand extends ViewCommand<SlotDetailView> {
        ShowInterviewPastWarningStaffCommand() {
            super("showInterviewPastWarningStaff", SkipStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showInterviewPastWarningStaff();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * The firstName field holds the candidateName argument of showEmailSuccess; AddToEndStrategy.
     */
    class ShowEmailSuccessCommand extends ViewCommand<SlotDetailView> {
        public final String firstName;

        ShowEmailSuccessCommand(String firstName) {
            super("showEmailSuccess", AddToEndStrategy.class);
            this.firstName = firstName;
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showEmailSuccess(firstName);
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds only isStaff; SkipStrategy, with the tag showRemoveUserOfflineError.
     */
    class ShowRemoveUserOfflineErrorCommand extends ViewCommand<SlotDetailView> {
        public final boolean isStaff;

        ShowRemoveUserOfflineErrorCommand(boolean isStaff) {
            super("showRemoveUserOfflineError", SkipStrategy.class);
            this.isStaff = isStaff;
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showRemoveUserOfflineError(isStaff);
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A SkipStrategy command with no fields.
     */
    class ShowNoEmailAddressErrorCommand extends ViewCommand<SlotDetailView> {
        ShowNoEmailAddressErrorCommand() {
            super("showNoEmailAddressError", SkipStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showNoEmailAddressError();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the same data as ShowRemoveUserOfflineErrorCommand, but with a different tag and view
     * method.
     */
    class ShowOfflineErrorRemoveUserCommand extends ViewCommand<SlotDetailView> {
        public final boolean isStaff;

        ShowOfflineErrorRemoveUserCommand(boolean isStaff) {
            super("showOfflineErrorRemoveUser", SkipStrategy.class);
            this.isStaff = isStaff;
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showOfflineErrorRemoveUser(isStaff);
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A SkipStrategy command with no fields, for the email offline notice.
     */
    class ShowOfflineErrorEmailCommand extends ViewCommand<SlotDetailView> {
        ShowOfflineErrorEmailCommand() {
            super("showOfflineErrorEmail", SkipStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showOfflineErrorEmail();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A SkipStrategy command with no fields, for the scheduling offline notice.
     */
    class ShowOfflineErrorScheduleUserCommand extends ViewCommand<SlotDetailView> {
        ShowOfflineErrorScheduleUserCommand() {
            super("showOfflineErrorScheduleUser", SkipStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showOfflineErrorScheduleUser();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the visibility flag; AddToEndStrategy.
     */
    class SetTitleLayoutVisibilityCommand extends ViewCommand<SlotDetailView> {
        public final boolean visibility;

        SetTitleLayoutVisibilityCommand(boolean visibility) {
            super("setTitleLayoutVisibility", AddToEndStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(SlotDetailView view) {
            view.setTitleLayoutVisibility(visibility);
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * The candidate field holds the user argument of showCandidateProfile.
     */
    class ShowCandidateProfileCommand extends ViewCommand<SlotDetailView> {
        public final RC2User candidate;
        public final RC2Event event;

        ShowCandidateProfileCommand(RC2User candidate, RC2Event event) {
            super("showCandidateProfile", SkipStrategy.class);
            this.candidate = candidate;
            this.event = event;
        }

        /**
         * Passes candidate then event, matching the view method's (user, event) order.
         */
        @Override
        public void apply(SlotDetailView view) {
            view.showCandidateProfile(candidate, event);
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A SkipStrategy command with no fields.
     */
    class ShowNoOneToAddErrorCommand extends ViewCommand<SlotDetailView> {
        ShowNoOneToAddErrorCommand() {
            super("showNoOneToAddError", SkipStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showNoOneToAddError();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A SkipStrategy command with no fields, for showNoCandidatesLeftToAddError.
     */
    class ShowNoCandidatesLeftToAddErrorCommand extends ViewCommand<SlotDetailView> {
        ShowNoCandidatesLeftToAddErrorCommand() {
            super("showNoCandidatesLeftToAddError", SkipStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showNoCandidatesLeftToAddError();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A SkipStrategy command with no fields, for showPermissionDenied.
     */
    class ShowPermissionDeniedCommand extends ViewCommand<SlotDetailView> {
        ShowPermissionDeniedCommand() {
            super("showPermissionDenied", SkipStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showPermissionDenied();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the sessionExpired flag; AddToEndStrategy.
     */
    class LogoutCommand extends ViewCommand<SlotDetailView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(SlotDetailView view) {
            view.logout(sessionExpired);
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * An AddToEndStrategy command with no fields, for showKeyboard.
     */
    class ShowKeyboardCommand extends ViewCommand<SlotDetailView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.showKeyboard();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * An AddToEndStrategy command with no fields, for hideKeyboard.
     */
    class HideKeyboardCommand extends ViewCommand<SlotDetailView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SlotDetailView view) {
            view.hideKeyboard();
            SlotDetailView$$State.this.getCurrentState(view).add(this);
        }
    }
}
