/*
 * Records each call made to DomainListView as a command object and forwards it to every attached
 * view, so a view attached later can be brought up to date from the stored history. Each public
 * method follows the same order: it builds a command, hands it to viewCommands.beforeApply, calls
 * the matching method on each view in mViews while adding the command to that view's current-state
 * set, and then calls afterApply once. restoreState replays the history onto one view, passing
 * along the set of commands that view already holds. Each command names the strategy class
 * governing its storage: showSelectedDomain uses SkipStrategy and all the others use
 * AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.login.domain.domainlist

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import com.pridenor.rc2module.utils.login.Domain

/**
 * Generated view state for [DomainListView].
 */
open class `DomainListView$$State` : MvpViewState<DomainListView>(), DomainListView {

    /**
     * The one command history shared by all views of this state; its strategies decide what is
     * kept for replay.
     */
    private var viewCommands: ViewCommands<DomainListView> = ViewCommands()

    override fun restoreState(
        view: DomainListView?,
        currentState: Set<ViewCommand<DomainListView>>?
    ) {
        // With an empty history there is nothing to replay, so the view is left untouched.
        if (viewCommands.isEmpty()) return

        viewCommands.reapply(view, currentState)
    }

    override fun showList(domains: Array<Domain>) {
        val command = ShowListCommand(domains)
        // beforeApply is called whether or not any view is attached, so the strategy sees every
        // command, including ones issued while no view exists.
        viewCommands.beforeApply(command)

        mViews.apply {
            // return@apply leaves only the apply block, so with no views both the loop and
            // afterApply are skipped.
            if (isNullOrEmpty()) return@apply

            forEach {
                // The command goes into the view's current-state set before the call, which is the
                // set restoreState later receives as currentState for that view.
                getCurrentState(it).add(command)
                it.showList(domains)
            }

            // Runs once after all views have been called, not once per view.
            viewCommands.afterApply(command)
        }
    }

    /**
     * Stores the same array reference it is given; the presenter sorts that array in place before
     * calling showList, so a replay shows the sorted order.
     */
    inner class ShowListCommand internal constructor(val domains: Array<Domain>) :
        ViewCommand<DomainListView>("showList", AddToEndStrategy::class.java) {

        override fun apply(view: DomainListView?) {
            view?.showList(domains)
            // Replay mirrors the live path: the view is called and the command is recorded in that
            // view's state, exactly as in showList.
            getCurrentState(view).add(this)
        }
    }

    override fun backToDomainLogin(email: String) {
        val command = BackToDomainLoginCommand(email)
        viewCommands.beforeApply(command)

        mViews.apply {
            if (isNullOrEmpty()) return@apply

            forEach {
                getCurrentState(it).add(command)
                it.backToDomainLogin(email)
            }

            viewCommands.afterApply(command)
        }
    }

    inner class BackToDomainLoginCommand internal constructor(val email: String) :
        ViewCommand<DomainListView>("backToDomainLogin", AddToEndStrategy::class.java) {

        override fun apply(view: DomainListView?) {
            view?.backToDomainLogin(email)
            getCurrentState(view).add(this)
        }
    }

    override fun showContinueButton() {
        val command = ShowContinueButtonCommand()
        viewCommands.beforeApply(command)

        mViews.apply {
            if (isNullOrEmpty()) return@apply

            forEach {
                getCurrentState(it).add(command)
                it.showContinueButton()
            }

            viewCommands.afterApply(command)
        }
    }

    inner class ShowContinueButtonCommand internal constructor() :
        ViewCommand<DomainListView>("showContinueButton", AddToEndStrategy::class.java) {

        override fun apply(view: DomainListView?) {
            view?.showContinueButton()
            getCurrentState(view).add(this)
        }
    }

