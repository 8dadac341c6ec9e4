/*
 * Drives the confirmation step of scheduling one or more candidates. It sets up the email and text
 * confirmation checkboxes, fills the view with candidates and schedule details, and checks contact
 * data on submit. It then posts attendance followed by a request that each subclass supplies. All
 * state comes from the shared SchedulingManager, whose selected schedule item is read once at
 * construction. Success records the event in invite history and navigates back; failures are
 * sorted by HTTP status, and some of them delete or mark local database rows before an error is
 * shown.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.confirmation;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.SnackbarOption;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.pridenor.rc2module.database.EventSessionDeletedDao;
import com.pridenor.rc2module.database.InviteHistoryDao;
import com.pridenor.rc2module.database.RC2InterviewAttendanceDao;
import com.pridenor.rc2module.database.RC2InterviewDao;
import com.pridenor.rc2module.database.RC2InterviewSlotDao;
import com.pridenor.rc2module.database.RC2InviteDao;
import com.pridenor.rc2module.database.RC2SessionAttendanceDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;
import com.pridenor.rc2module.utils.DateUtils;
import com.pridenor.rc2module.utils.Optional;
import com.pridenor.rc2module.utils.RetrofitUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

/**
 * V is the view type and S the schedule item type; S is only enforced by an unchecked cast, so the
 * caller must create the subclass that matches the manager's selected item.
 */
abstract class BaseScheduleConfirmationPresenter<V extends ScheduleConfirmationView, S extends ScheduleItem> extends RxPresenter<V, S> {

	protected final SchedulingManager schedulingManager;
	protected final S selectedScheduleItem;

	/**
	 * The selected schedule item is captured here, while clearLocalSessionNotFoundObservable and
	 * handleScheduleConflict read the selection from the manager again at the time they run.
	 */
	BaseScheduleConfirmationPresenter(SchedulingManager schedulingManager) {
		this.schedulingManager = schedulingManager;
		//noinspection unchecked
		this.selectedScheduleItem = (S) schedulingManager.getSelectedScheduleItem();
	}

	@Override
	public void onNewViewStateInstance() {
		super.onNewViewStateInstance();
		prepareEmailConfirmations();
		prepareTextConfirmations();
		loadData();
	}

	@Override
	public void onRestoredViewState() {
		super.onRestoredViewState();
		loadData();
	}

	/**
	 * Lets a subclass enable email confirmations even when the event has no email template id.
	 */
	protected abstract boolean hasScheduleSpecificCandidateConfirmationEmailTemplate();

	/**
	 * Assumes at least one user, since next() throws on an empty collection. The disabled state
	 * only applies to a single user; with several users the box stays selectable and missing
	 * addresses are reported on submit instead.
	 */
	void prepareEmailConfirmations() {
		final RC2User firstUser = schedulingManager.getUsers().iterator().next();
		if (!hasEmailTemplateForConfirmation()) {
			getViewState().hideEmailConfirmation();
		} else if (schedulingManager.getNumUsers() == 1 && TextUtils.isEmpty(firstUser.getEmailAddress())) {
			// If there is a template to send but you're trying to send to a user without a valid email, grey out the checkbox with an explanation message
			getViewState().disableEmailConfirmation(firstUser.getFirstName());
		} else {
			getViewState().selectEmailConfirmation();
		}
	}

	boolean hasEmailTemplateForConfirmation() {
		// Either an event-level template or a schedule-specific template enables email confirmations
		return schedulingManager.getSelectedEvent().getCandidateConfirmationEmailTemplateId() != null ||
				hasScheduleSpecificCandidateConfirmationEmailTemplate();
	}

	/**
	 * Same three-way choice as for email, but only the event's text template id counts; there is
	 * no schedule-specific text template.
	 */
	void prepareTextConfirmations() {
		final RC2User firstUser = schedulingManager.getUsers().iterator().next();
		if (schedulingManager.getSelectedEvent().getCandidateConfirmationTextTemplateId() == null) {
			getViewState().hideTextConfirmation();
		} else if (schedulingManager.getNumUsers() == 1 && TextUtils.isEmpty(firstUser.getPhoneNumber())) {
			// If there is a template to send but you're trying to send to a user without a valid phone number, grey out the checkbox with an explanation message
			getViewState().disableTextConfirmation(firstUser.getFirstName());
		} else {
			getViewState().selectTextConfirmation();
		}
	}

