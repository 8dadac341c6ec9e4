/*
 * Records every call made on the schedule selection view as a command object and relays it to each
 * attached view, so the calls can be replayed onto a view that attaches later. Each public view
 * method follows one order: build the command, pass it to viewCommands.beforeApply, stop if no
 * view is attached, otherwise add the command to each view's current state and call the view, then
 * pass it to viewCommands.afterApply. restoreState feeds the logged commands back into a view
 * through reapply, and each command's apply both calls the view and marks itself as applied for
 * that view. Each command carries a strategy class chosen in its constructor, and these match the
 * @StateStrategyType annotations wherever the view interface declares one.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.lists;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;
import java.util.Set;

/**
 * Stands in for the view: callers hold this object as a ScheduleSelectionView, and the mViews and
 * getCurrentState members it uses come from MvpViewState.
 */
public class ScheduleSelectionView$$State extends MvpViewState<ScheduleSelectionView> implements ScheduleSelectionView {
    /**
     * Single log shared by every method below; it sees each command through beforeApply whether or
     * not a view is attached, so it is the only holder of a command issued while no view is
     * attached.
     */
    private ViewCommands<ScheduleSelectionView> viewCommands = new ViewCommands<ScheduleSelectionView>();

    /**
     * Replays the log onto a view that is attaching; currentState is that view's set of commands
     * already applied, which each apply method adds to as it runs.
     */
    public void restoreState(ScheduleSelectionView mvpView, Set<ViewCommand<ScheduleSelectionView>> currentState) {
        // An empty log has nothing to replay, so reapply is skipped entirely.
        if (this.viewCommands.isEmpty()) {
            return;
        }
        this.viewCommands.reapply(mvpView, currentState);
    }

    /**
     * Holds the first name so a replay calls the view with the same argument as the original call;
     * tagged AddToEndStrategy rather than the SkipStrategy most commands here use.
     */
    class UserAlreadyAttachedCommand extends ViewCommand<ScheduleSelectionView> {
        public final String firstName;

        UserAlreadyAttachedCommand(String firstName2) {
            super("userAlreadyAttached", AddToEndStrategy.class);
            this.firstName = firstName2;
        }

