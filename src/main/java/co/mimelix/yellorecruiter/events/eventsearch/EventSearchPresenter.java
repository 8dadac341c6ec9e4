/*
 * Turns search queries into a list of event widgets grouped under date headers and drives the
 * search view with the result. Query text events pass through a debounced SearchUseCase, which
 * calls back onQueryTextChange. That method checks connectivity, shows loading and subscribes to
 * getSearchObservable. onNext then sets the data and scrolls to the first header dated today or
 * later.
 */
package co.mimelix.yellorecruiter.events.eventsearch;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.base.search.QuerySearchUseCaseAdapter;
import co.mimelix.yellorecruiter.base.search.SearchUseCase;
import co.mimelix.yellorecruiter.events.usecases.EventSearchUseCase;
import co.mimelix.yellorecruiter.models.widgets.DateWidget;
import co.mimelix.yellorecruiter.models.widgets.EventsWidget;
import co.mimelix.yellorecruiter.models.widgets.WidgetClick;
import co.mimelix.yellorecruiter.models.widgets.Widgetable;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.utils.DateUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class EventSearchPresenter<V extends EventSearchView> extends RxPresenter<V, List<Widgetable>>
        implements QuerySearchUseCaseAdapter {

    /**
     * Debounced query handling that reports back to this presenter through the
     * QuerySearchUseCaseAdapter callbacks and remembers the last query for restoreSearchQuery.
     */
    private final SearchUseCase searchUseCase = SearchUseCase.getDebouncedQuerySearchUseCase(this);

    @Override
    protected Analytics.SCREEN getScreenName() {
        return Analytics.SCREEN.EVENT_SEARCH;
    }

    @Override
    protected void onCompleted() {
        super.onCompleted();
        getViewState().showContent();
    }

    @Override
    protected void onNext(List<Widgetable> widgetables) {
        super.onNext(widgetables);
        getViewState().setData(widgetables);
        // Runs after setData so the scroll target exists in the adapter.
        getViewState().scrollToDate(getScrollPosition(widgetables));
    }

    @Override
    public void onQueryTextChange(String query) {
        // When offline, the previous results stay on screen and no search runs.
        if (!isConnectedToInternet()) {
            getViewState().showOfflineError();
            return;
        }

        getViewState().showLoading();
        // Replaces the stored observable before subscribe, so subscribe uses this query.
        observable = getSearchObservable(query);
        subscribe();
    }

    @Override
    public void onKeyboardVisibilityUpdated(boolean keyboardVisible) {
        if(keyboardVisible){
            getViewState().showKeyboard();
        } else {
            getViewState().hideKeyboard();
        }
    }

    @Override
    public void onCloseButtonVisibilityUpdated(boolean show) {
        getViewState().showCloseButton(show);
        if(!show){
            getViewState().showEmptyLayout();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Timber.e(e);
    }

    /**
     * The query is lowercased with Locale.US so the result does not depend on the device language.
     * Events are grouped by date, and each group is emitted whole, in order of first appearance,
     * with a DateWidget for its date in front. For example, events dated A, A, B become [Date A,
     * event, event, Date B, event].
     */
    protected Observable<List<Widgetable>> getSearchObservable(CharSequence queryText) {
        return EventSearchUseCase.getInstance(queryText.toString()
                .toLowerCase(Locale.US))
                .execute()
                .flatMapObservable(Observable::fromIterable)
                .map(EventsWidget::new)
                .cast(Widgetable.class)
                .groupBy(widgetable -> ((EventsWidget) widgetable).getEvent().getDate())
                .concatMap(group -> group.startWith(new DateWidget(group.getKey())))
                .toList()
                .toObservable();
    }

    public void onWidgetClicked(WidgetClick widgetClick) {
        RC2Event event = widgetClick.getEvent();
        getViewState().showEvent(event.getEventId(), event.getEventName());
    }

    protected int getScrollPosition(List<Widgetable> items) {
        // Dates are compared as strings, which orders them correctly only when both sides use the
        // same sortable format.
        String currentDate = DateUtils.getCurrentDateForDatabase();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof DateWidget
                    && currentDate.compareTo(((DateWidget) items.get(i)).getDate()) <= 0) {
                return i;
            }
        }
        // Falls back to the last item when every header is before today, or returns -1 for an
        // empty list.
        return items.size() - 1;
    }

    public void restoreSearchQuery() {
        getViewState().setSearchQuery(searchUseCase.getLastQuery());
    }

    public void subscribeToQueryEvents(Observable<GenericSearchViewQueryTextEvent> queryTextChangeObservable) {
        addSubscription(searchUseCase.subscribeToQueryEvents(queryTextChangeObservable));
    }
}
