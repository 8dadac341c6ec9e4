/*
 * Handles session schedules on the confirmation screen. It reads candidates and event ids from the
 * shared SchedulingManager and the chosen session from selectedScheduleItem, and drives
 * ScheduleConfirmationView. setUpScheduleLayout shows the bottom sheet and hides the header time
 * and the interviewers. addUsers lists at most three candidates and shows a preview count when
 * there are more. postUser attaches the candidates to the session and then records their sign-in.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.confirmation;

import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.tasks.scheduling.PostUsersToSessionTask;
import com.pridenor.rc2module.utils.DateUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

class SessionConfirmationPresenter extends BaseScheduleConfirmationPresenter<ScheduleConfirmationView, RC2Session> {

    SessionConfirmationPresenter(SchedulingManager schedulingManager) {
        super(schedulingManager);
    }

    @Override
    protected boolean hasScheduleSpecificCandidateConfirmationEmailTemplate() {return selectedScheduleItem.hasCandidateConfirmationEmailTemplate();}

    @Override
    Completable addUsers(Observable<RC2User> users) {
        // Example: with 5 users the preview reports 5 and only the first 3 candidates are added;
        // with 3 or fewer there is no preview and all are added.
        if (schedulingManager.getUsers().size() > 3) {
            getViewState().showCandidatesPreview(schedulingManager.getUsers().size());
        }
        return users.take(3)
                .doOnNext(candidate -> getViewState().addCandidate(candidate))
                .ignoreElements();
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
        // Uses the same more-than-three threshold as addUsers, counted through getNumUsers.
        if (schedulingManager.getNumUsers() > 3) {
            getViewState().showCandidatesPreview(schedulingManager.getNumUsers());
        }
        getViewState().setSlotTime(selectedScheduleItem.getTimeFormattedString());
    }


    @Override
    Completable postUser(boolean shouldSendEmail, boolean shouldSendText, List<Integer> usersIdList) {
        // The sign-in step starts only after the post completes. onErrorComplete swallows a
        // sign-in failure, so the returned Completable fails only when posting to the session
        // fails.
        return PostUsersToSessionTask.getInstance(schedulingManager.getEventId(), selectedScheduleItem.getSessionId(),
                selectedScheduleItem.getOccurrenceId(), usersIdList, "candidate", shouldSendEmail,
                shouldSendText)
                .ignoreElements()
                .concatWith(getTaskManager().putSignIn(schedulingManager.getEventId(), usersIdList, DateUtils.getCurrentDateTimeForDatabase())
                        .onErrorComplete());
    }

}
