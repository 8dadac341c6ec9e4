/*
 * Records each call made on a SelectionListDialogView as a command object and forwards the call to
 * every view that is currently attached. Each interface method builds one command that holds its
 * arguments and passes it to viewCommands.beforeApply. When at least one view is in mViews, the
 * method adds the command to each view's current-state set, invokes the same method on that view,
 * and then calls afterApply. restoreState hands the recorded commands to reapply, and each
 * command's apply repeats its call and records itself the same way.
 */
package co.mimelix.yellorecruiter.base.selectionlist.dialog;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import java.util.List;
import java.util.Set;

/**
 * M is the item type of the list; it flows unchanged into the List and Set arguments of showItems
 * and saveItems and into the command fields that store them.
 */
public class SelectionListDialogView$$State<M>
        extends MvpViewState<SelectionListDialogView<M>>
        implements SelectionListDialogView<M> {

    /**
     * One command log shared by all views of this state object; the forwarding methods write to it
     * through beforeApply and afterApply, and restoreState reads it through reapply.
     */
    private ViewCommands<SelectionListDialogView<M>> viewCommands
            = new ViewCommands<>();

    @Override
    public void restoreState(SelectionListDialogView<M> view,
                             Set<ViewCommand<SelectionListDialogView<M>>> currentState) {

        // With nothing recorded there is nothing to hand over, so the view is left untouched and
        // reapply is never reached.
        if (viewCommands.isEmpty()) {
            return;
        }

        // reapply receives the view together with the set of commands it already holds; any
        // command it applies adds itself to that set through its own apply method.
        viewCommands.reapply(view, currentState);
    }

    @Override
    public void showItems(List<M> items, Set<M> selectedItems) {
        // One command object is built per call and shared by all attached views, so each view
        // records the same instance holding the same list and set references.
        ShowItemsCommand showItemsCommand
                = new ShowItemsCommand(items, selectedItems);
        // beforeApply runs before the view check, so the command reaches viewCommands even when no
        // view is attached; with mViews empty it goes through beforeApply and the method returns
        // without calling afterApply.
        viewCommands.beforeApply(showItemsCommand);

        // mViews can be null or empty when no view is attached; in either case nothing is
        // forwarded and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            // The command is added to this view's state before the view runs the call, so the
            // state set already lists it while showItems runs on that view.
            getCurrentState(view).add(showItemsCommand);
            view.showItems(items, selectedItems);
        }

        // afterApply runs only after every attached view has received the call; with two views
        // attached, both get showItems and afterApply then runs once.
        viewCommands.afterApply(showItemsCommand);
    }

    @Override
    public void showNoItems() {
        // This call takes no arguments, so the command stores nothing and applying it only repeats
        // the call.
        ShowNoItemsCommand showNoItemsCommand
                = new ShowNoItemsCommand();
        viewCommands.beforeApply(showNoItemsCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(showNoItemsCommand);
            view.showNoItems();
        }

        viewCommands.afterApply(showNoItemsCommand);
    }

    @Override
    public void saveItems(int dialogId, Set<M> selectedItems) {
        // dialogId and the selectedItems reference are stored together, so applying the command
        // calls saveItems with the same id and the same set object, including any changes made to
        // that set after this call.
        SaveItemsCommand saveItemsCommand
                = new SaveItemsCommand(dialogId, selectedItems);
        viewCommands.beforeApply(saveItemsCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(saveItemsCommand);
            view.saveItems(dialogId, selectedItems);
        }

        viewCommands.afterApply(saveItemsCommand);
    }

    @Override
    public void showSearch(boolean show) {
        // The boolean is kept in the command, so applying it repeats showSearch with the same true
        // or false value.
        ShowSearchCommand showSearchCommand
                = new ShowSearchCommand(show);
        viewCommands.beforeApply(showSearchCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(showSearchCommand);
            view.showSearch(show);
        }

        viewCommands.afterApply(showSearchCommand);
    }

    @Override
    public void showPositive(boolean show) {
        ShowPositiveCommand showPositiveCommand
                = new ShowPositiveCommand(show);
        viewCommands.beforeApply(showPositiveCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(showPositiveCommand);
            view.showPositive(show);
        }

        viewCommands.afterApply(showPositiveCommand);
    }

    @Override
    public void showClearAnswer(boolean show) {
        ShowClearAnswerCommand showClearAnswerCommand
                = new ShowClearAnswerCommand(show);
        viewCommands.beforeApply(showClearAnswerCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(showClearAnswerCommand);
            view.showClearAnswer(show);
        }

        viewCommands.afterApply(showClearAnswerCommand);
    }

    @Override
    public void exit() {
        // exit goes through the same record-then-forward steps as the display calls, and its
        // command uses AddToEndStrategy like every command here except FilterCommand.
        ExitCommand exitCommand
                = new ExitCommand();
        viewCommands.beforeApply(exitCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(exitCommand);
            view.exit();
        }

        viewCommands.afterApply(exitCommand);
    }

    @Override
    public void positiveButtonPressed() {
        // Button presses are routed through this state object too, so each press creates its own
        // command instance.
        PositiveButtonPressedCommand positiveButtonPressedCommand
                = new PositiveButtonPressedCommand();
        viewCommands.beforeApply(positiveButtonPressedCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(positiveButtonPressedCommand);
            view.positiveButtonPressed();
        }

        viewCommands.afterApply(positiveButtonPressedCommand);
    }

    @Override
    public void negativeButtonPressed() {
        NegativeButtonPressedCommand negativeButtonPressedCommand
                = new NegativeButtonPressedCommand();
        viewCommands.beforeApply(negativeButtonPressedCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(negativeButtonPressedCommand);
            view.negativeButtonPressed();
        }

        viewCommands.afterApply(negativeButtonPressedCommand);
    }

    @Override
    public void clearButtonPressed() {
        ClearButtonPressedCommand clearButtonPressedCommand
                = new ClearButtonPressedCommand();
        viewCommands.beforeApply(clearButtonPressedCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(clearButtonPressedCommand);
            view.clearButtonPressed();
        }

        viewCommands.afterApply(clearButtonPressedCommand);
    }

    @Override
    public void setDialogTitle(String dialogTitle) {
        // The title string is kept by reference; a null title is stored and forwarded as is,
        // because nothing here checks it.
        SetDialogTitleCommand setDialogTitleCommand
                = new SetDialogTitleCommand(dialogTitle);
        viewCommands.beforeApply(setDialogTitleCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(setDialogTitleCommand);
            view.setDialogTitle(dialogTitle);
        }

        viewCommands.afterApply(setDialogTitleCommand);
    }

    @Override
    public void filter(CharSequence query) {
        // filter follows the same steps as the other methods; the query reference goes unchanged
        // into FilterCommand and to each attached view.
        FilterCommand filterCommand
                = new FilterCommand(query);
        viewCommands.beforeApply(filterCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(filterCommand);
            view.filter(query);
        }

        viewCommands.afterApply(filterCommand);
    }

    @Override
    public void setupLayout() {
        SetupLayoutCommand setupLayoutCommand
                = new SetupLayoutCommand();
        viewCommands.beforeApply(setupLayoutCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(setupLayoutCommand);
            view.setupLayout();
        }

        viewCommands.afterApply(setupLayoutCommand);
    }

    @Override
    public void showCloseButton(boolean isVisible) {
        // showCloseButton, showEmptyLayout, setSearchQuery, logout, showKeyboard and hideKeyboard
        // are not declared in SelectionListDialogView itself and come from its supertypes, yet
        // they are recorded and forwarded exactly like its own methods.
        ShowCloseButtonCommand showCloseButtonCommand
                = new ShowCloseButtonCommand(isVisible);
        viewCommands.beforeApply(showCloseButtonCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(showCloseButtonCommand);
            view.showCloseButton(isVisible);
        }

        viewCommands.afterApply(showCloseButtonCommand);
    }

    @Override
    public void showEmptyLayout() {
        ShowEmptyLayoutCommand showEmptyLayoutCommand
                = new ShowEmptyLayoutCommand();
        viewCommands.beforeApply(showEmptyLayoutCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(showEmptyLayoutCommand);
            view.showEmptyLayout();
        }

        viewCommands.afterApply(showEmptyLayoutCommand);
    }

    @Override
    public void setSearchQuery(CharSequence lastQuery) {
        // lastQuery is kept as the CharSequence reference passed in; if the caller later changes a
        // mutable sequence, applying the command forwards the changed text.
        SetSearchQueryCommand setSearchQueryCommand
                = new SetSearchQueryCommand(lastQuery);
        viewCommands.beforeApply(setSearchQueryCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(setSearchQueryCommand);
            view.setSearchQuery(lastQuery);
        }

        viewCommands.afterApply(setSearchQueryCommand);
    }

    @Override
    public void logout(boolean sessionExpired) {
        // sessionExpired is stored in LogoutCommand and forwarded unchanged to each attached view.
        LogoutCommand logoutCommand
                = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(logoutCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(logoutCommand);
            view.logout(sessionExpired);
        }

        viewCommands.afterApply(logoutCommand);
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand showKeyboardCommand
                = new ShowKeyboardCommand();
        viewCommands.beforeApply(showKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(showKeyboardCommand);
            view.showKeyboard();
        }

        viewCommands.afterApply(showKeyboardCommand);
    }

    @Override
    public void hideKeyboard() {
        // showKeyboard and hideKeyboard use two separate command types, each built with
        // AddToEndStrategy, rather than one command with a flag.
        HideKeyboardCommand hideKeyboardCommand
                = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (SelectionListDialogView<M> view : mViews) {
            getCurrentState(view).add(hideKeyboardCommand);
            view.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Holds the arguments of one showItems call so the call can be repeated on a view; items and
     * selectedItems are the caller's own references, not copies.
     */
    class ShowItemsCommand extends ViewCommand<SelectionListDialogView<M>> {

        public final List<M> items;
        public final Set<M> selectedItems;

        ShowItemsCommand(List<M> items,
                         Set<M> selectedItems) {
            // The string matches the view method's name and, together with the strategy class,
            // goes to the ViewCommand constructor, as it does for every command in this class.
            super("showItems", AddToEndStrategy.class);
            this.items = items;
            this.selectedItems = selectedItems;
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.showItems(items, selectedItems);
            // apply repeats the call and then adds this command to the view's state set, the same
            // two effects the forwarding method has on an attached view, but here the call comes
            // first.
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowNoItemsCommand extends ViewCommand<SelectionListDialogView<M>> {

        ShowNoItemsCommand() {
            super("showNoItems", AddToEndStrategy.class);
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.showNoItems();
            getCurrentState(mvpView).add(this);
        }
    }

    class SaveItemsCommand extends ViewCommand<SelectionListDialogView<M>> {

        /**
         * dialogId is stored as a plain int, so the value passed back is the one given at
         * construction, even if the caller's variable changes later.
         */
        public final int dialogId;
        public final Set<M> selectedItems;

        SaveItemsCommand(int dialogId,
                         Set<M> selectedItems) {
            super("saveItems", AddToEndStrategy.class);
            this.dialogId = dialogId;
            this.selectedItems = selectedItems;
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.saveItems(dialogId, selectedItems);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * ShowSearchCommand, ShowPositiveCommand and ShowClearAnswerCommand share one shape: a single
     * final boolean named show that is passed back to the matching view method.
     */
    class ShowSearchCommand extends ViewCommand<SelectionListDialogView<M>> {

        public final boolean show;

        ShowSearchCommand(boolean show) {
            super("showSearch", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.showSearch(show);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowPositiveCommand extends ViewCommand<SelectionListDialogView<M>> {

        public final boolean show;

        ShowPositiveCommand(boolean show) {
            super("showPositive", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.showPositive(show);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowClearAnswerCommand extends ViewCommand<SelectionListDialogView<M>> {

        public final boolean show;

        ShowClearAnswerCommand(boolean show) {
            super("showClearAnswer", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.showClearAnswer(show);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries no data; apply only calls exit on the given view and records itself.
     */
    class ExitCommand extends ViewCommand<SelectionListDialogView<M>> {

        ExitCommand() {
            super("exit", AddToEndStrategy.class);
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.exit();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Each button-press command records only that the press happened and holds no arguments.
     */
    class PositiveButtonPressedCommand extends ViewCommand<SelectionListDialogView<M>> {

        PositiveButtonPressedCommand() {
            super("positiveButtonPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.positiveButtonPressed();
            getCurrentState(mvpView).add(this);
        }
    }

    class NegativeButtonPressedCommand extends ViewCommand<SelectionListDialogView<M>> {

        NegativeButtonPressedCommand() {
            super("negativeButtonPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.negativeButtonPressed();
            getCurrentState(mvpView).add(this);
        }
    }

    class ClearButtonPressedCommand extends ViewCommand<SelectionListDialogView<M>> {

        ClearButtonPressedCommand() {
            super("clearButtonPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.clearButtonPressed();
            getCurrentState(mvpView).add(this);
        }
    }

    class SetDialogTitleCommand extends ViewCommand<SelectionListDialogView<M>> {

        public final String dialogTitle;

        SetDialogTitleCommand(String dialogTitle) {
            super("setDialogTitle", AddToEndStrategy.class);
            this.dialogTitle = dialogTitle;
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.setDialogTitle(dialogTitle);
            getCurrentState(mvpView).add(this);
        }
    }

    class FilterCommand extends ViewCommand<SelectionListDialogView<M>> {

        public final CharSequence query;

        FilterCommand(CharSequence query) {
            // This is the only command here built with SkipStrategy, matching the annotation on
            // filter in the interface; every other command uses AddToEndStrategy.
            super("filter", SkipStrategy.class);
            this.query = query;
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.filter(query);
            getCurrentState(mvpView).add(this);
        }
    }

    class SetupLayoutCommand extends ViewCommand<SelectionListDialogView<M>> {

        SetupLayoutCommand() {
            super("setupLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.setupLayout();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowCloseButtonCommand extends ViewCommand<SelectionListDialogView<M>> {

        /**
         * isVisible carries the argument of showCloseButton, and apply passes it back unchanged.
         */
        public final boolean isVisible;

        ShowCloseButtonCommand(boolean isVisible) {
            super("showCloseButton", AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.showCloseButton(isVisible);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowEmptyLayoutCommand extends ViewCommand<SelectionListDialogView<M>> {

        ShowEmptyLayoutCommand() {
            super("showEmptyLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.showEmptyLayout();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Stores lastQuery under the name setSearchQuery; apply hands the stored sequence back to the
     * view and records the command.
     */
    class SetSearchQueryCommand extends ViewCommand<SelectionListDialogView<M>> {

        public final CharSequence lastQuery;

        SetSearchQueryCommand(CharSequence lastQuery) {
            super("setSearchQuery", AddToEndStrategy.class);
            this.lastQuery = lastQuery;
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.setSearchQuery(lastQuery);
            getCurrentState(mvpView).add(this);
        }
    }

    class LogoutCommand extends ViewCommand<SelectionListDialogView<M>> {

        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.logout(sessionExpired);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * ShowKeyboardCommand and HideKeyboardCommand carry no data and differ only in the view method
     * they call and the name they pass to ViewCommand.
     */
    class ShowKeyboardCommand extends ViewCommand<SelectionListDialogView<M>> {

        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    class HideKeyboardCommand extends ViewCommand<SelectionListDialogView<M>> {

        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SelectionListDialogView<M> mvpView) {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }
}
