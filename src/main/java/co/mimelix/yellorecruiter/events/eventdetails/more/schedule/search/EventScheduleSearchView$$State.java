/*
 * Wraps an EventScheduleSearchView so that each call made on it is forwarded to the attached views
 * and also turned into a command object kept in viewCommands. Every public method builds one inner
 * command that carries its arguments and passes it to viewCommands.beforeApply. If any views are
 * attached in the inherited mViews, it then adds the command to each view's current-state set and
 * calls the same method on that view, finishing with afterApply. restoreState later hands the
 * stored commands to a view through viewCommands.reapply. Each command's apply repeats the view
 * call and records itself in that view's state set, so a live call and a replayed one leave the
 * same record.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.search;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;
import java.util.Set;

/**
 * The type parameter and the implemented interface are the same view type, so callers can use this
 * object anywhere an EventScheduleSearchView is expected, while the real views stay in the
 * inherited mViews collection.
 */
public class EventScheduleSearchView$$State extends MvpViewState<EventScheduleSearchView>
        implements EventScheduleSearchView {

    /**
     * One command queue shared by every method and every attached view; it belongs to this object
     * rather than to any view, so commands issued while no view is attached can still be held here
     * for restoreState to replay.
     */
    private ViewCommands<EventScheduleSearchView> viewCommands = new ViewCommands<>();

    @Override
    public void restoreState(EventScheduleSearchView
            mvpView, Set<ViewCommand<EventScheduleSearchView>> currentState) {
        // With no commands queued there is nothing to replay, so the view and its currentState set
        // are left untouched.
        if (viewCommands.isEmpty()) return;
        // Replayed commands go through their apply methods below, which call the view and then add
        // themselves to the state set of the view they were given.
        viewCommands.reapply(mvpView, currentState);
    }

    /**
     * Every method here follows the same four steps: build the command, give it to the queue,
     * forward the call to each attached view while recording the command in that view's state set,
     * then tell the queue the call is done. A new command object is made on each call, even for
     * methods without arguments.
     */
    @Override
    public void setUpLayout() {
        SetUpLayoutCommand setUpLayoutCommand = new SetUpLayoutCommand();
        // beforeApply runs before the check for attached views, so the queue learns of the call
        // even when no view is attached; with no views it is the only step that happens.
        viewCommands.beforeApply(setUpLayoutCommand);

        // Returning here skips afterApply as well as the loop, so with mViews null or empty the
        // queue sees beforeApply but no matching afterApply for this command.
        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            // The command is added to the view's state set before the view method runs; if that
            // method throws, the set already lists a command whose call never finished, and
            // afterApply is not reached.
            currentCommand.add(setUpLayoutCommand);
            view.setUpLayout();
        }

        // Reached only after every attached view was called without an exception.
        viewCommands.afterApply(setUpLayoutCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(showLoadingCommand);
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showContent() {
        ShowContentCommand showContentCommand = new ShowContentCommand();
        viewCommands.beforeApply(showContentCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(showContentCommand);
            view.showContent();
        }

        viewCommands.afterApply(showContentCommand);
    }

    @Override
    public void setData(List<ScheduleItem> data) {
        // The command keeps the reference to the list passed in, not a copy, so changes made to
        // that list after this call appear when the command is replayed.
        SetDataCommand setDataCommand = new SetDataCommand(data);
        viewCommands.beforeApply(setDataCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(setDataCommand);
            view.setData(data);
        }

        viewCommands.afterApply(setDataCommand);
    }

    @Override
    public void setEmptyText() {
        SetEmptyTextCommand setEmptyTextCommand = new SetEmptyTextCommand();
        viewCommands.beforeApply(setEmptyTextCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(setEmptyTextCommand);
            view.setEmptyText();
        }

        viewCommands.afterApply(setEmptyTextCommand);
    }

    @Override
    public void showScheduleItemDetails(RC2Event rc2Event, ScheduleItem scheduleItem) {
        // Both arguments are captured in the command, so a replay calls showScheduleItemDetails
        // with the same event and item.
        ShowScheduleItemDetailsCommand showScheduleItemDetailsCommand = new ShowScheduleItemDetailsCommand(rc2Event, scheduleItem);
        viewCommands.beforeApply(showScheduleItemDetailsCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(showScheduleItemDetailsCommand);
            view.showScheduleItemDetails(rc2Event, scheduleItem);
        }

        viewCommands.afterApply(showScheduleItemDetailsCommand);
    }

    @Override
    public void showOfflineError() {
        ShowOfflineErrorCommand showOfflineErrorCommand = new ShowOfflineErrorCommand();
        viewCommands.beforeApply(showOfflineErrorCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(showOfflineErrorCommand);
            view.showOfflineError();
        }

        viewCommands.afterApply(showOfflineErrorCommand);
    }

    @Override
    public void showGenericError() {
        ShowGenericErrorCommand showGenericErrorCommand = new ShowGenericErrorCommand();
        viewCommands.beforeApply(showGenericErrorCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(showGenericErrorCommand);
            view.showGenericError();
        }

        viewCommands.afterApply(showGenericErrorCommand);
    }

    @Override
    public void showSelected(ScheduleItem item) {
        ShowSelectedCommand showSelectedCommand = new ShowSelectedCommand(item);
        viewCommands.beforeApply(showSelectedCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(showSelectedCommand);
            view.showSelected(item);
        }

        viewCommands.afterApply(showSelectedCommand);
    }

    @Override
    public void deselectItem() {
        DeselectItemCommand deselectItemCommand = new DeselectItemCommand();
        viewCommands.beforeApply(deselectItemCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(deselectItemCommand);
            view.deselectItem();
        }

        viewCommands.afterApply(deselectItemCommand);
    }

    @Override
    public void toggleRightSidePanel(boolean opened, RC2Event event, RC2Interview interviewSlot) {
        // The command captures opened, event and interviewSlot together as one panel state;
        // opening and closing both produce a ToggleRightSidePanelCommand with the same tag.
        ToggleRightSidePanelCommand toggleRightSidePanelCommand = new ToggleRightSidePanelCommand(opened, event, interviewSlot);
        viewCommands.beforeApply(toggleRightSidePanelCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(toggleRightSidePanelCommand);
            view.toggleRightSidePanel(opened, event, interviewSlot);
        }

        viewCommands.afterApply(toggleRightSidePanelCommand);
    }

    @Override
    public void showCloseButton(boolean isVisible) {
        // Each call makes a new ShowCloseButtonCommand, so calls with true and with false are
        // separate command objects that share one tag.
        ShowCloseButtonCommand showCloseButtonCommand = new ShowCloseButtonCommand(isVisible);
        viewCommands.beforeApply(showCloseButtonCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(showCloseButtonCommand);
            view.showCloseButton(isVisible);
        }

        viewCommands.afterApply(showCloseButtonCommand);
    }

    @Override
    public void showEmptyLayout() {
        ShowEmptyLayoutCommand showEmptyLayoutCommand = new ShowEmptyLayoutCommand();
        viewCommands.beforeApply(showEmptyLayoutCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(showEmptyLayoutCommand);
            view.showEmptyLayout();
        }

        viewCommands.afterApply(showEmptyLayoutCommand);
    }

    @Override
    public void setSearchQuery(CharSequence lastQuery) {
        // lastQuery is stored as the CharSequence given; if the caller passes a mutable sequence
        // such as a StringBuilder, later edits to it change what a replay sets.
        SetSearchQueryCommand setSearchQueryCommand = new SetSearchQueryCommand(lastQuery);
        viewCommands.beforeApply(setSearchQueryCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(setSearchQueryCommand);
            view.setSearchQuery(lastQuery);
        }

        viewCommands.afterApply(setSearchQueryCommand);
    }

    @Override
    public void logout(boolean sessionExpired) {
        // sessionExpired is captured as a primitive, so a replayed logout carries the flag as it
        // was at this call.
        LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(logoutCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(logoutCommand);
            view.logout(sessionExpired);
        }

        viewCommands.afterApply(logoutCommand);
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        viewCommands.beforeApply(showKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(showKeyboardCommand);
            view.showKeyboard();
        }

        viewCommands.afterApply(showKeyboardCommand);
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (EventScheduleSearchView view : mViews) {
            Set<ViewCommand<EventScheduleSearchView>> currentCommand = getCurrentState(view);
            currentCommand.add(hideKeyboardCommand);
            view.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Each inner class holds the arguments of one view method and repeats that call on a given
     * view through apply. They are inner, not static, classes, so apply can call the enclosing
     * state's getCurrentState.
     */
    class SetUpLayoutCommand extends ViewCommand<EventScheduleSearchView> {
        SetUpLayoutCommand() {
            // The first argument is the tag, spelled as the view method name; the second is the
            // strategy class the queue is given for this command, the same one the interface
            // annotates setUpLayout with.
            super("setUpLayout", KeepLastStrategy.class);
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.setUpLayout();
            // Recording the command after calling the view leaves the same entry in the state set
            // as the live path, but in the opposite order: the live path records first and calls
            // second.
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowLoadingCommand extends ViewCommand<EventScheduleSearchView> {
        ShowLoadingCommand() {
            super("showLoading", KeepLastStrategy.class);
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.showLoading();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowContentCommand extends ViewCommand<EventScheduleSearchView> {
        ShowContentCommand() {
            super("showContent", KeepLastStrategy.class);
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.showContent();
            getCurrentState(mvpView).add(this);
        }
    }

    class SetDataCommand extends ViewCommand<EventScheduleSearchView> {
        /**
         * Public and final, so code outside the command can read the captured list; it is set once
         * in the constructor.
         */
        public final List<ScheduleItem> data;

        SetDataCommand(List<ScheduleItem> data) {
            super("setData", KeepLastStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.setData(data);
            getCurrentState(mvpView).add(this);
        }
    }

    class SetEmptyTextCommand extends ViewCommand<EventScheduleSearchView> {
        SetEmptyTextCommand() {
            super("setEmptyText", KeepLastStrategy.class);
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.setEmptyText();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowScheduleItemDetailsCommand extends ViewCommand<EventScheduleSearchView> {
        /**
         * Holds the value passed to showScheduleItemDetails as rc2Event; the field name differs
         * from the parameter name.
         */
        public final RC2Event event;
        public final ScheduleItem scheduleItem;

        ShowScheduleItemDetailsCommand(RC2Event event, ScheduleItem scheduleItem) {
            // SkipStrategy is used by the details, error, selection and side-panel commands,
            // matching the interface annotations.
            super("showScheduleItemDetails", SkipStrategy.class);
            this.event = event;
            this.scheduleItem = scheduleItem;
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.showScheduleItemDetails(event, scheduleItem);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowOfflineErrorCommand extends ViewCommand<EventScheduleSearchView> {
        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.showOfflineError();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowGenericErrorCommand extends ViewCommand<EventScheduleSearchView> {
        ShowGenericErrorCommand() {
            super("showGenericError", SkipStrategy.class);
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.showGenericError();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowSelectedCommand extends ViewCommand<EventScheduleSearchView> {
        public final ScheduleItem selectedScheduleItem;

        ShowSelectedCommand(ScheduleItem selectedScheduleItem) {
            super("showSelected", SkipStrategy.class);
            this.selectedScheduleItem = selectedScheduleItem;
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.showSelected(selectedScheduleItem);
            getCurrentState(mvpView).add(this);
        }
    }

    class DeselectItemCommand extends ViewCommand<EventScheduleSearchView> {
        DeselectItemCommand() {
            // deselectItem uses KeepLastStrategy while its counterpart showSelected uses
            // SkipStrategy, so the two reach the queue with different strategies and different
            // tags.
            super("deselectItem", KeepLastStrategy.class);
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.deselectItem();
            getCurrentState(mvpView).add(this);
        }
    }

    class ToggleRightSidePanelCommand extends ViewCommand<EventScheduleSearchView> {
        /**
         * Stored as given; a null event or interviewSlot is kept and passed on unchanged, since
         * nothing here checks them.
         */
        public final boolean opened;
        public final RC2Event event;
        public final RC2Interview interviewSlot;

        ToggleRightSidePanelCommand(boolean opened, RC2Event event, RC2Interview interviewSlot) {
            super("toggleRightSidePanel", SkipStrategy.class);
            this.opened = opened;
            this.event = event;
            this.interviewSlot = interviewSlot;
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.toggleRightSidePanel(opened, event, interviewSlot);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowCloseButtonCommand extends ViewCommand<EventScheduleSearchView> {
        public final boolean isVisible;

        ShowCloseButtonCommand(boolean isVisible) {
            // showCloseButton and the five commands after it use AddToEndStrategy; their view
            // methods are not declared in EventScheduleSearchView itself.
            super("showCloseButton", AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.showCloseButton(isVisible);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowEmptyLayoutCommand extends ViewCommand<EventScheduleSearchView> {
        ShowEmptyLayoutCommand() {
            super("showEmptyLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.showEmptyLayout();
            getCurrentState(mvpView).add(this);
        }
    }

    class SetSearchQueryCommand extends ViewCommand<EventScheduleSearchView> {
        public final CharSequence lastQuery;

        SetSearchQueryCommand(CharSequence lastQuery) {
            super("setSearchQuery", AddToEndStrategy.class);
            this.lastQuery = lastQuery;
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.setSearchQuery(lastQuery);
            getCurrentState(mvpView).add(this);
        }
    }

    class LogoutCommand extends ViewCommand<EventScheduleSearchView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.logout(sessionExpired);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowKeyboardCommand extends ViewCommand<EventScheduleSearchView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    class HideKeyboardCommand extends ViewCommand<EventScheduleSearchView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(EventScheduleSearchView mvpView) {
            mvpView.hideKeyboard();
            // As with every command here, recording happens after the view call, so an exception
            // from hideKeyboard leaves the state set without this command.
            getCurrentState(mvpView).add(this);
        }
    }
}
