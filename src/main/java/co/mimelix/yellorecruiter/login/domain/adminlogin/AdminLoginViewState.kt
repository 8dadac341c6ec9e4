/*
 * Records and forwards every AdminLoginView call so that a view can later be brought up to date
 * through restoreState. Each interface method wraps its arguments in a matching inner command and
 * passes it to the shared viewCommands queue through beforeApply. If views are attached, the
 * method then records the command in each view's current-state set, calls the same method on each
 * view, and passes the command to afterApply. Each command carries a tag equal to its method name
 * and a strategy class. Its apply repeats the call on a given view and records itself again.
 * restoreState hands the queue a view and that view's current-state set for reapply.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.RunOnceStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import com.pridenor.rc2module.utils.login.Domain

/**
 * Strategies passed to ViewCommand: SkipStrategy for restoreUserData and showSuccess,
 * RunOnceStrategy for setEmail and clearDeltas, and AddToEndStrategy for every other command.
 * mViews and getCurrentState are inherited from MvpViewState.
 */
class `AdminLoginView$$State` : MvpViewState<AdminLoginView>(), AdminLoginView {
    /**
     * Holds the commands this state has passed through beforeApply and afterApply. It is the only
     * source restoreState draws on, and each view call below reaches it before any view sees the
     * call.
     */
    private val viewCommands: ViewCommands<AdminLoginView> = ViewCommands()

    /**
     * Brings a view up to date. currentState is the set of commands that view is recorded as
     * having received, and both the set and the view go to viewCommands.reapply.
     */
    override fun restoreState(
        view: AdminLoginView,
        currentState: Set<ViewCommand<AdminLoginView>>
    ) {
        // With no commands queued there is nothing to replay, so reapply is not called at all.
        if (this.viewCommands.isEmpty()) {
            return
        }
        this.viewCommands.reapply(view, currentState)
    }

    /**
     * Every override below follows the same pattern. Example with two views attached: one
     * RestoreUserDataCommand is built and beforeApply sees it once. It is then added to both
     * views' current-state sets, and both views get restoreUserData with the same four arguments.
     * Finally afterApply sees it once. With no views attached, only beforeApply runs and no view
     * method is called.
     */
    override fun restoreUserData(
        adminBaseUrl: String,
        adminClientName: String,
        adminEmailAddress: String,
        rememberMeChecked: Boolean
    ) {
        val command = RestoreUserDataCommand(
            adminBaseUrl,
            adminClientName,
            adminEmailAddress,
            rememberMeChecked
        )
        // beforeApply runs before the attached views are checked, so the queue receives every
        // command even when no view is there to show it.
        this.viewCommands.beforeApply(command)
        // The null and empty check runs on this local copy of the inherited views collection.
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                // The command is recorded in this view's current state before the view is called,
                // so the set already lists it while the view handles the call.
                this.getCurrentState(view).add(command)
                view.restoreUserData(
                    adminBaseUrl,
                    adminClientName,
                    adminEmailAddress,
                    rememberMeChecked
                )
            }

