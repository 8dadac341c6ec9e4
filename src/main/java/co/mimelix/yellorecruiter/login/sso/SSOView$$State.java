/*
 * Records each presenter call on SSOView as a command object and forwards it to every attached
 * view, so the calls can be replayed onto a view later through restoreState. Every interface
 * method follows the same steps: build a command holding the arguments, pass it to
 * viewCommands.beforeApply, and stop if no view is attached. Otherwise it adds the command to each
 * view's current state, calls the same method on that view, then passes the command to
 * viewCommands.afterApply. The nested command classes carry the arguments and a strategy class,
 * and their apply method performs the replay for one view.
 */
package co.mimelix.yellorecruiter.login.sso;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.RunOnceStrategy;

import com.pridenor.rc2module.utils.login.Domain;

import java.util.Set;

/**
 * Extends MvpViewState, which supplies the attached views in mViews and the per-view state sets
 * returned by getCurrentState, and implements SSOView so a presenter can call it in place of a
 * real view.
 */
public class SSOView$$State extends MvpViewState<SSOView> implements SSOView {

    /**
     * Shared command queue for all views: every method hands its command to it before and after
     * delivery, and restoreState reads it back.
     */
    private ViewCommands<SSOView> viewCommands = new ViewCommands<>();

    @Override
    public void restoreState(SSOView view, Set<ViewCommand<SSOView>> currentState) {
        // With nothing recorded there is nothing to replay, so reapply is skipped entirely.
        if (viewCommands.isEmpty()) {
            return;
        }

        // Replay is delegated to viewCommands, passing the view together with the set of commands
        // that view already holds.
        viewCommands.reapply(view, currentState);
    }

    @Override
    public void setWebViewContent(String baseUrl, String htmlString) {
        SetWebViewContentCommand command = new SetWebViewContentCommand(baseUrl, htmlString);
        // beforeApply runs before the view check, so the command reaches viewCommands even when no
        // view is attached and the call is otherwise dropped.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so afterApply only sees commands that at least one view
        // received.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SSOView view : mViews) {
            // The command enters the view's state before the view method runs. In the command's
            // own apply, which is used for replay, the order is reversed.
            getCurrentState(view).add(command);
            view.setWebViewContent(baseUrl, htmlString);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds both arguments as final fields so a replay calls setWebViewContent with the exact
     * values of the original call.
     */
    class SetWebViewContentCommand extends ViewCommand<SSOView> {

        public final String baseUrl;

        public final String htmlString;

        SetWebViewContentCommand(String baseUrl, String htmlString) {
            // The name string matches the interface method. AddToEndStrategy is the strategy used
            // by every command here except ShowLoginErrorCommand.
            super("setWebViewContent", AddToEndStrategy.class);
            this.baseUrl = baseUrl;
            this.htmlString = htmlString;
        }

        @Override
        public void apply(SSOView v) {
            v.setWebViewContent(baseUrl, htmlString);
            // Records itself in that view's state after replaying, so a later restoreState sees
            // this command as already held by the view.
            getCurrentState(v).add(this);
        }
    }

    @Override
    public void showSuccess(Domain domain) {
        ShowSuccessCommand command = new ShowSuccessCommand(domain);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SSOView view : mViews) {
            getCurrentState(view).add(command);
            view.showSuccess(domain);
        }

        viewCommands.afterApply(command);
    }

    class ShowSuccessCommand extends ViewCommand<SSOView> {

        public final Domain domain;

        ShowSuccessCommand(Domain domain) {
            super("showSuccess", AddToEndStrategy.class);
            this.domain = domain;
        }

        @Override
        public void apply(SSOView v) {
            v.showSuccess(domain);
            getCurrentState(v).add(this);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SSOView view : mViews) {
            getCurrentState(view).add(command);
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    class ShowLoadingCommand extends ViewCommand<SSOView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(SSOView v) {
            v.showLoading();
            getCurrentState(v).add(this);
        }
    }

    @Override
    public void showLoginError() {
        ShowLoginErrorCommand command = new ShowLoginErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SSOView view : mViews) {
            getCurrentState(view).add(command);
            view.showLoginError();
        }

        viewCommands.afterApply(command);
    }

    class ShowLoginErrorCommand extends ViewCommand<SSOView> {

        ShowLoginErrorCommand() {
            // RunOnceStrategy mirrors the @StateStrategyType annotation on SSOView.showLoginError,
            // and this is the only command here built with a different strategy.
            super("showLoginError", RunOnceStrategy.class);
        }

        @Override
        public void apply(SSOView v) {
            v.showLoginError();
            getCurrentState(v).add(this);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SSOView view : mViews) {
            getCurrentState(view).add(command);
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    class HideLoadingCommand extends ViewCommand<SSOView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(SSOView v) {
            v.hideLoading();
            getCurrentState(v).add(this);
        }
    }

    @Override
    public void setWebViewUrl(String url) {
        SetWebViewUrlCommand command = new SetWebViewUrlCommand(url);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SSOView view : mViews) {
            getCurrentState(view).add(command);
            view.setWebViewUrl(url);
        }

        viewCommands.afterApply(command);
    }

    class SetWebViewUrlCommand extends ViewCommand<SSOView> {

        public final String url;

        SetWebViewUrlCommand(String url) {
            super("setWebViewUrl", AddToEndStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(SSOView v) {
            v.setWebViewUrl(url);
            getCurrentState(v).add(this);
        }
    }

    /**
     * logout, showKeyboard and hideKeyboard are not declared in SSOView's own body, but they
     * follow the same record-and-forward steps as the methods above.
     */
    @Override
    public void logout(boolean sessionExpired) {
        LogoutCommand command = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SSOView view : mViews) {
            getCurrentState(view).add(command);
            view.logout(sessionExpired);
        }

        viewCommands.afterApply(command);
    }

    class LogoutCommand extends ViewCommand<SSOView> {

        /**
         * Stored so a replay passes the same sessionExpired flag as the original call.
         */
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(SSOView v) {
            v.logout(sessionExpired);
            getCurrentState(v).add(this);
        }
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SSOView view : mViews) {
            getCurrentState(view).add(command);
            view.showKeyboard();
        }

        viewCommands.afterApply(command);
    }

    class ShowKeyboardCommand extends ViewCommand<SSOView> {

        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SSOView v) {
            v.showKeyboard();
            getCurrentState(v).add(this);
        }
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SSOView view : mViews) {
            getCurrentState(view).add(command);
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    class HideKeyboardCommand extends ViewCommand<SSOView> {

        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SSOView v) {
            v.hideKeyboard();
            getCurrentState(v).add(this);
        }
    }
}
