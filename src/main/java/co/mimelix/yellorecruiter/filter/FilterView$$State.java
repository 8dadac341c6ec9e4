/*
 * Implements FilterView by turning each call into a command object, recording it in one queue
 * shared by the whole state and forwarding it to every attached view. Each public method builds
 * its command and passes it to viewCommands.beforeApply. It returns early when no view is
 * attached; otherwise it adds the command to each view's current-state set, calls the same method
 * on that view and then passes the command to afterApply. restoreState hands an attaching view to
 * the queue's reapply. Each command class fixes a method name and a strategy class at
 * construction, keeps the call's arguments as final fields and repeats the call in apply.
 */
package co.mimelix.yellorecruiter.filter;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.filter.adapter.items.ChildItem;
import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem;
import co.mimelix.yellorecruiter.utils.SnackbarOption;

import com.mikepenz.fastadapter.IItem;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2FieldAnswer;

import java.util.List;
import java.util.Set;

/**
 * Is itself a FilterView, so a caller can invoke it whether or not any view exists; mViews and
 * getCurrentState come from MvpViewState.
 */
public class FilterView$$State extends MvpViewState<co.mimelix.yellorecruiter.filter.FilterView> implements co.mimelix.yellorecruiter.filter.FilterView {

    /**
     * Single queue used by every method here and by restoreState; calls made while mViews is null
     * or empty still pass through beforeApply, so this queue is where they are recorded. It is
     * built with a raw new ViewCommands(), so the type argument comes only from the field
     * declaration.
     */
    private ViewCommands<co.mimelix.yellorecruiter.filter.FilterView> viewCommands = new ViewCommands();

    @Override
    public void restoreState(FilterView view, Set<ViewCommand<FilterView>> viewCommands) {
        if (this.viewCommands.isEmpty()) {
            return;
        }

        // The field and the parameter share the name viewCommands: this.viewCommands is the shared
        // queue, and the bare name is the per-view set passed in by the caller.
        this.viewCommands.reapply(view, viewCommands);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Runs before the view check, so the queue receives the command even when no view is
        // attached.
        viewCommands.beforeApply(showLoadingCommand);

        // With mViews null or empty the method stops here, so afterApply is not reached for this
        // command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // One command instance is shared by all views in mViews, visited in the set's iteration
        // order.
        for(FilterView view : mViews) {
            // The command is added to the view's state before the view method runs, so if the view
            // throws, its set already lists the command and both the rest of the loop and
            // afterApply are skipped.
            getCurrentState(view).add(showLoadingCommand);
            view.showLoading();
        }

        // Reached only after every view in mViews was called without an exception.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showItems(List<IItem> items) {
        ShowItemsCommand showItemsCommand = new ShowItemsCommand(items);
        viewCommands.beforeApply(showItemsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(showItemsCommand);
            view.showItems(items);
        }

        viewCommands.afterApply(showItemsCommand);
    }

    @Override
    public void setToolbarVisibility(boolean isVisible) {
        SetToolbarVisibilityCommand setToolbarVisibilityCommand = new SetToolbarVisibilityCommand(isVisible);
        viewCommands.beforeApply(setToolbarVisibilityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(setToolbarVisibilityCommand);
            view.setToolbarVisibility(isVisible);
        }

        viewCommands.afterApply(setToolbarVisibilityCommand);
    }

    @Override
    public void setFilterTitle(String filterTitle) {
        SetFilterTitleCommand setFilterTitleCommand = new SetFilterTitleCommand(filterTitle);
        viewCommands.beforeApply(setFilterTitleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(setFilterTitleCommand);
            view.setFilterTitle(filterTitle);
        }

        viewCommands.afterApply(setFilterTitleCommand);
    }

    @Override
    public void clearSelectedFilters() {
        ClearSelectedFiltersCommand clearSelectedFiltersCommand = new ClearSelectedFiltersCommand();
        viewCommands.beforeApply(clearSelectedFiltersCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(clearSelectedFiltersCommand);
            view.clearSelectedFilters();
        }

        viewCommands.afterApply(clearSelectedFiltersCommand);
    }

    @Override
    public void setClearFilterVisibility(boolean visibility) {
        SetClearFilterVisibilityCommand setClearFilterVisibilityCommand = new SetClearFilterVisibilityCommand(visibility);
        viewCommands.beforeApply(setClearFilterVisibilityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(setClearFilterVisibilityCommand);
            view.setClearFilterVisibility(visibility);
        }

        viewCommands.afterApply(setClearFilterVisibilityCommand);
    }

