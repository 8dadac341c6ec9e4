/*
 * Records every call made on the invite selection view as a command object, so the calls can be
 * passed to attached views now and replayed onto views later. Each public method wraps its
 * arguments in a matching inner command and passes it to viewCommands.beforeApply. When views are
 * attached through the inherited mViews collection, it then adds that same command to each view's
 * current state, invokes the real view method, and calls afterApply once. restoreState hands a
 * supplied view and its current state to the recorded commands. On replay, each inner command
 * calls its view method with its stored arguments and then adds itself to that view's current
 * state.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.lists;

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
 * Implements every InviteSelectionView method, so callers can invoke view methods whether or not a
 * view is attached. Each method both records and forwards the call.
 */
public class InviteSelectionView$$State extends MvpViewState<InviteSelectionView> implements InviteSelectionView {
    /**
     * Keep all view commands that were called
     */
    private ViewCommands<InviteSelectionView> viewCommands = new ViewCommands<>();

    /**
     * currentState is the set of commands this view has already received; the apply methods below
     * add to that same set through getCurrentState.
     */
    @Override
    public void restoreState(InviteSelectionView view, Set<ViewCommand<InviteSelectionView>> currentState) {
        // isEmpty
        if (this.viewCommands.isEmpty()) {
            // When nothing has been recorded there is nothing to replay, so reapply is never
            // reached.
            return;
        }
        // reapply receives both the view and its current state; which commands are actually
        // replayed is decided inside ViewCommands.
        this.viewCommands.reapply(view, currentState);
    }

    @Override
    public void showInterviewPast() {

        // A fresh command object is built on every call, even for methods without arguments, so
        // each call becomes its own entry.
        ShowInterviewPastCommand showInterviewPastCommand = new ShowInterviewPastCommand();
        // beforeApply runs ahead of the attached-view check, so the command reaches viewCommands
        // even with no view attached. afterApply further down runs only when at least one view
        // exists.
        this.viewCommands.beforeApply(showInterviewPastCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            // The command is added to the view's current state before the view method runs, which
            // is the reverse of the order inside the command's own apply.
            getCurrentState(view).add(showInterviewPastCommand);
            view.showInterviewPast();
        }

        // Runs once after the loop, not once per view, and is skipped entirely by the early return
        // above.
        this.viewCommands.afterApply(showInterviewPastCommand);
    }

    @Override
    public void showSessionPast() {

        // Follows the same record, check and broadcast sequence as showInterviewPast, with its own
        // command type.
        ShowSessionPastCommand showSessionPastCommand = new ShowSessionPastCommand();
        this.viewCommands.beforeApply(showSessionPastCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(showSessionPastCommand);
            view.showSessionPast();
        }

        this.viewCommands.afterApply(showSessionPastCommand);
    }

    @Override
    public void showSlotsFull() {

        // Takes no arguments, so the command only names the call; every recorded instance replays
        // identically.
        ShowSlotsFullCommand showSlotsFullCommand = new ShowSlotsFullCommand();
        this.viewCommands.beforeApply(showSlotsFullCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(showSlotsFullCommand);
            view.showSlotsFull();
        }

        this.viewCommands.afterApply(showSlotsFullCommand);
    }

    @Override
    public void showSessionFull() {

        // Same sequence again; the command is created even if no view will receive it.
        ShowSessionFullCommand showSessionFullCommand = new ShowSessionFullCommand();
        this.viewCommands.beforeApply(showSessionFullCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(showSessionFullCommand);
            view.showSessionFull();
        }

        this.viewCommands.afterApply(showSessionFullCommand);
    }

    @Override
    public void deselectItem(ScheduleItem item) {

        // The item reference is stored in the command, so a replay passes the same ScheduleItem
        // object to deselectItem.
        DeselectItemCommand deselectItemCommand = new DeselectItemCommand(item);
        this.viewCommands.beforeApply(deselectItemCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(deselectItemCommand);
            view.deselectItem(item);
        }

        this.viewCommands.afterApply(deselectItemCommand);
    }

    @Override
    public void showEmailTemplateDialog() {

        // Argument-free like the other dialog and message calls; the replay simply calls
        // showEmailTemplateDialog again.
        ShowEmailTemplateDialogCommand showEmailTemplateDialogCommand = new ShowEmailTemplateDialogCommand();
        this.viewCommands.beforeApply(showEmailTemplateDialogCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(showEmailTemplateDialogCommand);
            view.showEmailTemplateDialog();
        }

        this.viewCommands.afterApply(showEmailTemplateDialogCommand);
    }

