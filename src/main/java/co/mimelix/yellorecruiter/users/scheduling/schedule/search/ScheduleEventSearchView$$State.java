/*
 * Sits between a presenter and any number of attached ScheduleEventSearchView instances. Each view
 * method builds a command object that holds the method name, a strategy class and the arguments,
 * and passes it to the shared viewCommands queue through beforeApply. It then forwards the call to
 * every view in mViews, adding the command to that view's current-state set, and finishes with
 * afterApply. restoreState later pushes the queued commands onto a view through reapply. Each
 * nested command class replays one method and adds itself to the target view's state, so live
 * calls and replays leave the same trace in that set.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.search;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.models.widgets.Widgetable;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOption;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implements the view interface itself so a presenter can call it like a view; mViews and
 * getCurrentState come from MvpViewState, and every method below depends on both.
 */
public class ScheduleEventSearchView$$State extends MvpViewState<ScheduleEventSearchView> implements ScheduleEventSearchView {
    /**
     * Single queue shared by all the view methods and by restoreState; every command reaches it
     * through beforeApply, even a command issued while no view is attached.
     */
    private ViewCommands<ScheduleEventSearchView> viewCommands = new ViewCommands();

    public ScheduleEventSearchView$$State() {
    }

    /**
     * Does nothing when the queue is empty; otherwise reapply gets the view together with its
     * current-state set, which the nested commands' apply methods add themselves to as they run.
     */
    public void restoreState(ScheduleEventSearchView view, Set<ViewCommand<ScheduleEventSearchView>> currentState) {
        if (this.viewCommands.isEmpty()) {
        } else {
            this.viewCommands.reapply(view, currentState);
        }
    }

    /**
     * Shows the pattern every method here follows: beforeApply always runs, but the loop and
     * afterApply only run when at least one view is attached. With mViews null or empty, the
     * command goes to the queue and no view is called.
     */
    public void showIsPastError() {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowIsPastErrorCommand();
        this.viewCommands.beforeApply(command);
        // A null view collection and an empty one are treated alike, so dispatch is skipped in
        // both cases.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                // Each view has its own current-state set, so a command is recorded separately for
                // every attached view it reaches.
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                // The command is recorded before the view method runs, so if the view throws, the
                // command stays in that view's set, the loop stops and afterApply is not reached
                // for this call.
                currentState.add(command);
                view.showIsPastError();
            }

