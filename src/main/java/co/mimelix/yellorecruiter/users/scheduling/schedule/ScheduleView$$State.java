/*
 * Records each ScheduleView call as a command object and forwards it to every attached view, so
 * the same calls can later be replayed onto a view through restoreState. Each public method builds
 * a command holding its arguments and passes it to viewCommands.beforeApply. If any views are in
 * mViews, it then adds the command to each view's current-state set, invokes the same method on
 * that view, and finally calls viewCommands.afterApply. restoreState hands a view to
 * viewCommands.reapply, and each command's apply both calls the view and records itself in that
 * view's current state. Every public method follows the same order: beforeApply, per-view
 * delivery, afterApply.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOption;

import com.pridenor.rc2module.models.RC2Event;

import java.util.Set;

/**
 * Stands in for a ScheduleView, so a presenter can call it whether or not a real view is attached.
 * mViews and getCurrentState are inherited from MvpViewState. Each inner command class pairs a
 * string tag with a strategy class: error, selection, navigation and dialog commands use
 * SkipStrategy, and layout, loading, keyboard, recent-item and logout commands use
 * AddToEndStrategy.
 */
public class ScheduleView$$State extends MvpViewState<ScheduleView> implements ScheduleView {

    /**
     * Command store shared by all attached views. Every public method writes to it and
     * restoreState reads from it. It is created with the instance, so it is never null.
     */
    private ViewCommands<ScheduleView> viewCommands = new ViewCommands<>();

    @Override
    public void restoreState(ScheduleView view, Set<ViewCommand<ScheduleView>> currentState) {
        // With nothing recorded there is nothing to replay, so the view and its currentState set
        // are left untouched.
        if( viewCommands.isEmpty() ) {
            return;
        }

        // Passes both the view and the set of commands it already holds, leaving viewCommands to
        // decide which commands to run again through their apply methods.
        viewCommands.reapply(view, currentState);
    }

    /**
     * Command for showIsPastError with no arguments. Its SkipStrategy matches the strategy
     * declared on ScheduleView.showIsPastError.
     */
    class ShowIsPastErrorCommand extends ViewCommand<ScheduleView> {

