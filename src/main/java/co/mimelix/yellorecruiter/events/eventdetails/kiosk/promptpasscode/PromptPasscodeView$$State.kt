/*
 * Sits between the presenter and any attached PromptPasscodeView. Each view call is wrapped in a
 * command object, applied to every attached view and recorded in that view's current state. When a
 * view attaches later, restoreState replays the stored commands through viewCommands.reapply.
 * Every forwarding method follows the same order: beforeApply, a direct call on each view, then
 * afterApply. Each command's apply repeats the view call and records itself, so replayed calls and
 * live calls leave the same state behind.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.promptpasscode

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy

open class `PromptPasscodeView$$State` : MvpViewState<PromptPasscodeView>() , PromptPasscodeView {

    /**
     * The single command store shared by all views; the forwarding methods feed it and
     * restoreState reads it.
     */
    private val viewCommands = ViewCommands<PromptPasscodeView>()

    override fun restoreState(view: PromptPasscodeView, currentState: Set<ViewCommand<PromptPasscodeView>> ) {
        // With nothing stored, the view is left untouched and reapply is not called.
        if (viewCommands.isEmpty()) {
            return
        }
        viewCommands.reapply(view, currentState)
    }

    /**
     * If mViews is null or empty, no view is called and afterApply is skipped, so only beforeApply
     * has seen the command.
     */
    override fun onSuccess() {
        val command = OnSuccessCommand()
        viewCommands.beforeApply(command)

        mViews?.let {
            if (!it.isEmpty()) {
                for (view in it) {
                    // The command is added to the view's state before the view acts on it, so the
                    // state already holds it if the call finishes the activity.
                    getCurrentState(view)?.add(command)
                    view.onSuccess()
                }
                viewCommands.afterApply(command)
            }
        }
    }

    override fun onError(error: PromptPasscodeError) {
        // The error kind is stored in the command, so a replay passes the same kind that the live
        // call did.
        val command = OnErrorCommand(error)
        viewCommands.beforeApply(command)

        mViews?.let {
            if (!it.isEmpty()) {
                for (view in it) {
                    getCurrentState(view)?.add(command)
                    view.onError(error)
                }
                viewCommands.afterApply(command)
            }
        }
    }

    override fun showPromptPasscodeLoading() {
        val command = ShowPromptPasscodeLoadingCommand()
        viewCommands.beforeApply(command)

        mViews?.let {
            if (!it.isEmpty()) {
                for (view in it) {
                    getCurrentState(view)?.add(command)
                    view.showPromptPasscodeLoading()
                }
                viewCommands.afterApply(command)
            }
        }
    }

    override fun dismissPromptPasscodeLoading() {
        val command = DismissPromptPasscodeLoadingCommand()
        viewCommands.beforeApply(command)

        mViews?.let {
            if (!it.isEmpty()) {
                for (view in it) {
                    getCurrentState(view)?.add(command)
                    view.dismissPromptPasscodeLoading()
                }
                viewCommands.afterApply(command)
            }
        }
    }

    override fun timeOut() {
        // This call comes from the presenter's post to the main looper, so it reaches the views on
        // the UI thread.
        val command = TimeOutCommand()
        viewCommands.beforeApply(command)

        mViews?.let {
            if (!it.isEmpty()) {
                for (view in it) {
                    getCurrentState(view)?.add(command)
                    view.timeOut()
                }
                viewCommands.afterApply(command)
            }
        }
    }

    /**
     * logout, showKeyboard and hideKeyboard come from the inherited view interface, not from
     * PromptPasscodeView, and follow the same forwarding pattern.
     */
    override fun logout(sessionExpired: Boolean) {
        val command = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(command)

        mViews?.let {
            if (!it.isEmpty()) {
                for (view in it) {
                    getCurrentState(view)?.add(command)
                    view.logout(sessionExpired)
                }
                viewCommands.afterApply(command)
            }
        }
    }

    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)

        mViews?.let {
            if (!it.isEmpty()) {
                for (view in it) {
                    getCurrentState(view)?.add(command)
                    view.showKeyboard()
                }
                viewCommands.afterApply(command)
            }
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        mViews?.let {
            if (!it.isEmpty()) {
                for (view in it) {
                    getCurrentState(view)?.add(command)
                    view.hideKeyboard()
                }
                viewCommands.afterApply(command)
            }
        }
    }

    /**
     * Each command carries the method name and AddToEndStrategy, and its apply is what
     * restoreState uses on replay.
     */
    inner class OnSuccessCommand : ViewCommand<PromptPasscodeView>("onSuccess", AddToEndStrategy::class.java) {
        override fun apply(view: PromptPasscodeView) {
            view.onSuccess()
            getCurrentState(view)?.add(this)
        }
    }

    /**
     * Keeps the error kind as a field so the command can be replayed without the presenter.
     */
    inner class OnErrorCommand constructor(val error: PromptPasscodeError) : ViewCommand<PromptPasscodeView>("onError", AddToEndStrategy::class.java) {
        override fun apply(view: PromptPasscodeView) {
            view.onError(error)
            getCurrentState(view)?.add(this)
        }
    }

    inner class ShowPromptPasscodeLoadingCommand : ViewCommand<PromptPasscodeView>("showPromptPasscodeLoading", AddToEndStrategy::class.java) {
        override fun apply(view: PromptPasscodeView) {
            view.showPromptPasscodeLoading()
            getCurrentState(view)?.add(this)
        }
    }

    inner class DismissPromptPasscodeLoadingCommand : ViewCommand<PromptPasscodeView>("dismissPromptPasscodeLoading", AddToEndStrategy::class.java) {
        override fun apply(view: PromptPasscodeView) {
            view.dismissPromptPasscodeLoading()
            getCurrentState(view)?.add(this)
        }
    }

    inner class TimeOutCommand : ViewCommand<PromptPasscodeView>("timeOut", AddToEndStrategy::class.java) {
        override fun apply(view: PromptPasscodeView) {
            view.timeOut()
            getCurrentState(view)?.add(this)
        }
    }

    /**
     * Keeps the sessionExpired flag so a replayed logout gets the same value.
     */
    inner class LogoutCommand constructor(val sessionExpired: Boolean) : ViewCommand<PromptPasscodeView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: PromptPasscodeView) {
            view.logout(sessionExpired)
            getCurrentState(view)?.add(this)
        }
    }

    inner class ShowKeyboardCommand : ViewCommand<PromptPasscodeView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: PromptPasscodeView) {
            view.showKeyboard()
            getCurrentState(view)?.add(this)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<PromptPasscodeView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: PromptPasscodeView) {
            view.hideKeyboard()
            getCurrentState(view)?.add(this)
        }
    }
}
