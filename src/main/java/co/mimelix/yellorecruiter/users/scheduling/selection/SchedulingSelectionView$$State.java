/*
 * Turns each view call into a command object that can be replayed onto views that attach later,
 * and forwards it at once to views already attached. Every method follows the same order: build
 * the command, pass it to viewCommands.beforeApply, stop if no view is attached, otherwise add it
 * to each view's current state and call the view, then pass it to afterApply. restoreState replays
 * the queued commands onto a newly attached view. The strategy class each command hands to
 * ViewCommand matches the interface annotation; setupInterviewSubtitle and setupScheduleSubtitle,
 * which carry none there, get AddToEndStrategy here.
 */
package co.mimelix.yellorecruiter.users.scheduling.selection;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import java.util.Set;

public class SchedulingSelectionView$$State extends MvpViewState<SchedulingSelectionView> implements SchedulingSelectionView {

    /**
     * Queue shared by all commands of this view state; beforeApply and afterApply update it, and
     * restoreState reads it.
     */
    private ViewCommands<SchedulingSelectionView> viewCommands = new ViewCommands<>();

    @Override
    public void restoreState(SchedulingSelectionView view, Set<ViewCommand<SchedulingSelectionView>> currentState) {
        // With nothing recorded there is nothing to replay, so reapply is not called.
        if (viewCommands.isEmpty()) {
            return;
        }

        // currentState is the set of commands this view already holds; it is handed to reapply
        // together with the view.
        viewCommands.reapply(view, currentState);
    }

    /**
     * Holds the argument so the call can be repeated later; apply calls the view and then records
     * the command in that view's current state, the same bookkeeping the direct path below does.
     */
    class SetupSingleHeaderCommand extends ViewCommand<SchedulingSelectionView> {
        public final String firstName;

        SetupSingleHeaderCommand(String firstName) {
            super("setupSingleHeader", KeepLastStrategy.class);
            this.firstName = firstName;
        }

        @Override
        public void apply(SchedulingSelectionView mvpView) {
            mvpView.setupSingleHeader(firstName);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setupSingleHeader(String firstName) {
        SetupSingleHeaderCommand setupSingleHeaderCommand = new SetupSingleHeaderCommand(firstName);
        // The command goes to the queue before the attached check, so it is kept even when no view
        // is attached yet.
        viewCommands.beforeApply(setupSingleHeaderCommand);

        // Without attached views the method ends here, and afterApply is never called for this
        // command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView mvpView : mViews) {
            // The command is recorded in each view's current state before that view is called.
            getCurrentState(mvpView).add(setupSingleHeaderCommand);
            mvpView.setupSingleHeader(firstName);
        }

        // Runs only after every attached view has received the call.
        viewCommands.afterApply(setupSingleHeaderCommand);
    }

    class SetupBatchHeaderCommand extends ViewCommand<SchedulingSelectionView> {
        public final int count;

