/*
 * Records each call made to the form-selection dialog's view as a command object and forwards it
 * to the views that are attached, so restoreState can replay the recorded commands onto a view
 * later. Each interface method follows the same steps. It builds a command that holds its
 * arguments and passes it to viewCommands.beforeApply. If no view is attached it stops there.
 * Otherwise it adds the command to each attached view's current-state set, calls the same method
 * on that view, and then passes the command to viewCommands.afterApply. Each nested command class
 * replays one method on a given view and adds itself to that view's current state, and the
 * viewCommands queue is shared by the live path and the replay path.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.collectformselection;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2Form;

import java.util.List;
import java.util.Set;

/**
 * This class is both a view-state holder and an implementation of the view interface, so a
 * presenter can call it as if it were the view; mViews and getCurrentState come from MvpViewState.
 */
public class CollectFormSelectionView$$State extends MvpViewState<CollectFormSelectionView> implements CollectFormSelectionView {

    /**
     * Replays the stored commands onto a view, handing viewCommands both that view and the set of
     * commands the view already holds; when nothing has been stored it returns at once and the
     * view is left untouched.
     */
    @Override
    public void restoreState(CollectFormSelectionView view, Set<ViewCommand<CollectFormSelectionView>> currentState) {
        if (this.viewCommands.isEmpty()) {
            return;
        }
        this.viewCommands.reapply(view, currentState);
    }

   /**
    * This is the queue that restoreState replays. It is initialised when the object is built, so
    * every method below can call beforeApply on it even before any view has attached.
    */
   private ViewCommands<CollectFormSelectionView> viewCommands = new ViewCommands<>();

    /**
     * Live path for the warning message. The steps below are the pattern that every method in this
     * class repeats, and only the command type and its arguments change.
     */
    @Override
    public void showNewInformationWarningMessage() {
        ShowNewInformationWarningMessageCommand showNewInformationWarningMessageCommand = new ShowNewInformationWarningMessageCommand();
        // beforeApply runs before the attached-view check, so the command reaches viewCommands
        // even when no view is listening.
        this.viewCommands.beforeApply(showNewInformationWarningMessageCommand);
        // With mViews null or empty the method returns here and afterApply is skipped; for
        // example, a call with no view attached gives one beforeApply call and no afterApply call.
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        // The same command instance goes to every attached view. With two views it is added to
        // both current-state sets and the view method runs twice, while afterApply below still
        // runs only once.
        for (CollectFormSelectionView view : this.mViews) {
            // Here the command is recorded in the view's current state before the view method is
            // called, the reverse of the order that apply uses.
            this.getCurrentState(view).add(showNewInformationWarningMessageCommand);
            view.showNewInformationWarningMessage();
        }
        this.viewCommands.afterApply(showNewInformationWarningMessageCommand);
    }

    /**
     * This command is built with SkipStrategy, as the interface annotation on
     * showNewInformationWarningMessage asks, while most commands in this class use
     * AddToEndStrategy.
     */
    class ShowNewInformationWarningMessageCommand extends ViewCommand<CollectFormSelectionView> {
        ShowNewInformationWarningMessageCommand() {
            super("showNewInformationWarningMessage", SkipStrategy.class);
        }

        /**
         * Replay path: it calls the view first and only then adds this command to that view's
         * current state. The qualified this reaches the enclosing state object because the command
         * is an inner class.
         */
        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.showNewInformationWarningMessage();
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same steps as above, carrying the form to reselect to every attached view.
     */
    @Override
    public void reselectPreviousForm(RC2Form selectedForm) {
        ReselectPreviousFormCommand reselectPreviousFormCommand = new ReselectPreviousFormCommand(selectedForm);
        this.viewCommands.beforeApply(reselectPreviousFormCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(reselectPreviousFormCommand);
            view.reselectPreviousForm(selectedForm);
        }
        this.viewCommands.afterApply(reselectPreviousFormCommand);
    }

    class ReselectPreviousFormCommand extends ViewCommand<CollectFormSelectionView> {
        /**
         * Holds the form reference exactly as passed, so a replay sends the same object the
         * presenter supplied, including null if null was passed.
         */
        public final RC2Form selectedForm;