            // afterApply is called once per command, after every attached view has run it, and is
            // skipped when no view is attached.
            this.viewCommands.afterApply(command)
        }
    }

    override fun showLogin(email: String?, domain: Domain) {
        // The email may be null. It is stored as given and passed on unchanged.
        val command = ShowLoginCommand(email, domain)
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.showLogin(email, domain)
            }

            this.viewCommands.afterApply(command)
        }

    }

    /**
     * domain and firstLogin are both stored in the command, so a replay passes the same pair.
     */
    override fun showSSOLogin(domain: Domain, firstLogin: Boolean) {
        val command = ShowSSOLoginCommand(domain, firstLogin)
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.showSSOLogin(domain, firstLogin)
            }

            this.viewCommands.afterApply(command)
        }

    }

    /**
     * Takes no arguments, so its command carries only its tag and strategy.
     */
    override fun startOfficialLogin() {
        val command = StartOfficialLoginCommand()
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.startOfficialLogin()
            }

            this.viewCommands.afterApply(command)
        }

    }

    /**
     * The loading, error and keyboard calls go through the same steps as restoreUserData; only the
     * command type and the stored arguments differ.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.showLoading()
            }

            this.viewCommands.afterApply(command)
        }

    }

    /**
     * showLoading and hideLoading build separate commands with their own tags. Which one a view
     * ends up with after reapply is decided inside viewCommands.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.hideLoading()
            }

            this.viewCommands.afterApply(command)
        }

    }

    /**
     * Each error call here and below has its own command class and tag, so a view can be sent
     * several different error commands. Nothing in this class removes an earlier one.
     */
    override fun showGenericError() {
        val command = ShowGenericErrorCommand()
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.showGenericError()
            }

            this.viewCommands.afterApply(command)
        }

    }

    /**
     * Its command uses SkipStrategy, unlike the error and loading calls around it, which use
     * AddToEndStrategy.
     */
    override fun showSuccess() {
        val command = ShowSuccessCommand()
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.showSuccess()
            }

            this.viewCommands.afterApply(command)
        }

    }

    /**
     * The enabled flag is fixed when the command is built. A later call creates a new command
     * rather than changing this one.
     */
    override fun changeLoginButton(enabled: Boolean) {
        val command = ChangeLoginButtonCommand(enabled)
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.changeLoginButton(enabled)
            }

            this.viewCommands.afterApply(command)
        }

    }

    /**
     * No value is stored; the command only records that the call was made.
     */
    override fun clearUsername() {
        val command = ClearUsernameCommand()
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.clearUsername()
            }

            this.viewCommands.afterApply(command)
        }

    }

    /**
     * The title is optional, and null is forwarded as is.
     */
    override fun showError(errorMessage: String, title: String?) {
        // Both message and title are kept in the command and passed unchanged when it is replayed.
        val command = ShowErrorCommand(errorMessage, title)
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.showError(errorMessage, title)
            }

            this.viewCommands.afterApply(command)
        }

    }

    override fun showOfflineError() {
        val command = ShowOfflineErrorCommand()
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.showOfflineError()
            }

            this.viewCommands.afterApply(command)
        }

    }

    override fun showBadRequestError() {
        val command = ShowBadRequestErrorCommand()
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.showBadRequestError()
            }

            this.viewCommands.afterApply(command)
        }

    }

    override fun showInvalidCredentialsError() {
        val command = ShowInvalidCredentialsErrorCommand()
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.showInvalidCredentialsError()
            }

            this.viewCommands.afterApply(command)
        }

    }

    override fun showInvalidClientNameError() {
        val command = ShowInvalidClientNameErrorCommand()
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.showInvalidClientNameError()
            }

            this.viewCommands.afterApply(command)
        }

    }

    /**
     * This is the last of the error calls. Its command, like the other error commands, uses
     * AddToEndStrategy.
     */
    override fun showLockedError() {
        val command = ShowLockedErrorCommand()
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.showLockedError()
            }

            this.viewCommands.afterApply(command)
        }

    }

    /**
     * Builds a SetEmailCommand, whose email field receives emailInput.
     */
    override fun setEmail(emailInput: String) {
        val command = SetEmailCommand(emailInput)
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.setEmail(emailInput)
            }

            this.viewCommands.afterApply(command)
        }

    }

    /**
     * Like setEmail, its command uses RunOnceStrategy.
     */
    override fun clearDeltas() {
        val command = ClearDeltasCommand()
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.clearDeltas()
            }

            this.viewCommands.afterApply(command)
        }

    }

    /**
     * No arguments are passed, so replaying this command repeats the bare call.
     */
    override fun showFedRampDisclaimerFlow() {
        val command = ShowFedRampDisclaimerFlowCommand()
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.showFedRampDisclaimerFlow()
            }

            this.viewCommands.afterApply(command)
        }

    }

    /**
     * sessionExpired is kept in the command, so a replayed logout passes the same flag.
     */
    override fun logout(sessionExpired: Boolean) {
        val command = LogoutCommand(sessionExpired)
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.logout(sessionExpired)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * showKeyboard and hideKeyboard, like showLoading and hideLoading, are separate commands with
     * their own tags.
     */
    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.showKeyboard()
            }

            this.viewCommands.afterApply(command)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        this.viewCommands.beforeApply(command)
        val mViews = this.mViews
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in this.mViews) {
                this.getCurrentState(view).add(command)
                view.hideKeyboard()
            }

            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Being an inner class lets apply reach the enclosing state's getCurrentState through this@.
     * The four values are stored exactly as passed to restoreUserData. The tag and SkipStrategy
     * match the annotation on the interface method.
     */
    inner class RestoreUserDataCommand internal constructor(
        val adminBaseUrl: String,
        val adminClientName: String,
        val adminEmailAddress: String,
        val rememberMeChecked: Boolean
    ) : ViewCommand<AdminLoginView>("restoreUserData", SkipStrategy::class.java) {
        /**
         * On replay the view is called first and the command is recorded afterwards, the reverse
         * of the order used in restoreUserData.
         */
        override fun apply(view: AdminLoginView) {
            view.restoreUserData(adminBaseUrl, adminClientName, adminEmailAddress, rememberMeChecked)
            // Recording through the outer state keeps replayed commands in the same per-view set
            // that the direct path writes to.
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    /**
     * email keeps its nullable type, so a replay can pass null through to showLogin.
     */
    inner class ShowLoginCommand internal constructor(
        val email: String?,
        val domain: Domain
    ) : ViewCommand<AdminLoginView>("showLogin", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.showLogin(email, domain)
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    inner class ShowSSOLoginCommand internal constructor(
        val domain: Domain,
        val firstLogin: Boolean
    ) : ViewCommand<AdminLoginView>("showSSOLogin", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.showSSOLogin(domain, firstLogin)
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    /**
     * Commands built with no arguments hold no data. Each call creates a new instance, and apply
     * just repeats the call.
     */
    inner class StartOfficialLoginCommand internal constructor() :
        ViewCommand<AdminLoginView>("startOfficialLogin", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.startOfficialLogin()
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<AdminLoginView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.showLoading()
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    /**
     * This is a separate class from ShowLoadingCommand, so the two calls keep distinct tags.
     */
    inner class HideLoadingCommand internal constructor() :
        ViewCommand<AdminLoginView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.hideLoading()
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    inner class ShowGenericErrorCommand internal constructor() :
        ViewCommand<AdminLoginView>("showGenericError", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.showGenericError()
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    /**
     * Uses SkipStrategy, like RestoreUserDataCommand.
     */
    inner class ShowSuccessCommand internal constructor() :
        ViewCommand<AdminLoginView>("showSuccess", SkipStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.showSuccess()
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    /**
     * Carries the button state, which apply passes back to changeLoginButton.
     */
    inner class ChangeLoginButtonCommand internal constructor(val enabled: Boolean) :
        ViewCommand<AdminLoginView>("changeLoginButton", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.changeLoginButton(enabled)
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    inner class ClearUsernameCommand internal constructor() :
        ViewCommand<AdminLoginView>("clearUsername", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.clearUsername()
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    /**
     * title stays nullable here, as it is in showError.
     */
    inner class ShowErrorCommand internal constructor(
        val errorMessage: String,
        val title: String?
    ) : ViewCommand<AdminLoginView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.showError(errorMessage, title)
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    inner class ShowOfflineErrorCommand internal constructor() :
        ViewCommand<AdminLoginView>("showOfflineError", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.showOfflineError()
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    inner class ShowBadRequestErrorCommand internal constructor() :
        ViewCommand<AdminLoginView>("showBadRequestError", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.showBadRequestError()
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    inner class ShowInvalidCredentialsErrorCommand internal constructor() :
        ViewCommand<AdminLoginView>("showInvalidCredentialsError", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.showInvalidCredentialsError()
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    inner class ShowInvalidClientNameErrorCommand internal constructor() :
        ViewCommand<AdminLoginView>("showInvalidClientNameError", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.showInvalidClientNameError()
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }
    }

    inner class ShowLockedErrorCommand internal constructor() :
        ViewCommand<AdminLoginView>("showLockedError", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.showLockedError()
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * RunOnceStrategy, tagged "setEmail".
     */
    inner class SetEmailCommand internal constructor(val email: String) :
        ViewCommand<AdminLoginView>("setEmail", RunOnceStrategy::class.java) {
        /**
         * Replays the address that setEmail received as emailInput.
         */
        override fun apply(view: AdminLoginView) {
            view.setEmail(email)
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    /**
     * Uses RunOnceStrategy, as SetEmailCommand does.
     */
    inner class ClearDeltasCommand internal constructor() :
        ViewCommand<AdminLoginView>("clearDeltas", RunOnceStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.clearDeltas()
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    inner class ShowFedRampDisclaimerFlowCommand internal constructor() :
        ViewCommand<AdminLoginView>("showFedRampDisclaimerFlow", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.showFedRampDisclaimerFlow()
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }

    }

    /**
     * Uses AddToEndStrategy, with the sessionExpired flag stored for replay.
     */
    inner class LogoutCommand internal constructor(val sessionExpired: Boolean) :
        ViewCommand<AdminLoginView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.logout(sessionExpired)
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }
    }

    inner class ShowKeyboardCommand internal constructor() :
        ViewCommand<AdminLoginView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: AdminLoginView) {
            view.showKeyboard()
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }
    }

    inner class HideKeyboardCommand internal constructor() :
        ViewCommand<AdminLoginView>("hideKeyboard", AddToEndStrategy::class.java) {
        /**
         * Works like every apply above: it repeats the call on the given view, then adds this
         * command to that view's current-state set.
         */
        override fun apply(view: AdminLoginView) {
            view.hideKeyboard()
            this@`AdminLoginView$$State`.getCurrentState(view).add(this)
        }
    }
}
