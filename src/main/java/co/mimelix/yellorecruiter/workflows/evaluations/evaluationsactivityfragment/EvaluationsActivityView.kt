/*
 * Declares what a presenter can ask the evaluations list screen to do: set up its layout, append
 * or reset RC2Task items, show or hide a pagination loading row, open one task, exit, and show
 * several error prompts.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView
import com.pridenor.rc2module.models.RC2Task

@CreateViewState
interface EvaluationsActivityView : BaseView {
    // Layout
    fun setUpLayout()

    // View state
    fun addActivities(activities: List<RC2Task>)

    // Error states
    @StateStrategyType(SkipStrategy::class)
    fun showOfflineRefreshError()
    @StateStrategyType(SkipStrategy::class)
    fun showLoadingError()

    // Adapter state
    fun resetAdapter()

    // Interaction
    @StateStrategyType(SkipStrategy::class)
    fun goToActivityDetails(task: RC2Task)
    /**
     * Each SkipStrategy method here has a command in EvaluationsActivityView$$State built with
     * SkipStrategy; the unannotated ones get AddToEndStrategy there.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showOfflineTaskSelected()
    @StateStrategyType(SkipStrategy::class)
    fun showPullToRefreshError()
    @StateStrategyType(SkipStrategy::class)
    fun showOfflinePaginationError()
    @StateStrategyType(SkipStrategy::class)
    fun exit()

    // Progress for pagination
    fun addLoadingItem()
    fun removeLoadingItem()
}
