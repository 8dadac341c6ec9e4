/*
 * Implements EventMetricsView by wrapping each call in a command object tagged with a strategy
 * class and forwarding it to every view in mViews; the same commands go through a ViewCommands
 * instance, which restoreState later uses to replay them onto a view. Each view method follows one
 * order: build the command, pass it to viewCommands.beforeApply, return if no view is attached,
 * otherwise add the command to each view's current-state set and invoke that view, then call
 * afterApply. A command's apply makes the view call and the current-state add for a single view,
 * in the reverse order.
 */
package co.mimelix.yellorecruiter.events.eventdetails.metrics

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.KeepLastStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import com.pridenor.rc2module.models.NewMetric

class `EventMetricsView$$State` : MvpViewState<EventMetricsView>(), EventMetricsView {

    /**
     * Gets every command through beforeApply even when no view is attached, but gets afterApply
     * only once at least one view has run the command; restoreState reads its isEmpty and calls
     * its reapply.
     */
    private val viewCommands = ViewCommands<EventMetricsView>()

    /**
     * Returns at once when viewCommands is empty; otherwise it hands the target view and its
     * current-state set to reapply. Both parameters are nullable and are passed through without
     * checks.
     */
    override fun restoreState(view: EventMetricsView?, currentState: MutableSet<ViewCommand<EventMetricsView>>?) {
        if (viewCommands.isEmpty) {
            return
        }

        viewCommands.reapply(view, currentState)
    }

    /**
     * Tagged with SkipStrategy, as on the interface; apply calls the view first and only then
     * records itself in that view's current state, the reverse of the order used in showLoader's
     * loop.
     */
    inner class ShowLoaderCommand :
            ViewCommand<EventMetricsView>("showLoader", SkipStrategy::class.java) {
        override fun apply(view: EventMetricsView) {
            view.showLoader()
            getCurrentState(view).add(this)
        }
    }

    /**
     * With mViews null or empty the method returns right after beforeApply, so afterApply is
     * skipped and no view is touched; with two attached views, each gets the command added to its
     * state set before its own showLoader call, and afterApply runs once after both.
     */
    override fun showLoader() {
        val showLoaderCommand = ShowLoaderCommand()
        viewCommands.beforeApply(showLoaderCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(showLoaderCommand)
            view.showLoader()
        }

        viewCommands.afterApply(showLoaderCommand)
    }


    inner class DismissLoaderCommand :
            ViewCommand<EventMetricsView>("dismissLoader", SkipStrategy::class.java) {
        override fun apply(view: EventMetricsView) {
            view.dismissLoader()
            getCurrentState(view).add(this)
        }
    }

    override fun dismissLoader() {
        val dismissLoaderCommand = DismissLoaderCommand()
        viewCommands.beforeApply(dismissLoaderCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(dismissLoaderCommand)
            view.dismissLoader()
        }

        viewCommands.afterApply(dismissLoaderCommand)
    }

    /**
     * Holds the NewMetric argument so that apply passes the same object to the view; the strategy
     * is KeepLastStrategy, matching showMetrics on the interface.
     */
    inner class ShowMetricsCommand(val metric: NewMetric) :
            ViewCommand<EventMetricsView>("showMetrics", KeepLastStrategy::class.java) {
        override fun apply(view: EventMetricsView) {
            view.showMetrics(metric)
            getCurrentState(view).add(this)
        }
    }

    override fun showMetrics(metric: NewMetric) {
        val showMetricsCommand = ShowMetricsCommand(metric)
        viewCommands.beforeApply(showMetricsCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(showMetricsCommand)
            view.showMetrics(metric)
        }

        viewCommands.afterApply(showMetricsCommand)
    }

    inner class ShowInitialEmptyStateCommand :
            ViewCommand<EventMetricsView>("showInitialEmptyState", SkipStrategy::class.java) {
        override fun apply(view: EventMetricsView) {
            view.showInitialEmptyState()
            getCurrentState(view).add(this)
        }
    }