        ShowIsPastErrorCommand() {
            super("showIsPastError", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showIsPastError();
            // apply adds itself after calling the view, while the public method adds before
            // calling. Either way, the view's current-state set ends up containing this command.
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showIsPastError() {
        ShowIsPastErrorCommand cmd = new ShowIsPastErrorCommand();
        // Runs before the empty-views check, so viewCommands sees the command even when no view is
        // attached. The early return below skips only afterApply.
        viewCommands.beforeApply(cmd);

        // A null or empty mViews means there is nobody to deliver to. The method returns without
        // calling afterApply.
        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            // The command enters the view's state set before the view method runs. If that method
            // throws, the set already lists the command, and views later in mViews are not
            // reached.
            getCurrentState(mView).add(cmd);
            mView.showIsPastError();
        }

        // Reached only after every attached view has received the call without throwing.
        viewCommands.afterApply(cmd);
    }

    /**
     * Holds firstName so a replay passes the value given in the original call rather than a newer
     * one.
     */
    class SetupDefaultLayoutCommand extends ViewCommand<ScheduleView> {

        public final String firstName;

        SetupDefaultLayoutCommand(String firstName) {
            super("setupDefaultLayout", AddToEndStrategy.class);
            this.firstName = firstName;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.setupDefaultLayout(firstName);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setupDefaultLayout(String firstName) {
        // Example: with two views attached, one call makes a single cmd instance. Both views get
        // that same instance in their state sets and are each called once with the same firstName.
        SetupDefaultLayoutCommand cmd = new SetupDefaultLayoutCommand(firstName);
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.setupDefaultLayout(firstName);
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Carries the count as a primitive copy taken at call time, so replay uses exactly the number
     * originally passed.
     */
    class SetupBatchLayoutCommand extends ViewCommand<ScheduleView> {

        public final int count;

        SetupBatchLayoutCommand(int count) {
            super("setupBatchLayout", AddToEndStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.setupBatchLayout(count);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setupBatchLayout(int count) {
        // A call with count 0 still builds and records a command. No value is checked or rejected
        // here.
        SetupBatchLayoutCommand cmd = new SetupBatchLayoutCommand(count);
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.setupBatchLayout(count);
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Stores the four strings in the same order the view method takes them, and apply passes them
     * back in that order.
     */
    class SetupEventCommand extends ViewCommand<ScheduleView> {

        public final String bannerImageUrl;
        public final String eventName;
        public final String eventDateTime;
        public final String location;

        SetupEventCommand(String bannerImageUrl, String eventName, String eventDateTime, String location) {
            super("setupEvent", AddToEndStrategy.class);
            this.bannerImageUrl = bannerImageUrl;
            this.eventName = eventName;
            this.eventDateTime = eventDateTime;
            this.location = location;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.setupEvent(bannerImageUrl, eventName, eventDateTime, location);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setupEvent(String bannerImageUrl, String eventName, String eventDateTime, String location) {
        // Null strings are stored and forwarded as they are, since nothing in this class inspects
        // the arguments.
        SetupEventCommand cmd = new SetupEventCommand(bannerImageUrl, eventName, eventDateTime, location);
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.setupEvent(bannerImageUrl, eventName, eventDateTime, location);
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Keeps a reference to the SchedulingManager, not a snapshot, so a replay sees whatever state
     * the manager holds at replay time.
     */
    class StartSearchActivityCommand extends ViewCommand<ScheduleView> {

        public final SchedulingManager schedulingManager;

        StartSearchActivityCommand(SchedulingManager schedulingManager) {
            super("startSearchActivity", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.startSearchActivity(schedulingManager);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void startSearchActivity(SchedulingManager schedulingManager) {
        // A new command instance is built on every call, so two calls produce two distinct
        // commands passed to beforeApply.
        StartSearchActivityCommand cmd = new StartSearchActivityCommand(schedulingManager);
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.startSearchActivity(schedulingManager);
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Argument-free command tagged showRecentLayout.
     */
    class ShowRecentLayoutCommand extends ViewCommand<ScheduleView> {

        ShowRecentLayoutCommand() {
            super("showRecentLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showRecentLayout();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showRecentLayout() {
        ShowRecentLayoutCommand cmd = new ShowRecentLayoutCommand();
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.showRecentLayout();
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Carries the RC2Event reference together with three strings. Each addRecent call yields a
     * separate command instance, so several events give several commands.
     */
    class AddRecentCommand extends ViewCommand<ScheduleView> {

        public final RC2Event event;
        public final String eventName;
        public final String eventDateTime;
        public final String location;

        AddRecentCommand(RC2Event event, String eventName, String eventDateTime, String location) {
            super("addRecent", AddToEndStrategy.class);
            this.event = event;
            this.eventName = eventName;
            this.eventDateTime = eventDateTime;
            this.location = location;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.addRecent(event, eventName, eventDateTime, location);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void addRecent(RC2Event event, String eventName, String eventDateTime, String location) {
        // Event and strings go to each view unchanged, in the same argument order used by apply.
        AddRecentCommand cmd = new AddRecentCommand(event, eventName, eventDateTime, location);
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.addRecent(event, eventName, eventDateTime, location);
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Argument-free command tagged hideLoading.
     */
    class HideLoadingCommand extends ViewCommand<ScheduleView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.hideLoading();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand cmd = new HideLoadingCommand();
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.hideLoading();
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Argument-free command tagged showOfflineError.
     */
    class ShowOfflineErrorCommand extends ViewCommand<ScheduleView> {

        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showOfflineError();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showOfflineError() {
        ShowOfflineErrorCommand cmd = new ShowOfflineErrorCommand();
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.showOfflineError();
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Argument-free command tagged showAPIError.
     */
    class ShowAPIErrorCommand extends ViewCommand<ScheduleView> {

        ShowAPIErrorCommand() {
            super("showAPIError", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showAPIError();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showAPIError() {
        ShowAPIErrorCommand cmd = new ShowAPIErrorCommand();
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.showAPIError();
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Stores sessionExpired so the replayed call passes the same flag. Calls with true and with
     * false both produce a command tagged logout.
     */
    class LogoutCommand extends ViewCommand<ScheduleView> {

        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.logout(sessionExpired);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void logout(boolean sessionExpired) {
        // The boolean is copied into the command at call time, so changing the caller's variable
        // afterwards has no effect on replay.
        LogoutCommand cmd = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.logout(sessionExpired);
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Uses the tag showKeyboard; its counterpart below uses hideKeyboard. These distinct tags keep
     * the two commands separate within viewCommands.
     */
    class ShowKeyboardCommand extends ViewCommand<ScheduleView> {

        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand cmd = new ShowKeyboardCommand();
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.showKeyboard();
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Counterpart to ShowKeyboardCommand with its own tag.
     */
    class HideKeyboardCommand extends ViewCommand<ScheduleView> {

        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand cmd = new HideKeyboardCommand();
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.hideKeyboard();
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Argument-free command tagged showSchedulingOptionsLoading.
     */
    class ShowSchedulingOptionsLoadingCommand extends ViewCommand<ScheduleView> {

        ShowSchedulingOptionsLoadingCommand() {
            super("showSchedulingOptionsLoading", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showSchedulingOptionsLoading();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showSchedulingOptionsLoading() {
        ShowSchedulingOptionsLoadingCommand cmd = new ShowSchedulingOptionsLoadingCommand();
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.showSchedulingOptionsLoading();
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Argument-free command tagged dismissSchedulingOptionsDialog.
     */
    class DismissSchedulingOptionsDialogCommand extends ViewCommand<ScheduleView> {

        DismissSchedulingOptionsDialogCommand() {
            super("dismissSchedulingOptionsDialog", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.dismissSchedulingOptionsDialog();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void dismissSchedulingOptionsDialog() {
        DismissSchedulingOptionsDialogCommand cmd = new DismissSchedulingOptionsDialogCommand();
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.dismissSchedulingOptionsDialog();
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Holds the caller's Set by reference, so changes made to that set after the call are visible
     * when apply runs later.
     */
    class ShowScheduleOptionsCommand extends ViewCommand<ScheduleView> {
        public final Set<SchedulingOption> schedulingOptions;

        ShowScheduleOptionsCommand(Set<SchedulingOption> schedulingOptions) {
            super("showScheduleOptions", SkipStrategy.class);
            this.schedulingOptions = schedulingOptions;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showScheduleOptions(schedulingOptions);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showScheduleOptions(Set<SchedulingOption> schedulingOptions) {
        // Passes the same Set instance to the command and to every attached view.
        ShowScheduleOptionsCommand cmd = new ShowScheduleOptionsCommand(schedulingOptions);
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.showScheduleOptions(schedulingOptions);
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Like the other selection commands, it keeps the SchedulingManager reference and replays with
     * it.
     */
    class ShowInterviewSelectionCommand extends ViewCommand<ScheduleView> {

        public final SchedulingManager schedulingManager;

        ShowInterviewSelectionCommand(SchedulingManager schedulingManager) {
            super("showInterviewSelection", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showInterviewSelection(schedulingManager);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showInterviewSelection(SchedulingManager schedulingManager) {
        ShowInterviewSelectionCommand cmd = new ShowInterviewSelectionCommand(schedulingManager);
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.showInterviewSelection(schedulingManager);
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Same pattern as ShowInterviewSelectionCommand, but under the tag showSessionSelection.
     */
    class ShowSessionSelectionCommand extends ViewCommand<ScheduleView> {

        public final SchedulingManager schedulingManager;

        ShowSessionSelectionCommand(SchedulingManager schedulingManager) {
            super("showSessionSelection", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showSessionSelection(schedulingManager);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showSessionSelection(SchedulingManager schedulingManager) {
        ShowSessionSelectionCommand cmd = new ShowSessionSelectionCommand(schedulingManager);
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.showSessionSelection(schedulingManager);
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Same manager-carrying pattern, tagged showAttachToEvent.
     */
    class ShowAttachToEventCommand extends ViewCommand<ScheduleView> {

        public final SchedulingManager schedulingManager;

        ShowAttachToEventCommand(SchedulingManager schedulingManager) {
            super("showAttachToEvent", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showAttachToEvent(schedulingManager);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showAttachToEvent(SchedulingManager schedulingManager) {
        ShowAttachToEventCommand cmd = new ShowAttachToEventCommand(schedulingManager);
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.showAttachToEvent(schedulingManager);
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * Argument-free command tagged showNoSchedulesOrSessionsError.
     */
    class ShowNoSchedulesOrSessionsErrorCommand extends ViewCommand<ScheduleView> {

        ShowNoSchedulesOrSessionsErrorCommand() {
            super("showNoSchedulesOrSessionsError", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showNoSchedulesOrSessionsError();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showNoSchedulesOrSessionsError() {
        ShowNoSchedulesOrSessionsErrorCommand cmd = new ShowNoSchedulesOrSessionsErrorCommand();
        viewCommands.beforeApply(cmd);

        if( mViews == null || mViews.isEmpty() ) {
            return;
        }

        for( ScheduleView mView : mViews ) {
            getCurrentState(mView).add(cmd);
            mView.showNoSchedulesOrSessionsError();
        }

        // Like every public method here, afterApply is reached only when at least one view was
        // present.
        viewCommands.afterApply(cmd);
    }
}