    @Override
    public void setFilteredResults(String filteredResults) {
        SetFilteredResultsCommand setFilteredResultsCommand = new SetFilteredResultsCommand(filteredResults);
        viewCommands.beforeApply(setFilteredResultsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(setFilteredResultsCommand);
            view.setFilteredResults(filteredResults);
        }

        viewCommands.afterApply(setFilteredResultsCommand);
    }

    @Override
    public void selectAnswerItem(ChildItem childItem) {
        SelectAnswerItemCommand selectAnswerItemCommand = new SelectAnswerItemCommand(childItem);
        viewCommands.beforeApply(selectAnswerItemCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(selectAnswerItemCommand);
            view.selectAnswerItem(childItem);
        }

        viewCommands.afterApply(selectAnswerItemCommand);
    }

    @Override
    public void showSearchView(boolean isVisible) {
        ShowSearchViewCommand showSearchViewCommand = new ShowSearchViewCommand(isVisible);
        viewCommands.beforeApply(showSearchViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(showSearchViewCommand);
            view.showSearchView(isVisible);
        }

        viewCommands.afterApply(showSearchViewCommand);
    }

    @Override
    public void goToSearchScreen(RC2Event event) {
        GoToSearchScreenCommand goToSearchScreenCommand = new GoToSearchScreenCommand(event);
        viewCommands.beforeApply(goToSearchScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(goToSearchScreenCommand);
            view.goToSearchScreen(event);
        }

        viewCommands.afterApply(goToSearchScreenCommand);
    }

    @Override
    public void selectPreferenceAnswers(FormQuestion selectedQuestion, List<RC2FieldAnswer> existingAnswers) {
        SelectPreferenceAnswersCommand selectPreferenceAnswersCommand = new SelectPreferenceAnswersCommand(selectedQuestion, existingAnswers);
        viewCommands.beforeApply(selectPreferenceAnswersCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(selectPreferenceAnswersCommand);
            view.selectPreferenceAnswers(selectedQuestion, existingAnswers);
        }

        viewCommands.afterApply(selectPreferenceAnswersCommand);
    }

    @Override
    public void dataChanged(FilterItem filterItem) {
        DataChangedCommand dataChangedCommand = new DataChangedCommand(filterItem);
        viewCommands.beforeApply(dataChangedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(dataChangedCommand);
            view.dataChanged(filterItem);
        }

        viewCommands.afterApply(dataChangedCommand);
    }

    @Override
    public void answerItemSelected(FilterItem filterItem, boolean selected) {
        AnswerItemSelectedCommand answerItemSelectedCommand = new AnswerItemSelectedCommand(filterItem, selected);
        viewCommands.beforeApply(answerItemSelectedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(answerItemSelectedCommand);
            view.answerItemSelected(filterItem, selected);
        }

        viewCommands.afterApply(answerItemSelectedCommand);
    }

    @Override
    public void exitFilters(SnackbarOption snackbarOption) {
        ExitFiltersCommand exitFiltersCommand = new ExitFiltersCommand(snackbarOption);
        viewCommands.beforeApply(exitFiltersCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(exitFiltersCommand);
            view.exitFilters(snackbarOption);
        }

        viewCommands.afterApply(exitFiltersCommand);
    }

    @Override
    public void showDatePicker(int questionId, String defaultDate) {
        ShowDatePickerCommand showDatePickerCommand = new ShowDatePickerCommand(questionId, defaultDate);
        viewCommands.beforeApply(showDatePickerCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(showDatePickerCommand);
            view.showDatePicker(questionId, defaultDate);
        }

        viewCommands.afterApply(showDatePickerCommand);
    }

