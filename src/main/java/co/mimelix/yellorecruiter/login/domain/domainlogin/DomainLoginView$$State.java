/*
 * Buffers the calls made on the domain-login view so they can be replayed later through
 * restoreState. Each view method wraps its arguments in a small ViewCommand subclass and hands it
 * to the shared viewCommands queue. It then records the command in every attached view's
 * current-state set and forwards the call to that view. restoreState passes a view and a state set
 * to viewCommands.reapply. Each command's apply repeats the same view call with the captured
 * arguments and records itself again. Every command carries a name and a strategy class, which the
 * queue receives with it.
 */
package co.mimelix.yellorecruiter.login.domain.domainlogin;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.utils.login.Domain;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implements DomainLoginView itself, so it can be held wherever a DomainLoginView is expected.
 * mViews and getCurrentState come from the MvpViewState base: mViews is the collection of attached
 * views, and getCurrentState gives each view's record of applied commands.
 */
public class DomainLoginView$$State extends MvpViewState<DomainLoginView> implements DomainLoginView {
    /**
     * One queue for the whole state object, shared by every method below and by restoreState. Each
     * command passes through beforeApply on every call, but through afterApply only when a view
     * was attached.
     */
    private ViewCommands<DomainLoginView> viewCommands = new ViewCommands<>();

    public DomainLoginView$$State() {

    }

    /**
     * Replays the queued commands onto mvpView through viewCommands.reapply, handing along the
     * currentState set the caller supplies for that view. Each replayed command's apply adds
     * itself to getCurrentState(mvpView).
     */
    public void restoreState(DomainLoginView mvpView, Set<ViewCommand<DomainLoginView>> currentState) {
        // With nothing queued there is nothing to replay, so reapply is not called at all.
        if(this.viewCommands.isEmpty()) {
            return;
        }

        this.viewCommands.reapply(mvpView, currentState);
    }

