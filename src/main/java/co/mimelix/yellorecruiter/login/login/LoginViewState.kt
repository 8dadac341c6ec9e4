/*
 * Stands in for the login view: each LoginView call from a presenter becomes a command object, is
 * sent to every attached view and is kept so a view that attaches later can catch up. Each public
 * method keeps the same order: build a command with the arguments, pass it to
 * viewCommands.beforeApply, stop if no view is attached, otherwise add it to each view's
 * current-state set and call the view, then pass it to viewCommands.afterApply. restoreState later
 * replays the stored commands onto a view through viewCommands.reapply. Each command carries a
 * name equal to its method and a strategy class.
 */
package co.mimelix.yellorecruiter.login.login

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.RunOnceStrategy
import co.mimelix.eriksen.strategy.SkipStrategy

import com.pridenor.rc2module.utils.login.Domain

/**
 * Implements LoginView itself, so a presenter can call it as if it were a view; mViews,
 * getCurrentState and the ViewCommand base are inherited from MvpViewState.
 */
class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {
    /**
     * Brings one view up to date: with nothing recorded it returns without touching the view,
     * otherwise viewCommands.reapply replays using both the view and the set of commands that view
     * already holds.
     */
    override fun restoreState(view: LoginView, currentState: MutableSet<ViewCommand<LoginView>>) {
        if (viewCommands.isEmpty) {
            return
        }
        viewCommands.reapply(view, currentState)
    }

    /**
     * One command log shared by all attached views; every public method feeds it through
     * beforeApply, and through afterApply only when at least one view is attached.
     */
    private val viewCommands = ViewCommands<LoginView>()