            // Runs once per call, after all attached views have been handled, not once per view.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Like the other error commands here except showIsPastError, this one is built with
     * SkipStrategy rather than AddToEndStrategy.
     */
    public void showAPIError() {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowAPIErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.showAPIError();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Separate from showOfflineError: each has its own command class and name, and both use
     * SkipStrategy.
     */
    public void showOfflineSchedulingError() {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowOfflineSchedulingErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.showOfflineSchedulingError();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A fresh command object is built on every call, so calling showLoading twice hands two
     * distinct commands to the queue.
     */
    public void showLoading() {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Uses AddToEndStrategy, as showLoading, showEmptyLayout and setData do.
     */
    public void showContent() {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowContentCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.showContent();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The list is stored in the command by reference, not copied here, so if the caller changes
     * the same list after this call, a later replay hands the view the changed contents.
     */
    public void setData(List<Widgetable> data) {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.SetDataCommand(data);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.setData(data);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * eventId is a boxed Integer and is passed through unchanged, null included; both values are
     * kept in the command for replay.
     */
    public void showEvent(Integer eventId, String eventName) {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowEventCommand(eventId, eventName);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.showEvent(eventId, eventName);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Uses SkipStrategy, like showOfflineSchedulingError.
     */
    public void showOfflineError() {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowOfflineErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.showOfflineError();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The int position is captured by value in the command, so a replay scrolls to the position
     * given at call time; unlike the list and query setters, this command uses SkipStrategy.
     */
    public void scrollToDate(int scrollPosition) {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ScrollToDateCommand(scrollPosition);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.scrollToDate(scrollPosition);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The flag is captured per command, so calling with true and then false produces two commands
     * with different values, both handed to the queue in that order.
     */
    public void showCloseButton(boolean isVisible) {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowCloseButtonCommand(isVisible);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.showCloseButton(isVisible);
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void showEmptyLayout() {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowEmptyLayoutCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.showEmptyLayout();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The CharSequence is kept by reference; if a mutable sequence such as a StringBuilder is
     * passed, a replay sees its contents at replay time rather than at call time.
     */
    public void setSearchQuery(CharSequence lastQuery) {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.SetSearchQueryCommand(lastQuery);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.setSearchQuery(lastQuery);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * sessionExpired is captured in the command, so a replayed logout receives the same flag as
     * the live call.
     */
    public void logout(boolean sessionExpired) {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.LogoutCommand(sessionExpired);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.logout(sessionExpired);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * showKeyboard and hideKeyboard are separate commands, both with AddToEndStrategy, so
     * alternating calls put alternating commands into the queue in call order.
     */
    public void showKeyboard() {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.showKeyboard();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void hideKeyboard() {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.HideKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.hideKeyboard();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Uses SkipStrategy, as dismissSchedulingOptionsDialog and showScheduleOptions do.
     */
    public void showSchedulingOptionsLoading() {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowSchedulingOptionsLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.showSchedulingOptionsLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void dismissSchedulingOptionsDialog() {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.DismissSchedulingOptionsDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.dismissSchedulingOptionsDialog();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The set of options is stored by reference in the command, so a replay uses whatever the same
     * set holds at that time.
     */
    public void showScheduleOptions(Set<SchedulingOption> schedulingOptions) {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowScheduleOptionsCommand(schedulingOptions);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.showScheduleOptions(schedulingOptions);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * showInterviewSelection, showSessionSelection and showAttachToEvent each capture the same
     * kind of SchedulingManager reference, but each builds its own command class with its own
     * name.
     */
    public void showInterviewSelection(SchedulingManager schedulingManager) {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowInterviewSelectionCommand(schedulingManager);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.showInterviewSelection(schedulingManager);
            }

            this.viewCommands.afterApply(command);
        }
    }

    public void showSessionSelection(SchedulingManager schedulingManager) {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowSessionSelectionCommand(schedulingManager);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.showSessionSelection(schedulingManager);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The manager instance is kept as is in the command; nothing here reads or checks it before
     * forwarding.
     */
    public void showAttachToEvent(SchedulingManager schedulingManager) {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowAttachToEventCommand(schedulingManager);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.showAttachToEvent(schedulingManager);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments, so its command holds only the name and SkipStrategy.
     */
    public void showNoSchedulesOrSessionsError() {
        ViewCommand<ScheduleEventSearchView> command = new ScheduleEventSearchView$$State.ShowNoSchedulesOrSessionsErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                ScheduleEventSearchView view = (ScheduleEventSearchView) iterator.next();
                Set<ViewCommand<ScheduleEventSearchView>> currentState = this.getCurrentState(view);
                currentState.add(command);
                view.showNoSchedulesOrSessionsError();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Replays one method onto a single view; as a non-static inner class it can reach the
     * enclosing state's getCurrentState. Unlike live dispatch, apply adds the command to the
     * view's set only after the view method returns.
     */
    class ShowNoSchedulesOrSessionsErrorCommand extends ViewCommand<ScheduleEventSearchView> {
        ShowNoSchedulesOrSessionsErrorCommand() {
            // The method name and strategy class are handed to ViewCommand; no code in this class
            // reads them back.
            super("showNoSchedulesOrSessionsError", SkipStrategy.class);
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showNoSchedulesOrSessionsError();
            // The qualified outer this is needed because getCurrentState belongs to the enclosing
            // MvpViewState, not to the command.
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the SchedulingManager captured when showAttachToEvent was called.
     */
    class ShowAttachToEventCommand extends ViewCommand<ScheduleEventSearchView> {
        public final SchedulingManager schedulingManager;

        ShowAttachToEventCommand(SchedulingManager schedulingManager) {
            super("showAttachToEvent", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        /**
         * If the view throws here, the command is not added to that view's set, because the add
         * comes after the call.
         */
        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showAttachToEvent(this.schedulingManager);
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same shape as ShowAttachToEventCommand, but it replays showSessionSelection.
     */
    class ShowSessionSelectionCommand extends ViewCommand<ScheduleEventSearchView> {
        public final SchedulingManager schedulingManager;

        ShowSessionSelectionCommand(SchedulingManager schedulingManager) {
            super("showSessionSelection", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showSessionSelection(this.schedulingManager);
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same shape as the other manager commands, but it replays showInterviewSelection.
     */
    class ShowInterviewSelectionCommand extends ViewCommand<ScheduleEventSearchView> {
        public final SchedulingManager schedulingManager;

        ShowInterviewSelectionCommand(SchedulingManager schedulingManager) {
            super("showInterviewSelection", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showInterviewSelection(this.schedulingManager);
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the options set captured at call time, shared with the caller by reference.
     */
    class ShowScheduleOptionsCommand extends ViewCommand<ScheduleEventSearchView> {
        public final Set<SchedulingOption> schedulingOptions;

        ShowScheduleOptionsCommand(Set<SchedulingOption> schedulingOptions) {
            super("showScheduleOptions", SkipStrategy.class);
            this.schedulingOptions = schedulingOptions;
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showScheduleOptions(this.schedulingOptions);
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Takes no arguments; replaying it calls dismissSchedulingOptionsDialog on the given view.
     */
    class DismissSchedulingOptionsDialogCommand extends ViewCommand<ScheduleEventSearchView> {
        DismissSchedulingOptionsDialogCommand() {
            super("dismissSchedulingOptionsDialog", SkipStrategy.class);
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.dismissSchedulingOptionsDialog();
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Takes no arguments and uses SkipStrategy, like the other scheduling-options commands.
     */
    class ShowSchedulingOptionsLoadingCommand extends ViewCommand<ScheduleEventSearchView> {
        ShowSchedulingOptionsLoadingCommand() {
            super("showSchedulingOptionsLoading", SkipStrategy.class);
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showSchedulingOptionsLoading();
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Uses AddToEndStrategy, as its counterpart HideKeyboardCommand does.
     */
    class ShowKeyboardCommand extends ViewCommand<ScheduleEventSearchView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showKeyboard();
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class HideKeyboardCommand extends ViewCommand<ScheduleEventSearchView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.hideKeyboard();
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Keeps the sessionExpired flag so the replay matches the original call.
     */
    class LogoutCommand extends ViewCommand<ScheduleEventSearchView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.logout(this.sessionExpired);
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * lastQuery is a final field, but the object it refers to may still be mutable.
     */
    class SetSearchQueryCommand extends ViewCommand<ScheduleEventSearchView> {
        public final CharSequence lastQuery;

        SetSearchQueryCommand(CharSequence lastQuery) {
            super("setSearchQuery", AddToEndStrategy.class);
            this.lastQuery = lastQuery;
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.setSearchQuery(this.lastQuery);
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Takes no arguments and uses AddToEndStrategy.
     */
    class ShowEmptyLayoutCommand extends ViewCommand<ScheduleEventSearchView> {
        ShowEmptyLayoutCommand() {
            super("showEmptyLayout", AddToEndStrategy.class);
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showEmptyLayout();
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the visibility flag from one call; each call gets its own instance.
     */
    class ShowCloseButtonCommand extends ViewCommand<ScheduleEventSearchView> {
        public final boolean isVisible;

        ShowCloseButtonCommand(boolean isVisible) {
            super("showCloseButton", AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showCloseButton(this.isVisible);
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the scroll position as a primitive, so it cannot be null.
     */
    class ScrollToDateCommand extends ViewCommand<ScheduleEventSearchView> {
        public final int scrollPosition;

        ScrollToDateCommand(int scrollPosition) {
            super("scrollToDate", SkipStrategy.class);
            this.scrollPosition = scrollPosition;
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.scrollToDate(this.scrollPosition);
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Takes no arguments and uses SkipStrategy.
     */
    class ShowOfflineErrorCommand extends ViewCommand<ScheduleEventSearchView> {
        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showOfflineError();
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds both the boxed id and the name; either may be null, since neither is checked on the
     * way in.
     */
    class ShowEventCommand extends ViewCommand<ScheduleEventSearchView> {
        public final Integer eventId;
        public final String eventName;

        ShowEventCommand(Integer eventId, String eventName) {
            super("showEvent", AddToEndStrategy.class);
            this.eventId = eventId;
            this.eventName = eventName;
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showEvent(this.eventId, this.eventName);
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the list exactly as it was passed to setData.
     */
    class SetDataCommand extends ViewCommand<ScheduleEventSearchView> {
        public final List<Widgetable> data;

        SetDataCommand(List<Widgetable> data) {
            super("setData", AddToEndStrategy.class);
            this.data = data;
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.setData(this.data);
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Takes no arguments and uses AddToEndStrategy.
     */
    class ShowContentCommand extends ViewCommand<ScheduleEventSearchView> {
        ShowContentCommand() {
            super("showContent", AddToEndStrategy.class);
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showContent();
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Takes no arguments and uses AddToEndStrategy, like ShowContentCommand.
     */
    class ShowLoadingCommand extends ViewCommand<ScheduleEventSearchView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showLoading();
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Takes no arguments and uses SkipStrategy.
     */
    class ShowOfflineSchedulingErrorCommand extends ViewCommand<ScheduleEventSearchView> {
        ShowOfflineSchedulingErrorCommand() {
            super("showOfflineSchedulingError", SkipStrategy.class);
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showOfflineSchedulingError();
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Takes no arguments and uses SkipStrategy.
     */
    class ShowAPIErrorCommand extends ViewCommand<ScheduleEventSearchView> {
        ShowAPIErrorCommand() {
            super("showAPIError", SkipStrategy.class);
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showAPIError();
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The only error command in this class built with AddToEndStrategy rather than SkipStrategy.
     */
    class ShowIsPastErrorCommand extends ViewCommand<ScheduleEventSearchView> {
        ShowIsPastErrorCommand() {
            super("showIsPastError", AddToEndStrategy.class);
        }

        public void apply(ScheduleEventSearchView mvpView) {
            mvpView.showIsPastError();
            ScheduleEventSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}
