package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.lists;

import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.selection.lists.SchedulingSelectionPresenter;

import com.pridenor.rc2module.database.EventSessionDeletedDao;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;
import com.pridenor.rc2module.utils.RetrofitUtils;

import io.reactivex.Observable;

import java.net.HttpURLConnection;

import timber.log.Timber;

class ScheduleSelectionPresenter extends SchedulingSelectionPresenter<ScheduleSelectionView> {
    static final String EXCEPTION_UNSUPPORTED_ITEM_SELECTED =
            "Invite type must either be set to " + "InviteSelectionFragment.TYPE_INTERVIEW or " +
                    "InviteSelectionFragment.TYPE_SESSION.";

    ScheduleSelectionPresenter(SchedulingManager schedulingManager) {
        super(schedulingManager);
    }

    @Override
    public void onRestoredViewState() {
        // Cleared before the superclass restore so the lists load again rather than relying on
        // stale data.
        resetDataLoaded();

        super.onRestoredViewState();
    }

    /**
     * Handle a selected schedule item.
     *
     * @param scheduleItem The schedule item that was selected.
     * @param slotItem The slot that the schedule item came from.
     *
     * @see #scheduleItemSelected(ScheduleItem, ScheduleItem)
     */
    public void itemSelected(ScheduleItem scheduleItem, ScheduleItem slotItem) {
        // Interview items go straight to confirmation; session items first check who is already
        // attending.
        if (schedulingManager.isInterviewType()) {
            startConfirmation(scheduleItem, slotItem);
        } else if (schedulingManager.isSessionType()) {
            scheduleItemSelected(scheduleItem, slotItem);
        } else {
            throw new UnsupportedOperationException(EXCEPTION_UNSUPPORTED_ITEM_SELECTED);
        }
    }

    /**
     * Download the session's invites and forward to the confirmation screen unless all selected
     * users are already attending the session.
     *
     * @param scheduleItem The schedule item that was selected.
     * @param slotItem The slot that the schedule item came from.
     */
    private void scheduleItemSelected(ScheduleItem scheduleItem, ScheduleItem slotItem) {
        if (!isConnectedToInternet()) {
            getViewState().showOfflineError();
            return;
        }

        // Only called for session-type scheduling, where the selected item is expected to be an
        // RC2Session; any other type throws ClassCastException.
        RC2Session rc2Session = (RC2Session) scheduleItem;

        final RC2UserDao dao = (RC2UserDao) getDaoManager().getDao("users");
        addSubscription(getTaskManager()
                .downloadSessionInvites(schedulingManager.getEventId(),
                        rc2Session.getSessionId(),
                        rc2Session.getOccurrenceId())
                .andThen(dao.getSessionAttendeesBySessionOccurrenceId(rc2Session.getOccurrenceId(),
                        Boolean.FALSE))
                .compose(getTransformer().applyIoSchedulers())
                .subscribe(users -> {
                    // Confirmation opens if the download returns no attendees or if at least one
                    // selected user is not yet attending; when every selected user already
                    // attends, nothing happens and no message is shown.
                    if (users.isEmpty() || !users.containsAll(schedulingManager.getUsers())) {
                        startConfirmation(scheduleItem, slotItem);
                    }
                }, throwable -> {
                    Timber.e(throwable);

                    // Only a 404 marks the session as deleted locally and shows the deleted error;
                    // other failures are logged and leave the view unchanged.
                    if (RetrofitUtils.getErrorCode(throwable) == HttpURLConnection.HTTP_NOT_FOUND) {
                        addSubscription(clearLocalSessionNotFoundObservable(rc2Session).subscribe(
                                (ignore) -> getViewState().showDeletedError()));
                    }
                }));
    }

    private Observable<Boolean> clearLocalSessionNotFoundObservable(RC2Session rc2Session) {
        final EventSessionDeletedDao sessionDeletedDao =
                (EventSessionDeletedDao) getDaoManager().getDao("eventsessiondeleted");

        // The DAO write runs right away, while the Observable is built, not when it is subscribed;
        // the result is mapped to TRUE, so the deleted error shows whatever the write returned.
        return Observable.just(sessionDeletedDao
                .addSessionDeleted(schedulingManager.getEventId().intValue(),
                        rc2Session.getSessionId(),
                        rc2Session.getOccurrenceId().intValue()))
                .map(aBoolean -> Boolean.TRUE);
    }

    /**
     * Forward to the confirmation screen.
     *
     * @param scheduleItem The schedule item that was selected.
     * @param slotItem The slot that the schedule item came from.
     */
    private void startConfirmation(ScheduleItem scheduleItem, ScheduleItem slotItem) {
        // The confirmation screen gets a copy built from the current manager, so selecting the
        // item on it leaves this screen's manager untouched.
        SchedulingManager confirmationManager = new SchedulingManager(schedulingManager);
        // The slot is also stored on this screen's manager, so it stays selected after returning
        // from confirmation.
        schedulingManager.setSelectedSlotItem(slotItem);
        confirmationManager.selectScheduleItem(scheduleItem);
        confirmationManager.setSelectedSlotItem(slotItem);
        getViewState().startConfirmation(confirmationManager);
    }
}
