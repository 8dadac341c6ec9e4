/*
 * Drives the agenda search and hands its results to MyAgendaSearchView. The presenter passes
 * itself to a search use case, and subscribing the activity's query stream triggers
 * onQueryTextChange. Each query loads through loadData when online, or from local data collected
 * into one list when offline. The search use case keeps the last query, so reloadData and
 * restoreSearchQuery both reuse it.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.myagendasearch;

import co.mimelix.yellorecruiter.base.search.QuerySearchUseCaseAdapter;
import co.mimelix.yellorecruiter.base.search.SearchUseCase;
import co.mimelix.yellorecruiter.calendar.BaseCalendarItemsPresenter;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;

import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;

import io.reactivex.Observable;

import java.util.List;

public class MyAgendaSearchPresenter extends BaseCalendarItemsPresenter<MyAgendaSearchView> implements QuerySearchUseCaseAdapter {

    private final SearchUseCase searchUseCase;

    MyAgendaSearchPresenter(RC2Event event, RC2User user) {
        super(event, user);
        // Passing this presenter as the adapter lets the use case call back into the overrides
        // below.
        this.searchUseCase = SearchUseCase.getDebouncedQuerySearchUseCase(this);
    }

    @Override
    protected Analytics.SCREEN getScreenName() {
        return Analytics.SCREEN.MY_AGENDA_SEARCH;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        // Installs the list adapter for each new view state, with adding candidates enabled only
        // for users who hold the manual-interview candidate permission.
        getViewState().showDefaultLayout(getUser(), canAddCandidate());
    }


    protected boolean canAddCandidate() {
        return getUserPreferences().hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.MANUAL_INTERVIEW);
    }

    @Override
    public void onQueryTextChange(String query) {
        if (isConnectedToInternet()) {
            loadData(query);
        } else {
            // The offline path shows loading itself and swaps the shared observable for a local
            // query; both steps must come before subscribe().
            getViewState().showLoading();
            // Offline: collect the local results into a single list emission
            observable = getLocalDataObservable(query).toList().toObservable();
            subscribe();
        }
    }

    @Override
    public void onKeyboardVisibilityUpdated(boolean isOpen){
        if(isOpen) {
            getViewState().showKeyboard();
        } else {
            getViewState().hideKeyboard();
        }
    }

    @Override public void onError(Throwable error) {
        super.onError(error);
        getViewState().showError(error);
    }

    @Override
    protected void onNext(List<ScheduleItem> scheduleItemResult) {
        super.onNext(scheduleItemResult);

        // Scrolls only when there are results and a selection is still held, so the selected row
        // stays in view after a reload.
        if (!scheduleItemResult.isEmpty() && selectedScheduleItem != null) {
            getViewState().scrollTo(scheduleItemResult.indexOf(selectedScheduleItem));
        }
    }

    /**
     * The activity calls this only on layouts that have the details view.
     */
    void emptyLayoutShown() {
        selectedScheduleItem = null;
        getViewState().deselectItem();
    }

    public void restoreSearchQuery() {
        getViewState().setSearchQuery(this.searchUseCase.getLastQuery());
    }

    /**
     * Subscribe to query change events to trigger {@link #onQueryTextChange(String)} and proxy it
     * to the search use case.
     *
     * @param queryTextChangeEvents the event stream from the source.
     */
    public void subscribeToQueryEvents(Observable<GenericSearchViewQueryTextEvent> queryTextChangeEvents) {
        this.addSubscription(this.searchUseCase.subscribeToQueryEvents(queryTextChangeEvents));
    }

    public void reloadData() {
        // Re-runs the last query directly through loadData, so it skips the connectivity check in
        // onQueryTextChange.
        this.loadData(searchUseCase.getLastQuery().toString());
    }

    @Override
    public void onCloseButtonVisibilityUpdated(boolean shouldShow) {
        getViewState().showCloseButton(shouldShow);
        // When the close button is hidden, the view drops back to its empty layout, which on
        // layouts with the details view also clears the selection.
        if(!shouldShow){
            this.getViewState().showEmptyLayout();
        }
    }


}
