/*
 * Relays each ForgotPasswordView call to every attached view and also hands it to viewCommands,
 * whose contents restoreState later reapplies to a view. Each call wraps its arguments in a
 * command named after the method and passes it to viewCommands.beforeApply. If at least one view
 * is attached, it then records the command in each view's current state set, invokes the view, and
 * finally calls viewCommands.afterApply. Every command here carries AddToEndStrategy, including
 * logout and the keyboard calls that arrive through BaseView.
 */
package co.mimelix.yellorecruiter.login.forgotpassword

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy

@Suppress("ClassName")
open class `ForgotPasswordView$$State` : MvpViewState<ForgotPasswordView>(), ForgotPasswordView {

    /**
     * Shared by every call below and by restoreState, so a command that never reaches viewCommands
     * has nothing to be replayed from.
     */
    private val viewCommands = ViewCommands<ForgotPasswordView>()

    /**
     * Receives a view and its current state set; with nothing held it returns at once, and
     * otherwise viewCommands decides what to run again on that view.
     */
    override fun restoreState(view: ForgotPasswordView, currentState: MutableSet<ViewCommand<ForgotPasswordView>>) {
        if (viewCommands.isEmpty()) {
            return
        }
        viewCommands.reapply(view, currentState)
    }

    /**
     * The username is kept on the command so a replay sends the same value; apply calls the view
     * first and then marks the command as part of that view's current state.
     */
    inner class SetUsernameCommand constructor(val username: String) : ViewCommand<ForgotPasswordView>("setUsername", AddToEndStrategy::class.java) {
        override fun apply(view: ForgotPasswordView) {
            view.setUsername(username)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Example: with two views attached, both get the command in their state set and both receive
     * setUsername; with none, only beforeApply sees the command and afterApply is skipped.
     */
    override fun setUsername(username: String) {
        val command: ViewCommand<ForgotPasswordView> = SetUsernameCommand(username)
        // beforeApply runs ahead of the attached-view check, so the command is handed over even
        // when no view exists yet.
        viewCommands.beforeApply(command)

        // mViews comes from MvpViewState; null and empty are treated alike and end the call here.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: ForgotPasswordView in mViews) {
            // The command enters the view's state set before the view method runs, so the set
            // already lists it while the view reacts.
            getCurrentState(view).add(command)
            view.setUsername(username)
        }
        // Reached only after every attached view has been invoked.
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<ForgotPasswordView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(view: ForgotPasswordView) {
            view.showLoading()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Follows the same sequence as setUsername (beforeApply, attach check, per-view dispatch,
     * afterApply), but the command carries no data.
     */
    override fun showLoading() {
        val command: ViewCommand<ForgotPasswordView> = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: ForgotPasswordView in mViews) {
            getCurrentState(view).add(command)
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * showError, showSuccess and showOfflineError repeat the showLoading pattern; with no
     * arguments, a replayed command is identical to the original.
     */
    inner class ShowErrorCommand : ViewCommand<ForgotPasswordView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: ForgotPasswordView) {
            view.showError()
            getCurrentState(view).add(this)
        }
    }

    override fun showError() {
        val command: ViewCommand<ForgotPasswordView> = ShowErrorCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: ForgotPasswordView in mViews) {
            getCurrentState(view).add(command)
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSuccessCommand : ViewCommand<ForgotPasswordView>("showSuccess", AddToEndStrategy::class.java) {
        override fun apply(view: ForgotPasswordView) {
            view.showSuccess()
            getCurrentState(view).add(this)
        }
    }

    override fun showSuccess() {
        val command: ViewCommand<ForgotPasswordView> = ShowSuccessCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: ForgotPasswordView in mViews) {
            getCurrentState(view).add(command)
            view.showSuccess()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOfflineErrorCommand : ViewCommand<ForgotPasswordView>("showOfflineError", AddToEndStrategy::class.java) {
        override fun apply(view: ForgotPasswordView) {
            view.showOfflineError()
            getCurrentState(view).add(this)
        }
    }

    override fun showOfflineError() {
        val command: ViewCommand<ForgotPasswordView> = ShowOfflineErrorCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: ForgotPasswordView in mViews) {
            getCurrentState(view).add(command)
            view.showOfflineError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * logout is not declared in ForgotPasswordView, so it comes through BaseView; sessionExpired
     * is stored on the command for replay.
     */
    inner class LogoutCommand constructor(val sessionExpired: Boolean) : ViewCommand<ForgotPasswordView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: ForgotPasswordView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    override fun logout(sessionExpired: Boolean) {
        val command: ViewCommand<ForgotPasswordView> = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: ForgotPasswordView in mViews) {
            getCurrentState(view).add(command)
            view.logout(sessionExpired)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The keyboard commands also use AddToEndStrategy, so they go through viewCommands like the
     * screen-state commands.
     */
    inner class ShowKeyboardCommand : ViewCommand<ForgotPasswordView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: ForgotPasswordView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    override fun showKeyboard() {
        val command: ViewCommand<ForgotPasswordView> = ShowKeyboardCommand()
        viewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        // The loop variable is named listener here, but it iterates the same mViews as the methods
        // above.
        for (listener: ForgotPasswordView in this.mViews) {
            getCurrentState(listener).add(command)
            listener.showKeyboard()
        }
        viewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<ForgotPasswordView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: ForgotPasswordView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }

    override fun hideKeyboard() {
        val command: ViewCommand<ForgotPasswordView> = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (listener: ForgotPasswordView in this.mViews) {
            getCurrentState(listener).add(command)
            listener.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

}
