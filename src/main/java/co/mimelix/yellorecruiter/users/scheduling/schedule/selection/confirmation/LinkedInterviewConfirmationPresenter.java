/*
 * Confirms one candidate into a single slot of a linked interview group, building on the base
 * confirmation presenter. The constructor captures the selected slot from the scheduling manager.
 * setUpScheduleLayout tells the shared view to show the slot time and the linked count, and to
 * hide the single-session header parts. prepareScheduleForSending stores the checkbox choices,
 * then either sends at once or first raises the staff-confirmation dialog. That dialog's answer
 * sets sendStaffConfirmation and starts the send, and postUser reads the flag, so the answer must
 * be set before posting.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.confirmation;

import co.mimelix.yellorecruiter.models.LinkedInterviews;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2Interview;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

class LinkedInterviewConfirmationPresenter extends BaseScheduleConfirmationPresenter<ScheduleConfirmationView, LinkedInterviews> {

    /**
     * Routes the staff-confirmation dialog's button callbacks back to this presenter; positive
     * presses for any other id go to the base presenter.
     */
    static final int DIALOG_ID_STAFF_CONFIRMATION = 10;
    /**
     * Cast from the manager's selected slot item in the constructor, so construction throws
     * ClassCastException unless that item is an RC2Interview.
     */
    private final RC2Interview selectedSlot;
    /**
     * Stays false unless the staff dialog's positive button has been pressed; postUser passes it
     * to the task manager.
     */
    private boolean sendStaffConfirmation;
    /**
     * Kept with the text flag across the dialog round trip so the button callbacks can send with
     * the user's original checkbox choices.
     */
    private boolean emailConfirmationIsChecked;
    private boolean textConfirmationIsChecked;

    LinkedInterviewConfirmationPresenter(SchedulingManager schedulingManager) {
        super(schedulingManager);
        selectedSlot = (RC2Interview) schedulingManager.getSelectedSlotItem();
    }

    @Override
    protected boolean hasScheduleSpecificCandidateConfirmationEmailTemplate() {
        return selectedSlot.hasCandidateConfirmationEmailTemplate();
    }

    @Override
    Maybe<LinkedInterviews> getScheduleItemMaybe() {
        // The cast runs when this method is called, not on subscription, so a non-linked schedule
        // item throws here.
        return Maybe.just((LinkedInterviews) selectedScheduleItem);
    }

    /**
     * Set the UI elements for linked schedule
     */
    @Override
    void setUpScheduleLayout() {
        getViewState().showBottomSheet();
        // Start and end strings are joined directly; this code adds no separator.
        getViewState().setSlotTime(selectedSlot.getStartTimeFormattedString() + selectedSlot.getEndTimeFormattedString());
        getViewState().showNumberOfLinkedSchedules(selectedScheduleItem.getSize());
        getViewState().hideInterviewSessionHeaderTime();
        getViewState().hideInterviewSessionHeaderLocation();
        getViewState().hideInterviewers();
    }

    @Override
    void prepareScheduleForSending(boolean emailConfirmationIsChecked, boolean textConfirmationIsChecked) {
        this.emailConfirmationIsChecked = emailConfirmationIsChecked;
        this.textConfirmationIsChecked = textConfirmationIsChecked;
        // Asks first only when the group has interviewers on that date and the event enables staff
        // slot match confirmation; otherwise sends with sendStaffConfirmation unchanged.
        if (shouldShowStaffConfirmationBeforeSending()) {
            getViewState().showInterviewerConfirmationDialog(DIALOG_ID_STAFF_CONFIRMATION);
        } else {
            sendSchedule(emailConfirmationIsChecked, textConfirmationIsChecked);
        }
    }

    private boolean shouldShowStaffConfirmationBeforeSending() {
        // blockingGet waits on the calling thread for the interviewer count of this group and
        // date; a null count is treated as no interviewers.
        Integer interviewerCount = ((RC2UserDao) getDaoManager()
                .getDao("users"))
                .getInterviewerCountInLinkedInterviewGroup(selectedScheduleItem.getGroupId(),
                        selectedScheduleItem.getDate()).blockingGet();
        return interviewerCount != null && interviewerCount > 0
                && schedulingManager.getSelectedEvent().hasStaffSlotMatchConfirmation();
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
        // Negative presses for any other dialog id are ignored here rather than passed to the base
        // presenter.
        if (dialogId == DIALOG_ID_STAFF_CONFIRMATION) {
            sendStaffConfirmation = false;
            sendSchedule(emailConfirmationIsChecked, textConfirmationIsChecked);
        }
    }

    @Override
    Completable postUser(boolean emailConfirmationIsChecked, boolean textConfirmationIsChecked,
                         List<Integer> candidatesToSend) {
        // Exactly one candidate id is accepted; an empty or multi-candidate list throws instead of
        // posting.
        if (candidatesToSend.size() != 1) {
            throw new UnsupportedOperationException("Only one user can actually be scheduled for an interview.");
        } else {
            // Sends the selected slot's interview, occurrence and slot ids with the single
            // candidate and all three confirmation flags.
            return getTaskManager().postCandidateSchedule(schedulingManager.getEventId(),
                    selectedSlot.getInterviewId(),
                    selectedSlot.getOccurrenceId(),
                    candidatesToSend.get(0),
                    selectedSlot.getSlotId(),
                    emailConfirmationIsChecked,
                    textConfirmationIsChecked, sendStaffConfirmation);
        }
    }
}
