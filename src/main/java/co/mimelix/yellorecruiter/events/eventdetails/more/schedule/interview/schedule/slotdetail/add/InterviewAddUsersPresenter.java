/*
 * Presenter for adding candidates or interviewers to a single interview slot, built on
 * AddUsersPresenter's flow. getDataSource downloads the event's users when online and then lists
 * those not yet attending this slot. preparePostUsers may first show a staff confirmation dialog;
 * it stores the pending Completable so the dialog handlers can post it after setting
 * sendStaffConfirmation. executePostUsers picks interviewer or candidate posting by isStaff, and
 * on completion adds the users to the interview and closes the view. Confirmation options and
 * sends are suppressed for past interviews.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.slotdetail.add;

import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add.AddUsersPresenter;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add.AddUsersView;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.network.NetworkFailureException;
import com.pridenor.rc2module.utils.DateUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class InterviewAddUsersPresenter extends AddUsersPresenter<AddUsersView> {

    /**
     * Distinguishes this presenter's dialog from those the superclass handles in
     * dialogPositiveButtonPressed.
     */
    static final int DIALOG_ID_STAFF_CONFIRMATION = 10;
    private final RC2Interview interview;
    /**
     * Holds the Completable from the latest preparePostUsers call so a later dialog answer can
     * post it.
     */
    private Completable postUsersCompletable = Completable.complete();
    /**
     * Set only by the staff confirmation dialog buttons and passed to postCandidateSchedule; it
     * stays false when the dialog is never shown.
     */
    private boolean sendStaffConfirmation;

    public InterviewAddUsersPresenter(RC2Event event, RC2Interview interview, boolean sendEmailConfirmations, boolean sendTextConfirmations, boolean includeConfirmationOptions) {
        // Confirmation options are offered only when requested and the interview is not in the
        // past.
        super(2, event, sendEmailConfirmations, sendTextConfirmations, includeConfirmationOptions && !interview.isPast());
        this.interview = interview;
    }

    @Override
    protected void start() {
        super.start();
        getViewState().setUpAttendeeAdapter(false, true);
        getViewState().setUpBottomSheetForInterview(isStaff());
    }

    @Override
    protected boolean hasScheduleSpecificCandidateConfirmationEmailTemplate() {
        return interview.hasCandidateConfirmationEmailTemplate();
    }

    @Override
    protected void searchClicked() {
        if (isConnectedToInternet()) {
            getViewState().startInterviewSearch(getEvent(), interview, isStaff(), showConfirmationOptions());
        } else {
            showOfflineError();
        }
    }

    /**
     * Offline, the Single fails at once with NetworkFailureException. Online, the event's users
     * are downloaded first, then the DAO lists users not yet in this slot for the current role;
     * singleOrError expects exactly one emitted list.
     */
    @Override
    public Single<List<RC2User>> getDataSource() {
        RC2UserDao userDao = (RC2UserDao) getDaoManager().getDao("users");
        if (!isConnectedToInternet()) {
            return Single.error(new NetworkFailureException());
        }
        return getUserRepository()
                .downloadUsersByEvent(getEvent().getEventId(), true, true)
                .andThen(userDao.getNonInterviewAttendeesInEvent(
                        getEvent().getEventId(),
                        interview.getSlotId(),
                        interview.getOccurrenceId(),
                        isStaff())).singleOrError();
    }

    @Override
    protected void preparePostUsers(Completable postUsersCompletable) {
        this.postUsersCompletable = postUsersCompletable;
        if (shouldShowStaffConfirmationBeforeSending()) {
            getViewState().showInterviewerConfirmationDialog(DIALOG_ID_STAFF_CONFIRMATION);
        } else {
            postUsers(postUsersCompletable);
        }
    }

    /**
     * All four must hold: the interview is not past, candidates are being added, the event has
     * staff slot match confirmation, and interviewers exist.
     */
    private boolean shouldShowStaffConfirmationBeforeSending() {
        return !interview.isPast() &&
                !isStaff() &&
                getEvent().hasStaffSlotMatchConfirmation() &&
                interviewHasInterviewers();
    }

    /**
     * Grouped interviews count interviewers across the linked group for the interview's date;
     * blockingGet waits on the calling thread. Ungrouped interviews use the slot's own
     * interviewers.
     */
    private boolean interviewHasInterviewers() {
        if (interview.getGroupId() != null) {
            return ((RC2UserDao) getDaoManager().getDao("users"))
                    .getInterviewerCountInLinkedInterviewGroup(interview.getGroupId(), interview.getDate()).blockingGet() > 0;
        }
        return interview.hasInterviewers();
    }

    /**
     * Either answer to the staff dialog posts the stored Completable; only the flag differs.
     */
    @Override
    protected void dialogPositiveButtonPressed(int dialogId) {
        if (dialogId == DIALOG_ID_STAFF_CONFIRMATION) {
            sendStaffConfirmation = true;
            postUsers(postUsersCompletable);
        } else {
            super.dialogPositiveButtonPressed(dialogId);
        }
    }

    @Override
    protected void dialogNegativeButtonPressed(int dialogId) {
        if (dialogId == DIALOG_ID_STAFF_CONFIRMATION) {
            sendStaffConfirmation = false;
            postUsers(postUsersCompletable);
        }
    }

    @Override
    protected boolean isExceedingSeatLimit(Set<RC2User> users) {
        return false;
    }

    @Override
    protected Completable executePostUsers(Set<RC2User> users) {
        Completable postUsers = isStaff() ? executePostInterviewers(users) : executePostCandidate(users);

        // Only after the server call completes is the local interview updated with the posted
        // users and the view closed.
        return postUsers
                .compose(getTransformer().applyCompletableIoSchedulers())
                .doOnComplete(() -> {
                    interview.addParticipants(new ArrayList<>(users));
                    getViewState().finishWithConfirmation(isStaff());
                });
    }

    /**
     * All user IDs are collected into one list for a single request, e.g. users 5 and 9 become [5,
     * 9] in one call.
     */
    private Completable executePostInterviewers(Set<RC2User> users) {
        getAnalytics().trackAction(Analytics.ACTION.EVENT_SCHEDULE_SLOT_INTERVIEWER);
        return Observable.fromIterable(users)
                .collect((Callable<List<Integer>>) ArrayList::new, (userIds, user) -> userIds.add(user.getUserId()))
                .flatMapCompletable(integers -> getTaskManager()
                        .postInterviewersSchedule(
                                getEvent().getEventId(),
                                interview.getInterviewId(),
                                interview.getOccurrenceId(),
                                integers,
                                interview.getSlotId()));
    }

    private Completable executePostCandidate(Set<RC2User> users) {
        getAnalytics().trackAction(Analytics.ACTION.EVENT_SCHEDULE_SLOT_CANDIDATE);
        // singleOrError allows exactly one candidate; an empty set or two or more users fail the
        // Completable. The !isStaff() checks are always true on this path. A failed sign-in is
        // swallowed by onErrorComplete, so the scheduling still completes.
        return Observable.fromIterable(users)
                .singleOrError()
                .flatMapCompletable(user -> getTaskManager()
                        .postCandidateSchedule(
                                getEvent().getEventId(),
                                interview.getInterviewId(),
                                interview.getOccurrenceId(),
                                user.getUserId(),
                                interview.getSlotId(),
                                !isStaff() && sendEmailConfirmation(),
                                !isStaff() && sendTextConfirmation(),
                                sendStaffConfirmation)
                        .andThen(getTaskManager().putSignIn(
                                getEvent().getEventId().intValue(),
                                Collections.singleton(user.getUserId()),
                                DateUtils.getCurrentDateTimeForDatabase()).onErrorComplete()));
    }

    @Override
    protected void prepareViewForStaff() {
        getViewState().setUpStaffLayout(true);
    }

    /**
     * Email and text confirmations are never sent for interviews in the past, whatever the
     * superclass setting.
     */
    @Override
    protected boolean sendEmailConfirmation() {
        return super.sendEmailConfirmation() && !interview.isPast();
    }

    @Override
    protected boolean sendTextConfirmation() {
        return super.sendTextConfirmation() && !interview.isPast();
    }
}
