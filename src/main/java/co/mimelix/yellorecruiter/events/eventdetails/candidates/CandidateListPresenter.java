/*
 * Drives a paged candidate list for one event. Each page is read from the local filtered query,
 * sometimes after refreshing users and sign-ins from the server, and is pushed to the view
 * together with its page number. Paging state (pageNumber, isLoading, endOfList) advances in
 * attendeesListUpdated and is reset by a refresh, a sort change, a view restore and a successful
 * sync. The presenter also watches network status and the locally stored offline candidates to
 * drive the offline and sync indicators. It runs the offline sync with itself as the result
 * listener, and replaces the list whenever the shared event filters change.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.events.usecases.OfflineCandidatesObserver;
import co.mimelix.yellorecruiter.events.usecases.SyncOfflineUserDataUseCase;
import co.mimelix.yellorecruiter.models.filters.SharedEventFilters;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.EventPreferences;

import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.network.NetworkFailureException;
import com.pridenor.rc2module.util.AccessLevelsUtil;
import com.pridenor.rc2module.utils.UserSortType;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public class CandidateListPresenter extends RxPresenter<CandidateListView, List<RC2User>> implements
        OfflineCandidatesObserver.OnOfflineCandidatesSync {

    private final RC2Event event;
    /**
     * Zero-based index of the next page to request; incremented after each page is shown.
     */
    private int pageNumber = 0;
    /**
     * Set while a page request is in flight and cleared only when a page arrives, so loadMore does
     * nothing until then.
     */
    private boolean isLoading = false;
    /**
     * Set when a page comes back shorter than the page size, or when a filter change replaces the
     * whole list.
     */
    private boolean endOfList = false;
    /**
     * Kept so the highlight can be restored after reloads and after the view is restored.
     */
    RC2User selectedCandidate;
    /**
     * Latest result of updateOfflineCandidates; handed to the sync use case.
     */
    private List<RC2User> offlineCandidates;
    private SyncOfflineUserDataUseCase syncOfflineUserDataUseCase;
    private OfflineCandidatesObserver offlineCandidatesObserver;
    /**
     * Read from EventPreferences for a fresh view and written back when the user picks a new sort.
     */
    UserSortType userSortType;

    CandidateListPresenter(RC2Event event) {
        this.event = event;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        setupNetworkMonitoring();
        userSortType = EventPreferences.INSTANCE.getSortType();
        showCandidates();
        attachEventFiltersObservable();

        // The filter button is shown only when the filter feature flag is on and the user may view
        // candidate profiles.
        getViewState().toggleFilterVisibility(getFeatureFlagManager().isFeatureEnabled("filter")
                && getUserPreferences().hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.VIEW));
    }

    @Override
    public void onRestoredViewState() {
        super.onRestoredViewState();
        // Paging restarts from the first page because the restored view reloads its list from
        // scratch.
        pageNumber = 0;
        isLoading = false;
        endOfList = false;

        setupNetworkMonitoring();
        getViewState().setSortType(userSortType);
        // Reloads with the sort type held by the presenter, without reading preferences again.
        loadData(false);

        if (selectedCandidate != null) {
            getViewState().setSelected(selectedCandidate);
        }
        attachEventFiltersObservable();
    }

    void pulledToRefresh() {
        getAnalytics().trackAction(Analytics.ACTION.REFRESH_CANDIDATE_LIST);
        loadData(true);
    }

    /**
     * Reads page pageNumber from local data only, with no server refresh.
     */
    private void showCandidates() {
        getViewState().showLoading(false);
        isLoading = true;
        observable = SharedEventFilters.getInstance()
                .getFilteredUsersForEvent(getDaoManager(), event.getEventId(),
                        userSortType, pageNumber)
                .toObservable();
        subscribe();
    }

    /**
     * Pull-to-refresh passes true and other reloads pass false. A forced refresh while offline
     * only shows an error and leaves the paging state untouched.
     */
    void loadData(boolean forceNetworkUpdate) {
        getViewState().showLoading(forceNetworkUpdate);

        if (!isConnectedToInternet() && forceNetworkUpdate) {
            getViewState().showOfflineRefreshError();
            return;
        }

        // A non-forced reload keeps pageNumber, so callers that need page zero reset it before
        // calling.
        if (forceNetworkUpdate) {
            pageNumber = 0;
            endOfList = false;
        }

        isLoading = true;
        observable = getUsersObservable(forceNetworkUpdate).toObservable();
        subscribe();
    }

    void loadMore() {
        // Guarded so that scrolling cannot stack requests or ask for pages past the last one.
        if (isLoading || endOfList) {
            return;
        }
        isLoading = true;
        getAnalytics().trackAction(Analytics.ACTION.CANDIDATE_LIST_PAGE,
                Collections.singletonMap("Page Number", pageNumber));
        observable = SharedEventFilters
                .getInstance()
                .getFilteredUsersForEvent(getDaoManager(), event.getEventId(),
                        userSortType, pageNumber)
                .toObservable();
        subscribe();
    }

    /**
     * When online, downloads the event's users and then its sign-ins before reading the local
     * filtered page. A NetworkFailureException from either step is dropped so the local page is
     * still returned, while any other error reaches the subscriber.
     */
    Single<List<RC2User>> getUsersObservable(boolean forceNetworkUpdate) {
        Completable apiObservable;
        if (isConnectedToInternet()) {
            apiObservable = getUserRepository().downloadUsersByEvent(event.getEventId(), true, forceNetworkUpdate)
                    .andThen(getUserRepository().getSignIns(event.getEventId(), "event", forceNetworkUpdate));
        } else {
            apiObservable = Completable.complete();
        }

        return apiObservable
                .onErrorComplete(throwable -> throwable instanceof NetworkFailureException)
                .andThen(SharedEventFilters.getInstance()
                        .getFilteredUsersForEvent(getDaoManager(), event.getEventId(),
                                userSortType, pageNumber));
    }

    void searchClicked() {
        getViewState().startSearchActivity(event);
    }

    void onSortClicked() {
        getViewState().showSortMenu(userSortType);
    }

    void onSortTypeClicked(UserSortType sortType) {
        this.userSortType = sortType;
        EventPreferences.INSTANCE.setSortType(userSortType);

        pageNumber = 0;
        endOfList = false;

        loadData(false);
        getViewState().dismissPopupWindow();
    }

    void selectClicked() {
        getViewState().showBatchActionScreen(event, null /* select button used, so not selecting a single candidate */,
                userSortType);
    }

    void candidateLongPressed(RC2User candidate) {
        // A long press opens batch actions only for users allowed to email or export candidates
        // from the index.
        if (AccessLevelsUtil.canEmailCandidateFromCandidateIndex(getUserPreferences()) ||
                AccessLevelsUtil.canExportCandidatesFromCandidateIndex(getUserPreferences())) {
            getViewState().showBatchActionScreen(event, candidate, userSortType);
        }
    }

    void showCandidateProfile(RC2User candidate) {
        getViewState().showUserProfile(candidate, event);
    }

    /**
     * Example: a full first page of 400 users is shown as page 0, sets pageNumber to 1 and leaves
     * endOfList false; a page of 120 sets endOfList to true.
     */
    private void attendeesListUpdated(List<RC2User> candidates) {
        getViewState().showUsers(candidates, pageNumber);

        pageNumber += 1;
        isLoading = false;
        // a page shorter than the page size means there is nothing more to load
        if (candidates.size() < 400) endOfList = true;
        updateOfflineCandidates();

        // The selection is restored only if the selected user is in this page. If it is missing
        // from the first page, the selection is cleared; on later pages it is left as it was.
        if (selectedCandidate != null && !candidates.isEmpty() &&
                candidates.indexOf(selectedCandidate) >= 0) {
            getViewState().setSelected(selectedCandidate);
        } else if (pageNumber == 1) {
            getViewState().deselectUser();
            selectedCandidate = null;
        }
    }

    @Override
    protected void onNext(List<RC2User> users) {
        super.onNext(users);
        // The filter count is refreshed with every page, so it also tracks filters applied before
        // the page was loaded.
        int totalSelectedFilters = SharedEventFilters.getInstance().totalSelectedFilters();
        getViewState().updateSelectedFilterCount(totalSelectedFilters);
        attendeesListUpdated(users);
    }

    /**
     * Called for both new and restored views. Going online recomputes the sync indicators from
     * local data; going offline shows the offline banner and hides sync.
     */
    public void setupNetworkMonitoring() {
        addSubscription(getEnvironmentRepository().getNetworkChanges()
                .compose(getTransformer().applyIoSchedulers())
                .subscribe(status -> {
                    if (status.isOnline()) {
                        updateOfflineCandidates();
                    } else {
                        getViewState().showOffline();
                        getViewState().hideSync();
                    }
                }));
    }

    /**
     * Sync is shown only when online with offline candidates present. While online the offline
     * banner is always hidden; while offline it is left as it is.
     */
    void updateOfflineCandidates() {
        addSubscription(((RC2UserDao) getDaoManager().getDao("users"))
                .getOfflineCandidatesForEvent(event.getEventId())
                .compose(getTransformer().<List<RC2User>>applyIoSchedulers())
                .subscribe(candidates -> {
                    offlineCandidates = candidates;
                    if (!candidates.isEmpty() && isConnectedToInternet()) {
                        getViewState().showSync();
                        getViewState().hideOffline();
                    } else {
                        getViewState().hideSync();
                        if (isConnectedToInternet()) {
                            getViewState().hideOffline();
                        }
                    }
                }));
    }

    void viewOfflineClicked() {
        getViewState().startUnsyncedCandidates(event);
    }

    void selectCandidate(RC2User candidate) {
        selectedCandidate = candidate;
    }

    /**
     * Syncs the list from the latest updateOfflineCandidates result; the outcome comes back
     * through the OnOfflineCandidatesSync methods below.
     */
    void syncClicked() {
        getViewState().syncingCandidateData();
        addSubscription(getSyncOfflineUserDataUseCase().syncUserData(offlineCandidates, event));
    }

    SyncOfflineUserDataUseCase getSyncOfflineUserDataUseCase() {
        // Created once on first use and reused, so every sync shares one observer wired to this
        // presenter.
        if (syncOfflineUserDataUseCase == null) {
            syncOfflineUserDataUseCase = new SyncOfflineUserDataUseCase(getOfflineCandidatesObserver(), getTaskManager());
        }
        return syncOfflineUserDataUseCase;
    }

    OfflineCandidatesObserver getOfflineCandidatesObserver() {
        if (offlineCandidatesObserver == null) {
            offlineCandidatesObserver = new OfflineCandidatesObserver(event, this);
        }
        return offlineCandidatesObserver;
    }

    @Override
    public void onOfflineCandidatesSyncSuccess() {
        // Reset before reloading so the refreshed list starts from the first page.
        pageNumber = 0;
        loadData(false);
        getViewState().finishedSyncingCandidateData();
        getViewState().candidateSyncingSuccessful();
    }

    @Override
    public void onOfflineCandidatesSyncLostConnection(List<RC2User> offlineUsers) {
        // After a failed sync the list is still reloaded, once the view has been told how many
        // candidates did not sync.
        getViewState().finishedSyncingCandidateData();
        getViewState().syncFailedLostConnection(offlineUsers.size(), getCandidatesNotSynced(offlineUsers));
        loadData(false);
    }

    @Override
    public void onOfflineCandidatesSyncApiError(List<RC2User> offlineUsers) {
        getViewState().finishedSyncingCandidateData();
        getViewState().syncFailedApiError(offlineUsers.size(), getCandidatesNotSynced(offlineUsers));
        loadData(false);
    }

    /**
     * Example: one unsynced user gives that user's first name, three give "3" and an empty list
     * gives "0".
     */
    private String getCandidatesNotSynced(List<RC2User> offlineUsers) {
        String candidates = String.valueOf(offlineUsers.size());
        if (offlineUsers.size() == 1) {
            candidates = offlineUsers.get(0).getFirstName();
        }
        return candidates;
    }

    void onFilterClicked() {
        // Does nothing when the filter feature flag is off.
        if (getFeatureFlagManager().isFeatureEnabled("filter")) {
            getViewState().showFilter(event);
        }
    }

    /**
     * Skips the first emission. For each later filter change it updates the count and loading
     * state on the main scheduler, then queries the matching candidates for the event on the io
     * scheduler.
     */
    void attachEventFiltersObservable() {
        RC2UserDao daoUsers = (RC2UserDao) getDaoManager().getDao("users");

        addSubscription(SharedEventFilters
                .getInstance()
                .getEventFiltersObservable()
                .skip(1)
                .observeOn(getTransformer().getMainScheduler())
                .doOnNext(selectedFieldFilters -> {
                    getViewState().updateSelectedFilterCount(selectedFieldFilters.totalSelectedFilters());
                    getViewState().showLoading(false);
                })
                .observeOn(getTransformer().getIoScheduler())
                .flatMap(eventFiltersFieldsMap ->
                        daoUsers.getFilteredCandidatesForEvent(
                                eventFiltersFieldsMap.getFieldFilters(),
                                event.getEventId(),
                                userSortType,
                                null))
                .compose(getTransformer().applyIoSchedulers())
                .subscribe(users -> {
                    // pageNumber is 0 while attendeesListUpdated runs, so the result is shown as a
                    // first page and the first-page selection rule applies; endOfList stops
                    // loadMore from appending to it.
                    pageNumber = 0;
                    endOfList = true;
                    attendeesListUpdated(users);
                })
        );
    }
}
