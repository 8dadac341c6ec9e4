/*
 * Implements CheckInView as a proxy between the presenter and the attached views. Each call wraps
 * its arguments in a command and lets the shared command queue record it under that command's
 * strategy. It then forwards the call to every attached view, noting the command in that view's
 * current state, and finally signals the queue again. restoreState replays queued commands to a
 * view that attaches later. The three check-in commands use SkipStrategy, while logout and the
 * keyboard commands from BaseView use AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.events.eventdetails.checkin

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.SkipStrategy

open class `CheckInView$$State` : MvpViewState<CheckInView>(), CheckInView {
    /**
     * A single queue shared by all attached views; the strategies applied in beforeApply and
     * afterApply decide what stays queued for replay.
     */
    private var viewCommands = ViewCommands<CheckInView>()

    override fun restoreState(view: CheckInView?, currentState: MutableSet<ViewCommand<CheckInView>>?) {
        // When nothing is queued, there is nothing to replay to the new view.
        if (viewCommands.isEmpty()) return

        // Reapplies queued commands through each command's apply method, which also records the
        // command in the view's state.
        viewCommands.reapply(view, currentState)
    }

    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        // With no views attached, the method returns after beforeApply and skips afterApply, so
        // the command is left as beforeApply recorded it.
        if (mViews.isNullOrEmpty()) return
        for (view in mViews!!) {
            // The command is recorded in this view's state before the view is called, which
            // matches what apply does on replay.
            val stateFor = getCurrentState(view)
            stateFor.add(command)
            view.closeDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showNetworkRequestError() {
        val command = ShowNetworkRequestErrorCommand()
        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews!!) {
            val stateFor = getCurrentState(view)
            stateFor.add(command)
            view.showNetworkRequestError()
        }

        viewCommands.afterApply(command)
    }

    override fun batchCheckInCandidates(numCandidates: Int) {
        // The count is stored in the command so that a replay delivers the same value as the
        // original call.
        val command = BatchCheckInCandidatesCommand(numCandidates)
        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews!!) {
            val stateFor = getCurrentState(view)
            stateFor.add(command)
            view.batchCheckInCandidates(numCandidates)
        }

        viewCommands.afterApply(command)
    }

    override fun logout(sessionExpired: Boolean) {
        // sessionExpired is captured in the command so that a replay repeats the same logout mode.
        val command = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews!!) {
            val stateFor = getCurrentState(view)
            stateFor.add(command)
            view.logout(sessionExpired)
        }

        viewCommands.afterApply(command)
    }

    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews!!) {
            val stateFor = getCurrentState(view)
            stateFor.add(command)
            view.showKeyboard()
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews!!) {
            val stateFor = getCurrentState(view)
            stateFor.add(command)
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    private inner class CloseDialogCommand
            : ViewCommand<CheckInView>("closeDialog", SkipStrategy::class.java) {
        // Used on replay: it calls the view and records itself in the view's state, just as the
        // direct path does.
        override fun apply(view: CheckInView) {
            view.closeDialog()
            getCurrentState(view).add(this)
        }
    }

    private inner class ShowNetworkRequestErrorCommand
            : ViewCommand<CheckInView>("showNetworkRequestError", SkipStrategy::class.java) {
        override fun apply(view: CheckInView) {
            view.showNetworkRequestError()
            getCurrentState(view).add(this)
        }
    }

    private inner class BatchCheckInCandidatesCommand(val numCandidates: Int)
            : ViewCommand<CheckInView>("batchCheckInCandidates", SkipStrategy::class.java) {
        override fun apply(view: CheckInView) {
            view.batchCheckInCandidates(numCandidates)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Uses AddToEndStrategy, not the SkipStrategy of the check-in commands, so it is queued under
     * different rules.
     */
    private inner class LogoutCommand(val sessionExpired: Boolean)
        : ViewCommand<CheckInView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: CheckInView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    private inner class ShowKeyboardCommand
            : ViewCommand<CheckInView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: CheckInView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    private inner class HideKeyboardCommand
            : ViewCommand<CheckInView>("hideKeyboard", AddToEndStrategy::class.java) {
        // Like the other commands, it records itself after calling the view, so the view's state
        // lists every command it has received.
        override fun apply(view: CheckInView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }
}
