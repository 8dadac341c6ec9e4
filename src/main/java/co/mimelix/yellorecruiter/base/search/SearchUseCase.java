package co.mimelix.yellorecruiter.base.search;

import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;
import co.mimelix.yellorecruiter.utils.RxTransformer;
import co.mimelix.yellorecruiter.utils.RxTransformerImpl;
import co.mimelix.yellorecruiter.utils.SchedulerSource;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Use case that can subscribe to the query events of the search view.
 */

public class SearchUseCase {

    private final SearchUseCaseAdapter adapter;
    private final SchedulerSource schedulerSource;
    private final ObservableTransformer<GenericSearchViewQueryTextEvent, SearchState> searchQueryTextStateTransformer;
    /**
     * Starts empty so getLastQuery never returns null before the first event arrives.
     */
    private CharSequence lastQuery = "";

    /**
     * You should use one of the other construction factories rather than this constructor.
     *
     * @param adapter              The use case adapter that will respond to state changes.
     * @param schedulerSource      The scheduler source to be used with the query event stream.
     * @param stateTransformerFunc The state transformer function that applies predicates to state.
     */
    SearchUseCase(final SearchUseCaseAdapter adapter,
                  final SchedulerSource schedulerSource,
                  final ObservableTransformer<GenericSearchViewQueryTextEvent, SearchState> stateTransformerFunc) {
        this.adapter = adapter;
        this.schedulerSource = schedulerSource;
        this.searchQueryTextStateTransformer = stateTransformerFunc;
    }

    /**
     * Gets the search use case where results should restrict by the full text query.
     *
     * @param adapter The result search use case adapter.
     * @param <M>     The model type.
     * @return A new instance of a Result Search use case.
     */
    public static <M extends Object> SearchUseCase getResultSearchUseCase(final ResultSearchUseCaseAdapter<M> adapter) {
        final SchedulerSource schedulerSource = RxTransformerImpl.getInstance();
        return new SearchUseCase(adapter,
                schedulerSource,
                new ResultSearchTransformer<>(adapter::getDataSource,
                        schedulerSource.getComputationScheduler(),
                        adapter::predicateModel));
    }

    /**
     * Gets the search use case where results should be reported through the Query.
     *
     * @param adapter The query search use case adapter.
     * @return A new instance of a Query Search use case.
     */
    public static SearchUseCase getQuerySearchUseCase(final QuerySearchUseCaseAdapter adapter) {
        final RxTransformer rxTransformer = RxTransformerImpl.getInstance();
        // Passing false gives the query transformer without a debounce; the debounced factory
        // below passes true.
        return new SearchUseCase(adapter, rxTransformer, new QuerySearchTransformer(false));
    }

    /**
     * Gets the search use case where results should be reported through the Query with a debounce.
     *
     * @param adapter The query search use case adapter.
     * @return A new instance of a Query Search use case.
     */
    public static SearchUseCase getDebouncedQuerySearchUseCase(final QuerySearchUseCaseAdapter adapter) {
        final RxTransformer rxTransformer = RxTransformerImpl.getInstance();
        return new SearchUseCase(adapter, rxTransformer, new QuerySearchTransformer(true));
    }

    public Disposable subscribeToQueryEvents(Observable<GenericSearchViewQueryTextEvent> queryTextEvents) {
        return subscribeToQueryEvents(queryTextEvents, false);
    }

    public Disposable subscribeToQueryEvents(Observable<GenericSearchViewQueryTextEvent> queryTextEvents, boolean skipFirstForRotation) {
        // One upstream is shared by the five typed subscriptions, so the transformer runs once per
        // event instead of once per subscriber.
        final Observable<SearchState> stateChangeEvents = queryTextEvents
                .subscribeOn(schedulerSource.getMainScheduler())
                .observeOn(schedulerSource.getIoScheduler())
                .doOnNext(event -> lastQuery = event.queryText())
                .compose(searchQueryTextStateTransformer)
                .share();

        // With skipFirstForRotation, the result, loading and UI streams each drop their first
        // state, which lets a re-created screen keep what it already shows. The query stream is
        // never skipped.
        final Disposable resultSubscription =
                subscribeToSearchResults(stateChangeEvents.ofType(SearchState.Result.class), skipFirstForRotation);

        final Disposable loadingSubscription =
                subscribeToLoading(stateChangeEvents.ofType(SearchState.Loading.class), skipFirstForRotation);

        final Disposable uiSubscription =
                subscribeToSearchUI(stateChangeEvents.ofType(SearchState.UI.class), skipFirstForRotation);

        final Disposable queryTextSubscription =
                subscribeToQuery(stateChangeEvents.ofType(SearchState.Query.class));

        // A failed load reaches the adapter as an Error state and leaves the stream open.
        final Disposable errorSubscription = stateChangeEvents.ofType(SearchState.Error.class)
                .map(SearchState.Error::getError)
                .observeOn(schedulerSource.getMainScheduler())
                .subscribe(adapter::onError);

        // Disposing the returned composite stops all five subscriptions together.
        return new CompositeDisposable(resultSubscription, uiSubscription, loadingSubscription, queryTextSubscription, errorSubscription);
    }

    private Disposable subscribeToSearchResults(final Observable<SearchState.Result> resultStateChangeEvents, final boolean skipFirstForRotation) {
        return resultStateChangeEvents
                .skip(skipFirstForRotation ? 1 : 0)
                .map(SearchState.Result::getResults)
                .observeOn(schedulerSource.getMainScheduler())
                .subscribe(results -> {
                    // Query-only adapters also receive Result states here but ignore them.
                    if (adapter instanceof ResultSearchUseCaseAdapter) {
                        ((ResultSearchUseCaseAdapter) adapter).onBindResults(results);
                    }
                }, adapter::onError);
    }

    private Disposable subscribeToLoading(final Observable<SearchState.Loading> loadingStateChangeEvents, final boolean skipFirstForRotation) {
        return loadingStateChangeEvents
                .skip(skipFirstForRotation ? 1 : 0)
                .observeOn(schedulerSource.getMainScheduler())
                .subscribe(results -> {
                    if (adapter instanceof ResultSearchUseCaseAdapter) {
                        ((ResultSearchUseCaseAdapter) adapter).onShowLoading();
                    }
                }, adapter::onError);
    }

    private Disposable subscribeToSearchUI(final Observable<SearchState.UI> UIStateChangeEvents, final boolean skipFirstForRotation) {
        return UIStateChangeEvents
                .skip(skipFirstForRotation ? 1 : 0)
                .observeOn(schedulerSource.getMainScheduler())
                .subscribe(state -> {
                    adapter.onCloseButtonVisibilityUpdated(state.isCloseButtonShown());
                    // Only hiding is forwarded; a state that shows the keyboard produces no call.
                    if (!state.isKeyboardShown()) {
                        // Hide the keyboard because that's all we can control.
                        adapter.onKeyboardVisibilityUpdated(false);
                    }
                }, adapter::onError);
    }

    private Disposable subscribeToQuery(final Observable<SearchState.Query> queryStateChangeEvents) {
        return queryStateChangeEvents
                .observeOn(schedulerSource.getMainScheduler())
                .subscribe(state -> {
                    // Only query adapters get the raw text; result adapters ignore Query states.
                    if (adapter instanceof QuerySearchUseCaseAdapter) {
                        ((QuerySearchUseCaseAdapter) adapter).onQueryTextChange(state.getQuery());
                    }
                }, adapter::onError);
    }

    public CharSequence getLastQuery() {
        return lastQuery;
    }
}
