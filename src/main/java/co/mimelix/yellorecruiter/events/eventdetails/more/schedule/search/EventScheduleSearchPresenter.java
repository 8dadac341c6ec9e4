/*
 * Runs schedule searches for one event and drives the search view with the results. The search
 * view's text changes go to a debounced search use case, which calls back here with query,
 * close-button and keyboard updates. Each query refreshes the event first when online, then
 * searches, collects the matches into a list and hands it to the view through onNext. On layouts
 * other than phone, the selected item is remembered so that it can be highlighted again after a
 * view-state restore.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.search;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.base.search.QuerySearchUseCaseAdapter;
import co.mimelix.yellorecruiter.base.search.SearchUseCase;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.EventScheduleUseCase;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.UpdateEventObservable;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.ScheduleItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

class EventScheduleSearchPresenter extends RxPresenter<EventScheduleSearchView, List<ScheduleItem>>
        implements QuerySearchUseCaseAdapter {
    private final RC2Event event;
    private final EventScheduleUseCase eventScheduleUseCase;
    private final SearchUseCase searchUseCase;
    /**
     * Set only on layouts other than phone, and cleared when the empty layout is shown.
     */
    private ScheduleItem selectedScheduleItem;

    EventScheduleSearchPresenter(RC2Event event) {
        this.event = event;
        eventScheduleUseCase = EventScheduleUseCase.getInstance(event, getDaoManager());
        // Passes itself as the adapter, so the use case calls back into onQueryTextChange and the
        // other overridden callbacks.
        searchUseCase = SearchUseCase.getDebouncedQuerySearchUseCase(this);
    }

    @Override
    protected Analytics.SCREEN getScreenName() {
        return Analytics.SCREEN.EVENT_SCHEDULE_SEARCH;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        getViewState().setUpLayout();
    }

    @Override
    public void onRestoredViewState() {
        super.onRestoredViewState();
        // Restores the highlight only if a selection was stored before the state was rebuilt.
        if (selectedScheduleItem != null) {
            getViewState().showSelected(selectedScheduleItem);
        }
    }

    boolean scheduleSelected(ScheduleItem scheduleItem) {
        getViewState().showScheduleItemDetails(event, scheduleItem);

        // Phones open details elsewhere, so there is no in-list selection to keep.
        if (isPhone()) {
            return false;
        } else {
            selectedScheduleItem = scheduleItem;
            return true;
        }
    }

    @Override
    public void onQueryTextChange(String query) {
        getViewState().showLoading();

        // Starts with a completable that is already done, so the search runs at once when offline.
        Completable completable = Completable.complete();
        if (RC2Module.isConnectedToInternet()) {
            // When online, the event is updated first and the search runs only after that
            // finishes.
            completable = UpdateEventObservable.getCompletable(event);
        }

        // Replaces the presenter's observable with a new chain: refresh, then search, then collect
        // into one list, then the shared IO schedulers; subscribe() starts it.
        observable = completable.observeOn(Schedulers.computation())
                .andThen(eventScheduleUseCase.search(query))
                .toList()
                .compose(getTransformer().applySingleIoSchedulers())
                .toObservable();
        subscribe();
    }

    @Override
    protected void onNext(List<ScheduleItem> scheduleItems) {
        super.onNext(scheduleItems);

        // An empty result shows the empty layout first, which also clears any selection; the empty
        // list is still passed to setData below.
        if (scheduleItems.isEmpty()) {
            getViewState().showEmptyLayout();
        }

        getViewState().setData(scheduleItems);
        // After the first result, the empty view switches from its default hint to the no-results
        // message.
        getViewState().setEmptyText();
        getViewState().showContent();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // Any failure, including in the event update, shows the same generic error.
        getViewState().showGenericError();
        Timber.e(throwable);
    }

    void onEmptyLayoutShown() {
        selectedScheduleItem = null;
        // Also clears the highlight in the list, so a row that is no longer shown is not left
        // selected.
        getViewState().deselectItem();
    }

    void showSlotDetails(RC2Event event, RC2Interview interview) {
        // Always opens the panel; closing goes through toggleRightSidePanel with false, which is
        // not called here.
        getViewState().toggleRightSidePanel(true, event, interview);
    }

    @Override
    public void onCloseButtonVisibilityUpdated(boolean visible) {
        getViewState().showCloseButton(visible);
    }

    @Override
    public void onKeyboardVisibilityUpdated(boolean visible) {
        if (visible) {
            getViewState().showKeyboard();
        } else {
            getViewState().hideKeyboard();
        }
    }

    public void restoreSearchQuery() {
        // Puts the use case's last query back into the search view.
        getViewState().setSearchQuery(searchUseCase.getLastQuery());
    }

    public void subscribeToQueryEvents(Observable<GenericSearchViewQueryTextEvent> queryObservable) {
        // Tracked with the presenter's other subscriptions.
        addSubscription(searchUseCase.subscribeToQueryEvents(queryObservable));
    }
}