    override fun showSelectedDomain(domain: Domain) {
        val command = ShowSelectedDomainCommand(domain)
        viewCommands.beforeApply(command)

        mViews.apply {
            if (isNullOrEmpty()) return@apply

            forEach {
                getCurrentState(it).add(command)
                it.showSelectedDomain(domain)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy here matches the annotation on the interface method; the presenter re-sends the
     * selection itself from onRestoredViewState.
     */
    inner class ShowSelectedDomainCommand internal constructor(val domain: Domain) :
        ViewCommand<DomainListView>("showSelectedDomain", SkipStrategy::class.java) {

        override fun apply(view: DomainListView?) {
            view?.showSelectedDomain(domain)
            getCurrentState(view).add(this)
        }
    }

    /**
     * email is nullable here even though the presenter always passes a non-null String.
     */
    override fun showLogin(email: String?, domain: Domain) {
        val command = ShowLoginCommand(email, domain)
        viewCommands.beforeApply(command)

        mViews.apply {
            if (isNullOrEmpty()) return@apply

            forEach {
                getCurrentState(it).add(command)
                it.showLogin(email, domain)
            }

            viewCommands.afterApply(command)
        }
    }

    inner class ShowLoginCommand internal constructor(
        val email: String?,
        val domain: Domain
    ) : ViewCommand<DomainListView>("showLogin", AddToEndStrategy::class.java) {

        override fun apply(view: DomainListView?) {
            view?.showLogin(email, domain)
            getCurrentState(view).add(this)
        }
    }

    /**
     * firstLogin is held in the command so a replay repeats the same flag; handleFetchedDomain
     * passes true.
     */
    override fun showSSOLogin(domain: Domain, firstLogin: Boolean) {
        val command = ShowSSOLoginCommand(domain, firstLogin)
        viewCommands.beforeApply(command)

        mViews.apply {
            if (isNullOrEmpty()) return@apply

            forEach {
                getCurrentState(it).add(command)
                it.showSSOLogin(domain, firstLogin)
            }

            viewCommands.afterApply(command)
        }
    }

    inner class ShowSSOLoginCommand internal constructor(
        val domain: Domain,
        val firstLogin: Boolean
    ) : ViewCommand<DomainListView>("showSSOLogin", AddToEndStrategy::class.java) {

        override fun apply(view: DomainListView?) {
            view?.showSSOLogin(domain, firstLogin)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The presenter calls this with true only when the domain fetch fails with HTTP 401.
     */
    override fun logout(sessionExpired: Boolean) {
        val command = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(command)

        mViews.apply {
            if (isNullOrEmpty()) return@apply

            forEach {
                getCurrentState(it).add(command)
                it.logout(sessionExpired)
            }

            viewCommands.afterApply(command)
        }
    }

    inner class LogoutCommand internal constructor(val sessionExpired: Boolean) :
        ViewCommand<DomainListView>("logout", AddToEndStrategy::class.java) {

        override fun apply(view: DomainListView?) {
            view?.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)

        mViews.apply {
            if (isNullOrEmpty()) return@apply

            forEach {
                getCurrentState(it).add(command)
                it.showKeyboard()
            }

            viewCommands.afterApply(command)
        }
    }

    inner class ShowKeyboardCommand internal constructor() :
        ViewCommand<DomainListView>("showKeyboard", AddToEndStrategy::class.java) {

        override fun apply(view: DomainListView?) {
            view?.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    /**
     * showKeyboard and hideKeyboard both use AddToEndStrategy, so on replay they run in the order
     * they were issued, and the last of the two decides the keyboard state.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        mViews.apply {
            if (isNullOrEmpty()) return@apply

            forEach {
                getCurrentState(it).add(command)
                it.hideKeyboard()
            }

            viewCommands.afterApply(command)
        }
    }

    inner class HideKeyboardCommand internal constructor() :
        ViewCommand<DomainListView>("hideKeyboard", AddToEndStrategy::class.java) {

        override fun apply(view: DomainListView?) {
            view?.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }
}
