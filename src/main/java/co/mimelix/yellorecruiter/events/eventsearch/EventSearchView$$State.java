/*
 * Records each call made on the event search view interface as a command object and forwards it to
 * every attached view, so the calls can be replayed later. Each public method builds a command
 * holding its arguments, hands it to the shared viewCommands before dispatch, then for each view
 * in mViews adds it to that view's current state, invokes the same method, and finally hands it to
 * viewCommands again. The inner command classes repeat that per-view step in apply, which
 * restoreState drives through viewCommands.reapply. Each command passes its method name and a
 * strategy class to the base constructor.
 */
package co.mimelix.yellorecruiter.events.eventsearch;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.models.widgets.Widgetable;

import java.util.List;
import java.util.Set;

public class EventSearchView$$State extends MvpViewState<EventSearchView> implements EventSearchView {

    /**
     * One ViewCommands per state object, created in the constructor; every public method routes
     * its command through it, and restoreState reads it back.
     */
    private ViewCommands<EventSearchView> viewCommands;

    public EventSearchView$$State() {
        this.viewCommands = new ViewCommands<>();
    }

    /**
     * Replays recorded commands onto a view, passing along the set of commands that view already
     * holds, so reapply can work from both.
     */
    @Override
    public void restoreState(EventSearchView view, Set<ViewCommand<EventSearchView>> commands) {
        // Nothing has been recorded yet, so there is nothing to replay and reapply is not called.
        if (viewCommands.isEmpty())
            return;

        viewCommands.reapply(view, commands);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // beforeApply runs ahead of the view check, so the command reaches viewCommands even when
        // no view is attached.
        viewCommands.beforeApply(command);

        // With no attached views the method returns here, and afterApply is not reached for this
        // command.
        if (mViews == null || mViews.isEmpty())
            return;

        // The same command instance is added to every view's current state, and it is added before
        // the view method is called.
        for (EventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showLoading();
        }
        // Runs once after the loop, not once per view.
        viewCommands.afterApply(command);
    }

    /**
     * Inner rather than static so that apply can reach the enclosing state's getCurrentState.
     */
    class ShowLoadingCommand extends ViewCommand<EventSearchView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(EventSearchView view) {
            view.showLoading();
            // Adding itself after the call keeps the view's current state in step with what the
            // replay just applied, matching the dispatch loop in showLoading.
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void showContent() {
        ShowContentCommand command = new ShowContentCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showContent();
        }
        viewCommands.afterApply(command);
    }

    class ShowContentCommand extends ViewCommand<EventSearchView> {
        ShowContentCommand() {
            super("showContent", AddToEndStrategy.class);
        }

        @Override
        public void apply(EventSearchView view) {
            view.showContent();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void setData(List<Widgetable> data) {
        // The list is captured by reference, so changes made to it after this call are seen when
        // the command is replayed.
        SetDataCommand command = new SetDataCommand(data);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.setData(data);
        }
        viewCommands.afterApply(command);
    }

    class SetDataCommand extends ViewCommand<EventSearchView> {
        /**
         * Holds the caller's list itself, not a copy; apply passes this same list to each view on
         * replay.
         */
        public final List<Widgetable> data;

