/*
 * Relays LoginLoadingView calls to attached views and hands them to viewCommands for restoreState
 * to reapply. Each call wraps its arguments in a command and passes it to beforeApply, then stops
 * if no view is attached. Otherwise it records the command in each view's current state set,
 * invokes the view, and ends with afterApply. showSuccess is the one command given
 * RunOnceStrategy; the loading text, hideLoading, logout and keyboard calls use AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.login.loading

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.RunOnceStrategy

@Suppress("ClassName")
open class `LoginLoadingView$$State` : MvpViewState<LoginLoadingView>(), LoginLoadingView {

    /**
     * Shared by all methods and by restoreState; a call that returns before afterApply has still
     * gone through beforeApply.
     */
    private val viewCommands = ViewCommands<LoginLoadingView>()

    /**
     * Returns early when nothing is held; otherwise reapply receives the view together with its
     * current state set.
     */
    override fun restoreState(view: LoginLoadingView, currentState: MutableSet<ViewCommand<LoginLoadingView>>) {
        if (viewCommands.isEmpty()) {
            return
        }
        viewCommands.reapply(view, currentState)
    }

    /**
     * The user name is stored on the command so a replay shows the same greeting that was first
     * sent.
     */
    inner class ShowLoadingTextCommand constructor(val userName: String) : ViewCommand<LoginLoadingView>("showLoadingText", AddToEndStrategy::class.java) {
        override fun apply(view: LoginLoadingView) {
            view.showLoadingText(userName)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Example: with one attached view, that view's state set gains the command and its text is
     * set; with none, only beforeApply sees the command.
     */
    override fun showLoadingText(userName: String) {
        val command: ViewCommand<LoginLoadingView> = ShowLoadingTextCommand(userName)
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: LoginLoadingView in mViews) {
            getCurrentState(view).add(command)
            view.showLoadingText(userName)
        }
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<LoginLoadingView>("hideLoading", AddToEndStrategy::class.java) {
        override fun apply(view: LoginLoadingView) {
            view.hideLoading()
            getCurrentState(view).add(this)
        }
    }

    /**
     * The activity's handler for this is finish(), so any view that receives this command closes
     * itself.
     */
    override fun hideLoading() {
        val command: ViewCommand<LoginLoadingView> = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: LoginLoadingView in mViews) {
            getCurrentState(view).add(command)
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * RunOnceStrategy keeps this command until it has reached a view once, so a view attached
     * after the call still opens Home, and only once.
     */
    inner class ShowSuccessCommand : ViewCommand<LoginLoadingView>("showSuccess", RunOnceStrategy::class.java) {
        override fun apply(view: LoginLoadingView) {
            view.showSuccess()
            getCurrentState(view).add(this)
        }
    }

    override fun showSuccess() {
        val command: ViewCommand<LoginLoadingView> = ShowSuccessCommand()
        // The command goes through beforeApply like the others; whether it is stored is decided by
        // its RunOnceStrategy.
        viewCommands.beforeApply(command)

        // With no view attached the command stays queued and is replayed to the next view.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: LoginLoadingView in mViews) {
            getCurrentState(view).add(command)
            view.showSuccess()
        }
        viewCommands.afterApply(command)
    }

    /**
     * logout comes through BaseView; the session-expired flag is carried on the command.
     */
    inner class LogoutCommand constructor(val sessionExpired: Boolean) : ViewCommand<LoginLoadingView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: LoginLoadingView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    override fun logout(sessionExpired: Boolean) {
        val command: ViewCommand<LoginLoadingView> = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: LoginLoadingView in mViews) {
            getCurrentState(view).add(command)
            view.logout(sessionExpired)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand : ViewCommand<LoginLoadingView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: LoginLoadingView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    override fun showKeyboard() {
        val command: ViewCommand<LoginLoadingView> = ShowKeyboardCommand()
        viewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        // Named listener, but it iterates the same mViews as the methods above.
        for (listener: LoginLoadingView in this.mViews) {
            getCurrentState(listener).add(command)
            listener.showKeyboard()
        }
        viewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<LoginLoadingView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: LoginLoadingView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Keyboard hiding uses AddToEndStrategy, unlike showSuccess.
     */
    override fun hideKeyboard() {
        val command: ViewCommand<LoginLoadingView> = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (listener: LoginLoadingView in this.mViews) {
            getCurrentState(listener).add(command)
            listener.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

}
