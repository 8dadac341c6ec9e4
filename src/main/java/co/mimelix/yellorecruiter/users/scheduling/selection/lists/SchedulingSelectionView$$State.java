package co.mimelix.yellorecruiter.users.scheduling.selection.lists;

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
 * Sits between a presenter and any number of SchedulingSelectionView instances in mViews. Each
 * view call is wrapped in a command object that keeps its arguments and a strategy class, handed
 * to the shared viewCommands store, forwarded to every view in mViews, and added to that view's
 * set from getCurrentState. Every public method follows the same order: beforeApply, the
 * attached-view check, the per-view loop, then afterApply. restoreState gives the store a view
 * plus a set of commands, and reapply works from those.
 */
public class SchedulingSelectionView$$State extends MvpViewState<SchedulingSelectionView> implements SchedulingSelectionView {
    /**
     * The one store that every public method reports to; which commands it keeps depends on the
     * strategy class each command passes to its super constructor, not on anything in this class.
     */
    private ViewCommands<SchedulingSelectionView> viewCommands = new ViewCommands<>();

    @Override
    public void restoreState(SchedulingSelectionView view, Set<ViewCommand<SchedulingSelectionView>> currentState) {
        // Nothing has been recorded, so there is nothing to replay and the view is left untouched.
        if (viewCommands.isEmpty()) {
            return;
        }
        // reapply gets the view together with currentState, the same kind of set that
        // getCurrentState returns and that each command adds itself to.
        viewCommands.reapply(view, currentState);
    }