	/**
	 * Candidates are added to the view before the schedule item is fetched. setUpScheduleLayout
	 * runs through doFinally, so it is called after success, an empty result, an error or disposal
	 * alike, while showScheduleDetails only runs when an item is emitted.
	 */
	void loadData() {
		getViewState().setUpCandidatesLayout(schedulingManager.getNumUsers());
		addSubscription(addUsers(Observable.fromIterable(schedulingManager.getUsers())
				.observeOn(getTransformer().getMainScheduler()))
				.andThen(getScheduleItemMaybe())
				.compose(getTransformer().applyMaybeIoSchedulers())
				.doFinally(this::setUpScheduleLayout)
				.subscribe(scheduleItem -> getViewState().showScheduleDetails(scheduleItem)));
	}

	/**
	 * The default emits the item captured at construction; a subclass may enrich it first or
	 * return empty to skip showScheduleDetails.
	 */
	Maybe<S> getScheduleItemMaybe() {
		return Maybe.just(selectedScheduleItem);
	}

	/**
	 * Checks run before any network work: being offline stops at once, then the email check wins
	 * over the text check. Example: with three users, two lacking an email and email checked, the
	 * error gets 2 and the first name of the first of those two, and nothing is sent.
	 */
	void scheduleCandidateClicked(boolean emailConfirmationIsChecked, boolean textConfirmationIsChecked) {
		if (!isConnectedToInternet()) {
			getViewState().showOfflineError();
			return;
		}

		List<RC2User> usersWithoutEmail = new ArrayList<>();
		List<RC2User> usersWithoutPhoneNumber = new ArrayList<>();

		for (RC2User user : schedulingManager.getUsers()) {
			if (TextUtils.isEmpty(user.getEmailAddress())) {
				usersWithoutEmail.add(user);
			}
			if (TextUtils.isEmpty(user.getPhoneNumber())) {
				usersWithoutPhoneNumber.add(user);
			}
		}

		if (emailConfirmationIsChecked && !usersWithoutEmail.isEmpty()) {
			getViewState().showNoEmailAddressError(usersWithoutEmail.size(), usersWithoutEmail.get(0).getFirstName());
		} else if (textConfirmationIsChecked && !usersWithoutPhoneNumber.isEmpty()) {
			getViewState().showNoPhoneNumberError(usersWithoutPhoneNumber.size(), usersWithoutPhoneNumber.get(0).getFirstName());
		} else {
			getViewState().showSubmitting();
			prepareScheduleForSending(emailConfirmationIsChecked, textConfirmationIsChecked);
		}
	}

	/**
	 * Hook between the checks and sending; the base sends straight away, while a subclass can hold
	 * sending back behind a dialog.
	 */
	void prepareScheduleForSending(boolean emailConfirmationIsChecked, boolean textConfirmationIsChecked) {
		sendSchedule(emailConfirmationIsChecked, textConfirmationIsChecked);
	}

	/**
	 * The subscription is tied to the presenter; completion goes to scheduleConfirmationSent, and
	 * any error, including one thrown while building the request, goes to
	 * scheduleConfirmationError.
	 */
	void sendSchedule(boolean emailConfirmationIsChecked, boolean textConfirmationIsChecked) {
		addSubscription(getNetworkCompletable(emailConfirmationIsChecked, textConfirmationIsChecked)
				.compose(getTransformer().applyCompletableIoSchedulers())
				.subscribe(this::scheduleConfirmationSent, this::scheduleConfirmationError));
	}

	/**
	 * Records the event id in invite history before the view is updated.
	 */
	void scheduleConfirmationSent() {
		((InviteHistoryDao) getDaoManager().getDao("invite_history")).addEventToHistory(schedulingManager.getEventId());
		getViewState().hideSubmitting();

		// On a phone with a single user return to the user profile, otherwise return to event details
		RC2User finishScheduleUser = schedulingManager.getUsers().iterator().next();
		final String userName = finishScheduleUser.getFirstName();

		RC2Event checkinEvent = schedulingManager.getSelectedEvent();

		getAnalytics().trackAction(Analytics.ACTION.FINISH_CANDIDATE_SCHEDULING,
				Collections.singletonMap("Scheduling Type", "Schedule"));

		SnackbarOption successSnackbarOption = getSuccessSnackbarOption(userName);

		// A phone with exactly one user returns to that user's profile with the selected event;
		// every other case returns to event details.
		if (isPhone() && schedulingManager.getNumUsers() == 1) {
			getViewState().returnToUserProfileWithSuccess(successSnackbarOption, finishScheduleUser, checkinEvent);
		} else {
			getViewState().returnToEventDetailsWithSuccess(successSnackbarOption);
		}
	}

