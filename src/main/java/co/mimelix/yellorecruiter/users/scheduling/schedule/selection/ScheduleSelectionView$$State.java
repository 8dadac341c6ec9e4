/*
 * Stands in for every attached ScheduleSelectionView. Each interface call becomes a command
 * object, is passed through the viewCommands queue, and is then applied to each view in mViews,
 * while getCurrentState tracks per view which commands it has received. Each public method keeps
 * the same order: build the command with the call's arguments, call beforeApply, stop if no view
 * is attached, otherwise record and apply the command on each view, then call afterApply.
 * restoreState replays the queue to a view, and each command gives ViewCommand its method name and
 * a strategy class.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import java.util.Set;

public class ScheduleSelectionView$$State extends MvpViewState<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView> implements co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView {
    /**
     * One queue shared by all views of this state. beforeApply reaches it for every call, even
     * while no view is attached.
     */
    private ViewCommands<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView> viewCommands = new ViewCommands<>();

    @Override
    public void restoreState(co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView view, Set<ViewCommand<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView>> currentState) {
        // An empty queue leaves the view as it is; otherwise reapply applies the queued commands
        // to the view, together with currentState.
        if (viewCommands.isEmpty()) {
            return;
        }
        viewCommands.reapply(view, currentState);
    }

    @Override
    public void removeInterviews() {
        // The command carries no data, since removeInterviews takes no arguments. It goes to
        // beforeApply before the view check, so the queue sees it even when no view is attached.
        co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.RemoveInterviewsCommand removeInterviewsCommand = new co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.RemoveInterviewsCommand();
        viewCommands.beforeApply(removeInterviewsCommand);

        // With no views the method returns here, so afterApply is not reached for this command;
        // every method below returns at the same point.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each view first gets the command added to its current state and then receives the call.
        for (co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView view : mViews) {
            getCurrentState(view).add(removeInterviewsCommand);
            view.removeInterviews();
        }

        // afterApply runs once, after all attached views have received the call.
        viewCommands.afterApply(removeInterviewsCommand);
    }

    @Override
    public void removeSessions() {
        // Same order as removeInterviews; this command also uses AddToEndStrategy and carries no
        // data.
        co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.RemoveSessionsCommand removeSessionsCommand = new co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.RemoveSessionsCommand();
        viewCommands.beforeApply(removeSessionsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView view : mViews) {
            getCurrentState(view).add(removeSessionsCommand);
            view.removeSessions();
        }

        viewCommands.afterApply(removeSessionsCommand);
    }

    @Override
    public void setupSingleHeader(String firstName) {
        // firstName is stored in the command, so a replay calls setupSingleHeader with the name
        // given at this call rather than any later one.
        co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.SetupSingleHeaderCommand setupSingleHeaderCommand = new co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.SetupSingleHeaderCommand(firstName);
        viewCommands.beforeApply(setupSingleHeaderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView view : mViews) {
            getCurrentState(view).add(setupSingleHeaderCommand);
            view.setupSingleHeader(firstName);
        }

        viewCommands.afterApply(setupSingleHeaderCommand);
    }

    @Override
    public void setupBatchHeader(int numberOfCandidates) {
        // numberOfCandidates is stored in the command's count field, so a call with 3 replays as
        // setupBatchHeader(3).
        co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.SetupBatchHeaderCommand setupBatchHeaderCommand = new co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.SetupBatchHeaderCommand(numberOfCandidates);
        viewCommands.beforeApply(setupBatchHeaderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView view : mViews) {
            getCurrentState(view).add(setupBatchHeaderCommand);
            view.setupBatchHeader(numberOfCandidates);
        }

        viewCommands.afterApply(setupBatchHeaderCommand);
    }

    @Override
    public void setUpToolbar(boolean shouldHide) {
        // shouldHide is stored in the command's hideTabs field and is passed back unchanged on
        // replay.
        co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.SetUpToolbarCommand setUpToolbarCommand = new co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.SetUpToolbarCommand(shouldHide);
        viewCommands.beforeApply(setUpToolbarCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView view : mViews) {
            getCurrentState(view).add(setUpToolbarCommand);
            view.setUpToolbar(shouldHide);
        }

        viewCommands.afterApply(setUpToolbarCommand);
    }

    @Override
    public void setupLayout(SchedulingManager schedulingManager) {
        // The command keeps the SchedulingManager reference, so a replay passes the same object
        // with whatever state it has by then.
        co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.SetupLayoutCommand setupLayoutCommand = new co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.SetupLayoutCommand(schedulingManager);
        viewCommands.beforeApply(setupLayoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView view : mViews) {
            getCurrentState(view).add(setupLayoutCommand);
            view.setupLayout(schedulingManager);
        }

        viewCommands.afterApply(setupLayoutCommand);
    }

    @Override
    public void loadDetails() {
        // Along with showWarning, this is one of only two calls whose command uses SkipStrategy
        // rather than AddToEndStrategy or KeepLastStrategy.
        co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.LoadDetailsCommand loadDetailsCommand = new co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.LoadDetailsCommand();
        viewCommands.beforeApply(loadDetailsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView view : mViews) {
            getCurrentState(view).add(loadDetailsCommand);
            view.loadDetails();
        }

        viewCommands.afterApply(loadDetailsCommand);
    }

    @Override
    public void showWarning() {
        co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.ShowWarningCommand showWarningCommand = new co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.ShowWarningCommand();
        viewCommands.beforeApply(showWarningCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView view : mViews) {
            getCurrentState(view).add(showWarningCommand);
            view.showWarning();
        }

        viewCommands.afterApply(showWarningCommand);
    }

    @Override
    public void setupInterviewSubtitle() {
        // The interview and schedule subtitle calls each carry no data and use AddToEndStrategy.
        co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.SetupInterviewSubtitleCommand setupInterviewSubtitleCommand = new co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.SetupInterviewSubtitleCommand();
        viewCommands.beforeApply(setupInterviewSubtitleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView view : mViews) {
            getCurrentState(view).add(setupInterviewSubtitleCommand);
            view.setupInterviewSubtitle();
        }

        viewCommands.afterApply(setupInterviewSubtitleCommand);
    }

    @Override
    public void setupScheduleSubtitle() {
        co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.SetupScheduleSubtitleCommand setupScheduleSubtitleCommand = new co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.SetupScheduleSubtitleCommand();
        viewCommands.beforeApply(setupScheduleSubtitleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView view : mViews) {
            getCurrentState(view).add(setupScheduleSubtitleCommand);
            view.setupScheduleSubtitle();
        }

        viewCommands.afterApply(setupScheduleSubtitleCommand);
    }

    @Override
    public void logout(boolean showSessionExpired) {
        // showSessionExpired is kept in the command's sessionExpired field for replay.
        co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.LogoutCommand logoutCommand = new co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.LogoutCommand(showSessionExpired);
        viewCommands.beforeApply(logoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView view : mViews) {
            getCurrentState(view).add(logoutCommand);
            view.logout(showSessionExpired);
        }

        viewCommands.afterApply(logoutCommand);
    }

    @Override
    public void showKeyboard() {
        // showKeyboard and hideKeyboard build separate commands, both with AddToEndStrategy.
        co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.ShowKeyboardCommand showKeyboardCommand = new co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.ShowKeyboardCommand();
        viewCommands.beforeApply(showKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView view : mViews) {
            getCurrentState(view).add(showKeyboardCommand);
            view.showKeyboard();
        }

        viewCommands.afterApply(showKeyboardCommand);
    }

    @Override
    public void hideKeyboard() {
        co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.HideKeyboardCommand hideKeyboardCommand = new co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView$$State.HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView view : mViews) {
            getCurrentState(view).add(hideKeyboardCommand);
            view.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Commands are inner classes so that apply can reach this state's getCurrentState; each one
     * gives ViewCommand its interface method name and a strategy class.
     */
    class RemoveInterviewsCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView> {
        RemoveInterviewsCommand() {
            super("removeInterviews", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView mvpView) {
            // On replay the view gets the call first and the command is added to its current state
            // afterwards, the reverse of the order used in removeInterviews above.
            mvpView.removeInterviews();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same shape as RemoveInterviewsCommand, with AddToEndStrategy and no data.
     */
    class RemoveSessionsCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView> {
        RemoveSessionsCommand() {
            super("removeSessions", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView mvpView) {
            mvpView.removeSessions();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetupSingleHeaderCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView> {
        /**
         * A public final field, so the name given to setupSingleHeader is the one apply passes on
         * every replay.
         */
        public final String firstName;

        SetupSingleHeaderCommand(String firstName) {
            // KeepLastStrategy is shared by both header commands, the toolbar command and the
            // layout command.
            super("setupSingleHeader", KeepLastStrategy.class);
            this.firstName = firstName;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView mvpView) {
            mvpView.setupSingleHeader(firstName);
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetupBatchHeaderCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView> {
        /**
         * Holds the numberOfCandidates argument of setupBatchHeader.
         */
        public final int count;

        SetupBatchHeaderCommand(int count) {
            super("setupBatchHeader", KeepLastStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView mvpView) {
            mvpView.setupBatchHeader(count);
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetUpToolbarCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView> {
        /**
         * Holds the shouldHide argument of setUpToolbar.
         */
        public final boolean hideTabs;

        SetUpToolbarCommand(boolean hideTabs) {
            super("setUpToolbar", KeepLastStrategy.class);
            this.hideTabs = hideTabs;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView mvpView) {
            mvpView.setUpToolbar(hideTabs);
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetupLayoutCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView> {
        /**
         * Holds the manager passed to setupLayout.
         */
        public final SchedulingManager schedulingManager;

        SetupLayoutCommand(SchedulingManager schedulingManager) {
            super("setupLayout", KeepLastStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView mvpView) {
            mvpView.setupLayout(schedulingManager);
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class LoadDetailsCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView> {
        LoadDetailsCommand() {
            // SkipStrategy is used here and in ShowWarningCommand only.
            super("loadDetails", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView mvpView) {
            mvpView.loadDetails();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowWarningCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView> {
        ShowWarningCommand() {
            super("showWarning", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView mvpView) {
            mvpView.showWarning();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetupInterviewSubtitleCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView> {
        /**
         * The subtitle commands carry no data and use AddToEndStrategy.
         */
        SetupInterviewSubtitleCommand() {
            super("setupInterviewSubtitle", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView mvpView) {
            mvpView.setupInterviewSubtitle();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetupScheduleSubtitleCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView> {
        SetupScheduleSubtitleCommand() {
            super("setupScheduleSubtitle", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView mvpView) {
            mvpView.setupScheduleSubtitle();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class LogoutCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView> {
        /**
         * Holds the showSessionExpired argument of logout, and apply passes it back as given.
         */
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView mvpView) {
            mvpView.logout(sessionExpired);
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * ShowKeyboardCommand and HideKeyboardCommand both use AddToEndStrategy and carry no data.
     */
    class ShowKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView mvpView) {
            mvpView.showKeyboard();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class HideKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionView mvpView) {
            // Like every other command's apply, this calls the view and then adds the command to
            // that view's current state.
            mvpView.hideKeyboard();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}
