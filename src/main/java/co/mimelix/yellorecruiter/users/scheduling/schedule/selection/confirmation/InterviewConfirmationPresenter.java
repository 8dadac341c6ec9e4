/*
 * Schedules a single candidate into one interview slot. Loading adds the slot's attendees to the
 * interview as interviewers, and the layout shows the slot time and interviewer rows. A dialog is
 * shown before sending when the interview has interviewers and the event asks for staff slot-match
 * confirmation. The checkbox choices are kept in fields so that either dialog answer can resume
 * the send, and the answer decides whether staff get a confirmation.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.confirmation;

import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

class InterviewConfirmationPresenter extends BaseScheduleConfirmationPresenter<ScheduleConfirmationView, RC2Interview> {

	static final int DIALOG_ID_STAFF_CONFIRMATION = 10;

	/**
	 * Slot chosen in the manager at construction; it supplies the slot id and the slot-level email
	 * template.
	 */
	private final RC2Interview slotItem;
	/**
	 * Saved by prepareScheduleForSending and reused after the dialog is answered.
	 */
	private boolean emailConfirmationIsChecked;
	private boolean textConfirmationIsChecked;
	/**
	 * Stays false unless the dialog's positive button sets it, and keeps its last value for later
	 * sends.
	 */
	private boolean sendStaffConfirmation;

	InterviewConfirmationPresenter(SchedulingManager schedulingManager) {
		super(schedulingManager);
		slotItem = (RC2Interview) schedulingManager.getSelectedSlotItem();
	}

	@Override
	protected boolean hasScheduleSpecificCandidateConfirmationEmailTemplate() {
		return slotItem.hasCandidateConfirmationEmailTemplate();
	}

	@Override
	Maybe<RC2Interview> getScheduleItemMaybe() {
		RC2UserDao userDao = (RC2UserDao) getDaoManager().getDao("users");
		// Each attendee of this occurrence and slot is added to the interview together with the
		// current user's id. toList waits for all of them, so the item is emitted once, after
		// every interviewer has been added.
		return userDao.getInterviewAttendees(selectedScheduleItem.getOccurrenceId(), slotItem.getSlotId())
				.flatMap(Observable::fromIterable)
				.doOnNext(user -> selectedScheduleItem.addInterviewer(user, getUserPreferences().getMyUserId())).toList()
				.map(interviewers -> selectedScheduleItem).toMaybe();
	}

	@Override
	void setUpScheduleLayout() {
		getViewState().showBottomSheet();
		getViewState().setSlotTime(slotItem.getStartTimeFormattedString() +
				slotItem.getEndTimeFormattedString());
		getViewState().hideInterviewSessionHeaderTime();

		// Interviewer rows are indexed by their position in the interviewer list.
		if (selectedScheduleItem.hasInterviewers()) {
			for (int i = 0; i < selectedScheduleItem.getInterviewers().size(); i++) {
				RC2User interviewer = selectedScheduleItem.getInterviewers().get(i);
				getViewState().addInterviewer(interviewer, i);
			}
		} else {
			getViewState().showEmptyInterviewers();
		}
	}

	@Override
	void prepareScheduleForSending(boolean emailConfirmationIsChecked, boolean textConfirmationIsChecked) {
		// Save these values to allow a pre-send to take place.
		this.emailConfirmationIsChecked = emailConfirmationIsChecked;
		this.textConfirmationIsChecked = textConfirmationIsChecked;
		// When the dialog is shown, sending waits for dialogPositiveButtonPressed or
		// dialogNegativeButtonPressed.
		if (shouldShowStaffConfirmationBeforeSending()) {
			getViewState().showInterviewerConfirmationDialog(DIALOG_ID_STAFF_CONFIRMATION);
		} else {
			sendSchedule(emailConfirmationIsChecked, textConfirmationIsChecked);
		}
	}

	private boolean shouldShowStaffConfirmationBeforeSending() {
		// The dialog needs both at least one interviewer and the event's staff slot-match setting.
		return selectedScheduleItem.hasInterviewers() && schedulingManager.getSelectedEvent().hasStaffSlotMatchConfirmation();
	}

	@Override
	void dialogPositiveButtonPressed(int dialogId) {
		if (dialogId == DIALOG_ID_STAFF_CONFIRMATION) {
			sendStaffConfirmation = true;
			sendSchedule(emailConfirmationIsChecked, textConfirmationIsChecked);
		} else {
			super.dialogPositiveButtonPressed(dialogId);
		}
	}

	@Override
	void dialogNegativeButtonPressed(int dialogId) {
		// A negative answer still sends, only without staff confirmation; other dialog ids do
		// nothing.
		if (dialogId == DIALOG_ID_STAFF_CONFIRMATION) {
			sendStaffConfirmation = false;
			sendSchedule(emailConfirmationIsChecked, textConfirmationIsChecked);
		}
	}

	@Override
	Completable postUser(boolean emailConfirmationIsChecked, boolean textConfirmationIsChecked, List<Integer> attendeesList) {
		// Throws for any count other than one; because this runs inside flatMapCompletable, the
		// exception reaches scheduleConfirmationError as an error.
		if (attendeesList.size() != 1) {
			throw new UnsupportedOperationException("Only one user can actually be scheduled for an interview.");
		}

		return getTaskManager().postCandidateSchedule(
				schedulingManager.getEventId(),
				selectedScheduleItem.getInterviewId(),
				selectedScheduleItem.getOccurrenceId(),
				attendeesList.get(0),
				slotItem.getSlotId(),
				emailConfirmationIsChecked,
				textConfirmationIsChecked,
				sendStaffConfirmation
		);
	}
}
