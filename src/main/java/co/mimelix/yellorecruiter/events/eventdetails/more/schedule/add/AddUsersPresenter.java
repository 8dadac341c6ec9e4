package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.util.Pair;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.base.search.ResultSearchUseCaseAdapter;
import co.mimelix.yellorecruiter.base.search.SearchUseCase;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add.usersdialog.SimpleUser;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.FilterUtils;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;
import co.mimelix.yellorecruiter.utils.Util;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.network.NetworkFailureException;
import com.pridenor.rc2module.utils.RetrofitUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Base presenter for picking staff or candidates to add to an event session or schedule.
 * Subclasses decide how the chosen set is posted and whether it would exceed the seat limit.
 */
public abstract class AddUsersPresenter<V extends AddUsersView>
        extends RxPresenter<V, Pair<CharSequence, List<RC2User>>>
        implements ResultSearchUseCaseAdapter<RC2User> {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PresenterType {
    }

    protected static final int TYPE_SESSION = 1;
    protected static final int TYPE_SCHEDULE = 2;

    private final RC2Event event;
    private final int presenterType;

    protected boolean isSearch;
    private boolean isStaff;
    protected boolean isMultiSelect;
    private boolean isSubmitting;

    private final boolean showConfirmationOptions;
    private final SearchUseCase searchUseCase;

    private boolean sendEmailConfirmation = true;
    private boolean sendTextConfirmation = true;
    private Set<RC2User> selectedUsers;

    /**
     * Keyed by user id. A candidate is kept here only while selected and lacking an email or
     * phone, so each size never exceeds the selected count.
     */
    private SparseArray<SimpleUser> selectedCandidatesWithoutEmail = new SparseArray<>();
    private SparseArray<SimpleUser> selectedCandidatesWithoutPhone = new SparseArray<>();


    protected AddUsersPresenter(@PresenterType int presenterType, RC2Event event, boolean isStaff,
            boolean isSearch, boolean showConfirmationOptions) {
        this.presenterType = presenterType;
        this.event = event;
        this.isStaff = isStaff;
        this.isSearch = isSearch;
        this.showConfirmationOptions = showConfirmationOptions;
        searchUseCase = SearchUseCase.getResultSearchUseCase(this);
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        start();

        // Email confirmation stays enabled if either the event template or a schedule-specific
        // template exists. Text has only the event-level check.
        if (event.getCandidateConfirmationEmailTemplateId() == null
                && !hasScheduleSpecificCandidateConfirmationEmailTemplate()) {
            getViewState().disableEmailConfirmation();
        }

        if (event.getCandidateConfirmationTextTemplateId() == null) {
            getViewState().disableTextConfirmation();
        }
    }

    void handleDefaultLoading() {
        // Search screens load nothing until a query arrives through subscribeToQueryEvents.
        if (isSearch) {
            // delay loading if we are a search activity. Wait until the user submits a query.
        } else if (!isConnectedToInternet()) {
            showOfflineError();
        } else {
            getViewState().showLoading();
            getDataSource()
                    .compose(getTransformer().applySingleIoSchedulers())
                    .subscribe(this::onBindResults, this::onError);

        }
    }

    public void subscribeToQueryEvents(Observable<GenericSearchViewQueryTextEvent> queryTextEventObservable) {
        addSubscription(searchUseCase.subscribeToQueryEvents(queryTextEventObservable, true));
    }

    @Override
    public void onRestoredViewState() {
        super.onRestoredViewState();
        // reset the set of selected users in the view.
        getViewState().setSelectedUsers(selectedUsers);
        showSubmitButtonAndBottomSheetOptions();
    }

    protected void prepareViewForCandidate() {
        getViewState().setUpCandidateLayout(presenterType == TYPE_SCHEDULE, showConfirmationOptions);
    }

    @Override
    public void onBindResults(List<? extends RC2User> results) {
        // Order matters: an empty query on a search screen shows the empty layout even when
        // results are non-empty.
        if (TextUtils.isEmpty(searchUseCase.getLastQuery()) && isSearch) {
            getViewState().showEmptyLayout();
        } else if (results.isEmpty() && isSearch) {
            if (isStaff()) {
                getViewState().showNoResultsStaffLayout();
            } else {
                getViewState().showNoResultsCandidateLayout();
            }
        } else {
            getViewState().showAttendees((List) results);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        if (throwable instanceof NetworkFailureException) {
            showOfflineError();
        } else if (RetrofitUtils.getErrorCode(throwable) == HttpURLConnection.HTTP_CONFLICT) {
            // Assumes selectedUsers was set by addClicked before the request failed. A single user
            // is named in the conflict message, otherwise the name is null.
            String name = selectedUsers.size() == 1 ?
                    selectedUsers.iterator().next().getFirstName() : null;
            getViewState().showConflictError(name, isStaff());
        } else {
            // something unexpected happened
            getViewState().showGenericError();
            Timber.e(throwable);
        }
    }

    protected void showOfflineError() {
        getViewState().showOfflineError(isStaff);
    }

    protected void start() {

        getViewState().setEmailConfirmationChecked(sendEmailConfirmation);
        getViewState().setTextConfirmationChecked(sendTextConfirmation);

        if (isStaff()) {
            prepareViewForStaff();
        } else {
            prepareViewForCandidate();
        }

        handleDefaultLoading();
    }

    void clearClicked() {
        selectedCandidatesWithoutEmail.clear();
        selectedCandidatesWithoutPhone.clear();
        getViewState().clearSelection();
    }

    public void itemSelected(RC2User user, boolean selected, Set<RC2User> selectedUsers) {
        // Offline users are removed from the caller's set before it is stored, so the stored
        // selection never holds them.
        if (selected && user.hasOfflineData()) {
            // user not available at this time, deselect them
            getViewState().showOfflineUserError(user.getFirstName());
            getViewState().deselectUser(user);
            selectedUsers.remove(user);
        } else {
            updateCandidatesWithoutEmail(user, selected);
            updateCandidatesWithoutPhone(user, selected);
        }
        setSelectedUsers(selectedUsers);
        showSubmitButtonAndBottomSheetOptions();
    }

    private SimpleUser getSimpleUser(RC2User user) {
        return new SimpleUser(user.getUserId(), user.getFirstName(), user.getLastName(), user.getProfilePictureUrl());
    }

    private void updateCandidatesWithoutEmail(RC2User user, boolean selected) {
        // In single-select mode the previous selection is dropped, so at most one entry remains
        // after this call.
        if (!isMultiSelect) {
            selectedCandidatesWithoutEmail.clear();
        }
        // Only candidate-type users with an empty email count; staff never appear in this array.
        if (TextUtils.isEmpty(user.getEmailAddress()) && user.isCandidateType()) {
            if (selected) {
                selectedCandidatesWithoutEmail.put(user.getUserId(), getSimpleUser(user));
            } else {
                selectedCandidatesWithoutEmail.remove(user.getUserId());
            }
        }
    }

    private void updateCandidatesWithoutPhone(RC2User user, boolean selected) {
        if (!isMultiSelect) {
            selectedCandidatesWithoutPhone.clear();
        }
        if (TextUtils.isEmpty(user.getPhoneNumber()) && user.isCandidateType()) {
            if (selected) {
                selectedCandidatesWithoutPhone.put(user.getUserId(), getSimpleUser(user));
            } else {
                selectedCandidatesWithoutPhone.remove(user.getUserId());
            }
        }
    }

    private void showSubmitButtonAndBottomSheetOptions() {
        // With nothing selected the sheet is hidden and checkbox state is left untouched.
        if (selectedUsers != null && !selectedUsers.isEmpty()) {

            // each confirmation method is only updated if its template is configured and there are selectedUsers.
            if (event.getCandidateConfirmationEmailTemplateId() != null) {

                // if the number of users without emails is below last selected users number, we still enable the checkbox
                // so the user can decide if they want to ignore all missing emails.
                boolean showEmailEnabled = selectedCandidatesWithoutEmail.size() < selectedUsers.size();
                // This overwrites the user's own checkbox choice each time the selection changes.
                getViewState().setEmailConfirmationChecked(showEmailEnabled);
                getViewState().modifyEmailConfirmationView(showEmailEnabled);
                getViewState().showMissingEmail(selectedCandidatesWithoutEmail.size() > 0);
            }

            if (event.getCandidateConfirmationTextTemplateId() != null) {

                // if the number of users without phone numbers is below last selected users number, we still enable the checkbox
                // so the user can decide if they want to ignore all missing phone numbers.
                boolean showTextMessageEnabled = selectedCandidatesWithoutPhone.size() < selectedUsers.size();
                getViewState().setTextConfirmationChecked(showTextMessageEnabled);
                getViewState().modifyTextConfirmationView(showTextMessageEnabled);
                getViewState().showMissingPhone(selectedCandidatesWithoutPhone.size() > 0);
            }
            getViewState().showBottomSheet(selectedUsers.size());
        } else {
            getViewState().hideBottomSheet();
        }
    }

    void addClicked(Set<RC2User> selectedUsers) {
        // Guards against double submission. The flag is cleared only when the post completes or
        // fails, in postUsers.
        if (isSubmitting) {
            // user tapped it multiple times, or presenter was restored while posting to server
            return;
        }

        if (!isConnectedToInternet()) {
            getAnalytics().trackAction(Analytics.ACTION.OFFLINE_MES);
            showOfflineError();
            return;
        }

        isSubmitting = true;
        // Stored before posting so onError and overrideAddUsers see the submitted set.
        setSelectedUsers(selectedUsers);

        // Over the seat limit nothing is posted here. isSubmitting is still cleared when this
        // empty Completable completes.
        Completable completable = isExceedingSeatLimit(selectedUsers)
                ? Completable.complete() : executePostUsers(selectedUsers);

        preparePostUsers(completable);
    }

    /**
     * Hook that subclasses can override to wrap or delay the post, for example behind a
     * confirmation.
     */
    protected void preparePostUsers(Completable postUsers) {
        postUsers(postUsers);
    }

    protected void postUsers(Completable postUsers) {
        addSubscription(
                postUsers
                        .doOnTerminate(() -> isSubmitting = false)
                        .subscribe(() -> {

                        }, this::onError));
    }

    /**
     * Posts despite the seat limit using the stored selection. It does not check or set
     * isSubmitting.
     */
    void overrideAddUsers() {
        addSubscription(executePostUsers(selectedUsers).subscribe(() -> {

        }, this::onError));
    }

    /**
     * Sets up text and button in submit layout for staff users
     */
    protected abstract void prepareViewForStaff();

    /**
     * Called when search clicked.
     */
    protected abstract void searchClicked();

    /**
     * Posts all selected users to the server. Each implementation should handle the logic of how
     * those users are posted. The observable should <b>NOT</b> include notifiers for loading
     * or errors..
     *
     * @param selectedUsers - The set of users selected. This list should be ignored in favor of
     *                      {@link AddUsersPresenter#selectedUsers}. This parameter is a present
     *                      to ensure we post the list of users as they were when the user taps
     *                      submit.
     * @return The completable used to process unique logic in each scheduling presenter.
     */
    protected abstract Completable executePostUsers(Set<RC2User> selectedUsers);

    /**
     * Determines whether adding the selected users would cause the schedule to exceed capacity. This
     * function should return false when no limit exists, or we have indefinite seats available for
     * users.  True should only be returned when we have a limit that the selected users would
     * exceed in scheduling.
     *
     * @return True if it exceeds or false if adding the current selected users is ok.
     */
    protected abstract boolean isExceedingSeatLimit(Set<RC2User> selectedUsers);

    /**
     * @return True if this presenter has a schedule specific email template.
     */
    protected abstract boolean hasScheduleSpecificCandidateConfirmationEmailTemplate();

    public void setStaff(boolean staff) {
        isStaff = staff;
    }

    protected boolean isStaff() {
        return isStaff;
    }

    protected RC2Event getEvent() {
        return event;
    }

    void setSelectedUsers(Set<RC2User> selectedUsers) {
        this.selectedUsers = selectedUsers;
    }

    protected boolean sendEmailConfirmation() {
        return sendEmailConfirmation;
    }

    protected boolean sendTextConfirmation() {
        return sendTextConfirmation;
    }

    void emailCheckedChanged(boolean checked) {
        sendEmailConfirmation = checked;
    }

    void textCheckedChanged(boolean checked) {
        sendTextConfirmation = checked;
    }

    /**
     * Compares the selected candidates without email addresses with the selected users.
     *
     * @return Boolean stating whether fewer selected candidates lack an email address than users are selected.
     */
    boolean doAllUsersSelectedHaveEmailAddresses() {
        // Despite the name, this is true when at least one selected user is not missing an email,
        // not only when all have one.
        return selectedCandidatesWithoutEmail != null && selectedUsers != null &&
                selectedCandidatesWithoutEmail.size() < selectedUsers.size();
    }

    boolean doAllSelectedUsersHavePhoneNumbers() {
        return selectedCandidatesWithoutPhone != null && selectedUsers != null &&
                selectedCandidatesWithoutPhone.size() < selectedUsers.size();
    }

    /**
     * Iterates through the sparse array of selected candidates. This array of selected candidates is
     * refined down to only candidates without email addresses. Then iterates through the
     * selected candidates to collect all information for each person. Finally, we show a list dialog
     * with this list of users.
     */
    void putTogetherCandidatesWithoutEmailDialogAndShow() {
        // Shown only when every selected user lacks an email, which matches the disabled checkbox
        // state.
        if (selectedCandidatesWithoutEmail != null && selectedUsers != null &&
                selectedCandidatesWithoutEmail.size() == selectedUsers.size()) {

            List<SimpleUser> candidatesWithoutEmail = Util.getValues(selectedCandidatesWithoutEmail);
            orderSimpleUserList(candidatesWithoutEmail);
            String title = getStringLoader().getString(R.string.not_receiving_email_confirmation_title);
            String message = getStringLoader().getPlural(R.plurals.not_receiving_email_confirmation_message,
                    selectedCandidatesWithoutEmail.size(), selectedCandidatesWithoutEmail.size());
            getViewState().showUsersDialog(title, message, candidatesWithoutEmail);
        }
    }

    void putTogetherCandidatesWithoutTextDialogAndShow() {
        if (selectedCandidatesWithoutPhone != null && selectedUsers != null &&
                selectedCandidatesWithoutPhone.size() == selectedUsers.size()) {

            List<SimpleUser> candidatesWithoutPhone = Util.getValues(selectedCandidatesWithoutPhone);
            orderSimpleUserList(candidatesWithoutPhone);
            String title = getStringLoader().getString(R.string.not_receiving_text_confirmation_title);
            String message = getStringLoader().getPlural(R.plurals.not_receiving_text_confirmation_message,
                    selectedCandidatesWithoutPhone.size(), selectedCandidatesWithoutPhone.size());
            getViewState().showUsersDialog(title, message, candidatesWithoutPhone);
        }
    }

    protected boolean showConfirmationOptions() {
        return showConfirmationOptions;
    }

    protected void bottomBarClicked(int id, Set<RC2User> selectedUsers) {
        // Any other id is ignored.
        if (id == BottomBar.BUTTON_PRIMARY) {
            addClicked(selectedUsers);
        } else if (id == BottomBar.BUTTON_SECONDARY) {
            clearClicked();
        }
    }

    void textWarningClicked() {
        if (selectedCandidatesWithoutPhone.size() > 0) {
            List<SimpleUser> candidatesWithoutPhone = Util.getValues(selectedCandidatesWithoutPhone);
            orderSimpleUserList(candidatesWithoutPhone);

            String title = getStringLoader().getString(R.string.not_receiving_text_confirmation_title);
            String message = getStringLoader().
                    getPlural(R.plurals.not_receiving_text_confirmation_message,
                            selectedCandidatesWithoutPhone.size(),
                            selectedCandidatesWithoutPhone.size());
            getViewState().showUsersDialog(title, message, candidatesWithoutPhone);
        }
    }

    void emailWarningClicked() {
        if (selectedCandidatesWithoutEmail.size() > 0) {
            List<SimpleUser> candidatesWithoutEmail = Util.getValues(selectedCandidatesWithoutEmail);
            orderSimpleUserList(candidatesWithoutEmail);

            String title = getStringLoader().getString(R.string.not_receiving_email_confirmation_title);
            String message = getStringLoader().
                    getPlural(R.plurals.not_receiving_email_confirmation_message,
                            selectedCandidatesWithoutEmail.size(),
                            selectedCandidatesWithoutEmail.size());
            getViewState().showUsersDialog(title, message, candidatesWithoutEmail);
        }
    }

    private void orderSimpleUserList(List<SimpleUser> usersWithoutInfo) {
        // Sorted by last name ignoring case. A null last name would throw here.
        Collections.sort(usersWithoutInfo, (user1, user2) -> user1.getLastName().compareToIgnoreCase(user2.getLastName()));
    }

    protected void dialogPositiveButtonPressed(int requestCode) {
        // A positive answer to the exceeding-seats dialog means post anyway, bypassing the
        // seat-limit check.
        if (requestCode == BaseAddUsersActivity.DIALOG_EXCEEDING_SEATS) {
            overrideAddUsers();
        }
    }

    protected void dialogNegativeButtonPressed(int requestCode) {

    }

    @Override
    public void onKeyboardVisibilityUpdated(boolean visible) {
        if (visible) {
            getViewState().showKeyboard();
        } else {
            getViewState().hideKeyboard();
        }
    }

    @Override
    public void onCloseButtonVisibilityUpdated(boolean visible) {
        getViewState().showCloseButton(visible);
    }

    @Override
    public boolean predicateModel(RC2User model, String query) {
        // An empty query matches nothing. Otherwise the query is matched against full name or
        // email.
        return query.length() > 0 && model != null &&
                userMatchesQuery(model, query);
    }

    private boolean userMatchesQuery(RC2User rc2User, String query) {
        return FilterUtils.lowerCaseContains(rc2User.getFullName(), query) ||
                FilterUtils.lowerCaseContains(rc2User.getEmailAddress(), query);
    }

    void restoreQuery() {
        getViewState().setSearchQuery(searchUseCase.getLastQuery());
    }

    @Override
    public void onShowLoading() {
        // Non-search screens already show a loader from handleDefaultLoading.
        if (isSearch) {
            // show loading only when search is enabled as a
            // default loader is already shown for other views
            getViewState().showLoading();
        }
    }
}
