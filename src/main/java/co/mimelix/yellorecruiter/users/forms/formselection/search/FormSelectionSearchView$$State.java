/*
 * Stands between the presenter and the attached screens by turning each view method into a command
 * object. The command is logged in viewCommands and, if at least one view is attached, applied to
 * each attached view and noted in that view's current state. restoreState replays the logged
 * commands onto a view, so a view attached later catches up on items, filter, search query and
 * similar calls. Each command carries its arguments plus a name and a strategy class passed to the
 * ViewCommand constructor: AddToEndStrategy for most, SkipStrategy for goToForm.
 */
package co.mimelix.yellorecruiter.users.forms.formselection.search;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;

import com.pridenor.rc2module.models.RC2Form;

import java.util.List;
import java.util.Set;

public class FormSelectionSearchView$$State extends MvpViewState<FormSelectionSearchView> implements FormSelectionSearchView {

    /**
     * Shared command log for all views. In this class only beforeApply and afterApply write to it,
     * and only restoreState reads it.
     */
    private ViewCommands<FormSelectionSearchView> viewCommands = new ViewCommands<FormSelectionSearchView>();

    @Override
    public void restoreState(FormSelectionSearchView formSelectionSearchView, Set<ViewCommand<FormSelectionSearchView>> currentState) {
        // With nothing logged there is nothing to replay. Otherwise reapply gets both the view and
        // the commands already in its currentState.
        if (viewCommands.isEmpty()) {
            return;
        }

        viewCommands.reapply(formSelectionSearchView, currentState);
    }