    /**
     * Template for every view method in this class: build a command that captures the arguments,
     * offer it to viewCommands first, then record it for each attached view and make the real
     * call. For example, changeLoginButton(true) with two attached views creates one
     * ChangeLoginButtonCommand and records that single object in both views' state sets. It calls
     * changeLoginButton(true) on each view, then calls afterApply once. A null enabled is passed
     * through unchanged, since it is a boxed Boolean.
     */
    public void changeLoginButton(Boolean enabled) {
        ChangeLoginButtonCommand command = new ChangeLoginButtonCommand(enabled);
        // beforeApply runs before the attached-view check, so the queue sees the command even when
        // no view is attached and the call reaches nobody now.
        this.viewCommands.beforeApply(command);
        // mViews may be null or empty. In that case no view is called and afterApply is skipped,
        // leaving the command with only what beforeApply did.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for (DomainLoginView view : this.mViews) {
                // The command is recorded in the view's state set before the view method runs, so
                // it stays recorded even if that method throws.
                this.getCurrentState(view).add(command);
                view.changeLoginButton(enabled);
            }
            // afterApply runs once per call, after the loop over all views, not once per view.
            this.viewCommands.afterApply(command);
        }
    }

    public void showAdminLoginPrompt() {
        ShowAdminLoginPromptCommand command = new ShowAdminLoginPromptCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for (DomainLoginView view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showAdminLoginPrompt();
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void setEmailAddress(String value) {
        SetEmailAddressCommand command = new SetEmailAddressCommand(value);
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for (DomainLoginView view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setEmailAddress(value);
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for (DomainLoginView view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showLoading();
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void navigateUnknownUserToTryYello() {
        NavigateUnknownUserToTryYelloCommand command = new NavigateUnknownUserToTryYelloCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for (DomainLoginView view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.navigateUnknownUserToTryYello();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The command keeps the caller's domains list by reference. Any later change to that list is
     * what a replay passes to the view.
     */
    public void showDomainList(String value, List<Domain> domains) {
        ShowDomainListCommand command = new ShowDomainListCommand(value, domains);
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for (DomainLoginView view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showDomainList(value, domains);
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for (DomainLoginView view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showNetworkError();
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void showInvalidEmailError() {
        ShowInvalidEmailErrorCommand command = new ShowInvalidEmailErrorCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for (DomainLoginView view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showInvalidEmailError();
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            for (DomainLoginView view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showError();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The explicit Iterator loop here and in the methods below behaves the same as the for-each
     * loops above. These five methods are not declared in DomainLoginView and are inherited
     * through BaseDomainView.
     */
    public void showLogin(String value, Domain domain) {
        DomainLoginView$$State.ShowLoginCommand command = new DomainLoginView$$State.ShowLoginCommand(value, domain);
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<DomainLoginView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                DomainLoginView view = iterator.next();
                this.getCurrentState(view).add(command);
                view.showLogin(value, domain);
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * The cleanOutaFragments flag is stored in the command's firstLogin field and passed back
     * unchanged when the command is applied.
     */
    public void showSSOLogin(Domain domain, boolean cleanOutaFragments) {
        DomainLoginView$$State.ShowSSOLoginCommand command = new DomainLoginView$$State.ShowSSOLoginCommand(domain, cleanOutaFragments);
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<DomainLoginView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                DomainLoginView view = iterator.next();
                this.getCurrentState(view).add(command);
                view.showSSOLogin(domain, cleanOutaFragments);
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * sessionExpired is captured in the command, so a replayed logout passes the same flag the
     * live call did.
     */
    public void logout(boolean sessionExpired) {
        DomainLoginView$$State.LogoutCommand command = new DomainLoginView$$State.LogoutCommand(sessionExpired);
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<DomainLoginView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                DomainLoginView view = iterator.next();
                this.getCurrentState(view).add(command);
                view.logout(sessionExpired);
            }

            this.viewCommands.afterApply(command);
        }

    }

    public void showKeyboard() {
        DomainLoginView$$State.ShowKeyboardCommand command = new DomainLoginView$$State.ShowKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<DomainLoginView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                DomainLoginView view = iterator.next();
                this.getCurrentState(view).add(command);
                view.showKeyboard();
            }

            this.viewCommands.afterApply(command);
        }

    }

    public void hideKeyboard() {
        DomainLoginView$$State.HideKeyboardCommand command = new DomainLoginView$$State.HideKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<DomainLoginView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                DomainLoginView view = iterator.next();
                this.getCurrentState(view).add(command);
                view.hideKeyboard();
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * Each nested command class holds the arguments of one view call in final fields. It is an
     * inner class, so apply can reach the enclosing state's getCurrentState.
     */
    class ChangeLoginButtonCommand extends ViewCommand<DomainLoginView> {
        public final Boolean enabled;

        ChangeLoginButtonCommand(Boolean enabled) {
            // The name string and strategy class go to the ViewCommand base. The strategy is
            // AddToEndStrategy for every command except ShowAdminLoginPromptCommand and
            // ShowDomainListCommand, which use SkipStrategy.
            super("changeLoginButton", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        /**
         * Used on replay: repeats the view call with the stored argument and records this command
         * in that view's state set. These are the same two steps the live method performs, but in
         * the opposite order.
         */
        public void apply(DomainLoginView mvpView) {
            mvpView.changeLoginButton(this.enabled);
            DomainLoginView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowAdminLoginPromptCommand extends ViewCommand<DomainLoginView> {
        ShowAdminLoginPromptCommand() {
            // SkipStrategy here mirrors the annotation on showAdminLoginPrompt in DomainLoginView.
            super("showAdminLoginPrompt", SkipStrategy.class);
        }

        public void apply(DomainLoginView mvpView) {
            mvpView.showAdminLoginPrompt();
            DomainLoginView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class SetEmailAddressCommand extends ViewCommand<DomainLoginView> {
        public final String emailAddress;

        SetEmailAddressCommand(String emailAddress) {
            super("setEmailAddress", AddToEndStrategy.class);
            this.emailAddress = emailAddress;
        }

        public void apply(DomainLoginView mvpView) {
            mvpView.setEmailAddress(this.emailAddress);
            DomainLoginView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowLoadingCommand extends ViewCommand<DomainLoginView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        public void apply(DomainLoginView mvpView) {
            mvpView.showLoading();
            DomainLoginView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class NavigateUnknownUserToTryYelloCommand extends ViewCommand<DomainLoginView> {
        NavigateUnknownUserToTryYelloCommand() {
            super("navigateUnknownUserToTryYello", AddToEndStrategy.class);
        }

        public void apply(DomainLoginView mvpView) {
            mvpView.navigateUnknownUserToTryYello();
            DomainLoginView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowDomainListCommand extends ViewCommand<DomainLoginView> {
        public final String emailAddress;
        public final List<Domain> domainList;

        /**
         * The parameter named domain is the whole list, stored as domainList alongside the email
         * address.
         */
        ShowDomainListCommand(String emailAddress, List<Domain> domain) {
            super("showDomainList", SkipStrategy.class);
            this.emailAddress = emailAddress;
            this.domainList = domain;
        }

        public void apply(DomainLoginView mvpView) {
            mvpView.showDomainList(this.emailAddress, this.domainList);
            DomainLoginView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    class ShowNetworkErrorCommand extends ViewCommand<DomainLoginView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", AddToEndStrategy.class);
        }

        public void apply(DomainLoginView view) {
            view.showNetworkError();
            DomainLoginView$$State.this.getCurrentState(view).add(this);
        }
    }

    class ShowInvalidEmailErrorCommand extends ViewCommand<DomainLoginView> {
        ShowInvalidEmailErrorCommand() {
            super("showInvalidEmailError", AddToEndStrategy.class);
        }

        public void apply(DomainLoginView view) {
            view.showInvalidEmailError();
            DomainLoginView$$State.this.getCurrentState(view).add(this);
        }
    }

    class ShowErrorCommand extends ViewCommand<DomainLoginView> {
        ShowErrorCommand() {
            super("showError", AddToEndStrategy.class);
        }

        public void apply(DomainLoginView view) {
            view.showError();
            DomainLoginView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * This command and the four after it serve the methods inherited through BaseDomainView, and
     * all of them use AddToEndStrategy.
     */
    class ShowLoginCommand extends ViewCommand<DomainLoginView> {
        public final String email;
        public final Domain domain;

        ShowLoginCommand(String email, Domain domain) {
            super("showLogin", AddToEndStrategy.class);
            this.email = email;
            this.domain = domain;
        }

        public void apply(DomainLoginView view) {
            view.showLogin(this.email, this.domain);
            DomainLoginView$$State.this.getCurrentState(view).add(this);
        }
    }

    class ShowSSOLoginCommand extends ViewCommand<DomainLoginView> {
        public final Domain domain;
        public final boolean firstLogin;

        ShowSSOLoginCommand(Domain domain, boolean firstLogin) {
            super("showSSOLogin", AddToEndStrategy.class);
            this.domain = domain;
            this.firstLogin = firstLogin;
        }

        public void apply(DomainLoginView view) {
            view.showSSOLogin(this.domain, this.firstLogin);
            DomainLoginView$$State.this.getCurrentState(view).add(this);
        }
    }

    class LogoutCommand extends ViewCommand<DomainLoginView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        public void apply(DomainLoginView view) {
            view.logout(this.sessionExpired);
            DomainLoginView$$State.this.getCurrentState(view).add(this);
        }
    }

    class ShowKeyboardCommand extends ViewCommand<DomainLoginView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        public void apply(DomainLoginView view) {
            view.showKeyboard();
            DomainLoginView$$State.this.getCurrentState(view).add(this);
        }
    }

    class HideKeyboardCommand extends ViewCommand<DomainLoginView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        /**
         * Like ShowKeyboardCommand, this carries no arguments, so every replay makes the identical
         * call.
         */
        public void apply(DomainLoginView view) {
            view.hideKeyboard();
            DomainLoginView$$State.this.getCurrentState(view).add(this);
        }
    }

}
