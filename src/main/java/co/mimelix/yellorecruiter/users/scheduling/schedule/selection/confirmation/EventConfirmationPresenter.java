/*
 * Attaches candidates to an event with no session or interview. No confirmations are offered, no
 * schedule item is loaded, and sending consists only of posting attendance and signing in. The
 * layout shows the event's name, time and location, and candidate rows are capped at three, with a
 * preview count when there are more.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.confirmation;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.utils.SnackbarOption;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;
import com.pridenor.rc2module.utils.DateUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.HashSet;
import java.util.List;

class EventConfirmationPresenter extends BaseScheduleConfirmationPresenter<ScheduleConfirmationView, ScheduleItem> {

	EventConfirmationPresenter(SchedulingManager schedulingManager) {
		super(schedulingManager);
	}

	@Override
	protected Completable getAttendanceCompletable(List<Integer> attendeesList) {
		Completable attendanceCompletable = super.getAttendanceCompletable(attendeesList);

		RC2Event originalEvent = schedulingManager.getOriginalEvent();
		Integer selectedEventId = schedulingManager.getEventId();
		// equals on the boxed ids compares them by value, so the same event id always takes this
		// early return.
		if (originalEvent.getEventId().equals(selectedEventId)) {
			// There is no need to sign in anywhere else, because they have been signed into the same event we are now
			// attaching them to.
			return attendanceCompletable;
		}

		return attendanceCompletable
				.andThen(getTaskManager().putSignIn(
						originalEvent.getEventId().intValue(),
						new HashSet<>(attendeesList),
						DateUtils.getCurrentDateTimeForDatabase()
				).onErrorComplete());
	}

	@Override
	void prepareEmailConfirmations() {
		getViewState().hideEmailConfirmation();
	}

	@Override
	void prepareTextConfirmations() {
		getViewState().hideTextConfirmation();
	}

	@Override
	Completable addUsers(Observable<RC2User> observable) {
		// Example: with 5 users the preview shows 5 and only the first three users get candidate
		// rows.
		if (schedulingManager.getNumUsers() > 3) {
			getViewState().showCandidatesPreview(schedulingManager.getNumUsers());
		}
		return observable
				.take(3)
				.doOnNext(user -> getViewState().addCandidate(user))
				.ignoreElements();
	}

	@Override
	Maybe<ScheduleItem> getScheduleItemMaybe() {
		// An empty result skips showScheduleDetails; setUpScheduleLayout still runs from
		// doFinally.
		return Maybe.empty();
	}

	@Override
	void showAllCandidatesClicked() {
		getViewState().showAllCandidates(schedulingManager.getSelectedEvent(), schedulingManager.getUsers());
	}

	@Override
	void setUpScheduleLayout() {
		getViewState().showBottomSheet();
		getViewState().hideInterviewSessionHeaderTime();
		getViewState().hideInterviewers();
		if (schedulingManager.getNumUsers() > 3) {
			getViewState().showCandidatesPreview(schedulingManager.getNumUsers());
		}
		getViewState().hideScheduleConfirmLayout();

		RC2Event checkinEvent = schedulingManager.getSelectedEvent();
		String checkinEventTitle = checkinEvent.getEventName();
		String checkinEventTimeLabel = checkinEvent.getEventDateTimeFormattedString(true);
		String checkinEventLocation = checkinEvent.getLocation();
		getViewState().showEventConfirmLayout(checkinEventTitle, checkinEventTimeLabel, checkinEventLocation);
	}

	@Override
	Completable postUser(boolean emailConfirmationIsChecked, boolean textConfirmationIsChecked, List<Integer> attendeesList) {
		return Completable.complete();
	}

	@Override
	protected SnackbarOption getSuccessSnackbarOption(String userName) {
		// Only a single attached user is supported; with any other count this throws when the
		// success message is built.
		if (schedulingManager.getNumUsers() != 1) {
			throw new UnsupportedOperationException("Unable to batch attach to event at this time.");
		}
		return SnackbarOption.getStringOption(R.string.schedule_candidate_other_event_success_message, userName,
				schedulingManager.getSelectedEvent().getEventName());
	}

	@Override
	protected boolean hasScheduleSpecificCandidateConfirmationEmailTemplate() {
		return false;
	}
}