        SetDataCommand(List<Widgetable> data) {
            super("setData", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(EventSearchView view) {
            view.setData(data);
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void showEvent(Integer eventId, String eventName) {
        // Both arguments are captured, so a replay shows the same event id and name as the
        // original call; either may be null, since they are passed through unchecked.
        ShowEventCommand command = new ShowEventCommand(eventId, eventName);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showEvent(eventId, eventName);
        }
        viewCommands.afterApply(command);
    }

    class ShowEventCommand extends ViewCommand<EventSearchView> {
        public final Integer eventId;
        public final String eventName;

        ShowEventCommand(Integer eventId, String eventName) {
            super("showEvent", AddToEndStrategy.class);
            this.eventId = eventId;
            this.eventName = eventName;
        }

        @Override
        public void apply(EventSearchView view) {
            view.showEvent(eventId, eventName);
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void showOfflineError() {
        // Dispatch is identical to the other methods; only the strategy passed by the command's
        // constructor differs.
        ShowOfflineErrorCommand command = new ShowOfflineErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showOfflineError();
        }
        viewCommands.afterApply(command);
    }

    class ShowOfflineErrorCommand extends ViewCommand<EventSearchView> {
        ShowOfflineErrorCommand() {
            // Passes SkipStrategy, as does ScrollToDateCommand, matching the two methods annotated
            // that way in EventSearchView; every other command here passes AddToEndStrategy.
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(EventSearchView view) {
            view.showOfflineError();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void scrollToDate(int scrollPosition) {
        // The int position is copied into the command, so the replayed scroll uses the value given
        // at call time.
        ScrollToDateCommand command = new ScrollToDateCommand(scrollPosition);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.scrollToDate(scrollPosition);
        }
        viewCommands.afterApply(command);
    }

    class ScrollToDateCommand extends ViewCommand<EventSearchView> {
        public final int scrollPosition;

        ScrollToDateCommand(int scrollPosition) {
            // Uses SkipStrategy like ShowOfflineErrorCommand, per the annotation on scrollToDate.
            super("scrollToDate", SkipStrategy.class);
            this.scrollPosition = scrollPosition;
        }

        @Override
        public void apply(EventSearchView view) {
            view.scrollToDate(scrollPosition);
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void showCloseButton(boolean isVisible) {
        // Each call creates a new command with its own flag, for example true and then false give
        // two distinct commands.
        ShowCloseButtonCommand command = new ShowCloseButtonCommand(isVisible);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showCloseButton(isVisible);
        }
        viewCommands.afterApply(command);
    }

    class ShowCloseButtonCommand extends ViewCommand<EventSearchView> {
        public final boolean isVisible;

        ShowCloseButtonCommand(boolean isVisible) {
            super("showCloseButton", AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(EventSearchView view) {
            view.showCloseButton(isVisible);
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void showEmptyLayout() {
        ShowEmptyLayoutCommand command = new ShowEmptyLayoutCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showEmptyLayout();
        }
        viewCommands.afterApply(command);
    }

    class ShowEmptyLayoutCommand extends ViewCommand<EventSearchView> {
        ShowEmptyLayoutCommand() {
            super("showEmptyLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(EventSearchView view) {
            view.showEmptyLayout();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void setSearchQuery(CharSequence lastQuery) {
        // A mutable CharSequence such as a StringBuilder is kept by reference, so later edits to
        // it appear when the query is replayed.
        SetSearchQueryCommand command = new SetSearchQueryCommand(lastQuery);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.setSearchQuery(lastQuery);
        }
        viewCommands.afterApply(command);
    }

    class SetSearchQueryCommand extends ViewCommand<EventSearchView> {
        public final CharSequence lastQuery;

        SetSearchQueryCommand(CharSequence lastQuery) {
            super("setSearchQuery", AddToEndStrategy.class);
            this.lastQuery = lastQuery;
        }

        @Override
        public void apply(EventSearchView view) {
            view.setSearchQuery(lastQuery);
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void logout(boolean sessionExpired) {
        // The sessionExpired flag travels with the command, so a replayed logout keeps the reason
        // given at call time.
        LogoutCommand command = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.logout(sessionExpired);
        }
        viewCommands.afterApply(command);
    }

    class LogoutCommand extends ViewCommand<EventSearchView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(EventSearchView view) {
            view.logout(sessionExpired);
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void showKeyboard() {
        // ShowKeyboard and HideKeyboard are separate commands, both passing AddToEndStrategy.
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showKeyboard();
        }
        viewCommands.afterApply(command);
    }

    class ShowKeyboardCommand extends ViewCommand<EventSearchView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(EventSearchView view) {
            view.showKeyboard();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void hideKeyboard() {
        // Dispatches in the same order as showKeyboard: beforeApply, then per-view state and call,
        // then afterApply.
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.hideKeyboard();
        }
        viewCommands.afterApply(command);
    }

    class HideKeyboardCommand extends ViewCommand<EventSearchView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(EventSearchView view) {
            view.hideKeyboard();
            getCurrentState(view).add(this);
        }
    }

}
