/*
 * Implements EvaluationsActivityView as a dispatcher: each view method wraps its call and
 * arguments in an inner ViewCommand, hands it to viewCommands, then forwards the call to every
 * view in mViews. All fifteen view methods, including logout, showKeyboard and hideKeyboard
 * inherited through BaseView, follow one sequence: beforeApply, return if no view is attached,
 * record the command in each view's current state and invoke the method, then afterApply.
 * restoreState passes a view and a command set to viewCommands.reapply, and each command's apply
 * repeats its call on that view.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import com.pridenor.rc2module.models.RC2Task

/**
 * The class is both a view, so a presenter can call it, and a holder of views through the
 * inherited mViews, so one call fans out to zero or more real views.
 */
class `EvaluationsActivityView$$State` : MvpViewState<EvaluationsActivityView>(), EvaluationsActivityView {
    /**
     * Shared by every method and by restoreState; every call reaches it through beforeApply, but
     * afterApply is reached only when at least one view was attached.
     */
    private val viewCommands = ViewCommands<EvaluationsActivityView>()

    /**
     * When viewCommands.isEmpty() is true the method ends without calling reapply, so the view
     * passed in receives nothing here.
     */
    override fun restoreState(view: EvaluationsActivityView, commands: Set<ViewCommand<EvaluationsActivityView>>) {
        if (viewCommands.isEmpty()) {
            return
        }
        viewCommands.reapply(view, commands)
    }

    override fun setUpLayout() {
        val command = SetUpLayoutCommand()
        viewCommands.beforeApply(command)

        // Both null and empty mViews end the call after beforeApply, so that command never gets a
        // matching afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            // The command goes into the view's current state before the view runs the method;
            // inside a command's apply the order is reversed, call first, then add.
            getCurrentState(view).add(command)
            view.setUpLayout()
        }

