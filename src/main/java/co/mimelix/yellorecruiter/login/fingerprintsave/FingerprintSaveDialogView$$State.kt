/*
 * Records and replays calls to FingerprintSaveDialogView so that attached views receive them and
 * later views can be restored. Each view method wraps its arguments in a command and hands it to
 * viewCommands.beforeApply. If any views are attached, it adds the command to each view's current
 * state and forwards the call before passing the command to afterApply. restoreState replays the
 * stored commands through viewCommands.reapply, and each command's apply method repeats the view
 * call for one view.
 */
package co.mimelix.yellorecruiter.login.fingerprintsave

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy

open class `FingerprintSaveDialogView$$State` : MvpViewState<FingerprintSaveDialogView>(), FingerprintSaveDialogView {
    /**
     * Queue of commands shared by every view method and by restoreState; every command here uses
     * AddToEndStrategy.
     */
    private val viewCommands = ViewCommands<FingerprintSaveDialogView>()

    override fun restoreState(view: FingerprintSaveDialogView, commands: MutableSet<ViewCommand<FingerprintSaveDialogView>>?) {
        // An empty queue means nothing was recorded, so reapply is skipped and the commands set is
        // ignored.
        if (viewCommands.isEmpty()) return
        viewCommands.reapply(view, commands)
    }

    override fun showAuthenticatedScreen() {
        val command = ShowAuthenticatedScreenCommand();
        viewCommands.beforeApply(command)
        // With no attached views the method returns here, after beforeApply but without calling
        // afterApply; the same early return appears in every view method below.
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            // The command is recorded in the view's current state before the view method runs; a
            // command's own apply does these two steps in the opposite order.
            getCurrentState(view).add(command)
            view.showAuthenticatedScreen()
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand();
        viewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // ShowError1Command keeps the message so a replay shows the same text.
        val command = ShowError1Command(message);
        viewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun disablePositiveButton() {
        val command = DisablePositiveButtonCommand();
        viewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.disablePositiveButton()
        }
        viewCommands.afterApply(command)
    }

    override fun dismissDialog() {
        val command = DismissDialogCommand();
        viewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.dismissDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * logout, showKeyboard and hideKeyboard are not declared in FingerprintSaveDialogView, so they
     * come from BaseView, and are recorded like the others.
     */
    override fun logout(sessionExpired: Boolean) {
        // sessionExpired is kept in the command so a replay passes the same flag.
        val command = LogoutCommand(sessionExpired);
        viewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.logout(sessionExpired)
        }
        viewCommands.afterApply(command)
    }

    override fun showKeyboard() {
        val command = ShowKeyboardCommand();
        viewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        // keyboardListener is just each attached view; the keyboard methods follow the same
        // pattern as the others.
        for (keyboardListener in mViews) {
            getCurrentState(keyboardListener).add(command)
            keyboardListener.showKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand();
        viewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (keyboardListener in mViews) {
            getCurrentState(keyboardListener).add(command)
            keyboardListener.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showAuthenticatedScreen on one view and records itself in that view's current state.
     */
    inner class ShowAuthenticatedScreenCommand : ViewCommand<FingerprintSaveDialogView>("showAuthenticatedScreen", AddToEndStrategy::class.java) {
        override fun apply(view: FingerprintSaveDialogView) {
            view.showAuthenticatedScreen()
            getCurrentState(view).add(this)
        }
    }

    inner class ShowErrorCommand : ViewCommand<FingerprintSaveDialogView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: FingerprintSaveDialogView) {
            view.showError()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Shares the "showError" tag with ShowErrorCommand but calls the one-argument showError with
     * the stored message.
     */
    inner class ShowError1Command(val message: String) : ViewCommand<FingerprintSaveDialogView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: FingerprintSaveDialogView) {
            view.showError(message)
            getCurrentState(view).add(this)
        }
    }

    inner class DisablePositiveButtonCommand : ViewCommand<FingerprintSaveDialogView>("disablePositiveButton", AddToEndStrategy::class.java) {
        override fun apply(view: FingerprintSaveDialogView) {
            view.disablePositiveButton()
            getCurrentState(view).add(this)
        }
    }

    inner class DismissDialogCommand : ViewCommand<FingerprintSaveDialogView>("dismissDialog", AddToEndStrategy::class.java) {
        override fun apply(view: FingerprintSaveDialogView) {
            view.dismissDialog()
            getCurrentState(view).add(this)
        }
    }

    inner class LogoutCommand(val sessionExpired: Boolean) : ViewCommand<FingerprintSaveDialogView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: FingerprintSaveDialogView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    inner class ShowKeyboardCommand : ViewCommand<FingerprintSaveDialogView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: FingerprintSaveDialogView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<FingerprintSaveDialogView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: FingerprintSaveDialogView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }
}