    override fun showInitialEmptyState() {
        val showInitialEmptyStateCommand = ShowInitialEmptyStateCommand()
        viewCommands.beforeApply(showInitialEmptyStateCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(showInitialEmptyStateCommand)
            view.showInitialEmptyState()
        }

        viewCommands.afterApply(showInitialEmptyStateCommand)
    }

    inner class ShowNetworkErrorCommand : ViewCommand<EventMetricsView>(
            "showNetworkError", SkipStrategy::class.java) {
        override fun apply(view: EventMetricsView) {
            view.showNetworkError()
            getCurrentState(view).add(this)
        }
    }

    override fun showNetworkError() {
        val showNetworkErrorCommand = ShowNetworkErrorCommand()
        viewCommands.beforeApply(showNetworkErrorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(showNetworkErrorCommand)
            view.showNetworkError()
        }

        viewCommands.afterApply(showNetworkErrorCommand)
    }

    inner class ShowNetworkOfflineErrorCommand : ViewCommand<EventMetricsView>(
            "showNetworkOfflineError", SkipStrategy::class.java) {
        override fun apply(view: EventMetricsView) {
            view.showNetworkOfflineError()
            getCurrentState(view).add(this)
        }
    }

    /**
     * The local variable is named showNetworkErrorCommand but holds a
     * ShowNetworkOfflineErrorCommand, so the offline variant is what gets dispatched and recorded.
     */
    override fun showNetworkOfflineError() {
        val showNetworkErrorCommand = ShowNetworkOfflineErrorCommand()
        viewCommands.beforeApply(showNetworkErrorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(showNetworkErrorCommand)
            view.showNetworkOfflineError()
        }

        viewCommands.afterApply(showNetworkErrorCommand)
    }

    /**
     * Keeps the date string exactly as given; nothing here parses or formats it, and
     * KeepLastStrategy is used as for showMetrics.
     */
    inner class UpdateLastMetricsTimeCommand(val dateString: String) :
            ViewCommand<EventMetricsView>("updateLastMetricsTime", KeepLastStrategy::class.java) {
        override fun apply(view: EventMetricsView) {
            view.updateLastMetricsTime(dateString)
            getCurrentState(view).add(this)
        }
    }

    override fun updateLastMetricsTime(dateString: String) {
        val updateLastMetricsTimeCommand = UpdateLastMetricsTimeCommand(dateString)
        viewCommands.beforeApply(updateLastMetricsTimeCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(updateLastMetricsTimeCommand)
            view.updateLastMetricsTime(dateString)
        }

        viewCommands.afterApply(updateLastMetricsTimeCommand)
    }

    /**
     * logout, showKeyboard and hideKeyboard are not declared in EventMetricsView itself but are
     * overridden here through BaseView; their commands use AddToEndStrategy, unlike every metrics
     * command.
     */
    inner class LogoutCommand(val sessionExpired: Boolean) :
            ViewCommand<EventMetricsView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: EventMetricsView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The sessionExpired flag is stored in the command, so a replayed apply delivers the same true
     * or false value the caller passed.
     */
    override fun logout(sessionExpired: Boolean) {
        val logoutCommand = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(logoutCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(logoutCommand)
            view.logout(sessionExpired)
        }

        viewCommands.afterApply(logoutCommand)
    }

    inner class ShowKeyboardCommand :
            ViewCommand<EventMetricsView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: EventMetricsView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    override fun showKeyboard() {
        val showKeyboardCommand = ShowKeyboardCommand()
        viewCommands.beforeApply(showKeyboardCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(showKeyboardCommand)
            view.showKeyboard()
        }

        viewCommands.afterApply(showKeyboardCommand)
    }

    inner class HideKeyboardCommand :
            ViewCommand<EventMetricsView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: EventMetricsView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Dispatches in the same order as showKeyboard; a show followed by a hide passes two separate
     * AddToEndStrategy commands to beforeApply, in that order.
     */
    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        viewCommands.beforeApply(hideKeyboardCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(hideKeyboardCommand)
            view.hideKeyboard()
        }

        viewCommands.afterApply(hideKeyboardCommand)
    }
}
