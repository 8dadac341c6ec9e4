/*
 * Sits between the presenter and any attached EvaluationsView. Each view method becomes a command
 * object that holds the call's arguments. The command passes through viewCommands before and after
 * dispatch and is forwarded to every attached view, while also being added to that view's current
 * state. restoreState gives a newly attached view and its current set to viewCommands.reapply.
 * Each command carries its method name and a strategy class: header, navigation-item, logout and
 * keyboard calls use AddToEndStrategy, while navigation and offline-error calls use SkipStrategy.
 */
package co.mimelix.yellorecruiter.workflows.evaluations

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.yellorecruiter.base.NavigationActivity

class `EvaluationsView$$State` : MvpViewState<EvaluationsView>(), EvaluationsView {

    override fun setupHeader(clientName: String?) {
        // Every dispatch method below follows the same order: build the command, call beforeApply,
        // stop if no view is attached, then record and invoke for each view, and finally call
        // afterApply.
        val command = SetupHeaderCommand(clientName)
        viewCommands.beforeApply(command)
        // With no views attached the method returns straight after beforeApply, so afterApply is
        // not reached and no view method runs for this call.
        if (mViews == null || mViews.isEmpty()) return
        // Here the command is recorded in the view's state before the view method runs; apply in
        // the command classes does the reverse.
        mViews.forEach { view ->
            getCurrentState(view).add(command)
            view.setupHeader(clientName)
        }
        viewCommands.afterApply(command)
    }

    override fun addNavigationItem(itemType: NavigationActivity.NavigationMenuItem) {
        // Each call builds a new command holding its own itemType, so adding HOME and then EVENT
        // gives two distinct commands.
        val command = AddNavigationItemCommand(itemType)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { view ->
            getCurrentState(view).add(command)
            view.addNavigationItem(itemType)
        }
        viewCommands.afterApply(command)
    }

    override fun showGoToEventsOfflineError() {
        val command = ShowGoToEventsOfflineErrorCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { view ->
            getCurrentState(view).add(command)
            view.showGoToEventsOfflineError()
        }
        viewCommands.afterApply(command)
    }

    override fun goToEvents() {
        val command = GoToEventsCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { view ->
            getCurrentState(view).add(command)
            view.goToEvents()
        }
        viewCommands.afterApply(command)
    }

    override fun showGoToEvalsOfflineError() {
        val command = ShowGoToEvalsOfflineErrorCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { view ->
            getCurrentState(view).add(command)
            view.showGoToEvalsOfflineError()
        }
        viewCommands.afterApply(command)
    }

    override fun goToEvals() {
        val command = GoToEvalsCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { view ->
            getCurrentState(view).add(command)
            view.goToEvals()
        }
        viewCommands.afterApply(command)
    }

    override fun logout(sessionExpired: Boolean) {
        // The command keeps sessionExpired, so a later reapply passes the same value to the view.
        val command = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { view ->
            getCurrentState(view).add(command)
            view.logout(sessionExpired)
        }
        viewCommands.afterApply(command)
    }

    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { view ->
            getCurrentState(view).add(command)
            view.showKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { view ->
            getCurrentState(view).add(command)
            view.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shared by all dispatch methods and by restoreState; it is declared after the methods but is
     * set when the object is constructed.
     */
    private var viewCommands = ViewCommands<EvaluationsView>()

    override fun restoreState(view: EvaluationsView, currentState: Set<ViewCommand<EvaluationsView>>) {
        // With no stored commands there is nothing to replay, and the view is left untouched.
        if (viewCommands.isEmpty()) return
        viewCommands.reapply(view, currentState)
    }

    /**
     * Declared inner so apply can reach the outer getCurrentState; apply invokes the view and then
     * records this command in that view's state.
     */
    inner class SetupHeaderCommand(val clientName: String?) : ViewCommand<EvaluationsView>("setupHeader", AddToEndStrategy::class.java) {
        override fun apply(view: EvaluationsView) {
            view.setupHeader(clientName)
            getCurrentState(view).add(this)
        }
    }

    inner class AddNavigationItemCommand(val itemType: NavigationActivity.NavigationMenuItem) : ViewCommand<EvaluationsView>("addNavigationItem", AddToEndStrategy::class.java) {
        override fun apply(view: EvaluationsView) {
            view.addNavigationItem(itemType)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Differs from the commands above only in its strategy class; apply follows the same
     * call-then-record pattern.
     */
    inner class ShowGoToEventsOfflineErrorCommand : ViewCommand<EvaluationsView>("showGoToEventsOfflineError", SkipStrategy::class.java) {
        override fun apply(view: EvaluationsView) {
            view.showGoToEventsOfflineError()
            getCurrentState(view).add(this)
        }
    }

    inner class GoToEventsCommand : ViewCommand<EvaluationsView>("goToEvents", SkipStrategy::class.java) {
        override fun apply(view: EvaluationsView) {
            view.goToEvents()
            getCurrentState(view).add(this)
        }
    }

    inner class ShowGoToEvalsOfflineErrorCommand : ViewCommand<EvaluationsView>("showGoToEvalsOfflineError", SkipStrategy::class.java) {
        override fun apply(view: EvaluationsView) {
            view.showGoToEvalsOfflineError()
            getCurrentState(view).add(this)
        }
    }

    inner class GoToEvalsCommand : ViewCommand<EvaluationsView>("goToEvals", SkipStrategy::class.java) {
        override fun apply(view: EvaluationsView) {
            view.goToEvals()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Like SetupHeaderCommand and AddNavigationItemCommand, this command keeps its argument, while
     * the keyboard, navigation and offline-error commands carry no data.
     */
    inner class LogoutCommand(val sessionExpired: Boolean) : ViewCommand<EvaluationsView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: EvaluationsView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    inner class ShowKeyboardCommand : ViewCommand<EvaluationsView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: EvaluationsView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<EvaluationsView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: EvaluationsView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }
}