    @Override
    public void showData(List<ScheduleItem> scheduleItems) {

        // The command keeps the scheduleItems list reference rather than a copy. A replay
        // therefore shows the list object as it stands at replay time, including any changes made
        // to it after this call.
        ShowDataCommand showDataCommand = new ShowDataCommand(scheduleItems);
        this.viewCommands.beforeApply(showDataCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(showDataCommand);
            view.showData(scheduleItems);
        }

        this.viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void setSaveBarVisibility(boolean show) {

        // The flag is stored as a primitive value. For example, setSaveBarVisibility(false)
        // records a command whose show is false, and any replay passes false.
        SetSaveBarVisibilityCommand setSaveBarVisibilityCommand = new SetSaveBarVisibilityCommand(show);
        this.viewCommands.beforeApply(setSaveBarVisibilityCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(setSaveBarVisibilityCommand);
            view.setSaveBarVisibility(show);
        }

        this.viewCommands.afterApply(setSaveBarVisibilityCommand);
    }

    @Override
    public void showSearch(SchedulingManager schedulingManager) {

        // The SchedulingManager instance itself is stored, so a replay hands the same object back
        // to showSearch.
        ShowSearchCommand showSearchCommand = new ShowSearchCommand(schedulingManager);
        this.viewCommands.beforeApply(showSearchCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(showSearchCommand);
            view.showSearch(schedulingManager);
        }

        this.viewCommands.afterApply(showSearchCommand);
    }

    @Override
    public void clearSelections() {

        // Recorded like every other call; the command carries no selection data.
        ClearSelectionsCommand clearSelectionsCommand = new ClearSelectionsCommand();
        this.viewCommands.beforeApply(clearSelectionsCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(clearSelectionsCommand);
            view.clearSelections();
        }

        this.viewCommands.afterApply(clearSelectionsCommand);
    }

    @Override
    public void setInterviewEmptyText() {

        // setInterviewEmptyText and the three methods after it are the only calls here whose
        // commands are built with KeepLastStrategy rather than SkipStrategy.
        SetInterviewEmptyTextCommand setInterviewEmptyTextCommand = new SetInterviewEmptyTextCommand();
        this.viewCommands.beforeApply(setInterviewEmptyTextCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(setInterviewEmptyTextCommand);
            view.setInterviewEmptyText();
        }

        this.viewCommands.afterApply(setInterviewEmptyTextCommand);
    }

    @Override
    public void setSessionEmptyText() {

        // Same pattern as setInterviewEmptyText, with its own command name so the two are recorded
        // separately.
        SetSessionEmptyTextCommand setSessionEmptyTextCommand = new SetSessionEmptyTextCommand();
        this.viewCommands.beforeApply(setSessionEmptyTextCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(setSessionEmptyTextCommand);
            view.setSessionEmptyText();
        }

        this.viewCommands.afterApply(setSessionEmptyTextCommand);
    }

    @Override
    public void setInterviewAdapter() {

        // Takes no arguments; any adapter setup happens inside the view's own setInterviewAdapter.
        SetInterviewAdapterCommand setInterviewAdapterCommand = new SetInterviewAdapterCommand();
        this.viewCommands.beforeApply(setInterviewAdapterCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(setInterviewAdapterCommand);
            view.setInterviewAdapter();
        }

        this.viewCommands.afterApply(setInterviewAdapterCommand);
    }

    @Override
    public void setSessionAdapter() {

        // Last of the four KeepLastStrategy calls.
        SetSessionAdapterCommand setSessionAdapterCommand = new SetSessionAdapterCommand();
        this.viewCommands.beforeApply(setSessionAdapterCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(setSessionAdapterCommand);
            view.setSessionAdapter();
        }

        this.viewCommands.afterApply(setSessionAdapterCommand);
    }

    @Override
    public void updateSelectedItems(Set<ScheduleItem> selectedScheduleItems) {

        // The selection set is stored by reference, as the list is in showData, so later changes
        // to that set are visible on replay.
        UpdateSelectedItemsCommand updateSelectedItemsCommand = new UpdateSelectedItemsCommand(selectedScheduleItems);
        this.viewCommands.beforeApply(updateSelectedItemsCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(updateSelectedItemsCommand);
            view.updateSelectedItems(selectedScheduleItems);
        }

        this.viewCommands.afterApply(updateSelectedItemsCommand);
    }

    @Override
    public void updateSelectedCount(int size) {

        // The count is copied as an int. For example, updateSelectedCount(3) stores 3 and replays
        // 3 even if the selection changes afterwards.
        UpdateSelectedCountCommand updateSelectedCountCommand = new UpdateSelectedCountCommand(size);
        this.viewCommands.beforeApply(updateSelectedCountCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(updateSelectedCountCommand);
            view.updateSelectedCount(size);
        }

        this.viewCommands.afterApply(updateSelectedCountCommand);
    }

    @Override
    public void showConfirmation(SchedulingManager schedulingManager) {

        // Stores the SchedulingManager reference in the command, in the same way as showSearch.
        ShowConfirmationCommand showConfirmationCommand = new ShowConfirmationCommand(schedulingManager);
        this.viewCommands.beforeApply(showConfirmationCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(showConfirmationCommand);
            view.showConfirmation(schedulingManager);
        }

        this.viewCommands.afterApply(showConfirmationCommand);
    }

    @Override
    public void showOfflineError() {

        // Recorded with SkipStrategy, like the other messages shown to the user.
        ShowOfflineErrorCommand showOfflineErrorCommand = new ShowOfflineErrorCommand();
        this.viewCommands.beforeApply(showOfflineErrorCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(showOfflineErrorCommand);
            view.showOfflineError();
        }

        this.viewCommands.afterApply(showOfflineErrorCommand);
    }

    @Override
    public void scrollToItem(int itemLocation) {

        // No range check happens here; the int is stored and passed to each view exactly as given.
        ScrollToItemCommand scrollToItemCommand = new ScrollToItemCommand(itemLocation);
        this.viewCommands.beforeApply(scrollToItemCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(scrollToItemCommand);
            view.scrollToItem(itemLocation);
        }

        this.viewCommands.afterApply(scrollToItemCommand);
    }

    @Override
    public void logout(boolean autoLogout) {

        // autoLogout is stored in the command's sessionExpired field and passed back unchanged on
        // replay.
        LogoutCommand logoutCommand = new LogoutCommand(autoLogout);
        this.viewCommands.beforeApply(logoutCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(logoutCommand);
            view.logout(autoLogout);
        }

        this.viewCommands.afterApply(logoutCommand);
    }

    @Override
    public void showKeyboard() {

        // showKeyboard and hideKeyboard each record their own separate command, and both are built
        // with AddToEndStrategy.
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(showKeyboardCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(showKeyboardCommand);
            view.showKeyboard();
        }

        this.viewCommands.afterApply(showKeyboardCommand);
    }

    @Override
    public void hideKeyboard() {

        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);

        // isEmpty
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // iterate
        for (InviteSelectionView view : this.mViews) {
            getCurrentState(view).add(hideKeyboardCommand);
            view.hideKeyboard();
        }

        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * A non-static inner class, so apply can reach the enclosing state's getCurrentState. Each
     * command passes its superclass the view method name and a strategy class.
     */
    class ShowInterviewPastCommand extends ViewCommand<InviteSelectionView> {
        ShowInterviewPastCommand() {
            // The name string matches the view method that this command replays.
            super("showInterviewPast", SkipStrategy.class);
        }

        /**
         * Replay path: call the view method first, then record this command in that view's current
         * state.
         */
        public void apply(InviteSelectionView mvpView) {
            mvpView.showInterviewPast();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowSessionPastCommand extends ViewCommand<InviteSelectionView> {
        ShowSessionPastCommand() {
            super("showSessionPast", SkipStrategy.class);
        }

        /**
         * Same replay order as ShowInterviewPastCommand: the view is called first, then the
         * command is recorded.
         */
        public void apply(InviteSelectionView mvpView) {
            mvpView.showSessionPast();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowSlotsFullCommand extends ViewCommand<InviteSelectionView> {
        ShowSlotsFullCommand() {
            super("showSlotsFull", SkipStrategy.class);
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.showSlotsFull();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowSessionFullCommand extends ViewCommand<InviteSelectionView> {
        ShowSessionFullCommand() {
            super("showSessionFull", SkipStrategy.class);
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.showSessionFull();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The public final field fixes the item when the command is created, so every replay uses that
     * item.
     */
    class DeselectItemCommand extends ViewCommand<InviteSelectionView> {
        public final ScheduleItem item;

        DeselectItemCommand(ScheduleItem item) {
            super("deselectItem", SkipStrategy.class);
            this.item = item;
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.deselectItem(item);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowEmailTemplateDialogCommand extends ViewCommand<InviteSelectionView> {
        ShowEmailTemplateDialogCommand() {
            super("showEmailTemplateDialog", SkipStrategy.class);
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.showEmailTemplateDialog();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The data field holds the list passed to showData, not a copy of it.
     */
    class ShowDataCommand extends ViewCommand<InviteSelectionView> {
        public final List<ScheduleItem> data;

        ShowDataCommand(List<ScheduleItem> data) {
            super("showData", SkipStrategy.class);
            this.data = data;
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.showData(data);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * show is fixed at construction; a later call with a different value creates a new command
     * rather than changing this one.
     */
    class SetSaveBarVisibilityCommand extends ViewCommand<InviteSelectionView> {
        public final boolean show;

        SetSaveBarVisibilityCommand(boolean show) {
            super("setSaveBarVisibility", SkipStrategy.class);
            this.show = show;
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.setSaveBarVisibility(show);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries the manager reference for showSearch; ShowConfirmationCommand below does the same
     * for showConfirmation.
     */
    class ShowSearchCommand extends ViewCommand<InviteSelectionView> {
        public final SchedulingManager schedulingManager;

        ShowSearchCommand(SchedulingManager schedulingManager) {
            super("showSearch", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.showSearch(schedulingManager);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * One of the argument-free SkipStrategy commands.
     */
    class ClearSelectionsCommand extends ViewCommand<InviteSelectionView> {
        ClearSelectionsCommand() {
            super("clearSelections", SkipStrategy.class);
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.clearSelections();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * First of the four commands built with KeepLastStrategy; all four take no arguments.
     */
    class SetInterviewEmptyTextCommand extends ViewCommand<InviteSelectionView> {
        SetInterviewEmptyTextCommand() {
            super("setInterviewEmptyText", KeepLastStrategy.class);
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.setInterviewEmptyText();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Uses KeepLastStrategy, like SetInterviewEmptyTextCommand.
     */
    class SetSessionEmptyTextCommand extends ViewCommand<InviteSelectionView> {
        SetSessionEmptyTextCommand() {
            super("setSessionEmptyText", KeepLastStrategy.class);
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.setSessionEmptyText();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Also uses KeepLastStrategy; it carries no adapter object, only the call itself.
     */
    class SetInterviewAdapterCommand extends ViewCommand<InviteSelectionView> {
        SetInterviewAdapterCommand() {
            super("setInterviewAdapter", KeepLastStrategy.class);
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.setInterviewAdapter();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Last of the KeepLastStrategy commands.
     */
    class SetSessionAdapterCommand extends ViewCommand<InviteSelectionView> {
        SetSessionAdapterCommand() {
            super("setSessionAdapter", KeepLastStrategy.class);
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.setSessionAdapter();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the Set given to updateSelectedItems by reference.
     */
    class UpdateSelectedItemsCommand extends ViewCommand<InviteSelectionView> {
        public final Set<ScheduleItem> selectedScheduleItems;

        UpdateSelectedItemsCommand(Set<ScheduleItem> selectedScheduleItems) {
            super("updateSelectedItems", SkipStrategy.class);
            this.selectedScheduleItems = selectedScheduleItems;
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.updateSelectedItems(selectedScheduleItems);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * size is a primitive, so the recorded count cannot change after the command is built.
     */
    class UpdateSelectedCountCommand extends ViewCommand<InviteSelectionView> {
        public final int size;

        UpdateSelectedCountCommand(int size) {
            super("updateSelectedCount", SkipStrategy.class);
            this.size = size;
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.updateSelectedCount(size);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Built with SkipStrategy and stores the SchedulingManager reference.
     */
    class ShowConfirmationCommand extends ViewCommand<InviteSelectionView> {
        public final SchedulingManager schedulingManager;

        ShowConfirmationCommand(SchedulingManager schedulingManager) {
            super("showConfirmation", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.showConfirmation(schedulingManager);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-free SkipStrategy command for the offline error.
     */
    class ShowOfflineErrorCommand extends ViewCommand<InviteSelectionView> {
        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.showOfflineError();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * First of the four commands built with AddToEndStrategy, together with logout, showKeyboard
     * and hideKeyboard.
     */
    class ScrollToItemCommand extends ViewCommand<InviteSelectionView> {
        public final int itemLocation;

        ScrollToItemCommand(int itemLocation) {
            super("scrollToItem", AddToEndStrategy.class);
            this.itemLocation = itemLocation;
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.scrollToItem(itemLocation);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The field name sessionExpired differs from the constructor parameter autoLogout, but the
     * field holds that same value.
     */
    class LogoutCommand extends ViewCommand<InviteSelectionView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean autoLogout) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = autoLogout;
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.logout(sessionExpired);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * AddToEndStrategy command with no arguments; it pairs with HideKeyboardCommand.
     */
    class ShowKeyboardCommand extends ViewCommand<InviteSelectionView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Final AddToEndStrategy command; its replay calls hideKeyboard and then records itself.
     */
    class HideKeyboardCommand extends ViewCommand<InviteSelectionView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        public void apply(InviteSelectionView mvpView) {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

}