    @Override
    public void showError(String title, String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(title, message);
        viewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(showErrorCommand);
            view.showError(title, message);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * apply is the path the queue uses to repeat a call; it calls the view first and records the
     * command afterwards, the reverse of showLoading, so a view that throws here leaves the
     * command unrecorded.
     */
    class ShowLoadingCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {

        ShowLoadingCommand() {
            // The string matches the FilterView method name and SkipStrategy matches its
            // @StateStrategyType; each command class below pairs the two in the same way.
            super("showLoading", SkipStrategy.class);
        }

        @Override
        public void apply(FilterView view) {
            view.showLoading();
            getCurrentState(view).add(this);
        }
    }

    class ShowItemsCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        /**
         * Public and final, but the list behind it is the caller's own object and can still
         * change.
         */
        public final List<IItem> items;

        ShowItemsCommand(List<IItem> items) {
            super("showItems", SkipStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(FilterView view) {
            view.showItems(items);
            getCurrentState(view).add(this);
        }
    }

    class SetToolbarVisibilityCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        /**
         * Holds this call's flag; final, so one command always repeats one value.
         */
        public final boolean isVisible;

        SetToolbarVisibilityCommand(boolean isVisible) {
            super("setToolbarVisibility", KeepLastStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(FilterView view) {
            view.setToolbarVisibility(isVisible);
            getCurrentState(view).add(this);
        }
    }

    class SetFilterTitleCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        public final String filterTitle;

        SetFilterTitleCommand(String filterTitle) {
            super("setFilterTitle", KeepLastStrategy.class);
            this.filterTitle = filterTitle;
        }

        @Override
        public void apply(FilterView view) {
            view.setFilterTitle(filterTitle);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Stateless command, so any two instances repeat the same call.
     */
    class ClearSelectedFiltersCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {

        ClearSelectedFiltersCommand() {
            super("clearSelectedFilters", KeepLastStrategy.class);
        }

        @Override
        public void apply(FilterView view) {
            view.clearSelectedFilters();
            getCurrentState(view).add(this);
        }
    }

    class SetClearFilterVisibilityCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        public final boolean visibility;

        SetClearFilterVisibilityCommand(boolean visibility) {
            super("setClearFilterVisibility", KeepLastStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(FilterView view) {
            view.setClearFilterVisibility(visibility);
            getCurrentState(view).add(this);
        }
    }

    class SetFilteredResultsCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        public final String filteredResults;

        SetFilteredResultsCommand(String filteredResults) {
            super("setFilteredResults", KeepLastStrategy.class);
            this.filteredResults = filteredResults;
        }

        @Override
        public void apply(FilterView view) {
            view.setFilteredResults(filteredResults);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Tagged SkipStrategy, unlike the setters above that use KeepLastStrategy.
     */
    class SelectAnswerItemCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        public final ChildItem childItem;

        SelectAnswerItemCommand(ChildItem childItem) {
            super("selectAnswerItem", SkipStrategy.class);
            this.childItem = childItem;
        }

        @Override
        public void apply(FilterView view) {
            view.selectAnswerItem(childItem);
            getCurrentState(view).add(this);
        }
    }

    class ShowSearchViewCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        public final boolean isVisible;

        ShowSearchViewCommand(boolean isVisible) {
            super("showSearchView", KeepLastStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(FilterView view) {
            view.showSearchView(isVisible);
            getCurrentState(view).add(this);
        }
    }

    class GoToSearchScreenCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        public final RC2Event event;

        GoToSearchScreenCommand(RC2Event event) {
            super("goToSearchScreen", SkipStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(FilterView view) {
            view.goToSearchScreen(event);
            getCurrentState(view).add(this);
        }
    }

    class SelectPreferenceAnswersCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        public final FormQuestion selectedQuestion;
        /**
         * Same list reference the caller passed, kept next to selectedQuestion.
         */
        public final List<RC2FieldAnswer> existingAnswers;

        SelectPreferenceAnswersCommand(FormQuestion selectedQuestion, List<RC2FieldAnswer> existingAnswers) {
            super("selectPreferenceAnswers", SkipStrategy.class);
            this.selectedQuestion = selectedQuestion;
            this.existingAnswers = existingAnswers;
        }

        @Override
        public void apply(FilterView view) {
            view.selectPreferenceAnswers(selectedQuestion, existingAnswers);
            getCurrentState(view).add(this);
        }
    }

    class DataChangedCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        public final FilterItem filterItem;

        DataChangedCommand(FilterItem filterItem) {
            super("dataChanged", SkipStrategy.class);
            this.filterItem = filterItem;
        }

        @Override
        public void apply(FilterView view) {
            view.dataChanged(filterItem);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Stores the item and flag as one unit so apply passes them back together.
     */
    class AnswerItemSelectedCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        public final FilterItem filterItem;
        public final boolean selected;

        AnswerItemSelectedCommand(FilterItem filterItem, boolean selected) {
            super("answerItemSelected", SkipStrategy.class);
            this.filterItem = filterItem;
            this.selected = selected;
        }

        @Override
        public void apply(FilterView view) {
            view.answerItemSelected(filterItem, selected);
            getCurrentState(view).add(this);
        }
    }

    class ExitFiltersCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        public final SnackbarOption snackbarOption;

        ExitFiltersCommand(SnackbarOption snackbarOption) {
            super("exitFilters", SkipStrategy.class);
            this.snackbarOption = snackbarOption;
        }

        @Override
        public void apply(FilterView view) {
            view.exitFilters(snackbarOption);
            getCurrentState(view).add(this);
        }
    }

    class ShowDatePickerCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        /**
         * A primitive copy of the caller's id, unaffected by later changes to the caller's
         * variable.
         */
        public final int questionId;
        public final String defaultDate;

        ShowDatePickerCommand(int questionId, String defaultDate) {
            super("showDatePicker", SkipStrategy.class);
            this.questionId = questionId;
            this.defaultDate = defaultDate;
        }

        @Override
        public void apply(FilterView view) {
            view.showDatePicker(questionId, defaultDate);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Holds title then message, in the order apply passes them to the view.
     */
    class ShowErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        public final String title;
        public final String message;

        ShowErrorCommand(String title, String message) {
            super("showError", SkipStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(FilterView view) {
            view.showError(title, message);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Not declared in FilterView itself, so it reaches this class through SearchView; its command
     * uses AddToEndStrategy, which no method declared in FilterView uses.
     */
    @Override
    public void showCloseButton(boolean isVisible) {
        ShowCloseButtonCommand showCloseButtonCommand = new ShowCloseButtonCommand(isVisible);
        viewCommands.beforeApply(showCloseButtonCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(showCloseButtonCommand);
            view.showCloseButton(isVisible);
        }

        viewCommands.afterApply(showCloseButtonCommand);
    }

    @Override
    public void showEmptyLayout() {
        ShowEmptyLayoutCommand showEmptyLayoutCommand = new ShowEmptyLayoutCommand();
        viewCommands.beforeApply(showEmptyLayoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(showEmptyLayoutCommand);
            view.showEmptyLayout();
        }

        viewCommands.afterApply(showEmptyLayoutCommand);
    }

    @Override
    public void setSearchQuery(CharSequence lastQuery) {
        SetSearchQueryCommand setSearchQueryCommand = new SetSearchQueryCommand(lastQuery);
        viewCommands.beforeApply(setSearchQueryCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(setSearchQueryCommand);
            view.setSearchQuery(lastQuery);
        }

        viewCommands.afterApply(setSearchQueryCommand);
    }

    @Override
    public void logout(boolean sessionExpired) {
        LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(logoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(logoutCommand);
            view.logout(sessionExpired);
        }

        viewCommands.afterApply(logoutCommand);
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        viewCommands.beforeApply(showKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(showKeyboardCommand);
            view.showKeyboard();
        }

        viewCommands.afterApply(showKeyboardCommand);
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(FilterView view : mViews) {
            getCurrentState(view).add(hideKeyboardCommand);
            view.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Tagged AddToEndStrategy like the other SearchView methods, holding this call's flag.
     */
    class ShowCloseButtonCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        public final boolean isVisible;

        ShowCloseButtonCommand(boolean isVisible) {
            super("showCloseButton", AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(FilterView view) {
            view.showCloseButton(isVisible);
            getCurrentState(view).add(this);
        }
    }

    class ShowEmptyLayoutCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {

        ShowEmptyLayoutCommand() {
            super("showEmptyLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(FilterView view) {
            view.showEmptyLayout();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the caller's CharSequence reference rather than a String copy.
     */
    class SetSearchQueryCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        public final CharSequence lastQuery;

        SetSearchQueryCommand(CharSequence lastQuery) {
            super("setSearchQuery", AddToEndStrategy.class);
            this.lastQuery = lastQuery;
        }

        @Override
        public void apply(FilterView view) {
            view.setSearchQuery(lastQuery);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Stores the flag that apply hands back to the view's logout.
     */
    class LogoutCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(FilterView view) {
            view.logout(sessionExpired);
            getCurrentState(view).add(this);
        }
    }

    /**
     * No arguments; apply only calls the view and then records the command.
     */
    class ShowKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {

        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(FilterView view) {
            view.showKeyboard();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Mirrors ShowKeyboardCommand with the opposite view call and the same strategy.
     */
    class HideKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.filter.FilterView> {

        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(FilterView view) {
            view.hideKeyboard();
            getCurrentState(view).add(this);
        }
    }
}