        // Runs once per call, after all views, not once per view; e.g. with two attached views,
        // setUpLayout adds the command to two current states, calls setUpLayout twice, then
        // reaches afterApply once.
        viewCommands.afterApply(command)
    }

    /**
     * The name string is the method name, and AddToEndStrategy matches setUpLayout having no
     * strategy annotation in the interface.
     */
    inner class SetUpLayoutCommand : ViewCommand<EvaluationsActivityView>("setUpLayout", AddToEndStrategy::class.java) {
        override fun apply(view: EvaluationsActivityView) {
            view.setUpLayout()
            getCurrentState(view).add(this)
        }
    }

    /**
     * The activities argument is handed to every attached view and kept in the command's data
     * field for a later apply; e.g. a page of 20 tasks with one view attached gives one
     * addActivities call with that 20-item list and one AddActivitiesCommand.
     */
    override fun addActivities(activities: List<RC2Task>) {
        val command = AddActivitiesCommand(activities)
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.addActivities(activities)
        }

        viewCommands.afterApply(command)
    }

    inner class AddActivitiesCommand(
            val data: List<RC2Task>
    ) : ViewCommand<EvaluationsActivityView>("addActivities", AddToEndStrategy::class.java) {
        override fun apply(view: EvaluationsActivityView) {
            view.addActivities(data)
            getCurrentState(view).add(this)
        }
    }

    override fun showOfflineRefreshError() {
        val command = ShowOfflineRefreshErrorCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showOfflineRefreshError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Built with SkipStrategy, as the interface annotates showOfflineRefreshError; each command
     * for a method declared in EvaluationsActivityView takes its strategy from that annotation, or
     * AddToEndStrategy when there is none.
     */
    inner class ShowOfflineRefreshErrorCommand : ViewCommand<EvaluationsActivityView>("showOfflineRefreshError", SkipStrategy::class.java) {
        override fun apply(view: EvaluationsActivityView) {
            view.showOfflineRefreshError()
            getCurrentState(view).add(this)
        }
    }

    override fun showLoadingError() {
        val command = ShowLoadingErrorCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showLoadingError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingErrorCommand : ViewCommand<EvaluationsActivityView>("showLoadingError", SkipStrategy::class.java) {
        override fun apply(view: EvaluationsActivityView) {
            view.showLoadingError()
            getCurrentState(view).add(this)
        }
    }

    /**
     * resetAdapter takes no arguments, so its command carries no data and a reapply repeats only
     * the bare call.
     */
    override fun resetAdapter() {
        val command = ResetAdapterCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.resetAdapter()
        }

        viewCommands.afterApply(command)
    }

    inner class ResetAdapterCommand : ViewCommand<EvaluationsActivityView>("resetAdapter", AddToEndStrategy::class.java) {
        override fun apply(view: EvaluationsActivityView) {
            view.resetAdapter()
            getCurrentState(view).add(this)
        }
    }

    /**
     * The task goes straight to each attached view; with none attached no navigation call is made
     * here and only beforeApply sees the command.
     */
    override fun goToActivityDetails(task: RC2Task) {
        val command = GoToActivityDetailsCommand(task)
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.goToActivityDetails(task)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the task so apply can call goToActivityDetails with the same task object it was built
     * with.
     */
    inner class GoToActivityDetailsCommand(
            val task: RC2Task
    ) : ViewCommand<EvaluationsActivityView>("goToActivityDetails", SkipStrategy::class.java) {
        override fun apply(view: EvaluationsActivityView) {
            view.goToActivityDetails(task)
            getCurrentState(view).add(this)
        }
    }

    override fun showOfflineTaskSelected() {
        val command = ShowOfflineTaskSelectedCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showOfflineTaskSelected()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOfflineTaskSelectedCommand : ViewCommand<EvaluationsActivityView>("showOfflineTaskSelected", SkipStrategy::class.java) {
        override fun apply(view: EvaluationsActivityView) {
            view.showOfflineTaskSelected()
            getCurrentState(view).add(this)
        }
    }

    override fun showPullToRefreshError() {
        val command = ShowPullToRefreshErrorCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showPullToRefreshError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPullToRefreshErrorCommand : ViewCommand<EvaluationsActivityView>("showPullToRefreshError", SkipStrategy::class.java) {
        override fun apply(view: EvaluationsActivityView) {
            view.showPullToRefreshError()
            getCurrentState(view).add(this)
        }
    }

    override fun showOfflinePaginationError() {
        val command = ShowOfflinePaginationErrorCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showOfflinePaginationError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOfflinePaginationErrorCommand : ViewCommand<EvaluationsActivityView>("showOfflinePaginationError", SkipStrategy::class.java) {
        override fun apply(view: EvaluationsActivityView) {
            view.showOfflinePaginationError()
            getCurrentState(view).add(this)
        }
    }

    /**
     * exit follows the same sequence; with no view attached the call stops after beforeApply.
     */
    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.exit()
        }

        viewCommands.afterApply(command)
    }

    inner class ExitCommand : ViewCommand<EvaluationsActivityView>("exit", SkipStrategy::class.java) {
        override fun apply(view: EvaluationsActivityView) {
            view.exit()
            getCurrentState(view).add(this)
        }
    }

    /**
     * addLoadingItem and removeLoadingItem are separate commands with nothing linking them; each
     * call creates a new command instance even when an identical one came just before.
     */
    override fun addLoadingItem() {
        val command = AddLoadingItemCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.addLoadingItem()
        }

        viewCommands.afterApply(command)
    }

    inner class AddLoadingItemCommand : ViewCommand<EvaluationsActivityView>("addLoadingItem", AddToEndStrategy::class.java) {
        override fun apply(view: EvaluationsActivityView) {
            view.addLoadingItem()
            getCurrentState(view).add(this)
        }
    }

    override fun removeLoadingItem() {
        val command = RemoveLoadingItemCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.removeLoadingItem()
        }

        viewCommands.afterApply(command)
    }

    inner class RemoveLoadingItemCommand : ViewCommand<EvaluationsActivityView>("removeLoadingItem", AddToEndStrategy::class.java) {
        override fun apply(view: EvaluationsActivityView) {
            view.removeLoadingItem()
            getCurrentState(view).add(this)
        }
    }

    /**
     * The sessionExpired flag is forwarded unchanged to every attached view and stored in
     * LogoutCommand so apply repeats it with the same value.
     */
    override fun logout(sessionExpired: Boolean) {
        val command = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.logout(sessionExpired)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndStrategy, unlike the error, navigation and exit commands in this class, which
     * use SkipStrategy.
     */
    inner class LogoutCommand(
            val sessionExpired: Boolean
    ) : ViewCommand<EvaluationsActivityView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: EvaluationsActivityView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    /**
     * showKeyboard and hideKeyboard take no parameters; like logout they come through BaseView
     * rather than EvaluationsActivityView, yet follow the same beforeApply, fan-out, afterApply
     * sequence.
     */
    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand : ViewCommand<EvaluationsActivityView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: EvaluationsActivityView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply calls hideKeyboard on the given view first and only then records itself in that view's
     * current state.
     */
    inner class HideKeyboardCommand : ViewCommand<EvaluationsActivityView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: EvaluationsActivityView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }
}
