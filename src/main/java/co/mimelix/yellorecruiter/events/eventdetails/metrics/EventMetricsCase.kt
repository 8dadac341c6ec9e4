/*
 * Fetches an event's metrics and drives the screen through a small state machine.
 * fetchMetricsFromServer picks a loading state, starts the request on IO schedulers and passes the
 * disposable to the owner. The result or error handlers then update state and call OnMetrics.
 * showState maps the current state to the matching callback, and errors are reported only when the
 * load was not a background one.
 */
package co.mimelix.yellorecruiter.events.eventdetails.metrics

import co.mimelix.yellorecruiter.base.RxUseCase
import co.mimelix.yellorecruiter.events.eventdetails.metrics.STATE.*
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import com.pridenor.rc2module.models.NewMetric
import timber.log.Timber

class EventMetricsCase(
    private val eventId: Int,
    private val environmentRepository: EnvironmentRepository,
    private val onMetrics: OnMetrics,
    onSubscriptionCreated: RxUseCase.OnSubscriptionCreated
) : RxUseCase(onSubscriptionCreated) {

    /**
     * Starts at INITIAL_EMPTY_STATE and never goes back to it, so the empty state is shown once
     * per instance.
     */
    private var state = INITIAL_EMPTY_STATE
    private lateinit var metricFetched: NewMetric

    fun fetchMetricsFromServer(pullToRefresh: Boolean) {

        // The initial empty state is shown once before the first fetch.
        if (this.state == INITIAL_EMPTY_STATE) showState()

        // Only the first call ever becomes FIRST_TIME_LOADING. Later calls become
        // PULL_TO_REFRESH_LOADING or BACKGROUND_LOADING even if the first fetch failed, so a
        // failed first load followed by a non-pull call reports no error.
        state = when {
            state == INITIAL_EMPTY_STATE -> FIRST_TIME_LOADING
            pullToRefresh -> PULL_TO_REFRESH_LOADING
            else -> BACKGROUND_LOADING
        }

        if (environmentRepository.isConnectedToInternet()) {
            // On subscribe, showState shows the spinner only for FIRST_TIME_LOADING; the other
            // loading states fall to its else branch.
            val disposable = userRepository.fetchMetrics(eventId.toString())
                .compose(transformer.applyIoSchedulers())
                .doOnSubscribe { showState() }
                .doOnTerminate { onMetrics.dismissLoading() }
                .subscribe({ onMetricsFetched(it) }, { onNetworkError(it) })

            // The disposable goes to the owner through the callback so the owner can dispose of
            // it.
            onSubscriptionCreated.onSubscriptionCreated(disposable)
        } else {
            onNetworkOfflineError()
        }
    }

    internal fun onMetricsFetched(metricFetched: NewMetric) {
        // Assigned before state becomes SUCCESS, which keeps the lateinit read in showState valid.
        this.metricFetched = metricFetched
        state = SUCCESS
        showState()
    }

    internal fun onNetworkError(e: Throwable) {
        Timber.e(e)

        // The loading state may have been shown by [doOnSubscribe] or [showState], so dismiss it here too.
        onMetrics.dismissLoading()

        // Errors during background loading are not reported.
        if (state != BACKGROUND_LOADING) onMetrics.onNetworkError(e)
    }

    /**
     * No request is made while offline. The state keeps its loading value, so the next call is
     * treated as a refresh or a background load.
     */
    private fun onNetworkOfflineError() {
        onMetrics.dismissLoading()
        if (state != BACKGROUND_LOADING)
            onMetrics.onNetworkOfflineError()
    }

    private fun showState() {
        when (state) {
            INITIAL_EMPTY_STATE -> onMetrics.showInitialEmptyState()
            FIRST_TIME_LOADING -> onMetrics.showLoading()
            SUCCESS -> onMetrics.onMetricsFetched(metricFetched)
            else -> Unit
        }
    }

    interface OnMetrics {
        fun showInitialEmptyState()

        fun showLoading()
        fun onMetricsFetched(metrics: NewMetric)

        fun onNetworkError(error: Throwable)
        fun onNetworkOfflineError()

        fun dismissLoading()
    }
}
