/*
 * Records each call made on an export screen's view as a command object and forwards it to every
 * attached view, so that a view can later be brought up to date. Each public method wraps its
 * arguments in a nested command and hands it to the shared viewCommands queue through beforeApply.
 * Then, only when views are attached, it adds the command to each view's current-state set, calls
 * the same method on that view, and finishes with afterApply. restoreState replays the queue onto
 * a view, where each command's apply repeats both the view call and the state bookkeeping.
 */
package co.mimelix.yellorecruiter.events.eventdetails.export;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.RunOnceStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import java.util.Set;

/**
 * The mViews collection and getCurrentState come from MvpViewState; every method here reads mViews
 * but none of them changes it.
 */
public class ExportView$$State extends MvpViewState<ExportView> implements ExportView {

    /**
     * Replays queued commands onto one view, passing currentState along to reapply; an empty queue
     * returns at once without calling reapply.
     */
    @Override
    public void restoreState(ExportView view, Set<ViewCommand<ExportView>> currentState) {
        if(viewCommands.isEmpty()) {
            return;
        }
        viewCommands.reapply(view, currentState);
    }

    /**
     * Shared queue of every command issued through this object; Java runs this initializer at
     * construction, so restoreState can use it even though it is declared later in the class.
     */
    private ViewCommands<ExportView> viewCommands = new ViewCommands<ExportView>();

    
    /**
     * Every method below follows this pattern, and one command instance is built per call and
     * shared across all views. With two views attached, setEmail("x") adds that single instance to
     * two state sets, calls setEmail twice and calls afterApply once.
     */
    public void setEmail(String email) {
        SetEmailCommand command = new SetEmailCommand(email);
        viewCommands.beforeApply(command);

        // When mViews is null or empty, the command still reaches beforeApply, but no view is
        // called and afterApply is skipped, so the only trace of the call is what beforeApply did
        // with it.
        if (mViews != null && !mViews.isEmpty()) {
            for(ExportView view : mViews) {
                // The command is marked in the view's state before the view method runs; the
                // nested commands' apply methods do these two steps in the reverse order.
                getCurrentState(view).add(command);
                view.setEmail(email);
            }
            // Runs once after the loop, not once per view.
            viewCommands.afterApply(command);
        }
    }
    
