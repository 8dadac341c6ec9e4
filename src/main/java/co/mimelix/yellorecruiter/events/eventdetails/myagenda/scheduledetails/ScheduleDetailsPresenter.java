/*
 * Fills the detail screen for one interview slot and loads the people booked into it. A new view
 * state writes the slot's name, date, time range and location, adds the banner when the caller
 * asked for it, then starts loadParticipants. When online, the slot's invites are downloaded
 * first, and the attendee list is then read from the users DAO. Loaded users go into the interview
 * model, which then decides what the candidate row, the staff list and the add-candidate action
 * show. The click handlers check connectivity or a permission before they ask the view to show a
 * screen or an error.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.scheduledetails;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxPresenter;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.tasks.events.interview.GetInterviewScheduleInvitesTask;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Details of one of my interview slots: time, place, the booked candidate and the interviewers.
 */
class ScheduleDetailsPresenter extends RxPresenter<ScheduleDetailsView, Void> {

    private final RC2Event event;
    private final RC2Interview interview;
    /**
     * Set by the caller and read only when a new view state is filled.
     */
    private final boolean showBanner;

    ScheduleDetailsPresenter(RC2Event event, RC2Interview interview, boolean showBanner) {
        this.event = event;
        this.interview = interview;
        this.showBanner = showBanner;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        getViewState().setInterviewNameViewText(interview.getName());
        // The date uses the pattern EEE, MMM d: short weekday name, short month name and day of
        // month, with no year.
        getViewState().setDateViewText(interview.getDateObject().toString("EEE, MMM d"),
                interview.getStartTimeFormattedString(), interview.getEndTimeFormattedString());
        getViewState().setLocationViewText(interview.getLocation());
        if (showBanner) {
            getViewState().setUpBanner(interview);
        }
        // This runs for each new view state instance, so a rebuilt view state reloads its
        // participants.
        loadParticipants();
    }

    /**
     * Online the slot's invites are downloaded first; the participants then come from the
     * database.
     */
    void loadParticipants() {
        // An already-completed Completable is the default, so when offline the chain goes straight
        // to the database read.
        Completable refresh = Completable.complete();
        if (RC2Module.isConnectedToInternet()) {
            // ignoreElements drops whatever the task emits and keeps only its completion or error.
            // If the task fails, the andThen read never runs and the error goes to onError, so no
            // participants are shown.
            refresh = GetInterviewScheduleInvitesTask.getInstance(event.getEventId(), interview.getInterviewId(),
                    interview.getSlotId(), interview.getOccurrenceId()).ignoreElements();
        }
        // firstOrError takes the DAO stream's first emission as a Single. A stream that completes
        // without emitting reaches onError instead.
        addSubscription(refresh
                .andThen(((RC2UserDao) getDaoManager().getDao("users"))
                        .getInterviewAttendees(interview.getOccurrenceId(), interview.getSlotId())
                        .firstOrError())
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(this::participantsLoaded, this::onError));
    }

    /**
     * Results are added to the interview model before any of its has/get methods are read, because
     * those answers depend on the added users.
     */
    private void participantsLoaded(List<RC2User> participants) {
        interview.addParticipants(participants);
        if (interview.hasCandidate()) {
            // The candidate row is set up with position 0.
            getViewState().setupCandidate(interview.getCandidate(), 0);
        } else {
            getViewState().showEmptyCandidate();
        }
        // An empty list is passed when there are no interviewers, so the view always gets a list
        // to show.
        getViewState().showStaff(interview.hasInterviewers() ? interview.getInterviewers() : Collections.emptyList());
        // The add-candidate action shows only when the slot has no candidate and the user holds
        // EDIT permission on interview schedules.
        getViewState().setAddCandidateVisibility(!interview.hasCandidate() && getUserPreferences()
                .hasUserPermission(PermissionContract.EVENTS.INTERVIEW_SCHEDULES, PermissionContract.TYPES.EDIT));
    }

    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);
        // The throwable is logged after the base class has handled it.
        Timber.e(throwable);
    }

    /**
     * Adding a candidate needs a connection. Online, the handler first checks that the event has
     * users not yet attending this slot, and opens the add screen only when there is at least one.
     */
    void addCandidateClicked() {
        if (!RC2Module.isConnectedToInternet()) {
            getViewState().showOfflineAddCandidateError();
            return;
        }
        // This query takes the slot id before the occurrence id. getInterviewAttendees in
        // loadParticipants takes the occurrence id first.
        addSubscription(((RC2UserDao) getDaoManager().getDao("users"))
                .getNonInterviewAttendeesInEvent(event.getEventId(), interview.getSlotId(), interview.getOccurrenceId(), false)
                .firstOrError()
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(users -> {
                    if (users.isEmpty()) {
                        getViewState().showNoCandidatesLeftToAddError();
                    } else {
                        getViewState().showAddCandidateScreen(event, interview);
                    }
                }, this::onError));
    }

    void candidateClicked(RC2User user) {
        // Opening a profile needs VIEW permission on candidate profiles. Without it only a
        // permission-denied message is shown.
        if (getUserPreferences().hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.VIEW)) {
            getViewState().showCandidateProfile(user, event);
        } else {
            getViewState().showPermissionDenied();
        }
    }

    /**
     * The checks run in this order: offline first, then a missing address (TextUtils.isEmpty
     * counts both null and an empty string as missing). Only a user who passes both is emailed.
     */
    void emailUserClicked(RC2User user) {
        if (!RC2Module.isConnectedToInternet()) {
            getViewState().showEmailOfflineError();
        } else if (TextUtils.isEmpty(user.getEmailAddress())) {
            getViewState().showNoEmailAddressError();
        } else {
            // Analytics records the contact only when the email screen is actually opened.
            getAnalytics().trackContactEvent("Email", "My Agenda");
            getViewState().sendEmailToUser(user, event);
        }
    }
}