	/**
	 * Plural message keyed on the user count, with the first user's name and the schedule item's
	 * name as arguments.
	 */
	protected SnackbarOption getSuccessSnackbarOption(String userName) {
		return SnackbarOption.getPluralOption(R.plurals.schedule_candidate_success_message, schedulingManager.getNumUsers(), userName, selectedScheduleItem.getName());
	}

	/**
	 * Branch order matters because 403 appears twice. A 403 on an interview with one user clears
	 * local data, and a 404 on a session marks it deleted. Only after those does any remaining 409
	 * or 403, for example a 403 on a session or with several users, show the plain conflict error;
	 * every other failure shows the generic error.
	 */
	void scheduleConfirmationError(Throwable throwable) {
		Timber.e(throwable);
		if (RetrofitUtils.getErrorCode(throwable) == 403 &&
				schedulingManager.isInterviewType() && schedulingManager.getNumUsers() == 1) {
			// Schedule conflict error
			addSubscription(clearLocalConflictObservable().subscribe());
		} else if (RetrofitUtils.getErrorCode(throwable) == 404 && schedulingManager.isSessionType()) {
			// Session not found error
			addSubscription(clearLocalSessionNotFoundObservable().subscribe());
		} else if (RetrofitUtils.getErrorCode(throwable) == 409 ||
				RetrofitUtils.getErrorCode(throwable) == 403) {
			getViewState().hideSubmitting();
			getViewState().showConflictError();
		} else {
			getViewState().hideSubmitting();
			getViewState().showConfirmationError();
		}
	}

	/**
	 * Deletes the event's local invites, slots, slot attendances and session attendances, plus the
	 * interview of the selected slot item.
	 */
	private Observable<Boolean> clearLocalConflictObservable() {
		RC2InterviewAttendanceDao slotAttendanceDao =
				(RC2InterviewAttendanceDao) getDaoManager().getDao("slotattendances");
		RC2SessionAttendanceDao sessionAttendanceDao =
				(RC2SessionAttendanceDao) getDaoManager().getDao("sessionattendances");
		RC2InterviewDao interviewDao =
				(RC2InterviewDao) getDaoManager().getDao("interviews");
		RC2InterviewSlotDao slotDao =
				(RC2InterviewSlotDao) getDaoManager().getDao("interviewslots");

		RC2Interview interview = (RC2Interview) schedulingManager.getSelectedSlotItem();

		// zip runs the combiner only once every delete has emitted an item; if any of them errors,
		// the slot item is not cleared and handleScheduleConflict does not run.
		return Observable.zip(
				// Delete invites
				((RC2InviteDao) getDaoManager().getDao("invites")).deleteFromEvent(schedulingManager.getEventId()),

				// Delete slots
				slotDao.deleteSlotsByEvent(schedulingManager.getEventId()),

				// Delete slot attendances connected to the event
				slotAttendanceDao.deleteFromEvent(schedulingManager.getEventId()),

				// Delete session attendances connected to the event
				sessionAttendanceDao.deleteFromEvent(schedulingManager.getEventId()),

				// Delete interview
				interviewDao.deleteInterviewById(interview.getInterviewId()),

				// Set slot item to null
				(o1, o2, o3, o4, o5) -> {
					// The slot item is cleared before handleScheduleConflict, which reads the
					// schedule item rather than the slot item.
					schedulingManager.setSelectedSlotItem(null);
					handleScheduleConflict();
					return true;
				});
	}

	/**
	 * Records the session occurrence as deleted for this event, then shows the conflict error.
	 */
	private Observable<Boolean> clearLocalSessionNotFoundObservable() {
		EventSessionDeletedDao eventSessionDeletedDao =
				(EventSessionDeletedDao) getDaoManager().getDao("eventsessiondeleted");

		RC2Session session = (RC2Session) schedulingManager.getSelectedScheduleItem();

		// The DAO call runs when this method builds the Observable, not on subscription; the map
		// only drives the view once that value is emitted.
		return Observable.just(eventSessionDeletedDao.addSessionDeleted(schedulingManager.getEventId(), session.getSessionId(), session.getOccurrenceId()))
				.map(aBoolean -> {
					getViewState().hideSubmitting();
					getViewState().showConflictError();
					return true;
				});
	}