    public void setupLayout() {
        SetupLayoutCommand command = new SetupLayoutCommand();
        viewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for(ExportView view : mViews) {
                getCurrentState(view).add(command);
                view.setupLayout();
            }
            viewCommands.afterApply(command);
        }
    }
    
    /**
     * Carries no arguments, so repeated calls produce separate but identical commands.
     */
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for(ExportView view : mViews) {
                getCurrentState(view).add(command);
                view.showLoading();
            }
            viewCommands.afterApply(command);
        }
    }
    
    /**
     * close, exportSent and the error calls below take the same steps; only the command type
     * differs, and that type decides the strategy handed to viewCommands.
     */
    public void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for(ExportView view : mViews) {
                getCurrentState(view).add(command);
                view.close();
            }
            viewCommands.afterApply(command);
        }
    }
    
    public void exportSent() {
        ExportSentCommand command = new ExportSentCommand();
        viewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for(ExportView view : mViews) {
                getCurrentState(view).add(command);
                view.exportSent();
            }
            viewCommands.afterApply(command);
        }
    }
    
    public void showMissingEmail() {
        ShowMissingEmailCommand command = new ShowMissingEmailCommand();
        viewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for(ExportView view : mViews) {
                getCurrentState(view).add(command);
                view.showMissingEmail();
            }
            viewCommands.afterApply(command);
        }
    }
    
    public void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for(ExportView view : mViews) {
                getCurrentState(view).add(command);
                view.showError();
            }
            viewCommands.afterApply(command);
        }
    }
    
    public void showOfflineError() {
        ShowOfflineErrorCommand command = new ShowOfflineErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for(ExportView view : mViews) {
                getCurrentState(view).add(command);
                view.showOfflineError();
            }
            viewCommands.afterApply(command);
        }
    }
    
    public void showEmailError() {
        ShowEmailErrorCommand command = new ShowEmailErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for(ExportView view : mViews) {
                getCurrentState(view).add(command);
                view.showEmailError();
            }
            viewCommands.afterApply(command);
        }
    }
    
    public void showStaffEmailError() {
        ShowStaffEmailErrorCommand command = new ShowStaffEmailErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for(ExportView view : mViews) {
                getCurrentState(view).add(command);
                view.showStaffEmailError();
            }
            viewCommands.afterApply(command);
        }
    }
    
    /**
     * The boolean is captured in the command so that a replay restores the same choice.
     */
    public void showIncludeEvaluationDetails(boolean shouldShow) {
        ShowIncludeEvaluationDetailsCommand command = new ShowIncludeEvaluationDetailsCommand(shouldShow);
        viewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for(ExportView view : mViews) {
                getCurrentState(view).add(command);
                view.showIncludeEvaluationDetails(shouldShow);
            }
            viewCommands.afterApply(command);
        }
    }
    
    /**
     * requestSessionUpdate is stored in LogoutCommand and passed unchanged to view.logout, both on
     * the live call and on a replay.
     */
    public void logout(boolean requestSessionUpdate) {
        LogoutCommand command = new LogoutCommand(requestSessionUpdate);
        viewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for(ExportView view : mViews) {
                getCurrentState(view).add(command);
                view.logout(requestSessionUpdate);
            }
            viewCommands.afterApply(command);
        }
    }
    
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for(ExportView view : mViews) {
                getCurrentState(view).add(command);
                view.showKeyboard();
            }
            viewCommands.afterApply(command);
        }
    }
    
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for(ExportView view : mViews) {
                getCurrentState(view).add(command);
                view.hideKeyboard();
            }
            viewCommands.afterApply(command);
        }
    }
    

    
    /**
     * Carries the email for replay; its RunOnceStrategy matches the annotation on
     * ExportView.setEmail, unlike the AddToEndStrategy commands.
     */
    class SetEmailCommand extends ViewCommand<ExportView> {

        /**
         * Copied from the setEmail argument with no check, so it holds null if the caller passed
         * null.
         */
        public final String email;

        SetEmailCommand(String email) {
            super("setEmail", RunOnceStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(ExportView mvpView) {
            mvpView.setEmail(email);
            // After the view call, the command records itself in that view's state set, the same
            // set the live path fills, so both routes leave the view marked with this command.
            getCurrentState(mvpView).add(this);
        }
    }
    
    /**
     * setupLayout carries no strategy annotation on ExportView, and this command uses
     * AddToEndStrategy.
     */
    class SetupLayoutCommand extends ViewCommand<ExportView> {

        SetupLayoutCommand() {
            super("setupLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExportView mvpView) {
            mvpView.setupLayout();
            getCurrentState(mvpView).add(this);
        }
    }
    
    class ShowLoadingCommand extends ViewCommand<ExportView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExportView mvpView) {
            mvpView.showLoading();
            getCurrentState(mvpView).add(this);
        }
    }
    
    /**
     * This and the other SkipStrategy commands below mirror the SkipStrategy annotations on
     * ExportView; their apply bodies differ only in the view method they call.
     */
    class CloseCommand extends ViewCommand<ExportView> {

        CloseCommand() {
            super("close", SkipStrategy.class);
        }

        @Override
        public void apply(ExportView mvpView) {
            mvpView.close();
            getCurrentState(mvpView).add(this);
        }
    }
    
    class ExportSentCommand extends ViewCommand<ExportView> {

        ExportSentCommand() {
            super("exportSent", SkipStrategy.class);
        }

        @Override
        public void apply(ExportView mvpView) {
            mvpView.exportSent();
            getCurrentState(mvpView).add(this);
        }
    }
    
    class ShowMissingEmailCommand extends ViewCommand<ExportView> {

        ShowMissingEmailCommand() {
            super("showMissingEmail", SkipStrategy.class);
        }

        @Override
        public void apply(ExportView mvpView) {
            mvpView.showMissingEmail();
            getCurrentState(mvpView).add(this);
        }
    }
    
    class ShowErrorCommand extends ViewCommand<ExportView> {

        ShowErrorCommand() {
            super("showError", SkipStrategy.class);
        }

        @Override
        public void apply(ExportView mvpView) {
            mvpView.showError();
            getCurrentState(mvpView).add(this);
        }
    }
    
    class ShowOfflineErrorCommand extends ViewCommand<ExportView> {

        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(ExportView mvpView) {
            mvpView.showOfflineError();
            getCurrentState(mvpView).add(this);
        }
    }
    
    class ShowEmailErrorCommand extends ViewCommand<ExportView> {

        ShowEmailErrorCommand() {
            super("showEmailError", SkipStrategy.class);
        }

        @Override
        public void apply(ExportView mvpView) {
            mvpView.showEmailError();
            getCurrentState(mvpView).add(this);
        }
    }
    
    class ShowStaffEmailErrorCommand extends ViewCommand<ExportView> {

        ShowStaffEmailErrorCommand() {
            super("showStaffEmailError", SkipStrategy.class);
        }

        @Override
        public void apply(ExportView mvpView) {
            mvpView.showStaffEmailError();
            getCurrentState(mvpView).add(this);
        }
    }
    
    /**
     * Uses AddToEndStrategy; ExportView declares showIncludeEvaluationDetails without an
     * annotation.
     */
    class ShowIncludeEvaluationDetailsCommand extends ViewCommand<ExportView> {

        /**
         * Holds the shouldShow argument; each call builds a new command, so a call with true and a
         * later call with false give two commands, each with its own value.
         */
        public final boolean show;

        ShowIncludeEvaluationDetailsCommand(boolean shouldShow) {
            super("showIncludeEvaluationDetails", AddToEndStrategy.class);
            this.show = shouldShow;
        }

        @Override
        public void apply(ExportView mvpView) {
            mvpView.showIncludeEvaluationDetails(show);
            getCurrentState(mvpView).add(this);
        }
    }
    
    class LogoutCommand extends ViewCommand<ExportView> {

        /**
         * Holds the requestSessionUpdate argument, which apply passes to logout.
         */
        public final boolean sessionExpired;

        LogoutCommand(boolean requestSessionUpdate) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = requestSessionUpdate;
        }

        @Override
        public void apply(ExportView mvpView) {
            mvpView.logout(sessionExpired);
            getCurrentState(mvpView).add(this);
        }
    }
    
    /**
     * The keyboard commands take no arguments, so instances differ only by type; both show and
     * hide use AddToEndStrategy.
     */
    class ShowKeyboardCommand extends ViewCommand<ExportView> {

        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExportView mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }
    
    class HideKeyboardCommand extends ViewCommand<ExportView> {

        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExportView mvpView) {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }
    
}