    @Override
    public void showData(List<ScheduleItem> data) {
        ShowDataCommand command = new ShowDataCommand(data);
        // beforeApply runs before the attached-view check, so the store sees the command even when
        // mViews is null or empty and no view is called; in that case the data only reaches a view
        // if restoreState replays it later.
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            // The command is marked as applied for this view before the call, so the set already
            // holds it while showData runs.
            getCurrentState(view).add(command);
            view.showData(data);
        }
        // Reached only when at least one view was attached; the early return above skips
        // afterApply as well as the loop.
        viewCommands.afterApply(command);
    }

    @Override
    public void setSaveBarVisibility(boolean show) {
        // show is captured in the command, so a later replay passes the same flag rather than the
        // current bar state.
        SetSaveBarVisibilityCommand command = new SetSaveBarVisibilityCommand(show);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            getCurrentState(view).add(command);
            view.setSaveBarVisibility(show);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSearch(SchedulingManager schedulingManager) {
        // The manager reference itself is kept in the command, so a replay hands the view the very
        // same object.
        ShowSearchCommand command = new ShowSearchCommand(schedulingManager);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            getCurrentState(view).add(command);
            view.showSearch(schedulingManager);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void clearSelections() {
        // Carries no arguments, so one ClearSelectionsCommand does the same thing as any other;
        // only its name and strategy set it apart.
        ClearSelectionsCommand command = new ClearSelectionsCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            getCurrentState(view).add(command);
            view.clearSelections();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setInterviewEmptyText() {
        // Unlike the methods above, this command is built with KeepLastStrategy, as the three that
        // follow are.
        SetInterviewEmptyTextCommand command = new SetInterviewEmptyTextCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            getCurrentState(view).add(command);
            view.setInterviewEmptyText();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setSessionEmptyText() {
        SetSessionEmptyTextCommand command = new SetSessionEmptyTextCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            getCurrentState(view).add(command);
            view.setSessionEmptyText();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setInterviewAdapter() {
        SetInterviewAdapterCommand command = new SetInterviewAdapterCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            getCurrentState(view).add(command);
            view.setInterviewAdapter();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setSessionAdapter() {
        SetSessionAdapterCommand command = new SetSessionAdapterCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            getCurrentState(view).add(command);
            view.setSessionAdapter();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void updateSelectedItems(Set<ScheduleItem> selectedScheduleItems) {
        // The set is stored by reference with no copy here, so later changes the caller makes to
        // it are also what a replay would pass.
        UpdateSelectedItemsCommand command = new UpdateSelectedItemsCommand(selectedScheduleItems);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            getCurrentState(view).add(command);
            view.updateSelectedItems(selectedScheduleItems);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void updateSelectedCount(int size) {
        // size is copied into the command as a plain int, and nothing here checks it against the
        // set given to updateSelectedItems.
        UpdateSelectedCountCommand command = new UpdateSelectedCountCommand(size);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            getCurrentState(view).add(command);
            view.updateSelectedCount(size);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showConfirmation(SchedulingManager schedulingManager) {
        // Like showSearch, this stores the manager reference, so a replay shows the confirmation
        // for the same object.
        ShowConfirmationCommand command = new ShowConfirmationCommand(schedulingManager);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            getCurrentState(view).add(command);
            view.showConfirmation(schedulingManager);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showOfflineError() {
        ShowOfflineErrorCommand command = new ShowOfflineErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            getCurrentState(view).add(command);
            view.showOfflineError();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void scrollToItem(int itemLocation) {
        // No range check here; a negative or too large itemLocation goes to each view as given.
        ScrollToItemCommand command = new ScrollToItemCommand(itemLocation);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            getCurrentState(view).add(command);
            view.scrollToItem(itemLocation);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void logout(boolean sessionExpired) {
        // Declared in a supertype of SchedulingSelectionView rather than in it, yet wrapped and
        // recorded the same way as the view's own methods.
        LogoutCommand command = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            getCurrentState(view).add(command);
            view.logout(sessionExpired);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showKeyboard() {
        // showKeyboard and hideKeyboard both use AddToEndStrategy in their commands, unlike the
        // Skip and KeepLast list methods.
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            getCurrentState(view).add(command);
            view.showKeyboard();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SchedulingSelectionView view : mViews) {
            getCurrentState(view).add(command);
            view.hideKeyboard();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the list for replay. apply calls the view first and only then adds itself to the
     * view's set, which is the reverse of the order in the loop of showData.
     */
    class ShowDataCommand extends ViewCommand<SchedulingSelectionView> {
        public final List<ScheduleItem> data;

        ShowDataCommand(List<ScheduleItem> data) {
            super("showData", SkipStrategy.class);
            this.data = data;
        }

        /**
         * Used when the store replays this command; if the view call throws, the command is not
         * added to that view's set.
         */
        public void apply(SchedulingSelectionView mvpView) {
            mvpView.showData(this.data);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Keeps the boolean so that a replay shows or hides the bar exactly as the first call did.
     */
    class SetSaveBarVisibilityCommand extends ViewCommand<SchedulingSelectionView> {
        public final boolean show;

        SetSaveBarVisibilityCommand(boolean show) {
            super("setSaveBarVisibility", SkipStrategy.class);
            this.show = show;
        }

        public void apply(SchedulingSelectionView mvpView) {
            mvpView.setSaveBarVisibility(this.show);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowSearchCommand extends ViewCommand<SchedulingSelectionView> {
        public final SchedulingManager schedulingManager;

        ShowSearchCommand(SchedulingManager schedulingManager) {
            super("showSearch", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        public void apply(SchedulingSelectionView mvpView) {
            mvpView.showSearch(this.schedulingManager);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Has no fields; apply only calls clearSelections and records itself.
     */
    class ClearSelectionsCommand extends ViewCommand<SchedulingSelectionView> {
        ClearSelectionsCommand() {
            super("clearSelections", SkipStrategy.class);
        }

        public void apply(SchedulingSelectionView mvpView) {
            mvpView.clearSelections();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Uses KeepLastStrategy, like the session empty text and both adapter commands.
     */
    class SetInterviewEmptyTextCommand extends ViewCommand<SchedulingSelectionView> {
        SetInterviewEmptyTextCommand() {
            super("setInterviewEmptyText", KeepLastStrategy.class);
        }

        public void apply(SchedulingSelectionView mvpView) {
            mvpView.setInterviewEmptyText();
            getCurrentState(mvpView).add(this);
        }
    }

    class SetSessionEmptyTextCommand extends ViewCommand<SchedulingSelectionView> {
        SetSessionEmptyTextCommand() {
            // KeepLastStrategy, the same as the interview variant, so a reattached view gets the
            // session empty text again.
            super("setSessionEmptyText", KeepLastStrategy.class);
        }

        public void apply(SchedulingSelectionView mvpView) {
            mvpView.setSessionEmptyText();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The interview and session adapter commands differ only in their name string and the view
     * method they call.
     */
    class SetInterviewAdapterCommand extends ViewCommand<SchedulingSelectionView> {
        SetInterviewAdapterCommand() {
            super("setInterviewAdapter", KeepLastStrategy.class);
        }

        public void apply(SchedulingSelectionView mvpView) {
            mvpView.setInterviewAdapter();
            getCurrentState(mvpView).add(this);
        }
    }

    class SetSessionAdapterCommand extends ViewCommand<SchedulingSelectionView> {
        SetSessionAdapterCommand() {
            super("setSessionAdapter", KeepLastStrategy.class);
        }

        public void apply(SchedulingSelectionView mvpView) {
            mvpView.setSessionAdapter();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Stores the caller's set as given, so a replay sees the set as it is at replay time.
     */
    class UpdateSelectedItemsCommand extends ViewCommand<SchedulingSelectionView> {
        public final Set<ScheduleItem> selectedScheduleItems;

        UpdateSelectedItemsCommand(Set<ScheduleItem> selectedScheduleItems) {
            super("updateSelectedItems", SkipStrategy.class);
            this.selectedScheduleItems = selectedScheduleItems;
        }

        public void apply(SchedulingSelectionView mvpView) {
            mvpView.updateSelectedItems(this.selectedScheduleItems);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The count is a value copy taken when updateSelectedCount was called, so it stays fixed even
     * if the selection changes afterwards.
     */
    class UpdateSelectedCountCommand extends ViewCommand<SchedulingSelectionView> {
        public final int size;

        UpdateSelectedCountCommand(int size) {
            super("updateSelectedCount", SkipStrategy.class);
            this.size = size;
        }

        public void apply(SchedulingSelectionView mvpView) {
            mvpView.updateSelectedCount(this.size);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowConfirmationCommand extends ViewCommand<SchedulingSelectionView> {
        public final SchedulingManager schedulingManager;

        ShowConfirmationCommand(SchedulingManager schedulingManager) {
            super("showConfirmation", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        public void apply(SchedulingSelectionView mvpView) {
            mvpView.showConfirmation(this.schedulingManager);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowOfflineErrorCommand extends ViewCommand<SchedulingSelectionView> {
        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        public void apply(SchedulingSelectionView mvpView) {
            mvpView.showOfflineError();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Built with AddToEndStrategy, while the matching interface method carries no
     * StateStrategyType at all.
     */
    class ScrollToItemCommand extends ViewCommand<SchedulingSelectionView> {
        public final int itemLocation;

        ScrollToItemCommand(int itemLocation) {
            super("scrollToItem", AddToEndStrategy.class);
            this.itemLocation = itemLocation;
        }

        public void apply(SchedulingSelectionView mvpView) {
            mvpView.scrollToItem(this.itemLocation);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * sessionExpired is kept so that a replay repeats the same kind of logout.
     */
    class LogoutCommand extends ViewCommand<SchedulingSelectionView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        public void apply(SchedulingSelectionView mvpView) {
            mvpView.logout(this.sessionExpired);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowKeyboardCommand extends ViewCommand<SchedulingSelectionView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        public void apply(SchedulingSelectionView mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same shape as ShowKeyboardCommand; the two differ only in their name and the view method
     * they call.
     */
    class HideKeyboardCommand extends ViewCommand<SchedulingSelectionView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        public void apply(SchedulingSelectionView mvpView) {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }
}
