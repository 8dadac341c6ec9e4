/*
 * Passes each SessionScheduleView call on to every attached view and keeps it as a command so it
 * can be replayed. Each view method wraps its arguments in a command and hands it to
 * viewCommands.beforeApply. When views are attached, it adds the command to each view's
 * current-state set, calls the same method on that view, then calls viewCommands.afterApply.
 * restoreState later replays the kept commands onto a view through viewCommands.reapply. Each
 * command's apply repeats the original call and re-adds itself to that view's state, so a replayed
 * command is tracked like a live one. The eight methods declared in SessionScheduleView use
 * SkipStrategy, while logout and the two keyboard calls use AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;

import java.util.Set;

public class SessionScheduleView$$State extends MvpViewState<SessionScheduleView> implements SessionScheduleView {

    /**
     * One command store shared by all views; each of the eleven view methods passes its command
     * through it, and restoreState replays from it.
     */
    private ViewCommands<SessionScheduleView> viewCommands = new ViewCommands<>();

    /**
     * Replays the kept commands onto mvpView, passing currentState on to reapply; with nothing
     * kept it returns at once and leaves the view untouched.
     */
    @Override
    public void restoreState(SessionScheduleView mvpView, Set<ViewCommand<SessionScheduleView>> currentState) {
        if (viewCommands.isEmpty()) return;

        viewCommands.reapply(mvpView, currentState);
    }

    @Override
    public void showOfflineError() {
        ShowOfflineErrorCommand command = new ShowOfflineErrorCommand();
        // beforeApply is called before the attached-view check, so it runs for the command even
        // when no view is attached to receive it.
        viewCommands.beforeApply(command);

        // With no views attached the method returns here, so afterApply is skipped for this
        // command and no view's state records it.
        if (mViews == null || mViews.isEmpty()) return;

        // Every attached view gets this same command instance added to its state, then the
        // matching method with the same arguments.
        for (SessionScheduleView view : mViews) {
            getCurrentState(view).add(command);
            view.showOfflineError();
        }

        // afterApply runs once, only after every attached view has received the call.
        viewCommands.afterApply(command);
    }

    @Override
    public void showApiError() {
        ShowApiErrorCommand command = new ShowApiErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (SessionScheduleView view : mViews) {
            getCurrentState(view).add(command);
            view.showApiError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setupLayout(RC2Event event, RC2Session session) {
        // The event and session references are kept in the command so a later replay passes the
        // same objects to setupLayout.
        SetupLayoutCommand command = new SetupLayoutCommand(event, session);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (SessionScheduleView view : mViews) {
            getCurrentState(view).add(command);
            view.setupLayout(event, session);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setupHeader(String sessionName, String sessionTime, String sessionLocation, boolean isFirstLoad) {
        SetupHeaderCommand command = new SetupHeaderCommand(sessionName, sessionTime, sessionLocation, isFirstLoad);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (SessionScheduleView view : mViews) {
            getCurrentState(view).add(command);
            view.setupHeader(sessionName, sessionTime, sessionLocation, isFirstLoad);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (SessionScheduleView view : mViews) {
            getCurrentState(view).add(command);
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showContent() {
        ShowContentCommand command = new ShowContentCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (SessionScheduleView view : mViews) {
            getCurrentState(view).add(command);
            view.showContent();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setupBar() {
        SetupBarCommand command = new SetupBarCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (SessionScheduleView view : mViews) {
            getCurrentState(view).add(command);
            view.setupBar();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateBottomBar(Integer filledSeats, String totalSeats, int title) {
        // filledSeats is a boxed Integer and is stored and forwarded as given, null included,
        // while title is a plain int.
        UpdateBottomBarCommand command = new UpdateBottomBarCommand(filledSeats, totalSeats, title);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (SessionScheduleView view : mViews) {
            getCurrentState(view).add(command);
            view.updateBottomBar(filledSeats, totalSeats, title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void logout(boolean sessionExpired) {
        // Unlike the commands above, logout is tagged AddToEndStrategy rather than SkipStrategy,
        // and the sessionExpired flag travels with the command for replay.
        LogoutCommand command = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (SessionScheduleView view : mViews) {
            getCurrentState(view).add(command);
            view.logout(sessionExpired);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (SessionScheduleView listener : mViews) {
            getCurrentState(listener).add(command);
            listener.showKeyboard();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (SessionScheduleView listener : mViews) {
            getCurrentState(listener).add(command);
            listener.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replay form of showOfflineError: apply calls the view method first and then adds this
     * command to that view's state, the reverse of the order used in the broadcast loop.
     */
    class ShowOfflineErrorCommand extends ViewCommand<SessionScheduleView> {

        ShowOfflineErrorCommand() {
            // The first argument is the method name and the second the strategy class, matching
            // the SkipStrategy annotation on showOfflineError in SessionScheduleView.
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(SessionScheduleView mvpView) {
            mvpView.showOfflineError();
            getCurrentState(mvpView).add(this);
        }

    }

    class ShowApiErrorCommand extends ViewCommand<SessionScheduleView> {

        ShowApiErrorCommand() {
            super("showApiError", SkipStrategy.class);
        }

        @Override
        public void apply(SessionScheduleView mvpView) {
            mvpView.showApiError();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Holds the setupLayout arguments in public final fields so replay uses the values from the
     * original call.
     */
    class SetupLayoutCommand extends ViewCommand<SessionScheduleView> {

        public final RC2Event event;
        public final RC2Session session;

        SetupLayoutCommand(RC2Event event, RC2Session session) {
            super("setupLayout", SkipStrategy.class);
            this.event = event;
            this.session = session;
        }

        @Override
        public void apply(SessionScheduleView mvpView) {
            mvpView.setupLayout(event, session);
            getCurrentState(mvpView).add(this);
        }

    }

    class SetupHeaderCommand extends ViewCommand<SessionScheduleView> {

        public final String sessionName;
        public final String sessionTime;
        public final String sessionLocation;
        public final boolean isFirstLoad;

        SetupHeaderCommand(String sessionName, String sessionTime, String sessionLocation, boolean isFirstLoad) {
            super("setupHeader", SkipStrategy.class);
            this.sessionName = sessionName;
            this.sessionTime = sessionTime;
            this.sessionLocation = sessionLocation;
            this.isFirstLoad = isFirstLoad;
        }

        @Override
        public void apply(SessionScheduleView mvpView) {
            mvpView.setupHeader(sessionName, sessionTime, sessionLocation, isFirstLoad);
            getCurrentState(mvpView).add(this);
        }

    }

    class ShowLoadingCommand extends ViewCommand<SessionScheduleView> {

        ShowLoadingCommand() {
            super("showLoading", SkipStrategy.class);
        }

        @Override
        public void apply(SessionScheduleView mvpView) {
            mvpView.showLoading();
            getCurrentState(mvpView).add(this);
        }

    }

    class ShowContentCommand extends ViewCommand<SessionScheduleView> {

        ShowContentCommand() {
            super("showContent", SkipStrategy.class);
        }

        @Override
        public void apply(SessionScheduleView mvpView) {
            mvpView.showContent();
            getCurrentState(mvpView).add(this);
        }

    }

    class SetupBarCommand extends ViewCommand<SessionScheduleView> {

        SetupBarCommand() {
            super("setupBar", SkipStrategy.class);
        }

        @Override
        public void apply(SessionScheduleView mvpView) {
            mvpView.setupBar();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * For example, updateBottomBar(5, "20", id) builds a command with filledSeats 5, totalSeats
     * "20" and title id, and apply later repeats updateBottomBar(5, "20", id) on the restored
     * view.
     */
    class UpdateBottomBarCommand extends ViewCommand<SessionScheduleView> {

        public final Integer filledSeats;
        public final String totalSeats;
        public final int title;

        UpdateBottomBarCommand(Integer filledSeats, String totalSeats, int title) {
            super("updateBottomBar", SkipStrategy.class);
            this.filledSeats = filledSeats;
            this.totalSeats = totalSeats;
            this.title = title;
        }

        @Override
        public void apply(SessionScheduleView mvpView) {
            mvpView.updateBottomBar(filledSeats, totalSeats, title);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Only the sessionExpired flag is captured, and AddToEndStrategy is passed here instead of
     * SkipStrategy.
     */
    class LogoutCommand extends ViewCommand<SessionScheduleView> {

        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(SessionScheduleView mvpView) {
            mvpView.logout(sessionExpired);
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Carries no arguments, so every replay of this command makes the same showKeyboard call.
     */
    class ShowKeyboardCommand extends ViewCommand<SessionScheduleView> {

        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SessionScheduleView mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }

    }

    /**
     * Paired with ShowKeyboardCommand; both use AddToEndStrategy and carry no data.
     */
    class HideKeyboardCommand extends ViewCommand<SessionScheduleView> {

        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SessionScheduleView mvpView) {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }

    }

}
