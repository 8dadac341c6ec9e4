/*
 * Stands between a presenter and any number of attached BaseSchedulingEventSearchView instances,
 * which sit in the inherited mViews. Each interface call is wrapped in a command object holding
 * its arguments and a strategy class. The command goes to the shared viewCommands queue through
 * beforeApply and is then delivered to every attached view, and afterApply runs once all views
 * have it. Each command adds itself to a view's current-state set both when it is delivered live
 * and when its apply method runs during restoreState. A call made while no view is attached still
 * reaches beforeApply but never afterApply.
 */
package co.mimelix.yellorecruiter.users.scheduling.search;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.models.widgets.Widgetable;

import java.util.List;
import java.util.Set;

public class BaseSchedulingEventSearchView$$State extends MvpViewState<BaseSchedulingEventSearchView> implements BaseSchedulingEventSearchView {

    @Override
    public void restoreState(BaseSchedulingEventSearchView view, Set<ViewCommand<BaseSchedulingEventSearchView>> currentState) {
        // An empty queue means there is nothing to replay, so the view and the given state set are
        // left untouched.
        if (viewCommands.isEmpty()) {
            return;
        }

        // Replay is handed to the queue; any command it applies runs its apply method below, which
        // calls the view and records the command in that view's current state.
        viewCommands.reapply(view, currentState);
    }

    /**
     * Shared by restoreState and every wrapper method. Each command reaches this queue before the
     * attached-view check, so it also holds calls made while no view was attached.
     */
    private ViewCommands<BaseSchedulingEventSearchView> viewCommands = new ViewCommands<>();

    @Override
    public void showAPIError() {
        ShowAPIErrorCommand showAPIErrorCommand = new ShowAPIErrorCommand();
        // Queuing happens before the view check, so a call with no attached view is still kept and
        // can be delivered by a later restoreState.
        viewCommands.beforeApply(showAPIErrorCommand);

        // With no attached view the method returns here, so afterApply is skipped for this
        // command; the same early return appears in every wrapper below.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(BaseSchedulingEventSearchView view : mViews) {
            // In the live loop the command is recorded before the view method runs, while apply
            // calls the view first and records afterwards.
            getCurrentState(view).add(showAPIErrorCommand);

            view.showAPIError();
        }