    @Override
    public void filter(CharSequence query) {
        FilterCommand filterCommand = new FilterCommand(query);
        // beforeApply runs even with no view attached, so the command is still logged. The
        // per-view loop and afterApply run only when mViews is non-null and non-empty.
        viewCommands.beforeApply(filterCommand);

        Set<FormSelectionSearchView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for(FormSelectionSearchView view : this.mViews) {
                // Each view gets the command added to its current state before it receives the
                // call.
                this.getCurrentState(view).add(filterCommand);
                view.filter(query);
            }

            viewCommands.afterApply(filterCommand);
        }
    }

    @Override
    public void setItems(List<RC2Form> forms) {
        SetItemsCommand setItemsCommand = new SetItemsCommand(forms);
        // Same steps as filter. The command keeps the list by reference, so applying it again
        // hands the view the same list object.
        viewCommands.beforeApply(setItemsCommand);

        Set<FormSelectionSearchView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for(FormSelectionSearchView view : this.mViews) {
                this.getCurrentState(view).add(setItemsCommand);
                view.setItems(forms);
            }

            viewCommands.afterApply(setItemsCommand);
        }
    }

    @Override
    public void goToForm(EvaluationProcess evaluationProcess) {
        GoToFormCommand goToFormCommand = new GoToFormCommand(evaluationProcess);
        // Same steps as the others, but this command is built with SkipStrategy.
        viewCommands.beforeApply(goToFormCommand);

        Set<FormSelectionSearchView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for(FormSelectionSearchView view : this.mViews) {
                this.getCurrentState(view).add(goToFormCommand);
                view.goToForm(evaluationProcess);
            }

            viewCommands.afterApply(goToFormCommand);
        }
    }

    @Override
    public void showCloseButton(boolean isVisible) {
        ShowCloseButtonCommand showCloseButtonCommand = new ShowCloseButtonCommand(isVisible);
        viewCommands.beforeApply(showCloseButtonCommand);

        Set<FormSelectionSearchView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for(FormSelectionSearchView view : this.mViews) {
                this.getCurrentState(view).add(showCloseButtonCommand);
                view.showCloseButton(isVisible);
            }

            viewCommands.afterApply(showCloseButtonCommand);
        }
    }

    @Override
    public void showEmptyLayout() {
        ShowEmptyLayoutCommand showEmptyLayoutCommand = new ShowEmptyLayoutCommand();
        // An argument-free call is still logged as its own command.
        viewCommands.beforeApply(showEmptyLayoutCommand);

        Set<FormSelectionSearchView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for(FormSelectionSearchView view : this.mViews) {
                this.getCurrentState(view).add(showEmptyLayoutCommand);
                view.showEmptyLayout();
            }

            viewCommands.afterApply(showEmptyLayoutCommand);
        }
    }

    @Override
    public void setSearchQuery(CharSequence query) {
        SetSearchQueryCommand setSearchQueryCommand = new SetSearchQueryCommand(query);
        // The query stored here is what a replayed view receives through setSearchQuery.
        viewCommands.beforeApply(setSearchQueryCommand);

        Set<FormSelectionSearchView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for(FormSelectionSearchView view : this.mViews) {
                this.getCurrentState(view).add(setSearchQueryCommand);
                view.setSearchQuery(query);
            }

            viewCommands.afterApply(setSearchQueryCommand);
        }
    }

    @Override
    public void logout(boolean fromExpiredSession) {
        // logout, showKeyboard and hideKeyboard are declared on a parent interface of the view,
        // and are logged and replayed just like this screen's own methods.
        LogoutCommand logoutCommand = new LogoutCommand(fromExpiredSession);
        viewCommands.beforeApply(logoutCommand);

        Set<FormSelectionSearchView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for(FormSelectionSearchView view : this.mViews) {
                this.getCurrentState(view).add(logoutCommand);
                view.logout(fromExpiredSession);
            }

            viewCommands.afterApply(logoutCommand);
        }
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        // Keyboard calls arrive from the presenter's onKeyboardVisibilityUpdated and follow the
        // same logging steps.
        viewCommands.beforeApply(showKeyboardCommand);

        Set<FormSelectionSearchView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for(FormSelectionSearchView view : this.mViews) {
                this.getCurrentState(view).add(showKeyboardCommand);
                view.showKeyboard();
            }

            viewCommands.afterApply(showKeyboardCommand);
        }
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        Set<FormSelectionSearchView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for(FormSelectionSearchView view : this.mViews) {
                this.getCurrentState(view).add(hideKeyboardCommand);
                view.hideKeyboard();
            }

            viewCommands.afterApply(hideKeyboardCommand);
        }
    }

    /**
     * Command for filter. apply re-runs the call on the given view and records itself in that
     * view's current state, as the dispatch methods do.
     */
    class FilterCommand extends ViewCommand<FormSelectionSearchView> {
        public final CharSequence query;


        FilterCommand(CharSequence query) {
            // The string is the command's name and the class its strategy. Every command here
            // except GoToFormCommand uses AddToEndStrategy.
            super("filter", AddToEndStrategy.class);
            this.query = query;
        }

        @Override
        public void apply(FormSelectionSearchView view) {
            view.filter(this.query);
            FormSelectionSearchView$$State.this.getCurrentState(view).add(this);
        }
    }

    class SetItemsCommand extends ViewCommand<FormSelectionSearchView> {
        /**
         * Holds the caller's list, not a copy, so later changes to that list show up when the
         * command is applied again.
         */
        public final List<RC2Form> forms;


        SetItemsCommand(List<RC2Form> forms) {
            super("setItems", AddToEndStrategy.class);
            this.forms = forms;
        }

        @Override
        public void apply(FormSelectionSearchView view) {
            view.setItems(this.forms);
            FormSelectionSearchView$$State.this.getCurrentState(view).add(this);
        }
    }

    class GoToFormCommand extends ViewCommand<FormSelectionSearchView> {
        public final EvaluationProcess evaluationProcess;


        GoToFormCommand(EvaluationProcess evaluationProcess) {
            // SkipStrategy here matches the annotation on goToForm in the view interface.
            super("goToForm", SkipStrategy.class);
            this.evaluationProcess = evaluationProcess;
        }

        @Override
        public void apply(FormSelectionSearchView view) {
            view.goToForm(this.evaluationProcess);
            FormSelectionSearchView$$State.this.getCurrentState(view).add(this);
        }
    }

    class ShowCloseButtonCommand extends ViewCommand<FormSelectionSearchView> {
        /**
         * Keeps the visibility flag to pass on when applied.
         */
        public final boolean isVisible;


        ShowCloseButtonCommand(boolean isVisible) {
            super("showCloseButton", AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(FormSelectionSearchView view) {
            view.showCloseButton(this.isVisible);
            FormSelectionSearchView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Carries no arguments; applying it just calls showEmptyLayout again.
     */
    class ShowEmptyLayoutCommand extends ViewCommand<FormSelectionSearchView> {


        ShowEmptyLayoutCommand() {
            super("showEmptyLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(FormSelectionSearchView view) {
            view.showEmptyLayout();
            FormSelectionSearchView$$State.this.getCurrentState(view).add(this);
        }
    }

    class SetSearchQueryCommand extends ViewCommand<FormSelectionSearchView> {
        /**
         * Named lastQuery, though it holds whatever query setSearchQuery was given.
         */
        public final CharSequence lastQuery;


        SetSearchQueryCommand(CharSequence lastQuery) {
            super("setSearchQuery", AddToEndStrategy.class);
            this.lastQuery = lastQuery;
        }

        @Override
        public void apply(FormSelectionSearchView view) {
            view.setSearchQuery(this.lastQuery);
            FormSelectionSearchView$$State.this.getCurrentState(view).add(this);
        }
    }

    class LogoutCommand extends ViewCommand<FormSelectionSearchView> {
        /**
         * Holds the value passed in as fromExpiredSession.
         */
        public final boolean sessionExpired;


        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(FormSelectionSearchView view) {
            view.logout(this.sessionExpired);
            FormSelectionSearchView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Like ShowEmptyLayoutCommand, both keyboard commands carry no data.
     */
    class ShowKeyboardCommand extends ViewCommand<FormSelectionSearchView> {


        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(FormSelectionSearchView view) {
            view.showKeyboard();
            FormSelectionSearchView$$State.this.getCurrentState(view).add(this);
        }
    }

    class HideKeyboardCommand extends ViewCommand<FormSelectionSearchView> {


        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(FormSelectionSearchView view) {
            view.hideKeyboard();
            FormSelectionSearchView$$State.this.getCurrentState(view).add(this);
        }
    }
}