	private void handleScheduleConflict() {
		// Handle UI changes due to schedule conflict
		RC2User firstUser = schedulingManager.getSingleUser();

		final String userName;
		// Falls back to an empty name when the manager has no single user.
		if (firstUser != null) {
			userName = firstUser.getFirstName();
		} else {
			userName = "";
		}

		RC2Interview interviewScheduleItem = (RC2Interview) schedulingManager.getSelectedScheduleItem();
		if (interviewScheduleItem != null) {
			// Fetches the invites for this interview slot; any failure becomes an empty Optional,
			// so showForbiddenError appears whether or not the fetch succeeds, and the fetched
			// value is not used.
			addSubscription(getTaskManager()
					.getInterviewScheduleInvites(
							schedulingManager.getEventId(),
							interviewScheduleItem.getInterviewId(),
							interviewScheduleItem.getSlotId(),
							selectedScheduleItem.getOccurrenceId()
					)
					.onErrorReturn(throwable -> new Optional<>(null))
					.subscribe(optionalMyInviteHistory -> getViewState().showForbiddenError(userName)));
		}
	}

	/**
	 * Gathers every user's id into one list, posts attendance with it, and only after that
	 * completes calls the subclass postUser with the same list.
	 */
	Completable getNetworkCompletable(boolean emailConfirmationIsChecked, boolean textConfirmationIsChecked) {
		return Observable.fromIterable(schedulingManager.getUsers())
				.map(RC2User::getUserId)
				.toList()
				.flatMapCompletable(attendeesList -> {
					//noinspection ConstantConditions
					return getAttendanceCompletable(attendeesList)
							.andThen(postUser(emailConfirmationIsChecked, textConfirmationIsChecked, attendeesList));
				});
	}

	/**
	 * A postAttendees failure fails the whole send, but the event sign-in is chained with
	 * onErrorComplete, so a failed sign-in is ignored. The user type comes from the first user
	 * only, and the HashSet drops duplicate ids.
	 */
	protected Completable getAttendanceCompletable(List<Integer> attendeesList) {
		Integer eventId = schedulingManager.getEventId();

		return getTaskManager()
				.postAttendees(eventId, attendeesList, schedulingManager.getUsers().iterator().next().getUserType())
				.andThen(getTaskManager().putSignIn(eventId.intValue(), new HashSet<>(attendeesList), DateUtils.getCurrentDateTimeForDatabase()).onErrorComplete());
	}

	abstract Completable postUser(boolean emailConfirmationIsChecked, boolean textConfirmationIsChecked, List<Integer> attendeesList);

	/**
	 * Each user is passed to the view as it is emitted; the items are then discarded, so only
	 * completion continues the chain.
	 */
	Completable addUsers(Observable<RC2User> observable) {
		return observable
				.doOnNext(user -> getViewState().addCandidate(user))
				.ignoreElements();
	}

	/**
	 * Called from doFinally in loadData, whether or not a schedule item was emitted.
	 */
	abstract void setUpScheduleLayout();

	/**
	 * The primary button submits; the secondary goes back, first to batch select, then the user
	 * profile on a phone, otherwise event details.
	 */
	void bottomBarClicked(int buttonType, boolean emailConfirmationIsChecked, boolean textConfirmationIsChecked) {
		if (buttonType == BottomBar.BUTTON_PRIMARY) {
			scheduleCandidateClicked(emailConfirmationIsChecked, textConfirmationIsChecked);
		} else if (buttonType == BottomBar.BUTTON_SECONDARY) {
			if (schedulingManager.isBatchSelect()) {
				getViewState().returnToBatchSelect();
			} else if (isPhone()) {
				getViewState().returnToUserProfile();
			} else {
				getViewState().returnToEventDetails();
			}
		}
	}

	/**
	 * Only dialog id 89042 exits; other ids are ignored here, and subclasses handle their own ids
	 * before delegating.
	 */
	void dialogPositiveButtonPressed(int dialogId) {
		if (dialogId == 89042) {
			getViewState().exit();
		}
	}

	void dialogNegativeButtonPressed(int dialogId) {
		// No action by default
	}

	/**
	 * Only a subclass that can list all candidates overrides this; the base throws if it is ever
	 * reached.
	 */
	void showAllCandidatesClicked() {
		throw new UnsupportedOperationException("This should only show up for batch session scheduling.");
	}
}
