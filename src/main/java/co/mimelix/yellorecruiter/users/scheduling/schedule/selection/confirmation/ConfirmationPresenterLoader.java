/*
 * Chooses the confirmation presenter from the types of the manager's selected schedule and slot
 * items. A session, a linked-interview set with an interview slot, and a single interview with an
 * interview slot each get their own presenter, and a null schedule item means attaching to the
 * event.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.confirmation;

import co.mimelix.yellorecruiter.models.LinkedInterviews;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;

class ConfirmationPresenterLoader {

	private ConfirmationPresenterLoader() {
		// not called
	}

	/**
	 * Order matters: a session wins whatever the slot item is. Example: an RC2Interview schedule
	 * with a slot that is not an RC2Interview matches no branch and, being non-null, throws
	 * instead of falling through to the event presenter.
	 */
	static BaseScheduleConfirmationPresenter loadPresenter(SchedulingManager schedulingManager) {
		ScheduleItem selectedScheduleItem = schedulingManager.getSelectedScheduleItem();
		ScheduleItem selectedSlotItem = schedulingManager.getSelectedSlotItem();
		if (selectedScheduleItem instanceof RC2Session) {
			return new SessionConfirmationPresenter(schedulingManager);
		} else if (selectedScheduleItem instanceof LinkedInterviews && selectedSlotItem instanceof RC2Interview) {
			return new LinkedInterviewConfirmationPresenter(schedulingManager);
		} else if (selectedScheduleItem instanceof RC2Interview && selectedSlotItem instanceof RC2Interview) {
			return new InterviewConfirmationPresenter(schedulingManager);
		} else if (selectedScheduleItem != null) {
			throw new UnsupportedOperationException("This class does not support scheduling on schedules that are not " +
					"sessions, interviews, or linked interviews, or null schedules (which represent event attachment).");
		}
		return new EventConfirmationPresenter(schedulingManager);
	}
}