        SetupBatchHeaderCommand(int count) {
            super("setupBatchHeader", KeepLastStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(SchedulingSelectionView mvpView) {
            mvpView.setupBatchHeader(count);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setupBatchHeader(int count) {
        SetupBatchHeaderCommand setupBatchHeaderCommand = new SetupBatchHeaderCommand(count);
        viewCommands.beforeApply(setupBatchHeaderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView mvpView : mViews) {
            getCurrentState(mvpView).add(setupBatchHeaderCommand);
            mvpView.setupBatchHeader(count);
        }

        viewCommands.afterApply(setupBatchHeaderCommand);
    }

    class SetUpToolbarCommand extends ViewCommand<SchedulingSelectionView> {
        /**
         * Carries the interface's setupTabs argument unchanged; the presenter passes true.
         */
        public final boolean hideTabs;

        SetUpToolbarCommand(boolean hideTabs) {
            super("setUpToolbar", KeepLastStrategy.class);
            this.hideTabs = hideTabs;
        }

        @Override
        public void apply(SchedulingSelectionView mvpView) {
            mvpView.setUpToolbar(hideTabs);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setUpToolbar(boolean hideTabs) {
        SetUpToolbarCommand setUpToolbarCommand = new SetUpToolbarCommand(hideTabs);
        viewCommands.beforeApply(setUpToolbarCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView mvpView : mViews) {
            getCurrentState(mvpView).add(setUpToolbarCommand);
            mvpView.setUpToolbar(hideTabs);
        }

        viewCommands.afterApply(setUpToolbarCommand);
    }

    class SetupLayoutCommand extends ViewCommand<SchedulingSelectionView> {
        /**
         * Keeps a reference to the manager, so a replay hands the view the same object the
         * presenter passed.
         */
        public final SchedulingManager schedulingManager;

        SetupLayoutCommand(SchedulingManager schedulingManager) {
            super("setupLayout", KeepLastStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        @Override
        public void apply(SchedulingSelectionView mvpView) {
            mvpView.setupLayout(schedulingManager);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setupLayout(SchedulingManager schedulingManager) {
        SetupLayoutCommand setupLayoutCommand = new SetupLayoutCommand(schedulingManager);
        viewCommands.beforeApply(setupLayoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView mvpView : mViews) {
            getCurrentState(mvpView).add(setupLayoutCommand);
            mvpView.setupLayout(schedulingManager);
        }

        viewCommands.afterApply(setupLayoutCommand);
    }

    class LoadDetailsCommand extends ViewCommand<SchedulingSelectionView> {
        LoadDetailsCommand() {
            // SkipStrategy, the strategy the interface declares for loadDetails; showWarning below
            // uses it too.
            super("loadDetails", SkipStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionView mvpView) {
            mvpView.loadDetails();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void loadDetails() {
        LoadDetailsCommand loadDetailsCommand = new LoadDetailsCommand();
        viewCommands.beforeApply(loadDetailsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView mvpView : mViews) {
            getCurrentState(mvpView).add(loadDetailsCommand);
            mvpView.loadDetails();
        }

        viewCommands.afterApply(loadDetailsCommand);
    }

    class ShowWarningCommand extends ViewCommand<SchedulingSelectionView> {
        ShowWarningCommand() {
            // Takes no argument, so replaying it only shows the same warning dialog again.
            super("showWarning", SkipStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionView mvpView) {
            mvpView.showWarning();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showWarning() {
        ShowWarningCommand showWarningCommand = new ShowWarningCommand();
        viewCommands.beforeApply(showWarningCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView mvpView : mViews) {
            getCurrentState(mvpView).add(showWarningCommand);
            mvpView.showWarning();
        }

        viewCommands.afterApply(showWarningCommand);
    }

    class SetupInterviewSubtitleCommand extends ViewCommand<SchedulingSelectionView> {
        SetupInterviewSubtitleCommand() {
            // AddToEndStrategy here, although the interface gives setupInterviewSubtitle no
            // strategy annotation; setupScheduleSubtitle is handled the same way.
            super("setupInterviewSubtitle", AddToEndStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionView mvpView) {
            mvpView.setupInterviewSubtitle();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setupInterviewSubtitle() {
        SetupInterviewSubtitleCommand setupInterviewSubtitleCommand = new SetupInterviewSubtitleCommand();
        viewCommands.beforeApply(setupInterviewSubtitleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView mvpView : mViews) {
            getCurrentState(mvpView).add(setupInterviewSubtitleCommand);
            mvpView.setupInterviewSubtitle();
        }

        viewCommands.afterApply(setupInterviewSubtitleCommand);
    }

    class SetupScheduleSubtitleCommand extends ViewCommand<SchedulingSelectionView> {
        SetupScheduleSubtitleCommand() {
            super("setupScheduleSubtitle", AddToEndStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionView mvpView) {
            mvpView.setupScheduleSubtitle();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setupScheduleSubtitle() {
        SetupScheduleSubtitleCommand setupScheduleSubtitleCommand = new SetupScheduleSubtitleCommand();
        viewCommands.beforeApply(setupScheduleSubtitleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView mvpView : mViews) {
            getCurrentState(mvpView).add(setupScheduleSubtitleCommand);
            mvpView.setupScheduleSubtitle();
        }

        viewCommands.afterApply(setupScheduleSubtitleCommand);
    }

    /**
     * Logout and the two keyboard commands come from BaseView rather than SchedulingSelectionView,
     * and each of the three uses AddToEndStrategy.
     */
    class LogoutCommand extends ViewCommand<SchedulingSelectionView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(SchedulingSelectionView mvpView) {
            mvpView.logout(sessionExpired);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void logout(boolean sessionExpired) {
        LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(logoutCommand);

        // As in every method here, a logout issued with no view attached is only handed to
        // beforeApply.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView mvpView : mViews) {
            getCurrentState(mvpView).add(logoutCommand);
            mvpView.logout(sessionExpired);
        }

        viewCommands.afterApply(logoutCommand);
    }

    class ShowKeyboardCommand extends ViewCommand<SchedulingSelectionView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionView mvpView) {
            mvpView.showKeyboard();

            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Follows the same build, queue, record and call order as the methods above.
     */
    @Override
    public void showKeyboard() {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        viewCommands.beforeApply(showKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView mvpView : mViews) {
            getCurrentState(mvpView).add(showKeyboardCommand);
            mvpView.showKeyboard();
        }

        viewCommands.afterApply(showKeyboardCommand);
    }

    class HideKeyboardCommand extends ViewCommand<SchedulingSelectionView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionView mvpView) {
            mvpView.hideKeyboard();

            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same order as showKeyboard, with hideKeyboard forwarded instead.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView mvpView : mViews) {
            getCurrentState(mvpView).add(hideKeyboardCommand);
            mvpView.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }
}