    /**
     * Replay form of startAdminLogin; its RunOnceStrategy matches the annotation on the interface
     * method, and it holds no arguments.
     */
    private inner class StartAdminLoginCommand : ViewCommand<LoginView>("startAdminLogin", RunOnceStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.startAdminLogin()
            // Here the command is marked in the view's current state after the view call, while
            // the live methods below mark it before calling the view.
            getCurrentState(view).add(this)
        }
    }

    /**
     * With two attached views, both get the command in their current-state sets and both start
     * admin login, then afterApply runs once; with none, only beforeApply sees the command.
     */
    override fun startAdminLogin() {
        val command = StartAdminLoginCommand()
        viewCommands.beforeApply(command)
        // The command has already gone through beforeApply, so returning here still leaves it with
        // viewCommands for restoreState to replay later.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            // Marking before the call means the view's current-state set already lists this
            // command while the view reacts to it.
            getCurrentState(view).add(command)
            view.startAdminLogin()
        }
        viewCommands.afterApply(command)
    }

    /**
     * domainSet carries no strategy annotation in LoginView and is given AddToEndStrategy here;
     * the Domain reference is stored as passed, so a replay hands the view that same object.
     */
    private inner class DomainSetCommand(val domain : Domain) : ViewCommand<LoginView>("domainSet", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.domainSet(domain)
            getCurrentState(view).add(this)
        }
    }

    override fun domainSet(domain: Domain) {
        val command = DomainSetCommand(domain)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.domainSet(domain)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both arguments are stored as passed, a null domain included, and apply hands them back in
     * the same order; SkipStrategy matches the interface annotation.
     */
    private inner class ShowForgotPasswordCommand(val email: String, val domain: Domain?) : ViewCommand<LoginView>("showForgotPassword", SkipStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showForgotPassword(email, domain)
            getCurrentState(view).add(this)
        }
    }

    override fun showForgotPassword(email: String, domain: Domain?) {
        val command = ShowForgotPasswordCommand(email, domain)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showForgotPassword(email, domain)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the display name string is stored, not a Domain; showExit has no annotation in
     * LoginView and is recorded with AddToEndStrategy.
     */
    private inner class ShowExitCommand(val domainDisplayName: String) : ViewCommand<LoginView>("showExit", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showExit(domainDisplayName)
            getCurrentState(view).add(this)
        }
    }

    override fun showExit(domainDisplayName: String) {
        val command = ShowExitCommand(domainDisplayName)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showExit(domainDisplayName)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses RunOnceStrategy like StartAdminLoginCommand, matching the annotation on
     * startDomainLogin.
     */
    private inner class StartDomainLoginCommand : ViewCommand<LoginView>("startDomainLogin", RunOnceStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.startDomainLogin()
            getCurrentState(view).add(this)
        }
    }

    override fun startDomainLogin() {
        val command = StartDomainLoginCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.startDomainLogin()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The save and login fingerprint dialog commands both use SkipStrategy, as their interface
     * annotations require.
     */
    private inner class ShowFingerprintSaveDialogCommand : ViewCommand<LoginView>("showFingerprintSaveDialog", SkipStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showFingerprintSaveDialog()
            getCurrentState(view).add(this)
        }
    }

    override fun showFingerprintSaveDialog() {
        val command = ShowFingerprintSaveDialogCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showFingerprintSaveDialog()
        }
        viewCommands.afterApply(command)
    }

    private inner class ShowFingerprintLoginDialogCommand : ViewCommand<LoginView>("showFingerprintLoginDialog", SkipStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showFingerprintLoginDialog()
            getCurrentState(view).add(this)
        }
    }

    override fun showFingerprintLoginDialog() {
        val command = ShowFingerprintLoginDialogCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showFingerprintLoginDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other two fingerprint dialogs, showFingerprintDisableDialog is unannotated in
     * LoginView and is recorded with AddToEndStrategy.
     */
    private inner class ShowFingerprintDisableDialogCommand : ViewCommand<LoginView>("showFingerprintDisableDialog", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showFingerprintDisableDialog()
            getCurrentState(view).add(this)
        }
    }

    override fun showFingerprintDisableDialog() {
        val command = ShowFingerprintDisableDialogCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showFingerprintDisableDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the username and the checkbox flag together so a replay restores both in one call;
     * RunOnceStrategy matches the interface annotation.
     */
    private inner class RestoreUserDataCommand(val username: String, val isChecked: Boolean) : ViewCommand<LoginView>("restoreUserData", RunOnceStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.restoreUserData(username, isChecked)
            getCurrentState(view).add(this)
        }
    }

    override fun restoreUserData(username: String, isChecked: Boolean) {
        val command = RestoreUserDataCommand(username, isChecked)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.restoreUserData(username, isChecked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * From here on the commands cover methods LoginView does not declare itself but gets from its
     * supertypes, so their strategies are fixed only in this class. showLogin takes a nullable
     * email and a required domain, the reverse of showForgotPassword.
     */
    private inner class ShowLoginCommand(val email: String?, val domain: Domain) : ViewCommand<LoginView>("showLogin", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showLogin(email, domain)
            getCurrentState(view).add(this)
        }
    }

    override fun showLogin(email: String?, domain: Domain) {
        val command = ShowLoginCommand(email, domain)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showLogin(email, domain)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the domain with the firstLogin flag; replay passes both back in their original order.
     */
    private inner class ShowSSOLoginCommand(val domain: Domain, val firstLogin: Boolean) : ViewCommand<LoginView>("showSSOLogin", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showSSOLogin(domain, firstLogin)
            getCurrentState(view).add(this)
        }
    }

    override fun showSSOLogin(domain: Domain, firstLogin: Boolean) {
        val command = ShowSSOLoginCommand(domain, firstLogin)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showSSOLogin(domain, firstLogin)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded with AddToEndStrategy, whereas startAdminLogin and startDomainLogin use
     * RunOnceStrategy.
     */
    private inner class StartOfficialLoginCommand : ViewCommand<LoginView>("startOfficialLogin", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.startOfficialLogin()
            getCurrentState(view).add(this)
        }
    }

    override fun startOfficialLogin() {
        val command = StartOfficialLoginCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.startOfficialLogin()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Showing and hiding the loading indicator are two separate commands with no argument, so each
     * call is logged on its own rather than as a single flag.
     */
    private inner class ShowLoadingCommand : ViewCommand<LoginView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showLoading()
            getCurrentState(view).add(this)
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    private inner class HideLoadingCommand : ViewCommand<LoginView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.hideLoading()
            getCurrentState(view).add(this)
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no message; showError below is the variant that holds text.
     */
    private inner class ShowGenericErrorCommand : ViewCommand<LoginView>("showGenericError", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showGenericError()
            getCurrentState(view).add(this)
        }
    }

    override fun showGenericError() {
        val command = ShowGenericErrorCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showGenericError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The only command for a method LoginView does not declare itself that uses SkipStrategy; all
     * the others of that kind use AddToEndStrategy, except setEmail and clearDeltas.
     */
    private inner class ShowSuccessCommand : ViewCommand<LoginView>("showSuccess", SkipStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showSuccess()
            getCurrentState(view).add(this)
        }
    }

    override fun showSuccess() {
        val command = ShowSuccessCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showSuccess()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each enable or disable of the login button becomes its own command holding the boolean it
     * was called with.
     */
    private inner class ChangeLoginButtonCommand(val enabled: Boolean) : ViewCommand<LoginView>("changeLoginButton", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.changeLoginButton(enabled)
            getCurrentState(view).add(this)
        }
    }

    override fun changeLoginButton(enabled: Boolean) {
        val command = ChangeLoginButtonCommand(enabled)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.changeLoginButton(enabled)
        }
        viewCommands.afterApply(command)
    }

    private inner class ClearUsernameCommand : ViewCommand<LoginView>("clearUsername", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.clearUsername()
            getCurrentState(view).add(this)
        }
    }

    override fun clearUsername() {
        val command = ClearUsernameCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.clearUsername()
        }
        viewCommands.afterApply(command)
    }

    /**
     * errorMessage is required and title may be null; both are stored and replayed unchanged.
     */
    private inner class ShowErrorCommand(val errorMessage: String, val title: String?) : ViewCommand<LoginView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showError(errorMessage, title)
            getCurrentState(view).add(this)
        }
    }

    override fun showError(errorMessage: String, title: String?) {
        val command = ShowErrorCommand(errorMessage, title)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showError(errorMessage, title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Offline, bad-request, invalid-credentials, invalid-client-name and locked errors each have
     * their own argument-free command, all with AddToEndStrategy.
     */
    private inner class ShowOfflineErrorCommand : ViewCommand<LoginView>("showOfflineError", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showOfflineError()
            getCurrentState(view).add(this)
        }
    }

    override fun showOfflineError() {
        val command = ShowOfflineErrorCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showOfflineError()
        }
        viewCommands.afterApply(command)
    }

    private inner class ShowBadRequestErrorCommand : ViewCommand<LoginView>("showBadRequestError", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showBadRequestError()
            getCurrentState(view).add(this)
        }
    }

    override fun showBadRequestError() {
        val command = ShowBadRequestErrorCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showBadRequestError()
        }
        viewCommands.afterApply(command)
    }

    private inner class ShowInvalidCredentialsErrorCommand : ViewCommand<LoginView>("showInvalidCredentialsError", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showInvalidCredentialsError()
            getCurrentState(view).add(this)
        }
    }

    override fun showInvalidCredentialsError() {
        val command = ShowInvalidCredentialsErrorCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showInvalidCredentialsError()
        }
        viewCommands.afterApply(command)
    }

    private inner class ShowInvalidClientNameErrorCommand : ViewCommand<LoginView>("showInvalidClientNameError", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showInvalidClientNameError()
            getCurrentState(view).add(this)
        }
    }

    override fun showInvalidClientNameError() {
        val command = ShowInvalidClientNameErrorCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showInvalidClientNameError()
        }
        viewCommands.afterApply(command)
    }

    private inner class ShowLockedErrorCommand : ViewCommand<LoginView>("showLockedError", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showLockedError()
            getCurrentState(view).add(this)
        }
    }

    override fun showLockedError() {
        val command = ShowLockedErrorCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showLockedError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One of the two commands for methods LoginView does not declare itself that use
     * RunOnceStrategy; it keeps the email string as passed.
     */
    private inner class SetEmailCommand(val email: String) : ViewCommand<LoginView>("setEmail", RunOnceStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.setEmail(email)
            getCurrentState(view).add(this)
        }
    }

    override fun setEmail(email: String) {
        val command = SetEmailCommand(email)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.setEmail(email)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The other command of that kind with RunOnceStrategy; it takes no arguments.
     */
    private inner class ClearDeltasCommand : ViewCommand<LoginView>("clearDeltas", RunOnceStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.clearDeltas()
            getCurrentState(view).add(this)
        }
    }

    override fun clearDeltas() {
        val command = ClearDeltasCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.clearDeltas()
        }
        viewCommands.afterApply(command)
    }

    /**
     * No arguments; recorded with AddToEndStrategy like most commands for methods LoginView does
     * not declare itself.
     */
    private inner class ShowFedRampDisclaimerFlowCommand : ViewCommand<LoginView>("showFedRampDisclaimerFlow", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showFedRampDisclaimerFlow()
            getCurrentState(view).add(this)
        }
    }

    override fun showFedRampDisclaimerFlow() {
        val command = ShowFedRampDisclaimerFlowCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showFedRampDisclaimerFlow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the sessionExpired flag so a replayed logout receives the same value the presenter
     * passed.
     */
    private inner class LogoutCommand(val sessionExpired: Boolean) : ViewCommand<LoginView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    override fun logout(sessionExpired: Boolean) {
        val command = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.logout(sessionExpired)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The keyboard commands follow the same pattern as loading: separate show and hide commands,
     * both with AddToEndStrategy.
     */
    private inner class ShowKeyboardCommand : ViewCommand<LoginView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showKeyboard()
        }
        viewCommands.afterApply(command)
    }

    private inner class HideKeyboardCommand : ViewCommand<LoginView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Ends the class with the same sequence as every method above: beforeApply always, then the
     * per-view loop and afterApply only when mViews is non-null and non-empty.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }
}
