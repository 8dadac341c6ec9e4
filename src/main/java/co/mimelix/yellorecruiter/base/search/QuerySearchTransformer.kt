package co.mimelix.yellorecruiter.base.search

import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent
import co.mimelix.yellorecruiter.utils.RxTransformerImpl
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

/**
 * Splits query text events into UI states and query states; the debounce scheduler can be swapped,
 * for example in tests.
 */
class QuerySearchTransformer @JvmOverloads constructor(
    private val isDebounced: Boolean,
    private val debounceScheduler: Scheduler = RxTransformerImpl.getInstance().computationScheduler
) : ObservableTransformer<GenericSearchViewQueryTextEvent, SearchState> {

    /**
     * publish shares one upstream subscription between both branches, so events are not produced
     * twice.
     */
    override fun apply(upstream: Observable<GenericSearchViewQueryTextEvent>): Observable<SearchState> =
        upstream.publish { events ->
            Observable.merge(
                events.compose(mapToUIEvents()),
                events.compose(mapToQueryText())
            )
        }

    /**
     * Transform the incoming updates into Query states.
     */
    private fun mapToQueryText(): ObservableTransformer<GenericSearchViewQueryTextEvent, SearchState.Query> =
        ObservableTransformer { events ->
            events
                .debounce { handleDebounce(it) }
                .filter { !isDebounced || it.queryText().length >= DEFAULT_MINIMUM_QUERY_LENGTH }
                .map { event -> SearchState.Query(event.queryText().toString()) }
                .distinctUntilChanged()
        }

    /**
     * Delays the events based on the isDebounced condition.
     */
    private fun handleDebounce(event: GenericSearchViewQueryTextEvent): Observable<GenericSearchViewQueryTextEvent> =
        if (isDebounced) {
            // A newer event arriving within 1000 ms cancels this delayed one, so only the last
            // text after a pause is emitted.
            Observable.just(event).delay(DEFAULT_SEARCH_DELAY, TimeUnit.MILLISECONDS, debounceScheduler)
        } else {
            // Without debouncing every event passes at once, and empty queries are not filtered
            // out.
            Observable.just(event)
        }

    /**
     * Transform the incoming updates into UI states.
     *
     * UI Events:
     * - Submit
     * - TextChanges
     */
    private fun mapToUIEvents(): ObservableTransformer<GenericSearchViewQueryTextEvent, SearchState.UI> =
        ObservableTransformer { events ->
            events
                .map { event ->
                    SearchState.UI(
                        !event.isSubmitted(),
                        event.queryText().isNotEmpty()
                    )
                }
                .distinctUntilChanged()
        }

    companion object {
        /**
         * The minimum length of a query (in characters) for an event to be emitted.
         */
        private const val DEFAULT_MINIMUM_QUERY_LENGTH = 1

        /**
         * Time in milliseconds to ignore incoming query updates for.
         */
        private const val DEFAULT_SEARCH_DELAY = 1000L
    }
}
