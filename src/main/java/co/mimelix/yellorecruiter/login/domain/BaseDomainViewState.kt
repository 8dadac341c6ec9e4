/*
 * Queues and forwards BaseDomainView calls using the same steps as the splash view state. Each
 * call becomes a command that goes to viewCommands.beforeApply, is added to every attached view's
 * current-state set, is run on each view, and is then passed to afterApply. With no view attached,
 * the method returns after beforeApply. Every command here uses AddToEndStrategy, since none of
 * this interface's methods carries a @StateStrategyType annotation.
 */
package co.mimelix.yellorecruiter.login.domain

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy

import com.pridenor.rc2module.utils.login.Domain

/**
 * Implements BaseDomainView so that callers can treat it as the view while it relays calls to
 * mViews.
 */
class `BaseDomainView$$State`: MvpViewState<BaseDomainView>(), BaseDomainView {

    /**
     * Log of commands for this state object, filled by every method below and read by
     * restoreState.
     */
    private val viewCommands = ViewCommands<BaseDomainView>()

    /**
     * An empty log leaves the view as it is. Otherwise viewCommands.reapply decides what to
     * replay, given the set the view already holds.
     */
    override fun restoreState(view: BaseDomainView, currentState: Set<ViewCommand<BaseDomainView>>) {
        if (viewCommands.isEmpty()) {
            return
        }
        viewCommands.reapply(view, currentState)
    }

    override fun showLogin(email: String?, domain: Domain) {
        // The command captures email and domain, so a replay passes the same values. A null email
        // stays null.
        val command = ShowLoginCommand(email, domain)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, although beforeApply has already seen the command.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showLogin(email, domain)
        }

        viewCommands.afterApply(command)
    }

    override fun showSSOLogin(domain: Domain, firstLogin: Boolean) {
        // domain and firstLogin travel with the command. For example, showSSOLogin(d, true)
        // replays as showSSOLogin(d, true).
        val command = ShowSSOLoginCommand(domain, firstLogin)
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showSSOLogin(domain, firstLogin)
        }

        viewCommands.afterApply(command)
    }

    /**
     * logout, showKeyboard and hideKeyboard come from BaseView, since BaseDomainView's own body
     * does not declare them.
     */
    override fun logout(sessionExpired: Boolean) {
        val command = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.logout(sessionExpired)
        }

        viewCommands.afterApply(command)
    }

    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * apply mirrors the loop in showLogin but calls the view before adding itself to that view's
     * current state.
     */
    inner class ShowLoginCommand(val email: String?, val domain: Domain) : ViewCommand<BaseDomainView>("showLogin", AddToEndStrategy::class.java) {
        override fun apply(view: BaseDomainView) {
            view.showLogin(email, domain)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Stores both arguments so that apply can repeat showSSOLogin exactly.
     */
    inner class ShowSSOLoginCommand(val domain: Domain, val firstLogin: Boolean): ViewCommand<BaseDomainView>("showSSOLogin", AddToEndStrategy::class.java) {
        override fun apply(view: BaseDomainView) {
            view.showSSOLogin(domain, firstLogin)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Carries sessionExpired so that a replayed logout keeps the original flag.
     */
    inner class LogoutCommand(val sessionExpired: Boolean) : ViewCommand<BaseDomainView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: BaseDomainView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    inner class ShowKeyboardCommand: ViewCommand<BaseDomainView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: BaseDomainView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<BaseDomainView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: BaseDomainView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }
}
