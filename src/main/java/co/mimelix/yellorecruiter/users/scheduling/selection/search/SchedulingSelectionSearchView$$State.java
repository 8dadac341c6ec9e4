/*
 * Records each call made on SchedulingSelectionSearchView as a command object, so calls can be
 * forwarded to attached views now and replayed on a view later. Each interface method builds a
 * command that holds its arguments and passes it to the shared viewCommands queue through
 * beforeApply. If views are attached in mViews, it marks the command in each view's current state,
 * forwards the call and finishes with afterApply. restoreState hands the queue to reapply for one
 * view, and each command's apply repeats the call and then marks itself in that view's current
 * state. Each command carries a fixed method name and a strategy class, AddToEndStrategy or
 * SkipStrategy.
 */
package co.mimelix.yellorecruiter.users.scheduling.selection.search;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;
import java.util.Set;

/**
 * Implements the view interface itself, so a presenter calls it exactly as it would a real view,
 * whether or not any view is attached.
 */
public class SchedulingSelectionSearchView$$State extends MvpViewState<SchedulingSelectionSearchView> implements SchedulingSelectionSearchView {
    /**
     * Queue shared by every method below and by restoreState; each command reaches it through
     * beforeApply even when no view is attached.
     */
    private ViewCommands<SchedulingSelectionSearchView> viewCommands = new ViewCommands<>();

    /**
     * currentState is passed to reapply unchanged; the commands' apply methods add to the set that
     * getCurrentState returns for the view they run on.
     */
    @Override
    public void restoreState(SchedulingSelectionSearchView view,
        Set<ViewCommand<SchedulingSelectionSearchView>> currentState) {
        // With an empty queue there is nothing to replay, so the method returns before reapply is
        // reached.
        if (this.viewCommands.isEmpty()) {
            return;
        }
        this.viewCommands.reapply(view, currentState);
    }

    @Override
    public void setupScheduleLayout(List<ScheduleItem> selectedScheduleItems) {
        // The command keeps the list reference, not a copy, so a later replay shows whatever the
        // list holds at that moment.
        SchedulingSelectionSearchView$$State.SetupScheduleLayoutCommand setupScheduleLayoutCommand = new SchedulingSelectionSearchView$$State.SetupScheduleLayoutCommand(selectedScheduleItems);
        // beforeApply runs before the attach check, so the queue sees the call even when no view
        // exists yet and restoreState has something to reapply.
        this.viewCommands.beforeApply(setupScheduleLayoutCommand);

        // mViews comes from MvpViewState; null and empty both count as no views, and returning
        // here means afterApply is skipped for this call.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            // The command is marked in this view's current state before the view method runs, so
            // if the view throws, the mark is already set and afterApply is not reached.
            this.getCurrentState(view).add(setupScheduleLayoutCommand);
            // Every attached view receives the same list object, visited in mViews iteration
            // order.
            view.setupScheduleLayout(selectedScheduleItems);
        }

