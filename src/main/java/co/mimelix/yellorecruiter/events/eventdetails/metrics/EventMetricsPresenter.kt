/*
 * Connects EventMetricsCase to the view. It builds the use case from the event id and registers
 * itself both for metric callbacks and for subscription creation. Fetch requests go to the use
 * case, and its loading, error, empty-state and result callbacks are forwarded to viewState. Each
 * Disposable the use case reports is added through addSubscription.
 */
package co.mimelix.yellorecruiter.events.eventdetails.metrics

import co.mimelix.yellorecruiter.base.RxPresenter
import co.mimelix.yellorecruiter.base.RxUseCase
import com.pridenor.rc2module.models.NewMetric
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.utils.DateUtils
import io.reactivex.disposables.Disposable
import timber.log.Timber

class EventMetricsPresenter(event: RC2Event) : RxPresenter<EventMetricsView, Void>(),
        EventMetricsCase.OnMetrics,
        RxUseCase.OnSubscriptionCreated {

    private val eventMetricsCase: EventMetricsCase

    init {
        // eventId is converted with toInt before it is handed to the use case.
        eventMetricsCase = EventMetricsCase(
                eventId = event.eventId.toInt(),
                environmentRepository = environmentRepository,
                onMetrics = this,
                onSubscriptionCreated = this
        )
    }

    override fun showInitialEmptyState() {
        viewState.showInitialEmptyState()
    }

    fun fetchMetricsFromServer(forced: Boolean) {
        eventMetricsCase.fetchMetricsFromServer(forced)
    }

    override fun showLoading() {
        viewState.showLoader()
    }

    override fun dismissLoading() {
        viewState.dismissLoader()
    }

    override fun onNetworkError(error: Throwable) {
        // Logs the full throwable before showing the generic API error dialog.
        Timber.e(error)
        viewState.showNetworkError()
    }

    override fun onNetworkOfflineError() {
        viewState.showNetworkOfflineError()
    }

    override fun onMetricsFetched(metric: NewMetric) {
        viewState.showMetrics(metric)
        // The timestamp is taken when the metrics arrive, after showMetrics has rendered them.
        val readableDateTime = DateUtils.getReadableShortMonthDateTimeFromObject(DateUtils.getCurrentDateTime())
        viewState.updateLastMetricsTime(readableDateTime)
    }

    override fun onSubscriptionCreated(disposable: Disposable) {
        addSubscription(disposable)
    }
}
