/*
 * Loads the event's candidate users from the local database, filters them through a search use
 * case, tracks the one selected user and posts the schedule request. Selection opens the
 * confirmation sheet. Scheduling checks that the chosen confirmation channels have contact data,
 * posts the schedule, then a sign-in, and hands the user back to the view. The shown list is
 * cached in shownUsers, so a restored view state redisplays it without reloading. Loading and
 * scheduling failures both pass through onError, which maps status codes and network failures to
 * dialogs.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.addcandidate;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.base.search.ResultSearchUseCaseAdapter;
import co.mimelix.yellorecruiter.base.search.SearchUseCase;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.FilterUtils;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;

import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.network.NetworkFailureException;
import com.pridenor.rc2module.utils.DateUtils;
import com.pridenor.rc2module.utils.RetrofitUtils;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

class AddCandidatePresenter extends RxPresenter<AddCandidateView, List<RC2User>> implements ResultSearchUseCaseAdapter<RC2User> {

	private final RC2Event event;
	private final RC2Interview interview;

	private final SearchUseCase searchUseCase;
	/**
	 * User whose sheet is open, or null; set only by selectUser for users without offline data,
	 * and cleared by deselectUser.
	 */
	private RC2User selectedUser;
	/**
	 * Last list sent to the view, from loading or from a search result; onRestoredViewState
	 * replays it.
	 */
	private final List<RC2User> shownUsers = new ArrayList<>();

	AddCandidatePresenter(RC2Event event, RC2Interview interview) {
		this.event = event;
		this.interview = interview;
		searchUseCase = SearchUseCase.getResultSearchUseCase(this);
	}

	@Override
	public void onNewViewStateInstance() {
		super.onNewViewStateInstance();
		// A fresh view state loads from the database, while a restored one reuses shownUsers.
		loadData();
	}

	@Override
	public void onRestoredViewState() {
		super.onRestoredViewState();
		getViewState().showList(shownUsers);
	}

	public void loadData() {
		getViewState().showLoading();
		addSubscription(getDataSource()
				.compose(getTransformer().applySingleIoSchedulers())
				.subscribe(this::onNext, this::onError));
	}

	void subscribeToQueryEvents(Observable<GenericSearchViewQueryTextEvent> searchViewEvents) {
		addSubscription(searchUseCase.subscribeToQueryEvents(searchViewEvents));
	}

	public void selectUser(RC2User selectedUser, boolean selected) {
		// Deselect taps are ignored; clearing goes through deselectUser when the sheet is
		// dismissed or the user drops out of the results.
		if (!selected) {
			return;
		}
		// Users with offline data are not scheduled here: the view shows an error and the
		// selection is undone.
		if (selectedUser.hasOfflineData()) {
			getViewState().showOfflineUserError(selectedUser.getFirstName());
			deselectUser();
		} else {
			this.selectedUser = selectedUser;
			// Confirmation checkboxes are offered only when the interview is not past.
			getViewState().showBottomSheet(!interview.isPast());
		}
	}

	public void deselectUser() {
		selectedUser = null;
		getViewState().deselectItems();
		getViewState().hideBottomSheet();
	}

	public RC2User getSelectedUser() {
		return selectedUser;
	}

	void scheduleCandidateClicked(boolean sendEmail, boolean sendText) {
		// Email is checked before phone, so when both are missing only the email error shows;
		// nothing is posted until each checked channel has contact data.
		if (sendEmail && TextUtils.isEmpty(selectedUser.getEmailAddress())) {
			getViewState().showNoEmailAddressError(selectedUser.getFirstName());
		} else if (sendText && TextUtils.isEmpty(selectedUser.getPhoneNumber())) {
			getViewState().showNoPhoneNumberError(selectedUser.getFirstName());
		} else {
			// If the schedule post fails, andThen never starts the sign-in and the error reaches
			// onError; on success the analytics action is tracked before the view returns the
			// user.
			addSubscription(getTaskManager().postCandidateSchedule(event.getEventId(), interview.getInterviewId(), interview.getOccurrenceId(),
					selectedUser.getUserId(), interview.getSlotId(), sendEmail, sendText, false)
					// Then sign the candidate in, ignoring any sign-in failure
					.andThen(getTaskManager().putSignIn(event.getEventId().intValue(), selectedUser.getUserId().intValue(), DateUtils.getCurrentDateTimeForDatabase())
					.onErrorComplete())
					.compose(getTransformer().applyCompletableIoSchedulers())
					.subscribe(() -> {
						getAnalytics().trackAction(Analytics.ACTION.MY_AGENDA_INTERVIEW_CANDIDATE_ADDED);
						getViewState().showScheduledCandidate(selectedUser);
					}, this::onError));
		}
	}

	@Override
	protected void onNext(List<RC2User> data) {
		getViewState().showList(data);
		// The cache is replaced after the view is updated; clear then addAll keeps the same list
		// instance that onRestoredViewState hands out.
		shownUsers.clear();
		shownUsers.addAll(data);
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		// 403 is tested before the network-failure type; a 409 is shown as a single conflict, and
		// anything else goes to showError, which only logs.
		int errorCode = RetrofitUtils.getErrorCode(e);
		if (errorCode == 403) {
			// slot is full
			getViewState().showSlotFullError(selectedUser.getFirstName());
		}
		else if(e instanceof NetworkFailureException) {
			getViewState().showOfflineError();
		}else if (RetrofitUtils.getErrorCode(e) == 409) {
			// scheduling conflict
			getViewState().showConflictError(1, selectedUser.getFirstName());
		} else {
			getViewState().showError(e);
		}
	}

	@Override
	public Single<List<RC2User>> getDataSource() {
		// Reads the event's users of type "candidate" and takes the stream's only emission with
		// singleOrError, so the query must emit one list and complete; an empty or multi-emission
		// stream fails into onError.
		return ((RC2UserDao) getDaoManager().getDao("users"))
				.getAllUsersByEvent(event.getEventId(), "candidate")
				.singleOrError();
	}

	@Override
	public boolean predicateModel(RC2User model, String query) {
		// Same name-or-email match as the adapter's filter, using FilterUtils for the lowercase
		// comparison.
		return FilterUtils.lowerCaseContains(model.getFullName(), query)
				|| FilterUtils.lowerCaseContains(model.getEmailAddress(), query);
	}

	@Override
	public void onCloseButtonVisibilityUpdated(boolean isVisible) {
		getViewState().showCloseButton(isVisible);
	}

	@Override
	public void onKeyboardVisibilityUpdated(boolean isVisible) {
		if (isVisible) {
			getViewState().showKeyboard();
		} else {
			getViewState().hideKeyboard();
		}
	}

	@Override
	public void onBindResults(List<? extends RC2User> resultModels) {
		getViewState().setEmptyText(searchUseCase.getLastQuery());
		// Keeps the selection consistent with new results: a selected user who was filtered out is
		// deselected, while one still present is selected again, which reopens the sheet; contains
		// relies on RC2User equality.
		if (selectedUser != null && !resultModels.contains(selectedUser)) {
			deselectUser();
		} else if (selectedUser != null) {
			selectUser(selectedUser, true);
		}
		// The cast is needed because the callback gives a wildcard list; the cache is then
		// replaced as in onNext.
		getViewState().showList((List<RC2User>) resultModels);
		shownUsers.clear();
		shownUsers.addAll(resultModels);
	}

	@Override
	public void onShowLoading() {

	}
}
