/*
 * Turns search-view query events into SearchState values. apply publishes the upstream once and
 * merges three branches fed by it: a UI state for each event, a Loading state when a query
 * settles, and a filtered Result or Error for the same settled query. The loading and result
 * branches share handleDebounce, so both fire on the same settled queries. In the result branch,
 * switchMap keeps only the newest load.
 */
package co.mimelix.yellorecruiter.base.search

import android.text.TextUtils
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class ResultSearchTransformer<M>(
        val dataSource: () -> Single<List<M>>,
        val debounceScheduler: Scheduler,
        val searchPredicate: (M, String) -> Boolean
) : ObservableTransformer<GenericSearchViewQueryTextEvent, SearchState> {

    override fun apply(upstream: Observable<GenericSearchViewQueryTextEvent>): Observable<SearchState> =
            upstream.publish {
                // Each event yields a UI state right away, with no debouncing.
                Observable.merge<SearchState>(
                        it.compose(mapToUIEvents()),
                        it.compose(mapToLoading()),
                        it.compose(mapToResultEvents())
                )
            }

    private fun mapToLoading() = ObservableTransformer<GenericSearchViewQueryTextEvent, SearchState.Loading> { upstream ->
        upstream
                .debounce { handleDebounce(it) }
                .map { SearchState.Loading }
    }

    /**
     * switchMap drops the load of an older query once a newer one arrives; every debounced query
     * reloads the full data source and filters it. A failed load becomes an Error state, so the
     * next query still searches.
     */
    private fun mapToResultEvents() = ObservableTransformer<GenericSearchViewQueryTextEvent, SearchState> { upstream ->
        upstream
                .debounce { handleDebounce(it) }
                .map { it.queryText().toString() }
                .switchMap { query ->
                    dataSource()
                            .flatMapObservable { Observable.fromIterable(it) }
                            .filter { searchPredicate(it, query) }
                            .toList()
                            .toObservable()
                            .map<SearchState> { SearchState.Result(it) }
                            .onErrorReturn { SearchState.Error(it) }
                }
    }

    // Submitted or empty queries pass at once; typed queries wait for the search delay.
    private fun handleDebounce(event: GenericSearchViewQueryTextEvent): Observable<GenericSearchViewQueryTextEvent> =
            if (event.isSubmitted() || TextUtils.isEmpty(event.queryText())) {
                // just emits at once, so debounce passes this event without waiting and drops any
                // typed query that is still pending.
                Observable.just(event)
            } else {
                // An event that arrives before this 1000 ms delay ends replaces this one, so
                // typing a, ab and abc quickly runs only one search, for abc.
                Observable.just(event)
                        .delay(DEFAULT_SEARCH_DELAY, TimeUnit.MILLISECONDS, debounceScheduler)
                        .filter { it.queryText().length >= DEFAULT_MINIMUM_QUERY_LENGTH }
            }

    /**
     * The keyboard shows until the query is submitted, and the close button shows while there is
     * text, so submitting java gives UI(false, true).
     */
    private fun mapToUIEvents() = ObservableTransformer<GenericSearchViewQueryTextEvent, SearchState.UI> { upstream ->
        upstream.map { SearchState.UI(!it.isSubmitted(), it.queryText().isNotEmpty()) }
    }

    companion object {

        private const val DEFAULT_SEARCH_DELAY = 1000L

        private const val DEFAULT_MINIMUM_QUERY_LENGTH = 1
    }
}
