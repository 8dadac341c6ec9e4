/*
 * Declares what the event metrics view can be told to do: toggle a loader, show metrics and the
 * last update time, show an initial empty state, and show two kinds of network error. Metrics and
 * time use KeepLastStrategy; every other method uses SkipStrategy.
 */
package co.mimelix.yellorecruiter.events.eventdetails.metrics

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.KeepLastStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView
import com.pridenor.rc2module.models.NewMetric

@CreateViewState
interface EventMetricsView: BaseView {

    @StateStrategyType(SkipStrategy::class)
    fun showLoader()

    @StateStrategyType(SkipStrategy::class)
    fun dismissLoader()

    @StateStrategyType(KeepLastStrategy::class)
    fun showMetrics(metrics: NewMetric)

    @StateStrategyType(SkipStrategy::class)
    fun showInitialEmptyState()

    @StateStrategyType(SkipStrategy::class)
    fun showNetworkError()

    @StateStrategyType(SkipStrategy::class)
    fun showNetworkOfflineError()

    @StateStrategyType(KeepLastStrategy::class)
    fun updateLastMetricsTime(dateString: String)
}