        /**
         * Runs the view call first and only then records the command in that view's current state,
         * so a view call that throws leaves the command unrecorded for that view.
         */
        public void apply(ScheduleSelectionView mvpView) {
            mvpView.userAlreadyAttached(this.firstName);
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Worked case: with two attached views the command is logged once, added to both views'
     * current states and delivered twice, then afterApply runs once; with no views, only
     * beforeApply runs.
     */
    public void userAlreadyAttached(String firstName) {
        UserAlreadyAttachedCommand command = new UserAlreadyAttachedCommand(firstName);
        // Called before the attached-view check, so the log gets the command even when no view can
        // display it yet.
        this.viewCommands.beforeApply(command);
        // A null or empty mViews means no view is attached; returning here also skips afterApply.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        // Every attached view gets the same command instance, so one object can sit in several
        // current-state sets.
        for (ScheduleSelectionView mView : this.mViews) {
            // Recorded before the view call, the reverse of the order in apply, so a view that
            // throws still has the command marked as applied.
            getCurrentState(mView).add(command);
            mView.userAlreadyAttached(firstName);
        }
        // Reached only after every attached view has been called; an exception from any view call
        // skips it.
        this.viewCommands.afterApply(command);
    }

    /**
     * Tagged SkipStrategy, the same strategy the view interface annotates on startConfirmation.
     */
    class StartConfirmationCommand extends ViewCommand<ScheduleSelectionView> {
        public final SchedulingManager schedulingManager;

        StartConfirmationCommand(SchedulingManager schedulingManager2) {
            super("startConfirmation", SkipStrategy.class);
            this.schedulingManager = schedulingManager2;
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.startConfirmation(this.schedulingManager);
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public void startConfirmation(SchedulingManager schedulingManager) {
        StartConfirmationCommand command = new StartConfirmationCommand(schedulingManager);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.startConfirmation(schedulingManager);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Carries no arguments, so a replay needs only the view; its SkipStrategy tag matches the
     * annotation on showDeletedError.
     */
    class ShowDeletedErrorCommand extends ViewCommand<ScheduleSelectionView> {
        ShowDeletedErrorCommand() {
            super("showDeletedError", SkipStrategy.class);
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.showDeletedError();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public void showDeletedError() {
        ShowDeletedErrorCommand command = new ShowDeletedErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.showDeletedError();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Keeps the very list reference passed to showData, not a copy, so changes made to that list
     * after the call are what a replay would show.
     */
    class ShowDataCommand extends ViewCommand<ScheduleSelectionView> {
        public final List<ScheduleItem> data;

        ShowDataCommand(List<ScheduleItem> data2) {
            super("showData", SkipStrategy.class);
            this.data = data2;
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.showData(this.data);
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public void showData(List<ScheduleItem> data) {
        ShowDataCommand command = new ShowDataCommand(data);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.showData(data);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores the flag as a primitive, so each command keeps the visibility value of its own call;
     * true and false calls are distinct commands under the same name.
     */
    class SetSaveBarVisibilityCommand extends ViewCommand<ScheduleSelectionView> {
        public final boolean show;

        SetSaveBarVisibilityCommand(boolean show2) {
            super("setSaveBarVisibility", SkipStrategy.class);
            this.show = show2;
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.setSaveBarVisibility(this.show);
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public void setSaveBarVisibility(boolean show) {
        SetSaveBarVisibilityCommand command = new SetSaveBarVisibilityCommand(show);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView view : this.mViews) {
            getCurrentState(view).add(command);
            view.setSaveBarVisibility(show);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Carries the scheduling manager reference for the search call, the same field shape as the
     * two confirmation commands.
     */
    class ShowSearchCommand extends ViewCommand<ScheduleSelectionView> {
        public final SchedulingManager schedulingManager;

        ShowSearchCommand(SchedulingManager schedulingManager2) {
            super("showSearch", SkipStrategy.class);
            this.schedulingManager = schedulingManager2;
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.showSearch(this.schedulingManager);
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public void showSearch(SchedulingManager schedulingManager) {
        ShowSearchCommand command = new ShowSearchCommand(schedulingManager);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.showSearch(schedulingManager);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Argument-free like the error commands; apply calls clearSelections on whichever view is
     * passed in.
     */
    class ClearSelectionsCommand extends ViewCommand<ScheduleSelectionView> {
        ClearSelectionsCommand() {
            super("clearSelections", SkipStrategy.class);
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.clearSelections();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public void clearSelections() {
        ClearSelectionsCommand command = new ClearSelectionsCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.clearSelections();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Tagged KeepLastStrategy, as are the session empty text command and both adapter commands;
     * all four carry no arguments.
     */
    class SetInterviewEmptyTextCommand extends ViewCommand<ScheduleSelectionView> {
        SetInterviewEmptyTextCommand() {
            super("setInterviewEmptyText", KeepLastStrategy.class);
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.setInterviewEmptyText();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public void setInterviewEmptyText() {
        SetInterviewEmptyTextCommand command = new SetInterviewEmptyTextCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.setInterviewEmptyText();
        }
        this.viewCommands.afterApply(command);
    }

    class SetSessionEmptyTextCommand extends ViewCommand<ScheduleSelectionView> {
        SetSessionEmptyTextCommand() {
            // Keep-last, the same as the interview empty text, so it is replayed after the view
            // is recreated.
            super("setSessionEmptyText", KeepLastStrategy.class);
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.setSessionEmptyText();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same relay order as the other methods: the log sees the command first, then attached views
     * are called one by one in the iteration order of mViews.
     */
    public void setSessionEmptyText() {
        SetSessionEmptyTextCommand command = new SetSessionEmptyTextCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.setSessionEmptyText();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The command carries no adapter object, so a replay calls setInterviewAdapter with nothing
     * but the view.
     */
    class SetInterviewAdapterCommand extends ViewCommand<ScheduleSelectionView> {
        SetInterviewAdapterCommand() {
            super("setInterviewAdapter", KeepLastStrategy.class);
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.setInterviewAdapter();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public void setInterviewAdapter() {
        SetInterviewAdapterCommand command = new SetInterviewAdapterCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.setInterviewAdapter();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Session counterpart of the interview adapter command, with the same KeepLastStrategy tag and
     * no arguments.
     */
    class SetSessionAdapterCommand extends ViewCommand<ScheduleSelectionView> {
        SetSessionAdapterCommand() {
            super("setSessionAdapter", KeepLastStrategy.class);
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.setSessionAdapter();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public void setSessionAdapter() {
        SetSessionAdapterCommand command = new SetSessionAdapterCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.setSessionAdapter();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Holds the caller's set reference, so a replay passes the set as it stands at replay time
     * rather than as it was at call time.
     */
    class UpdateSelectedItemsCommand extends ViewCommand<ScheduleSelectionView> {
        public final Set<ScheduleItem> selectedScheduleItems;

        UpdateSelectedItemsCommand(Set<ScheduleItem> selectedScheduleItems2) {
            super("updateSelectedItems", SkipStrategy.class);
            this.selectedScheduleItems = selectedScheduleItems2;
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.updateSelectedItems(this.selectedScheduleItems);
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public void updateSelectedItems(Set<ScheduleItem> selectedScheduleItems) {
        UpdateSelectedItemsCommand command = new UpdateSelectedItemsCommand(selectedScheduleItems);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.updateSelectedItems(selectedScheduleItems);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The count is copied as an int, so unlike the selected-items command it stays fixed at the
     * value of the original call.
     */
    class UpdateSelectedCountCommand extends ViewCommand<ScheduleSelectionView> {
        public final int size;

        UpdateSelectedCountCommand(int size2) {
            super("updateSelectedCount", SkipStrategy.class);
            this.size = size2;
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.updateSelectedCount(this.size);
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Example: updateSelectedCount(3) with no attached view only passes a command holding 3 to
     * beforeApply; no view receives the count during that call.
     */
    public void updateSelectedCount(int size) {
        UpdateSelectedCountCommand command = new UpdateSelectedCountCommand(size);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.updateSelectedCount(size);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Differs from startConfirmation only in the view method it calls; both hold the manager
     * reference and are tagged SkipStrategy.
     */
    class ShowConfirmationCommand extends ViewCommand<ScheduleSelectionView> {
        public final SchedulingManager schedulingManager;

        ShowConfirmationCommand(SchedulingManager schedulingManager2) {
            super("showConfirmation", SkipStrategy.class);
            this.schedulingManager = schedulingManager2;
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.showConfirmation(this.schedulingManager);
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public void showConfirmation(SchedulingManager schedulingManager) {
        ShowConfirmationCommand command = new ShowConfirmationCommand(schedulingManager);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.showConfirmation(schedulingManager);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * No arguments, tagged SkipStrategy like the deleted-data error.
     */
    class ShowOfflineErrorCommand extends ViewCommand<ScheduleSelectionView> {
        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.showOfflineError();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public void showOfflineError() {
        ShowOfflineErrorCommand command = new ShowOfflineErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.showOfflineError();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Tagged AddToEndStrategy; the position is stored as given, with no range check here against
     * any list size.
     */
    class ScrollToItemCommand extends ViewCommand<ScheduleSelectionView> {
        public final int itemLocation;

        ScrollToItemCommand(int itemLocation2) {
            super("scrollToItem", AddToEndStrategy.class);
            this.itemLocation = itemLocation2;
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.scrollToItem(this.itemLocation);
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public void scrollToItem(int itemLocation) {
        ScrollToItemCommand command = new ScrollToItemCommand(itemLocation);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.scrollToItem(itemLocation);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores whether the session expired, so a replayed logout delivers the same reason; tagged
     * AddToEndStrategy.
     */
    class LogoutCommand extends ViewCommand<ScheduleSelectionView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired2) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired2;
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.logout(this.sessionExpired);
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public void logout(boolean sessionExpired) {
        LogoutCommand command = new LogoutCommand(sessionExpired);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.logout(sessionExpired);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Showing and hiding the keyboard are separate commands, both AddToEndStrategy, so each keeps
     * its own name in the log.
     */
    class ShowKeyboardCommand extends ViewCommand<ScheduleSelectionView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.showKeyboard();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.showKeyboard();
        }
        this.viewCommands.afterApply(command);
    }

    class HideKeyboardCommand extends ViewCommand<ScheduleSelectionView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        public void apply(ScheduleSelectionView mvpView) {
            mvpView.hideKeyboard();
            ScheduleSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Like every relay method here, the views are called on the calling thread; nothing in this
     * class switches threads.
     */
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (ScheduleSelectionView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.hideKeyboard();
        }
        this.viewCommands.afterApply(command);
    }
}