        // Runs once after every attached view has been called, not once per view.
        viewCommands.afterApply(showAPIErrorCommand);
    }

    /**
     * Uses SkipStrategy, the same strategy the interface annotation gives showAPIError; apply
     * repeats the call on one view and records itself there.
     */
    class ShowAPIErrorCommand extends ViewCommand<BaseSchedulingEventSearchView> {
        ShowAPIErrorCommand() {
            // The first argument is the interface method name as a string, and the second is the
            // strategy class tag.
            super("showAPIError", SkipStrategy.class);
        }

        @Override
        public void apply(BaseSchedulingEventSearchView mvpView) {
            mvpView.showAPIError();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showOfflineSchedulingError() {
        // Same flow as showAPIError, and it is also tagged SkipStrategy to match its interface
        // annotation.
        ShowOfflineSchedulingErrorCommand showOfflineSchedulingErrorCommand = new ShowOfflineSchedulingErrorCommand();
        viewCommands.beforeApply(showOfflineSchedulingErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(BaseSchedulingEventSearchView view : mViews) {
            getCurrentState(view).add(showOfflineSchedulingErrorCommand);

            view.showOfflineSchedulingError();
        }

        viewCommands.afterApply(showOfflineSchedulingErrorCommand);
    }

    class ShowOfflineSchedulingErrorCommand extends ViewCommand<BaseSchedulingEventSearchView> {
        ShowOfflineSchedulingErrorCommand() {
            super("showOfflineSchedulingError", SkipStrategy.class);
        }

        @Override
        public void apply(BaseSchedulingEventSearchView mvpView) {
            mvpView.showOfflineSchedulingError();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showLoading() {
        // Unlike the error commands, loading is tagged AddToEndStrategy, as are showContent,
        // setData and most of the commands below.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(BaseSchedulingEventSearchView view : mViews) {
            getCurrentState(view).add(showLoadingCommand);

            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Carries no arguments, so every replay makes the same showLoading call.
     */
    class ShowLoadingCommand extends ViewCommand<BaseSchedulingEventSearchView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(BaseSchedulingEventSearchView mvpView) {
            mvpView.showLoading();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showContent() {
        ShowContentCommand showContentCommand = new ShowContentCommand();
        viewCommands.beforeApply(showContentCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(BaseSchedulingEventSearchView view : mViews) {
            getCurrentState(view).add(showContentCommand);

            view.showContent();
        }

        viewCommands.afterApply(showContentCommand);
    }

    class ShowContentCommand extends ViewCommand<BaseSchedulingEventSearchView> {
        ShowContentCommand() {
            super("showContent", AddToEndStrategy.class);
        }

        @Override
        public void apply(BaseSchedulingEventSearchView mvpView) {
            mvpView.showContent();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setData(List<Widgetable> data) {
        // The list reference is stored in the command without a copy, so a replay passes the same
        // list object, including any later changes to it.
        SetDataCommand setDataCommand = new SetDataCommand(data);
        viewCommands.beforeApply(setDataCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(BaseSchedulingEventSearchView view : mViews) {
            getCurrentState(view).add(setDataCommand);

            view.setData(data);
        }

        viewCommands.afterApply(setDataCommand);
    }

    class SetDataCommand extends ViewCommand<BaseSchedulingEventSearchView> {
        /**
         * Holds the caller's list for replay; it may be null if the caller passed null, since
         * nothing here checks it.
         */
        public final List<Widgetable> data;

        SetDataCommand(List<Widgetable> data) {
            super("setData", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(BaseSchedulingEventSearchView mvpView) {
            mvpView.setData(data);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showEvent(Integer eventId, String eventName) {
        // Both arguments are passed through unchanged; eventId is a boxed Integer and is stored
        // even when null.
        ShowEventCommand showEventCommand = new ShowEventCommand(eventId, eventName);
        viewCommands.beforeApply(showEventCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(BaseSchedulingEventSearchView view : mViews) {
            getCurrentState(view).add(showEventCommand);

            view.showEvent(eventId, eventName);
        }

        viewCommands.afterApply(showEventCommand);
    }

    class ShowEventCommand extends ViewCommand<BaseSchedulingEventSearchView> {
        /**
         * Kept so that apply can call showEvent again with the same identifier and name.
         */
        public final Integer eventId;
        public final String eventName;

        ShowEventCommand(Integer eventId, String eventName) {
            super("showEvent", AddToEndStrategy.class);
            this.eventId = eventId;
            this.eventName = eventName;
        }

        @Override
        public void apply(BaseSchedulingEventSearchView mvpView) {
            mvpView.showEvent(eventId, eventName);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showOfflineError() {
        ShowOfflineErrorCommand showOfflineErrorCommand = new ShowOfflineErrorCommand();
        viewCommands.beforeApply(showOfflineErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(BaseSchedulingEventSearchView view : mViews) {
            getCurrentState(view).add(showOfflineErrorCommand);

            view.showOfflineError();
        }

        viewCommands.afterApply(showOfflineErrorCommand);
    }

    class ShowOfflineErrorCommand extends ViewCommand<BaseSchedulingEventSearchView> {
        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(BaseSchedulingEventSearchView mvpView) {
            mvpView.showOfflineError();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void scrollToDate(int scrollPosition) {
        // Same flow as the other wrappers, but the command is tagged SkipStrategy, unlike the
        // other commands that carry arguments.
        ScrollToDateCommand scrollToDateCommand = new ScrollToDateCommand(scrollPosition);
        viewCommands.beforeApply(scrollToDateCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(BaseSchedulingEventSearchView view : mViews) {
            getCurrentState(view).add(scrollToDateCommand);

            view.scrollToDate(scrollPosition);
        }

        viewCommands.afterApply(scrollToDateCommand);
    }

    class ScrollToDateCommand extends ViewCommand<BaseSchedulingEventSearchView> {
        /**
         * The int position is stored as given, with no range check against the displayed list.
         */
        public final int scrollPosition;

        ScrollToDateCommand(int scrollPosition) {
            super("scrollToDate", SkipStrategy.class);
            this.scrollPosition = scrollPosition;
        }

        @Override
        public void apply(BaseSchedulingEventSearchView mvpView) {
            mvpView.scrollToDate(scrollPosition);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showCloseButton(boolean visible) {
        // The visible flag is stored in the command under the name isVisible and passed back
        // unchanged on replay.
        ShowCloseButtonCommand showCloseButtonCommand = new ShowCloseButtonCommand(visible);
        viewCommands.beforeApply(showCloseButtonCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(BaseSchedulingEventSearchView view : mViews) {
            getCurrentState(view).add(showCloseButtonCommand);

            view.showCloseButton(visible);
        }

        viewCommands.afterApply(showCloseButtonCommand);
    }

    class ShowCloseButtonCommand extends ViewCommand<BaseSchedulingEventSearchView> {
        /**
         * Mirrors the visible parameter of showCloseButton; for example, showCloseButton(false)
         * later replays as showCloseButton(false).
         */
        public final boolean isVisible;

        ShowCloseButtonCommand(boolean isVisible) {
            super("showCloseButton", AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(BaseSchedulingEventSearchView mvpView) {
            mvpView.showCloseButton(isVisible);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showEmptyLayout() {
        // Carries no arguments and is tagged AddToEndStrategy like showContent and showLoading.
        ShowEmptyLayoutCommand showEmptyLayoutCommand = new ShowEmptyLayoutCommand();
        viewCommands.beforeApply(showEmptyLayoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(BaseSchedulingEventSearchView view : mViews) {
            getCurrentState(view).add(showEmptyLayoutCommand);

            view.showEmptyLayout();
        }

        viewCommands.afterApply(showEmptyLayoutCommand);
    }

    class ShowEmptyLayoutCommand extends ViewCommand<BaseSchedulingEventSearchView> {

        ShowEmptyLayoutCommand() {
            super("showEmptyLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(BaseSchedulingEventSearchView mvpView) {
            mvpView.showEmptyLayout();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setSearchQuery(CharSequence lastQuery) {
        // The CharSequence is kept by reference, so a mutable one such as a StringBuilder replays
        // the text it holds at replay time, not at call time.
        SetSearchQueryCommand setSearchQueryCommand = new SetSearchQueryCommand(lastQuery);
        viewCommands.beforeApply(setSearchQueryCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(BaseSchedulingEventSearchView view : mViews) {
            getCurrentState(view).add(setSearchQueryCommand);

            view.setSearchQuery(lastQuery);
        }

        viewCommands.afterApply(setSearchQueryCommand);
    }

    class SetSearchQueryCommand extends ViewCommand<BaseSchedulingEventSearchView> {
        /**
         * The value passed to setSearchQuery, handed back unchanged by apply.
         */
        public final CharSequence lastQuery;

        SetSearchQueryCommand(CharSequence lastQuery) {
            super("setSearchQuery", AddToEndStrategy.class);
            this.lastQuery = lastQuery;
        }

        @Override
        public void apply(BaseSchedulingEventSearchView mvpView) {
            mvpView.setSearchQuery(lastQuery);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void logout(boolean invalidated) {
        // The invalidated argument is stored in the command under the name sessionExpired.
        LogoutCommand logoutCommand = new LogoutCommand(invalidated);
        viewCommands.beforeApply(logoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(BaseSchedulingEventSearchView view : mViews) {
            getCurrentState(view).add(logoutCommand);

            view.logout(invalidated);
        }

        viewCommands.afterApply(logoutCommand);
    }

    class LogoutCommand extends ViewCommand<BaseSchedulingEventSearchView> {
        /**
         * Replayed as the logout argument, so logout(true) is repeated as logout(true) on a view
         * that later receives this command.
         */
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(BaseSchedulingEventSearchView mvpView) {
            mvpView.logout(sessionExpired);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showKeyboard() {
        // showKeyboard and hideKeyboard are separate commands, both tagged AddToEndStrategy, and
        // each replays only its own call.
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        viewCommands.beforeApply(showKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(BaseSchedulingEventSearchView view : mViews) {
            getCurrentState(view).add(showKeyboardCommand);

            view.showKeyboard();
        }

        viewCommands.afterApply(showKeyboardCommand);
    }

    class ShowKeyboardCommand extends ViewCommand<BaseSchedulingEventSearchView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(BaseSchedulingEventSearchView mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideKeyboard() {
        // Mirrors showKeyboard with the opposite view call and the same AddToEndStrategy tag.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(BaseSchedulingEventSearchView view : mViews) {
            getCurrentState(view).add(hideKeyboardCommand);

            view.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }

    class HideKeyboardCommand extends ViewCommand<BaseSchedulingEventSearchView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(BaseSchedulingEventSearchView mvpView) {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }
}
