/*
 * Records each SplashView call as a command object and forwards it to every attached view, so the
 * call can be replayed on a view that attaches later. Each method follows the same steps: build
 * the command, hand it to viewCommands.beforeApply, stop if no view is attached, and otherwise add
 * the command to each view's current-state set before calling the view. It ends with afterApply.
 * restoreState later hands the set a view already holds to viewCommands.reapply.
 */
package co.mimelix.yellorecruiter.login

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.SkipStrategy

/**
 * Stands in for the real view. Presenters call it as a SplashView, and it fans each call out to
 * the views held in mViews.
 */
class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {

    /**
     * Command log shared by every method below and read by restoreState. It belongs to this state
     * object, not to any single view.
     */
    private val viewCommands = ViewCommands<SplashView>()

    /**
     * When the log is empty, returns without touching the view. Otherwise viewCommands.reapply
     * works out what to replay, given the commands this view already has in currentState.
     */
    override fun restoreState(view: SplashView, currentState: Set<ViewCommand<SplashView>>) {
        if (viewCommands.isEmpty()) {
            return
        }
        viewCommands.reapply(view, currentState)
    }


    /**
     * With two views attached, one ShowLoginCommand instance is created and added to both views'
     * sets. showLogin runs on each view, then afterApply runs once.
     */
    override fun showLogin() {
        val command = ShowLoginCommand()
        // Runs before the attached-view check, so viewCommands receives the command even when no
        // view is there to show it.
        viewCommands.beforeApply(command)

        // With no views attached, the method returns here. Nothing is called on a view and
        // afterApply is not reached for this command.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            // The command is added before the view is called, so the view's set already lists it
            // while showLogin runs.
            getCurrentState(view).add(command)
            view.showLogin()
        }

        viewCommands.afterApply(command)
    }

    override fun showSessionExpiredMessage() {
        val command = ShowSessionExpiredMessageCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showSessionExpiredMessage()
        }

        viewCommands.afterApply(command)
    }

    override fun showUpgradePopup() {
        val command = ShowUpgradePopupCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showUpgradePopup()
        }

        viewCommands.afterApply(command)
    }

    override fun showContactSupportPopup() {
        val command = ShowContactSupportPopupCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showContactSupportPopup()
        }

        viewCommands.afterApply(command)

    }

    override fun disableLogIn() {
        val command = DisableLogInCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.disableLogIn()
        }

        viewCommands.afterApply(command)
    }

    override fun rootDetectedAlert() {
        val command = RootDetectedAlertCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.rootDetectedAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Logout, showKeyboard and hideKeyboard are not declared in SplashView's own body, so they
     * come to it through BaseView. They follow the same steps as the methods above.
     */
    override fun logout(sessionExpired: Boolean) {
        // sessionExpired is stored in the command, so a replay repeats the same value:
        // logout(true) replays as logout(true).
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
     * Each command class pairs a method name with a strategy class. apply calls the view first and
     * only then adds the command to that view's current state.
     */
    inner class ShowLoginCommand : ViewCommand<SplashView>("showLogin", AddToEndStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showLogin()
            getCurrentState(view).add(this)
        }
    }

    inner class ShowSessionExpiredMessageCommand : ViewCommand<SplashView>("showSessionExpiredMessage", AddToEndStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showSessionExpiredMessage()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Uses SkipStrategy, matching the annotation on showUpgradePopup in SplashView. The same holds
     * for the contact-support and root-detected commands below.
     */
    inner class ShowUpgradePopupCommand : ViewCommand<SplashView>("showUpgradePopup", SkipStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showUpgradePopup()
            getCurrentState(view).add(this)
        }
    }

    inner class ShowContactSupportPopupCommand : ViewCommand<SplashView>("showContactSupportPopup", SkipStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showContactSupportPopup()
            getCurrentState(view).add(this)
        }
    }

    inner class DisableLogInCommand : ViewCommand<SplashView>("disableLogIn", AddToEndStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.disableLogIn()
            getCurrentState(view).add(this)
        }
    }

    inner class RootDetectedAlertCommand : ViewCommand<SplashView>("rootDetectedAlert", SkipStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.rootDetectedAlert()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Keeps sessionExpired as a property so that apply can pass it back to the view.
     */
    inner class LogoutCommand(val sessionExpired: Boolean) : ViewCommand<SplashView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    inner class ShowKeyboardCommand : ViewCommand<SplashView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<SplashView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }
}