        ReselectPreviousFormCommand(RC2Form selectedForm) {
            super("reselectPreviousForm", AddToEndStrategy.class);
            this.selectedForm = selectedForm;
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.reselectPreviousForm(this.selectedForm);
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Command without arguments; each call creates a new instance, and every attached view
     * receives that one instance.
     */
    @Override
    public void showCheckbox() {
        ShowCheckboxCommand showCheckboxCommand = new ShowCheckboxCommand();
        this.viewCommands.beforeApply(showCheckboxCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(showCheckboxCommand);
            view.showCheckbox();
        }
        this.viewCommands.afterApply(showCheckboxCommand);
    }

    class ShowCheckboxCommand extends ViewCommand<CollectFormSelectionView> {
        ShowCheckboxCommand() {
            super("showCheckbox", AddToEndStrategy.class);
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.showCheckbox();
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Forwards the default checked state. Its command is one of three in this class built with
     * SkipStrategy, the others being the warning message and filter.
     */
    @Override
    public void setCheckboxDefault(boolean checked) {
        SetCheckboxDefaultCommand setCheckboxDefaultCommand = new SetCheckboxDefaultCommand(checked);
        this.viewCommands.beforeApply(setCheckboxDefaultCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(setCheckboxDefaultCommand);
            view.setCheckboxDefault(checked);
        }
        this.viewCommands.afterApply(setCheckboxDefaultCommand);
    }

    class SetCheckboxDefaultCommand extends ViewCommand<CollectFormSelectionView> {
        /**
         * The flag is a primitive and is copied at construction, so a replay repeats exactly the
         * value given at call time.
         */
        public final boolean checked;

        SetCheckboxDefaultCommand(boolean checked) {
            super("setCheckboxDefault", SkipStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.setCheckboxDefault(this.checked);
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Sends the full list and the current selection together. Both go to the views and into the
     * command as the same references the caller passed, without copying.
     */
    @Override
    public void showItems(List<RC2Form> items, Set<RC2Form> selectedItems) {
        ShowItemsCommand showItemsCommand = new ShowItemsCommand(items, selectedItems);
        this.viewCommands.beforeApply(showItemsCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(showItemsCommand);
            view.showItems(items, selectedItems);
        }
        this.viewCommands.afterApply(showItemsCommand);
    }

    class ShowItemsCommand extends ViewCommand<CollectFormSelectionView> {
        public final List<RC2Form> items;
        public final Set<RC2Form> selectedItems;

        ShowItemsCommand(List<RC2Form> items, Set<RC2Form> selectedItems) {
            super("showItems", AddToEndStrategy.class);
            // Stored by reference, so if the caller later changes the list or the set, a replay
            // shows the changed contents rather than the contents at call time.
            this.items = items;
            this.selectedItems = selectedItems;
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.showItems(this.items, this.selectedItems);
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showNoItems() {
        ShowNoItemsCommand showNoItemsCommand = new ShowNoItemsCommand();
        this.viewCommands.beforeApply(showNoItemsCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(showNoItemsCommand);
            view.showNoItems();
        }
        this.viewCommands.afterApply(showNoItemsCommand);
    }

    class ShowNoItemsCommand extends ViewCommand<CollectFormSelectionView> {
        ShowNoItemsCommand() {
            super("showNoItems", AddToEndStrategy.class);
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.showNoItems();
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The int id and the selection set are forwarded unchanged to each attached view and kept in
     * the command, so a replay delivers the same id with the same set reference.
     */
    @Override
    public void saveItems(int dialogId, Set<RC2Form> selectedItems) {
        SaveItemsCommand saveItemsCommand = new SaveItemsCommand(dialogId, selectedItems);
        this.viewCommands.beforeApply(saveItemsCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(saveItemsCommand);
            view.saveItems(dialogId, selectedItems);
        }
        this.viewCommands.afterApply(saveItemsCommand);
    }

    class SaveItemsCommand extends ViewCommand<CollectFormSelectionView> {
        public final int dialogId;
        /**
         * Like the selection in ShowItemsCommand, this set is kept by reference and is not copied.
         */
        public final Set<RC2Form> selectedItems;

        SaveItemsCommand(int dialogId, Set<RC2Form> selectedItems) {
            super("saveItems", AddToEndStrategy.class);
            this.dialogId = dialogId;
            this.selectedItems = selectedItems;
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.saveItems(this.dialogId, this.selectedItems);
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * showSearch, showPositive, showClearAnswer and showCloseButton each carry one boolean and
     * follow the same steps; the command keeps the flag so that a replay repeats true or false as
     * it was given.
     */
    @Override
    public void showSearch(boolean show) {
        ShowSearchCommand showSearchCommand = new ShowSearchCommand(show);
        this.viewCommands.beforeApply(showSearchCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(showSearchCommand);
            view.showSearch(show);
        }
        this.viewCommands.afterApply(showSearchCommand);
    }

    class ShowSearchCommand extends ViewCommand<CollectFormSelectionView> {
        /**
         * Copied primitive flag, replayed as given.
         */
        public final boolean show;

        ShowSearchCommand(boolean show) {
            super("showSearch", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.showSearch(this.show);
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showPositive(boolean show) {
        ShowPositiveCommand showPositiveCommand = new ShowPositiveCommand(show);
        this.viewCommands.beforeApply(showPositiveCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(showPositiveCommand);
            view.showPositive(show);
        }
        this.viewCommands.afterApply(showPositiveCommand);
    }

    class ShowPositiveCommand extends ViewCommand<CollectFormSelectionView> {
        /**
         * Copied primitive flag; a replay calls showPositive with this value.
         */
        public final boolean show;

        ShowPositiveCommand(boolean show) {
            super("showPositive", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.showPositive(this.show);
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showClearAnswer(boolean show) {
        ShowClearAnswerCommand showClearAnswerCommand = new ShowClearAnswerCommand(show);
        this.viewCommands.beforeApply(showClearAnswerCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(showClearAnswerCommand);
            view.showClearAnswer(show);
        }
        this.viewCommands.afterApply(showClearAnswerCommand);
    }

    class ShowClearAnswerCommand extends ViewCommand<CollectFormSelectionView> {
        /**
         * Copied primitive flag; a replay calls showClearAnswer with this value.
         */
        public final boolean show;

        ShowClearAnswerCommand(boolean show) {
            super("showClearAnswer", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.showClearAnswer(this.show);
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * exit is recorded with AddToEndStrategy like the display commands, and it is forwarded to
     * every attached view, not only to the first one.
     */
    @Override
    public void exit() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(exitCommand);
            view.exit();
        }
        this.viewCommands.afterApply(exitCommand);
    }

    class ExitCommand extends ViewCommand<CollectFormSelectionView> {
        ExitCommand() {
            super("exit", AddToEndStrategy.class);
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.exit();
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Button-press notifications go through the same command path as display updates, so they are
     * recorded and forwarded to the views in the same way.
     */
    @Override
    public void positiveButtonPressed() {
        PositiveButtonPressedCommand positiveButtonPressedCommand = new PositiveButtonPressedCommand();
        this.viewCommands.beforeApply(positiveButtonPressedCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(positiveButtonPressedCommand);
            view.positiveButtonPressed();
        }
        this.viewCommands.afterApply(positiveButtonPressedCommand);
    }

    /**
     * Argument-free command, built with AddToEndStrategy.
     */
    class PositiveButtonPressedCommand extends ViewCommand<CollectFormSelectionView> {
        PositiveButtonPressedCommand() {
            super("positiveButtonPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.positiveButtonPressed();
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same steps as positiveButtonPressed, for the negative button.
     */
    @Override
    public void negativeButtonPressed() {
        NegativeButtonPressedCommand negativeButtonPressedCommand = new NegativeButtonPressedCommand();
        this.viewCommands.beforeApply(negativeButtonPressedCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(negativeButtonPressedCommand);
            view.negativeButtonPressed();
        }
        this.viewCommands.afterApply(negativeButtonPressedCommand);
    }

    class NegativeButtonPressedCommand extends ViewCommand<CollectFormSelectionView> {
        NegativeButtonPressedCommand() {
            super("negativeButtonPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.negativeButtonPressed();
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same steps again, for the clear button.
     */
    @Override
    public void clearButtonPressed() {
        ClearButtonPressedCommand clearButtonPressedCommand = new ClearButtonPressedCommand();
        this.viewCommands.beforeApply(clearButtonPressedCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(clearButtonPressedCommand);
            view.clearButtonPressed();
        }
        this.viewCommands.afterApply(clearButtonPressedCommand);
    }

    class ClearButtonPressedCommand extends ViewCommand<CollectFormSelectionView> {
        ClearButtonPressedCommand() {
            super("clearButtonPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.clearButtonPressed();
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The title string is stored as given, so a null title is forwarded as null and replayed as
     * null.
     */
    @Override
    public void setDialogTitle(String dialogTitle) {
        SetDialogTitleCommand setDialogTitleCommand = new SetDialogTitleCommand(dialogTitle);
        this.viewCommands.beforeApply(setDialogTitleCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(setDialogTitleCommand);
            view.setDialogTitle(dialogTitle);
        }
        this.viewCommands.afterApply(setDialogTitleCommand);
    }

    class SetDialogTitleCommand extends ViewCommand<CollectFormSelectionView> {
        public final String dialogTitle;

        SetDialogTitleCommand(String dialogTitle) {
            super("setDialogTitle", AddToEndStrategy.class);
            this.dialogTitle = dialogTitle;
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.setDialogTitle(this.dialogTitle);
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The query is wrapped in a command built with SkipStrategy, unlike setSearchQuery below,
     * which carries a query under AddToEndStrategy.
     */
    @Override
    public void filter(CharSequence query) {
        FilterCommand filterCommand = new FilterCommand(query);
        this.viewCommands.beforeApply(filterCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(filterCommand);
            view.filter(query);
        }
        this.viewCommands.afterApply(filterCommand);
    }

    class FilterCommand extends ViewCommand<CollectFormSelectionView> {
        /**
         * Kept as the CharSequence object that was passed in; if that object is mutable, a later
         * change to it shows up on replay.
         */
        public final CharSequence query;

        FilterCommand(CharSequence query) {
            super("filter", SkipStrategy.class);
            this.query = query;
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.filter(this.query);
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-free command; the view does its layout work when the call arrives live or on
     * replay.
     */
    @Override
    public void setupLayout() {
        SetupLayoutCommand setupLayoutCommand = new SetupLayoutCommand();
        this.viewCommands.beforeApply(setupLayoutCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(setupLayoutCommand);
            view.setupLayout();
        }
        this.viewCommands.afterApply(setupLayoutCommand);
    }

    class SetupLayoutCommand extends ViewCommand<CollectFormSelectionView> {
        SetupLayoutCommand() {
            super("setupLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.setupLayout();
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The boolean parameter is passed to the command constructor and to each view unchanged.
     */
    @Override
    public void showCloseButton(boolean show) {
        ShowCloseButtonCommand showCloseButtonCommand = new ShowCloseButtonCommand(show);
        this.viewCommands.beforeApply(showCloseButtonCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(showCloseButtonCommand);
            view.showCloseButton(show);
        }
        this.viewCommands.afterApply(showCloseButtonCommand);
    }

    class ShowCloseButtonCommand extends ViewCommand<CollectFormSelectionView> {
        /**
         * The field is named isVisible although the interface method's parameter is show; it holds
         * the same flag.
         */
        public final boolean isVisible;

        ShowCloseButtonCommand(boolean isVisible) {
            super("showCloseButton", AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.showCloseButton(this.isVisible);
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-free, like showNoItems, but it is a separate command that calls showEmptyLayout on
     * the view.
     */
    @Override
    public void showEmptyLayout() {
        ShowEmptyLayoutCommand showEmptyLayoutCommand = new ShowEmptyLayoutCommand();
        this.viewCommands.beforeApply(showEmptyLayoutCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(showEmptyLayoutCommand);
            view.showEmptyLayout();
        }
        this.viewCommands.afterApply(showEmptyLayoutCommand);
    }

    class ShowEmptyLayoutCommand extends ViewCommand<CollectFormSelectionView> {
        ShowEmptyLayoutCommand() {
            super("showEmptyLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.showEmptyLayout();
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries a query like filter does, but this command is built with AddToEndStrategy instead of
     * SkipStrategy.
     */
    @Override
    public void setSearchQuery(CharSequence lastQuery) {
        SetSearchQueryCommand setSearchQueryCommand = new SetSearchQueryCommand(lastQuery);
        this.viewCommands.beforeApply(setSearchQueryCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(setSearchQueryCommand);
            view.setSearchQuery(lastQuery);
        }
        this.viewCommands.afterApply(setSearchQueryCommand);
    }

    class SetSearchQueryCommand extends ViewCommand<CollectFormSelectionView> {
        /**
         * The sequence is stored by reference, as in FilterCommand.
         */
        public final CharSequence lastQuery;

        SetSearchQueryCommand(CharSequence lastQuery) {
            super("setSearchQuery", AddToEndStrategy.class);
            this.lastQuery = lastQuery;
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.setSearchQuery(this.lastQuery);
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The sessionExpired flag is passed unchanged to each attached view and kept so that a replay
     * calls logout with the same value.
     */
    @Override
    public void logout(boolean sessionExpired) {
        LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
        this.viewCommands.beforeApply(logoutCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(logoutCommand);
            view.logout(sessionExpired);
        }
        this.viewCommands.afterApply(logoutCommand);
    }

    class LogoutCommand extends ViewCommand<CollectFormSelectionView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.logout(this.sessionExpired);
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * showKeyboard and hideKeyboard are recorded as separate commands with their own classes, both
     * under AddToEndStrategy.
     */
    @Override
    public void showKeyboard() {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(showKeyboardCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(showKeyboardCommand);
            view.showKeyboard();
        }
        this.viewCommands.afterApply(showKeyboardCommand);
    }

    class ShowKeyboardCommand extends ViewCommand<CollectFormSelectionView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.showKeyboard();
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Mirror of showKeyboard; only the view method that is called differs.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if ((this.mViews == null) || this.mViews.isEmpty()) {
            return;
        }
        for (CollectFormSelectionView view : this.mViews) {
            this.getCurrentState(view).add(hideKeyboardCommand);
            view.hideKeyboard();
        }
        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Last command class; like the others, apply calls the view and then records the command in
     * that view's current state.
     */
    class HideKeyboardCommand extends ViewCommand<CollectFormSelectionView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(CollectFormSelectionView mvpView) {
            mvpView.hideKeyboard();
            CollectFormSelectionView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}
