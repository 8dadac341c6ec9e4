/*
 * Presenter for one interview slot's detail screen: it shows the slot's times, candidate and
 * interviewers, and handles adding, removing and emailing them. Candidate and staff rendering goes
 * through updateInterviewInvite, which refreshes invites from the server when online, then loads
 * attendees from the local users DAO into interviewSlot before setUpCandidate and setUpStaff read
 * it. removeUserClicked stores the chosen user in userToRemove, which removeUserConfirmed and
 * userRemoved read later, so a confirmation must follow a click. newSlotAttached swaps in a new
 * event and slot and re-renders everything.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.slotdetail;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.tasks.events.interview.DeleteUserFromScheduleTask;
import com.pridenor.rc2module.tasks.events.interview.GetInterviewScheduleInvitesTask;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import timber.log.Timber;

public class SlotDetailPresenter extends RxPresenter<SlotDetailView, Void> {

    private RC2Event event;
    private RC2Interview interviewSlot;
    /**
     * Set by removeUserClicked only when online; removeUserConfirmed and userRemoved dereference
     * it, so they rely on an earlier click having set it.
     */
    RC2User userToRemove;

    SlotDetailPresenter(RC2Event event, RC2Interview interviewSlot) {
        this.event = event;
        this.interviewSlot = interviewSlot;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        setUpHeader();
        setUpCandidateAndStaff();
    }

    /**
     * A restored view state reloads only the candidate and staff lists; the header is not re-set
     * here.
     */
    @Override
    public void onRestoredViewState() {
        super.onRestoredViewState();
        setUpCandidateAndStaff();
    }

    void newSlotAttached(RC2Event event, RC2Interview interviewSlot) {
        this.event = event;
        this.interviewSlot = interviewSlot;
        setUpHeader();
        setUpCandidateAndStaff();
    }

    void setUpCandidateAndStaff() {
        addSubscription(updateInterviewInvite()
                .compose(getTransformer().applyCompletableIoSchedulers())
                .subscribe(this::interviewSlotUpdated, this::onError));
    }

    private void interviewSlotUpdated() {
        setUpCandidate();
        setUpStaff();
    }

    /**
     * When offline, refreshData stays an already-completed Completable, so only the local attendee
     * query runs. ignoreElements drops the task's emitted values, so only its completion or error
     * matters.
     */
    Completable updateInterviewInvite() {
        Completable refreshData = Completable.complete();
        if (RC2Module.isConnectedToInternet()) {
            refreshData = GetInterviewScheduleInvitesTask.getInstance(
                    event.getEventId(),
                    interviewSlot.getInterviewId(),
                    interviewSlot.getSlotId(),
                    interviewSlot.getOccurrenceId()
            ).ignoreElements();
        }
        // andThen starts the DAO query only after the refresh completes, so attendees reflect the
        // fresh server data; each emitted batch is added to the shared interviewSlot, which the
        // render methods then read.
        return refreshData.andThen(((RC2UserDao) getDaoManager().getDao("users"))
                .getInterviewAttendees(interviewSlot.getOccurrenceId(), interviewSlot.getSlotId())
                .doOnNext(interviewSlot::addParticipants)
                .ignoreElements());
    }

    /**
     * Times use the "h:mm a" pattern, e.g. 14:05 becomes "2:05 PM"; the title layout is hidden on
     * phones.
     */
    void setUpHeader() {
        String endTime = formatTime(interviewSlot.getEndTimeObject());
        String startTime = formatTime(interviewSlot.getStartTimeObject());

        getViewState().setEndTime(endTime);
        getViewState().setStartTime(startTime);
        getViewState().setTitleLayoutVisibility(!isPhone());
    }

    void setUpCandidate() {
        if (interviewSlot.hasCandidate()) {
            getViewState().hideAddCandidate();
            // Passing false makes canEmailUser check the email-candidates permission.
            getViewState().showCandidate(interviewSlot.getCandidate(), canEmailUser(false));
        } else {
            getViewState().hideCandidate();
            getViewState().showAddCandidate();
        }
    }

    /**
     * Both branches call showInterviewers, so a slot without interviewers still gets an explicit
     * empty list rather than keeping a stale one.
     */
    void setUpStaff() {
        if (interviewSlot.hasInterviewers()) {
            getViewState().showInterviewers(interviewSlot.getInterviewers(), canEmailUser(true));
        } else {
            getViewState().showInterviewers(Collections.emptyList(), canEmailUser(true));
        }
    }

    private boolean canEmailUser(boolean isStaffUser) {
        // Staff can always be emailed; candidates only with the email-candidates permission
        if (isStaffUser) {
            return true;
        }
        return getUserPreferences().hasUserPermission(PermissionContract.EVENTS.INTERVIEW_SCHEDULES,
                PermissionContract.TYPES.EMAIL_CANDIDATES);
    }

    private String formatTime(DateTime time) {
        return time.toString("h:mm a");
    }

    /**
     * Checks run in order: offline error first, then the past-interview warning, and only then the
     * refresh that may open the add screen with confirmation options.
     */
    void addCandidateClicked() {
        if (!RC2Module.isConnectedToInternet()) {
            getViewState().showOfflineErrorScheduleUser();
        } else if (interviewSlot.isPast()) {
            getViewState().showInterviewPastWarning();
        } else {
            updateInterviewInvite(true);
        }
    }

    /**
     * Skips the offline and past checks of addCandidateClicked and passes false as the
     * confirmation flag.
     */
    void addCandidateConfirmed() {
        updateInterviewInvite(false);
    }

    /**
     * The slot is refreshed first so the candidate check uses current data. If it still has no
     * candidate, the event's users not yet attending the slot (false selects non-staff) are
     * counted: 0 shows the no-candidates error, 3 opens the add screen. The lists are re-rendered
     * in both branches.
     */
    private void updateInterviewInvite(boolean showConfirmation) {
        addSubscription(updateInterviewInvite()
                .compose(getTransformer().applyCompletableIoSchedulers())
                .subscribe(() -> {
                    if (!interviewSlot.hasCandidate()) {
                        ((RC2UserDao) getDaoManager().getDao("users"))
                                .getNonInterviewAttendeesInEvent(event.getEventId(), interviewSlot.getSlotId(), interviewSlot.getOccurrenceId(), false)
                                .map(List::size)
                                .compose(getTransformer().applyIoSchedulers())
                                .subscribe(integer -> {
                                    if (integer > 0) {
                                        getViewState().startAddCandidate(event, interviewSlot, showConfirmation);
                                    } else {
                                        getViewState().showNoCandidatesLeftToAddError();
                                    }
                                });
                    } else {
                        getViewState().showCandidateSlotFull();
                    }
                    interviewSlotUpdated();
                }, this::onError));
    }

    void addStaffClicked() {
        if (!RC2Module.isConnectedToInternet()) {
            getViewState().showOfflineErrorScheduleUser();
        } else if (interviewSlot.isPast()) {
            getViewState().showInterviewPastWarningStaff();
        } else {
            addStaffConfirmed();
        }
    }

    /**
     * Passing true counts staff not yet on the slot; a count above zero opens the add-staff
     * screen, zero shows the nobody-to-add error.
     */
    void addStaffConfirmed() {
        ((RC2UserDao) getDaoManager().getDao("users"))
                .getNonInterviewAttendeesInEvent(event.getEventId(), interviewSlot.getSlotId(), interviewSlot.getOccurrenceId(), true)
                .map(List::size)
                .compose(getTransformer().applyIoSchedulers())
                .subscribe(integer -> {
                    if (integer > 0) {
                        getViewState().startAddStaff(event, interviewSlot);
                    } else {
                        getViewState().showNoOneToAddError();
                    }
                });
    }

    /**
     * The interviewer confirmation gets true when the slot has at most one interviewer, e.g. size
     * 1 means this removal may leave the slot with none.
     */
    void removeUserClicked(RC2User userToRemove) {
        if (!RC2Module.isConnectedToInternet()) {
            getViewState().showRemoveUserOfflineError(userToRemove.isAdminType());
        } else {
            this.userToRemove = userToRemove;
            if (userToRemove.isCandidateType()) {
                getViewState().removeCandidateConfirmation(this.userToRemove.getFirstName());
            } else {
                getViewState().removeInterviewerConfirmation(this.userToRemove.getFirstName(), interviewSlot.getInterviewers().size() <= 1);
            }
        }
    }

    /**
     * Connectivity is checked again because the confirmation can arrive some time after the click.
     * The tracked action depends on whether userToRemove is a candidate.
     */
    void removeUserConfirmed() {
        if (!RC2Module.isConnectedToInternet()) {
            getViewState().showOfflineErrorRemoveUser(userToRemove.isAdminType());
        } else {
            getAnalytics().trackAction(userToRemove.isCandidateType() ?
                    Analytics.ACTION.EVENT_SCHEDULE_REMOVE_CANDIDATE :
                    Analytics.ACTION.EVENT_SCHEDULE_REMOVE_INTERVIEWER);
            // The delete task's emitted value is ignored; any emission triggers userRemoved.
            addSubscription(DeleteUserFromScheduleTask.getInstance(
                    event.getEventId(),
                    interviewSlot.getInterviewId(),
                    interviewSlot.getOccurrenceId(),
                    userToRemove.getUserId(),
                    interviewSlot.getSlotId()
            ).compose(getTransformer().applyIoSchedulers())
                    .subscribe(b -> userRemoved(), this::onError));
        }
    }

    /**
     * Updates the local slot in place instead of refetching. For interviewers the view list is
     * cleared before the remaining ones are shown again.
     */
    void userRemoved() {
        if (userToRemove.isCandidateType()) {
            interviewSlot.setCandidate(null);
            getViewState().candidateRemoved();
            getViewState().hideCandidate();
            getViewState().showAddCandidate();
        } else {
            interviewSlot.removeInterviewer(userToRemove);
            getViewState().interviewerRemoved();
            getViewState().clearInterviewers();
            getViewState().showInterviewers(interviewSlot.getInterviewers(), canEmailUser(true));
        }
    }

    /**
     * Order matters: offline is reported before a missing email address, and only a non-empty
     * address opens the email screen.
     */
    void emailUserClicked(RC2User user) {
        if (!RC2Module.isConnectedToInternet()) {
            getAnalytics().trackAction(Analytics.ACTION.OFFLINE_EMAIL);
            getViewState().showOfflineErrorEmail();
        } else if (TextUtils.isEmpty(user.getEmailAddress())) {
            getViewState().showNoEmailAddressError();
        } else {
            getAnalytics().trackContactEvent("Email", "Event Schedule");
            getViewState().startSendEmail(user, event);
        }
    }

    /**
     * Every error routed here shows the generic error in addition to the base handling and is
     * logged.
     */
    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        getViewState().showGenericError();
        Timber.e(e);
    }

    /**
     * Viewing the candidate profile requires the candidate-profile view permission.
     */
    void onCandidateClicked() {
        if (!getUserPreferences().hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.VIEW)) {
            getViewState().showPermissionDenied();
        } else {
            getViewState().showCandidateProfile(interviewSlot.getCandidate(), event);
        }
    }
}
