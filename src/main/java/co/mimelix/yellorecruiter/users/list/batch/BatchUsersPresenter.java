/*
 * Drives a batch-action screen over an event's filtered users. It loads the list once from a
 * shared filter query and tracks which users are shown and which are selected. Email, export,
 * invite, schedule and check-in requests go to the view only after the selection and connectivity
 * are checked. Users with offline data are never added to the selection, and the select-all
 * checkbox is ticked only when the selection size equals the count of such users taken at load.
 * The presenter is also the adapter for a search use case that filters the same data source and
 * returns matches through onBindResults.
 */
package co.mimelix.yellorecruiter.users.list.batch;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.base.search.ResultSearchUseCaseAdapter;
import co.mimelix.yellorecruiter.base.search.SearchUseCase;
import co.mimelix.yellorecruiter.models.filters.SharedEventFilters;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.FilterUtils;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.util.AccessLevelsUtil;
import com.pridenor.rc2module.utils.UserSortType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class BatchUsersPresenter<V extends BatchUsersView> extends RxPresenter<V, List<RC2User>> implements
        ResultSearchUseCaseAdapter<RC2User> {

    /**
     * The last list handed to the view. It is replaced on load and on every search result, so a
     * restored view redraws the same rows without reloading.
     */
    private final List<RC2User> shownUsers = new ArrayList<>();
    /**
     * A hash set, so RC2User equality decides whether a user counts as already selected.
     */
    private final Set<RC2User> selectedUsers = new HashSet<>();

    protected final RC2Event event;

    private final RC2User defaultSelectedUser;
    /**
     * Built once here from the shared filters with the chosen sort; getDataSource, and through it
     * the search use case, read from it.
     */
    private final Single<List<RC2User>> filteredUsersSingle;
    private final SearchUseCase searchUseCase;

    /**
     * Increased by one per user without offline data in countSelectableUsers and compared with
     * selectedUsers' size to tick the select-all checkbox.
     */
    private int totalSelectableUsers;

    public BatchUsersPresenter(RC2Event event, RC2User defaultSelectedUser, UserSortType eventCandidateSort) {
        this.event = event;

        this.defaultSelectedUser = defaultSelectedUser;

        this.filteredUsersSingle = SharedEventFilters.getInstance()
                .getFilteredUsersForEvent(getDaoManager(), event.getEventId(), eventCandidateSort, null);
        // Registers this presenter as the adapter, so the use case calls getDataSource,
        // predicateModel and the callbacks in the region below.
        this.searchUseCase = SearchUseCase.getResultSearchUseCase(this);
    }

    @Override
    protected Analytics.SCREEN getScreenName() {
        return Analytics.SCREEN.BATCH_USERS;
    }


    @Override
    public void onNewViewStateInstance() {
        getViewState().showLoading();

        // The list is subscribed to twice, once for counting and then through andThen for display.
        // For example, 5 users with 2 holding offline data leaves totalSelectableUsers at 3 before
        // any row is shown.
        addSubscription(getDataSource()
                .compose(listSingle ->
                        countSelectableUsers(listSingle)
                                .andThen(listSingle))
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(users -> {
                    getViewState().showAttendees(users);
                    shownUsers.clear();
                    shownUsers.addAll(users);

                    getViewState().selectDefaultSelected(defaultSelectedUser);
                    // Goes through the normal selection path, so a default user with offline data
                    // is deselected with an error rather than selected.
                    userSelected(defaultSelectedUser, true);
                }, this::onError));
    }

    /**
     * Flattens the list into single users, keeps those without offline data and adds one per user.
     * It then drops the elements, so only completion or an error reaches andThen.
     */
    private Completable countSelectableUsers(Single<List<RC2User>> listSingle) {
        return listSingle.toObservable()
                .flatMap(Observable::fromIterable)
                .filter(user -> !user.hasOfflineData())
                .doOnNext(user -> this.totalSelectableUsers += 1)
                .ignoreElements();
    }

    @Override
    public void onRestoredViewState() {
        getViewState().showLoading();
        // Manually recreate the state of the view so the user's selections are kept.
        getViewState().showAttendees(shownUsers);
        // Reapplies the saved selection. selectAll copies the online users into a list before
        // clearing selectedUsers, so passing the same set is fine.
        selectAll(selectedUsers);

        CharSequence query = searchUseCase.getLastQuery();

        // Only a non-empty query is written back into the search field.
        if (query.length() > 0) {
            getViewState().restoreLastQuery(query);
        }
    }

    /**
     * The use case's subscription is added to this presenter's subscriptions, tying it to the
     * presenter's lifetime.
     */
    void subscribeToQueryEvents(Observable<GenericSearchViewQueryTextEvent> queryEvents) {
        addSubscription(searchUseCase.subscribeToQueryEvents(queryEvents));
    }

    /**
     * Redraws and reselects the default user but leaves shownUsers and selectedUsers untouched.
     */
    @Override
    protected void onNext(List<RC2User> users) {
        getViewState().showAttendees(users);
        getViewState().selectDefaultSelected(defaultSelectedUser);
        getViewState().sizeChanged();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        getViewState().showGenericError();
        Timber.e(throwable);
    }

    /**
     * Acts only when byUser is true; otherwise the call does nothing. Checking replaces the
     * selection with the filtered rows, and unchecking empties it.
     */
    void onSelectAllCheckBoxClicked(boolean byUser, boolean isChecked, List<RC2User> filteredUsers) {
        if (byUser) {
            if (isChecked) {
                // Uses only the currently filtered rows, so with a search active just the matching
                // users end up selected.
                selectAll(new HashSet<>(filteredUsers));
            }
            else {
                selectedUsers.clear();
                getViewState().clearAll();
            }
            getViewState().sizeChanged();
        }
    }

    /**
     * An empty selection is reported before connectivity is checked, in the same order as
     * emailClicked.
     */
    void checkInCandidatesConfirm(Set<RC2User> userSet) {
        if (userSet.isEmpty()) {
            getViewState().showCheckInSelectionError();
        }
        else if (!isConnectedToInternet()) {
            getViewState().showCheckInOfflineError();
        }
        else {
            getViewState().checkInCandidatesConfirmDialog();
        }
    }

    void checkInCandidates() {
        // Acts on selectedUsers, not on the set that was confirmed in checkInCandidatesConfirm.
        getViewState().checkInCandidates(event, selectedUsers);
    }

    public void emailClicked(Set<RC2User> group) {
        if (group.isEmpty()) {
            // nothing selected, can't email
            getViewState().showEmailSelectionError(defaultSelectedUser.isAdminType());
        }
        else if (!isConnectedToInternet()) {
            // no internet connection, can't email
            getAnalytics().trackAction(Analytics.ACTION.OFFLINE_EMAIL);
            getViewState().showEmailOfflineError();
        }
        else {
            // verify selected have email addresses
            List<String> invalidCandidates = new ArrayList<>();
            // Collects the full names of selected users whose email address is null or empty.
            for (RC2User user : group) {
                if (TextUtils.isEmpty(user.getEmailAddress())) {
                    invalidCandidates.add(user.getFullName());
                }
            }
            // There are three outcomes. With 4 selected and 1 lacking an address, the warning gets
            // that one name and the count 1. With all 4 lacking, nobody can be emailed.
            if (invalidCandidates.isEmpty()) {
                // could email, everyone has an email address
                showEmailScreen(group);
            }
            else if (invalidCandidates.size() == group.size()) {
                // couldn't email, no one selected has an email address
                getViewState().showNoCandidatesSelectedHaveEmails();
            }
            else {
                // warn that not everyone has an email address
                String invalidNames = getInvalidNameString(invalidCandidates);
                getViewState().showSomeCandidatesHaveNoEmails(invalidNames, invalidCandidates.size());
            }
        }
    }

    /**
     * Sorts the given list in place, then joins it with ", "; for example, "Zoe" and "Amy" become
     * "Amy, Zoe".
     */
    private String getInvalidNameString(List<String> names) {
        Collections.sort(names);
        return TextUtils.join(", ", names);
    }

    protected void showEmailScreen(Set<RC2User> group) {
        getAnalytics().trackAction(Analytics.ACTION.BATCH_USERS_EMAIL);
        getViewState().showEmail(group, event);
    }

    /**
     * Connectivity is checked before the empty selection here, the reverse of emailClicked and
     * check-in.
     */
    void exportClicked(Set<RC2User> group) {
        if (!isConnectedToInternet()) {
            // no internet connection, can't export
            getViewState().showExportOfflineError();
        }
        else if (group.isEmpty()) {
            // nothing selected, can't export
            getViewState().showExportSelectionError();
        }
        else {
            getAnalytics().trackAction(Analytics.ACTION.BATCH_USERS_EXPORT);
            getViewState().showExport(event, group);
        }
    }

    void inviteClicked(Set<RC2User> group) {
        if (!isConnectedToInternet()) {
            // no internet connection, can't invite
            getViewState().showInviteOfflineError();
        }
        else if (group.isEmpty()) {
            // nothing selected
            getViewState().showInviteSelectionError();
        }
        else {
            // A new manager flagged for batch use is built on each click from the event and the
            // passed group.
            SchedulingManager schedulingManager = new SchedulingManager(event, group);
            schedulingManager.setBatchSelect(true);
            getViewState().showInvite(schedulingManager);
        }
    }

    void scheduleClicked(Set<RC2User> group) {
        if (!isConnectedToInternet()) {
            // no internet connection, can't schedule
            getViewState().showScheduleOfflineError();
        }
        else if (group.isEmpty()) {
            // nothing selected
            getViewState().showScheduleSelectionError();
        }
        else {
            SchedulingManager schedulingManager = new SchedulingManager(event, group);
            schedulingManager.setBatchSelect(true);
            getViewState().showSchedule(schedulingManager);
        }
    }

    public boolean isEmailVisible() {
        return AccessLevelsUtil.canEmailCandidateFromCandidateIndex(getUserPreferences());
    }

    boolean isExportVisible() {
        return AccessLevelsUtil.canExportCandidatesFromCandidateIndex(getUserPreferences());
    }

    /**
     * Shown only when the access level allows it and both feature flags are enabled.
     */
    boolean isInviteVisible() {
        return AccessLevelsUtil.canInviteCandidatesFromCandidateIndex(getUserPreferences()) &&
                getFeatureFlagManager().isFeatureEnabled("invite_candidate") &&
                getFeatureFlagManager().isFeatureEnabled("batch_inviting");
    }

    boolean isScheduleVisible() {
        return AccessLevelsUtil.canScheduleCandidatesFromCandidateIndex(getUserPreferences()) &&
                getFeatureFlagManager().isFeatureEnabled("schedule_candidate") &&
                getFeatureFlagManager().isFeatureEnabled("batch_scheduling");
    }

    /**
     * Keeps only users with a non-empty email address and opens the email screen with them. Unlike
     * emailClicked, it does no connectivity or emptiness check.
     */
    void goToEmailScreen(Set<RC2User> group) {
        Set<RC2User> filteredEmails = new HashSet<>();
        for (RC2User user : group) {
            if (!TextUtils.isEmpty(user.getEmailAddress())) {
                filteredEmails.add(user);
            }
        }
        showEmailScreen(filteredEmails);
    }

    //region SelectAll
    public void userSelected(RC2User user, boolean isSelected) {
        // Users with offline data can't be selected. The view deselects the row and names the user
        // by first name, and the selection and checkbox are left as they were.
        if (isSelected && user.hasOfflineData()) {
            getViewState().deselectItem(user);
            getViewState().showOfflineDataError(user.getFirstName());
            return;
        }

        getViewState().sizeChanged();

        if (isSelected) {
            selectedUsers.add(user);
        }
        else {
            selectedUsers.remove(user);
        }

        // With 3 selectable users, the third selection ticks the checkbox and removing any one
        // unticks it.
        getViewState().setSelectAllCheckboxChecked(selectedUsers.size() == totalSelectableUsers);
    }

    /**
     * Replaces rather than extends the selection. It doesn't call sizeChanged or set the
     * select-all checkbox itself.
     */
    void selectAll(Set<RC2User> users) {
        List<RC2User> onlineUsers = new ArrayList<>();
        for (RC2User user : users) {
            if (!user.hasOfflineData()) {
                onlineUsers.add(user);
            }
        }

        getViewState().selectItems(onlineUsers);
        selectedUsers.clear();
        selectedUsers.addAll(onlineUsers);
    }
    //endregion


    //region ResultSearchUseCaseAdapter
    @Override
    public Single<List<RC2User>> getDataSource() {
        // Re-emits the filtered users into a new list on each subscription.
        return filteredUsersSingle.flatMapObservable(Observable::fromIterable)
                .toList();
    }

    @Override
    public boolean predicateModel(RC2User model, String query) {
        // A user matches when the query is contained in the full name or the email address,
        // compared in lower case.
        return FilterUtils.lowerCaseContains(model.getFullName(), query) ||
                FilterUtils.lowerCaseContains(model.getEmailAddress(), query);
    }

    @Override
    public void onCloseButtonVisibilityUpdated(boolean isShown) {
        // While the close button is shown, the select-all layout is hidden, and the reverse when
        // it goes away.
        if (isShown) {
            getViewState().showCloseButton();
            getViewState().hideSelectAllLayout();
        }
        else {
            getViewState().hideCloseButton();
            getViewState().showSelectAllLayout();
        }
    }

    @Override
    public void onKeyboardVisibilityUpdated(boolean isShown) {
        if (isShown) {
            getViewState().showKeyboard();
        }
        else {
            getViewState().hideKeyboard();
        }
    }

    @Override
    public void onBindResults(List<? extends RC2User> resultModels) {
        // A raw cast is used because the results arrive as a list of a subtype. shownUsers is
        // updated so a restored view shows the search results.
        getViewState().showAttendees((List) resultModels);
        shownUsers.clear();
        shownUsers.addAll(resultModels);
        getViewState().sizeChanged();
    }

    @Override
    public void onShowLoading() {
        // no-op
    }
    //endregion
}