        // afterApply runs once, after all attached views have been called, not once per view.
        this.viewCommands.afterApply(setupScheduleLayoutCommand);
    }

    @Override
    public void setupSessionLayout(List<ScheduleItem> selectedScheduleItems) {
        // Same sequence as setupScheduleLayout, and the list is again held by reference inside the
        // command.
        SchedulingSelectionSearchView$$State.SetupSessionLayoutCommand setupSessionLayoutCommand = new SchedulingSelectionSearchView$$State.SetupSessionLayoutCommand(selectedScheduleItems);
        this.viewCommands.beforeApply(setupSessionLayoutCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(setupSessionLayoutCommand);
            view.setupSessionLayout(selectedScheduleItems);
        }

        this.viewCommands.afterApply(setupSessionLayoutCommand);
    }

    @Override
    public void showEmptySchedule() {
        // Argumentless calls build commands with no fields, so replaying one simply repeats the
        // call.
        SchedulingSelectionSearchView$$State.ShowEmptyScheduleCommand showEmptyScheduleCommand = new SchedulingSelectionSearchView$$State.ShowEmptyScheduleCommand();
        this.viewCommands.beforeApply(showEmptyScheduleCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(showEmptyScheduleCommand);
            view.showEmptySchedule();
        }

        this.viewCommands.afterApply(showEmptyScheduleCommand);
    }

    @Override
    public void showEmptySession() {
        SchedulingSelectionSearchView$$State.ShowEmptySessionCommand showEmptySessionCommand = new SchedulingSelectionSearchView$$State.ShowEmptySessionCommand();
        this.viewCommands.beforeApply(showEmptySessionCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(showEmptySessionCommand);
            view.showEmptySession();
        }

        this.viewCommands.afterApply(showEmptySessionCommand);
    }

    @Override
    public void showResults(List<ScheduleItem> results) {
        // results is stored by reference as well; items added to or removed from that list after
        // this call appear on replay.
        SchedulingSelectionSearchView$$State.ShowResultsCommand showResultsCommand = new SchedulingSelectionSearchView$$State.ShowResultsCommand(results);
        this.viewCommands.beforeApply(showResultsCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(showResultsCommand);
            view.showResults(results);
        }

        this.viewCommands.afterApply(showResultsCommand);
    }

    @Override
    public void setSaveBarVisibility(boolean visible) {
        // The boolean is copied into the command, so a replay applies the value from this call
        // even if a later call passed the opposite value.
        SchedulingSelectionSearchView$$State.SetSaveBarVisibilityCommand setSaveBarVisibilityCommand = new SchedulingSelectionSearchView$$State.SetSaveBarVisibilityCommand(visible);
        this.viewCommands.beforeApply(setSaveBarVisibilityCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(setSaveBarVisibilityCommand);
            view.setSaveBarVisibility(visible);
        }

        this.viewCommands.afterApply(setSaveBarVisibilityCommand);
    }

    @Override
    public void goBack(List<ScheduleItem> selectedScheduleItems) {
        // goBack builds a SkipStrategy command, matching its annotation in the interface, while
        // the forwarding loop below is identical to the AddToEndStrategy methods.
        SchedulingSelectionSearchView$$State.GoBackCommand goBackCommand = new SchedulingSelectionSearchView$$State.GoBackCommand(selectedScheduleItems);
        this.viewCommands.beforeApply(goBackCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(goBackCommand);
            view.goBack(selectedScheduleItems);
        }

        this.viewCommands.afterApply(goBackCommand);
    }

    @Override
    public void updateSelectedCount(int selectedCount) {
        // The int is captured by value; calls with 2 and then 3 produce two separate commands,
        // each replaying its own count.
        SchedulingSelectionSearchView$$State.UpdateSelectedCountCommand updateSelectedCountCommand = new SchedulingSelectionSearchView$$State.UpdateSelectedCountCommand(selectedCount);
        this.viewCommands.beforeApply(updateSelectedCountCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(updateSelectedCountCommand);
            view.updateSelectedCount(selectedCount);
        }

        this.viewCommands.afterApply(updateSelectedCountCommand);
    }

    @Override
    public void showConfirmation(SchedulingManager schedulingManager) {
        // The SchedulingManager reference stays in the command for as long as the queue keeps it,
        // so a replay passes the same object in whatever state it is then.
        SchedulingSelectionSearchView$$State.ShowConfirmationCommand showConfirmationCommand = new SchedulingSelectionSearchView$$State.ShowConfirmationCommand(schedulingManager);
        this.viewCommands.beforeApply(showConfirmationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(showConfirmationCommand);
            view.showConfirmation(schedulingManager);
        }

        this.viewCommands.afterApply(showConfirmationCommand);
    }

    @Override
    public void showInterviewPast() {
        // showInterviewPast, showSlotsFull, showSessionPast and showSessionFull all build
        // SkipStrategy commands, yet each method body has the same shape as the AddToEndStrategy
        // ones.
        SchedulingSelectionSearchView$$State.ShowInterviewPastCommand showInterviewPastCommand = new SchedulingSelectionSearchView$$State.ShowInterviewPastCommand();
        this.viewCommands.beforeApply(showInterviewPastCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(showInterviewPastCommand);
            view.showInterviewPast();
        }

        this.viewCommands.afterApply(showInterviewPastCommand);
    }

    @Override
    public void showSlotsFull() {
        SchedulingSelectionSearchView$$State.ShowSlotsFullCommand showSlotsFullCommand = new SchedulingSelectionSearchView$$State.ShowSlotsFullCommand();
        this.viewCommands.beforeApply(showSlotsFullCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(showSlotsFullCommand);
            view.showSlotsFull();
        }

        this.viewCommands.afterApply(showSlotsFullCommand);
    }

    @Override
    public void showSessionPast() {
        SchedulingSelectionSearchView$$State.ShowSessionPastCommand showSessionPastCommand = new SchedulingSelectionSearchView$$State.ShowSessionPastCommand();
        this.viewCommands.beforeApply(showSessionPastCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(showSessionPastCommand);
            view.showSessionPast();
        }

        this.viewCommands.afterApply(showSessionPastCommand);
    }

    @Override
    public void showSessionFull() {
        SchedulingSelectionSearchView$$State.ShowSessionFullCommand showSessionFullCommand = new SchedulingSelectionSearchView$$State.ShowSessionFullCommand();
        this.viewCommands.beforeApply(showSessionFullCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(showSessionFullCommand);
            view.showSessionFull();
        }

        this.viewCommands.afterApply(showSessionFullCommand);
    }

    @Override
    public void deselectItem(ScheduleItem scheduleItem) {
        // The single ScheduleItem is held by reference, and its command uses SkipStrategy.
        SchedulingSelectionSearchView$$State.DeselectItemCommand deselectItemCommand = new SchedulingSelectionSearchView$$State.DeselectItemCommand(scheduleItem);
        this.viewCommands.beforeApply(deselectItemCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(deselectItemCommand);
            view.deselectItem(scheduleItem);
        }

        this.viewCommands.afterApply(deselectItemCommand);
    }

    @Override
    public void showOfflineError() {
        // This and showOfflineSearchError both build SkipStrategy commands with no arguments.
        SchedulingSelectionSearchView$$State.ShowOfflineErrorCommand showOfflineErrorCommand = new SchedulingSelectionSearchView$$State.ShowOfflineErrorCommand();
        this.viewCommands.beforeApply(showOfflineErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(showOfflineErrorCommand);
            view.showOfflineError();
        }

        this.viewCommands.afterApply(showOfflineErrorCommand);
    }

    @Override
    public void showOfflineSearchError() {
        SchedulingSelectionSearchView$$State.ShowOfflineSearchErrorCommand showOfflineSearchErrorCommand = new SchedulingSelectionSearchView$$State.ShowOfflineSearchErrorCommand();
        this.viewCommands.beforeApply(showOfflineSearchErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(showOfflineSearchErrorCommand);
            view.showOfflineSearchError();
        }

        this.viewCommands.afterApply(showOfflineSearchErrorCommand);
    }

    @Override
    public void scrollToItem(int index) {
        // The index is stored exactly as given, with no range check here, so a value such as 5 for
        // a three-item list reaches the view unchanged.
        SchedulingSelectionSearchView$$State.ScrollToItemCommand scrollToItemCommand = new SchedulingSelectionSearchView$$State.ScrollToItemCommand(index);
        this.viewCommands.beforeApply(scrollToItemCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(scrollToItemCommand);
            view.scrollToItem(index);
        }

        this.viewCommands.afterApply(scrollToItemCommand);
    }

    @Override
    public void showCloseButton(boolean visible) {
        // showCloseButton, showEmptyLayout, setSearchQuery, logout, showKeyboard and hideKeyboard
        // are not declared in SchedulingSelectionSearchView itself, so they come from SearchView
        // or its supertypes; here all of them use AddToEndStrategy.
        SchedulingSelectionSearchView$$State.ShowCloseButtonCommand showCloseButtonCommand = new SchedulingSelectionSearchView$$State.ShowCloseButtonCommand(visible);
        this.viewCommands.beforeApply(showCloseButtonCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(showCloseButtonCommand);
            view.showCloseButton(visible);
        }

        this.viewCommands.afterApply(showCloseButtonCommand);
    }

    @Override
    public void showEmptyLayout() {
        SchedulingSelectionSearchView$$State.ShowEmptyLayoutCommand showEmptyLayoutCommand = new SchedulingSelectionSearchView$$State.ShowEmptyLayoutCommand();
        // The command has no fields, only its name and strategy class.
        this.viewCommands.beforeApply(showEmptyLayoutCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(showEmptyLayoutCommand);
            view.showEmptyLayout();
        }

        this.viewCommands.afterApply(showEmptyLayoutCommand);
    }

    @Override
    public void setSearchQuery(CharSequence lastQuery) {
        // The CharSequence is held by reference; if a mutable sequence such as a StringBuilder is
        // passed, later edits to it show up on replay.
        SchedulingSelectionSearchView$$State.SetSearchQueryCommand setSearchQueryCommand = new SchedulingSelectionSearchView$$State.SetSearchQueryCommand(lastQuery);
        this.viewCommands.beforeApply(setSearchQueryCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(setSearchQueryCommand);
            view.setSearchQuery(lastQuery);
        }

        this.viewCommands.afterApply(setSearchQueryCommand);
    }

    @Override
    public void logout(boolean tokenExpired) {
        // tokenExpired is copied at call time, and logout passes through the same queue and loop
        // as the display calls, using AddToEndStrategy.
        SchedulingSelectionSearchView$$State.LogoutCommand logoutCommand = new SchedulingSelectionSearchView$$State.LogoutCommand(tokenExpired);
        this.viewCommands.beforeApply(logoutCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(logoutCommand);
            view.logout(tokenExpired);
        }

        this.viewCommands.afterApply(logoutCommand);
    }

    @Override
    public void showKeyboard() {
        SchedulingSelectionSearchView$$State.ShowKeyboardCommand showKeyboardCommand = new SchedulingSelectionSearchView$$State.ShowKeyboardCommand();
        this.viewCommands.beforeApply(showKeyboardCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(showKeyboardCommand);
            view.showKeyboard();
        }

        this.viewCommands.afterApply(showKeyboardCommand);
    }

    @Override
    public void hideKeyboard() {
        // showKeyboard and hideKeyboard build distinct commands, so a show followed by a hide
        // reaches beforeApply as two commands in call order.
        SchedulingSelectionSearchView$$State.HideKeyboardCommand hideKeyboardCommand = new SchedulingSelectionSearchView$$State.HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SchedulingSelectionSearchView view : this.mViews) {
            this.getCurrentState(view).add(hideKeyboardCommand);
            view.hideKeyboard();
        }

        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * One command class per view method; each holds that method's arguments in public final
     * fields, fixed once the command is built.
     */
    class SetupScheduleLayoutCommand extends ViewCommand<SchedulingSelectionSearchView> {
        public final List<ScheduleItem> selectedScheduleItems;

        SetupScheduleLayoutCommand(List<ScheduleItem> selectedScheduleItems) {
            // The method name and strategy class are fixed per command class, not chosen per call.
            super("setupScheduleLayout", AddToEndStrategy.class);
            this.selectedScheduleItems = selectedScheduleItems;
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            // apply calls the view first and only then marks itself in that view's current state,
            // the reverse of the order used in the forwarding methods above.
            mvpView.setupScheduleLayout(selectedScheduleItems);
            // The qualified this refers to the enclosing state object, so a command adds to the
            // per-view state of the instance that created it.
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetupSessionLayoutCommand extends ViewCommand<SchedulingSelectionSearchView> {
        public final List<ScheduleItem> selectedScheduleItems;

        SetupSessionLayoutCommand(List<ScheduleItem> selectedScheduleItems) {
            // The name string given to the super constructor matches the interface method that
            // apply repeats.
            super("setupSessionLayout", AddToEndStrategy.class);
            this.selectedScheduleItems = selectedScheduleItems;
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.setupSessionLayout(selectedScheduleItems);
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Instances of this class carry no data and differ only by identity.
     */
    class ShowEmptyScheduleCommand extends ViewCommand<SchedulingSelectionSearchView> {
        ShowEmptyScheduleCommand() {
            super("showEmptySchedule", AddToEndStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.showEmptySchedule();
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowEmptySessionCommand extends ViewCommand<SchedulingSelectionSearchView> {
        ShowEmptySessionCommand() {
            super("showEmptySession", AddToEndStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.showEmptySession();
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowResultsCommand extends ViewCommand<SchedulingSelectionSearchView> {
        public final List<ScheduleItem> results;

        ShowResultsCommand(List<ScheduleItem> results) {
            super("showResults", AddToEndStrategy.class);
            this.results = results;
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.showResults(results);
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetSaveBarVisibilityCommand extends ViewCommand<SchedulingSelectionSearchView> {
        /**
         * Holds the visibility value from one call; a replay restores true or false exactly as it
         * was passed.
         */
        public final boolean visible;

        SetSaveBarVisibilityCommand(boolean visible) {
            super("setSaveBarVisibility", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.setSaveBarVisibility(visible);
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class GoBackCommand extends ViewCommand<SchedulingSelectionSearchView> {
        public final List<ScheduleItem> selectedScheduleItems;

        GoBackCommand(List<ScheduleItem> selectedScheduleItems) {
            // Built with SkipStrategy, unlike the layout commands, although its apply performs the
            // same two steps.
            super("goBack", SkipStrategy.class);
            this.selectedScheduleItems = selectedScheduleItems;
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.goBack(selectedScheduleItems);
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class UpdateSelectedCountCommand extends ViewCommand<SchedulingSelectionSearchView> {
        /**
         * A primitive copy: a command built with 0 still replays 0 even if more items are selected
         * afterwards.
         */
        public final int selectedCount;

        UpdateSelectedCountCommand(int selectedCount) {
            super("updateSelectedCount", AddToEndStrategy.class);
            this.selectedCount = selectedCount;
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.updateSelectedCount(selectedCount);
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowConfirmationCommand extends ViewCommand<SchedulingSelectionSearchView> {
        /**
         * Keeps the manager passed to showConfirmation; the command is built with
         * AddToEndStrategy.
         */
        public final SchedulingManager schedulingManager;

        ShowConfirmationCommand(SchedulingManager schedulingManager) {
            super("showConfirmation", AddToEndStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.showConfirmation(schedulingManager);
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowInterviewPastCommand extends ViewCommand<SchedulingSelectionSearchView> {
        ShowInterviewPastCommand() {
            // The four SkipStrategy commands from here through ShowSessionFullCommand have no
            // fields.
            super("showInterviewPast", SkipStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.showInterviewPast();
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowSlotsFullCommand extends ViewCommand<SchedulingSelectionSearchView> {
        ShowSlotsFullCommand() {
            super("showSlotsFull", SkipStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.showSlotsFull();
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowSessionPastCommand extends ViewCommand<SchedulingSelectionSearchView> {
        ShowSessionPastCommand() {
            super("showSessionPast", SkipStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.showSessionPast();
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowSessionFullCommand extends ViewCommand<SchedulingSelectionSearchView> {
        ShowSessionFullCommand() {
            super("showSessionFull", SkipStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.showSessionFull();
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class DeselectItemCommand extends ViewCommand<SchedulingSelectionSearchView> {
        public final ScheduleItem scheduleItem;

        DeselectItemCommand(ScheduleItem scheduleItem) {
            // Besides GoBackCommand, this is the only SkipStrategy command that carries an
            // argument.
            super("deselectItem", SkipStrategy.class);
            this.scheduleItem = scheduleItem;
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.deselectItem(scheduleItem);
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowOfflineErrorCommand extends ViewCommand<SchedulingSelectionSearchView> {
        ShowOfflineErrorCommand() {
            // This and ShowOfflineSearchErrorCommand are the last SkipStrategy commands; every
            // command class after them uses AddToEndStrategy.
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.showOfflineError();
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowOfflineSearchErrorCommand extends ViewCommand<SchedulingSelectionSearchView> {
        ShowOfflineSearchErrorCommand() {
            super("showOfflineSearchError", SkipStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.showOfflineSearchError();
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ScrollToItemCommand extends ViewCommand<SchedulingSelectionSearchView> {
        /**
         * Replayed as stored, so a replay scrolls to the same position even if the list has since
         * changed size.
         */
        public final int index;

        ScrollToItemCommand(int index) {
            super("scrollToItem", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.scrollToItem(index);
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowCloseButtonCommand extends ViewCommand<SchedulingSelectionSearchView> {
        /**
         * Same shape as SetSaveBarVisibilityCommand: one boolean, replayed unchanged.
         */
        public final boolean visible;

        ShowCloseButtonCommand(boolean visible) {
            super("showCloseButton", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.showCloseButton(visible);
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowEmptyLayoutCommand extends ViewCommand<SchedulingSelectionSearchView> {
        ShowEmptyLayoutCommand() {
            super("showEmptyLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.showEmptyLayout();
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetSearchQueryCommand extends ViewCommand<SchedulingSelectionSearchView> {
        /**
         * References the caller's sequence rather than a copy of its characters.
         */
        public final CharSequence lastQuery;

        SetSearchQueryCommand(CharSequence lastQuery) {
            super("setSearchQuery", AddToEndStrategy.class);
            this.lastQuery = lastQuery;
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.setSearchQuery(lastQuery);
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class LogoutCommand extends ViewCommand<SchedulingSelectionSearchView> {
        public final boolean tokenExpired;

        LogoutCommand(boolean tokenExpired) {
            // Uses AddToEndStrategy even though it carries a single flag, like the visibility
            // commands.
            super("logout", AddToEndStrategy.class);
            this.tokenExpired = tokenExpired;
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.logout(tokenExpired);
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowKeyboardCommand extends ViewCommand<SchedulingSelectionSearchView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.showKeyboard();
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class HideKeyboardCommand extends ViewCommand<SchedulingSelectionSearchView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SchedulingSelectionSearchView mvpView) {
            mvpView.hideKeyboard();
            // As with every command, apply ends by adding itself to the view's current state, so
            // after a replay the command is marked for that view just as after a live call.
            SchedulingSelectionSearchView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}
