/*
 * Confirms and sends invitations for the selected users to an event, optionally tied to chosen
 * interviews or sessions, once an email template is picked. The constructor sets the scheduling
 * type from the first selected item and wires a RemoveInvite helper whose callbacks redraw the
 * schedule list. On send, postEmailTask collects user ids, posts them as attendees, posts the
 * invites and then a sign-in, and onCompleted or showError update the view. hasConflict, set by
 * showError, makes a later back press leave the screen directly.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.confirmation;

import co.mimelix.yellorecruiter.base.email.BaseEmailPresenter;
import co.mimelix.yellorecruiter.models.LinkedInterviews;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.database.InviteHistoryDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;
import com.pridenor.rc2module.utils.DateUtils;
import com.pridenor.rc2module.utils.RetrofitUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

class InviteConfirmationPresenter extends BaseEmailPresenter<InviteConfirmationView> {
    private static final String ITEM_TYPE_SCHEDULE = "schedule";
    private static final String ITEM_TYPE_SESSION = "session";

    private final SchedulingManager schedulingManager;
    private final RemoveInvite removeInvite;

    /**
     * Set only by showError for HTTP 409 or 403 replies and cleared at the start of each send;
     * while true, onBackPressed exits instead of running the normal back handling.
     */
    boolean hasConflict = false;

    InviteConfirmationPresenter(SchedulingManager schedulingManager) {
        super(schedulingManager.getUsers());

        this.schedulingManager = schedulingManager;

        List<ScheduleItem> selectedScheduleItems = schedulingManager.getSelectedScheduleItems();
        removeInvite = new RemoveInvite(selectedScheduleItems, new RemoveInviteCallbackImpl());

        // Derive the scheduling type from the first selected item: interviews use 2, sessions use 1.
        if (!selectedScheduleItems.isEmpty()) {
            // Only the first item is inspected, so a mixed selection takes the type of whichever
            // comes first; an empty selection leaves the manager's type untouched.
            ScheduleItem item = selectedScheduleItems.get(0);

            final int schedulingType;
            if (item instanceof RC2Interview || item instanceof LinkedInterviews)
                schedulingType = 2;
            else
                schedulingType = 1;
            schedulingManager.setSchedulingType(schedulingType);
        }
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();

        getViewState().setScheduleViewListener();
        // Exactly one user gets the single layout with their full name; any other count, zero
        // included, gets the batch layout.
        if (users.size() == 1) {
            RC2User user = users.iterator().next();
            getViewState().setupDefaultLayout(user.getFullName());
        }
        else
            getViewState().setupBatchLayout(users.size());

        loadData();

        // The template check runs after layout and data are shown, so a screen started without a
        // template is drawn before it throws.
        if (schedulingManager.getSelectedEmailTemplate() != null)
            templateSelected(schedulingManager.getSelectedEmailTemplate());
        else
            throw new IllegalStateException("This confirmation should not be started without an email template.");
    }

    @Override
    public void onRestoredViewState() {
        super.onRestoredViewState();

        // A restored state only reloads event and schedule data; layout setup and template
        // selection are not repeated.
        loadData();
    }

    @Override
    public void onBackPressed() {
        if (hasConflict)
            getViewState().exitScreen();
        else {
            // With no edits and isNoneSelectedEmailTemplate() true, the current selection is
            // handed back to the view as its result before the base back handling.
            if (!isEdited() && isNoneSelectedEmailTemplate())
                getViewState().setSelectedResult(schedulingManager.getSelectedScheduleItems());

            super.onBackPressed();
        }
    }

    /**
     * Decides the "schedule" or "session" item type sent with invites and the wording of removal
     * confirmations.
     */
    boolean isSchedule() {
        return schedulingManager.isInterviewType() && !schedulingManager.isSessionType();
    }

    void loadData() {
        RC2Event selectedEvent = schedulingManager.getSelectedEvent();
        getViewState().setUpEvent(selectedEvent.getEventName(), selectedEvent.getEventDateTimeFormattedString(false), selectedEvent.getLocation());

        if (!schedulingManager.getSelectedScheduleItems().isEmpty())
            getViewState().showScheduleItems(schedulingManager.getSelectedScheduleItems());
    }

    void emailTemplateMenuClicked() {
        // Uses the first user's admin flag for the whole batch, so users must not be empty.
        RC2User user = users.iterator().next();
        showEmailTemplateDialog(user.isAdminType());
    }

    void removeSchedule(int position) {
        removeInvite.apply(position);
    }

    void removeScheduleConfirmed() {
        removeInvite.applyConfirmed();
    }

    @Override
    protected void postEmailTask(String subject, String body, String ccAddresses, String docs) {
        // This return comes before hasConflict is cleared, so an earlier conflict state survives
        // an offline attempt.
        if (!isConnectedToInternet()) {
            getViewState().showOfflineError();
            return;
        }

        hasConflict = false;
        getViewState().showInviting();

        // Ids are gathered into one list on the io scheduler so a single request covers every
        // user; results come back on the main thread.
        addSubscription(Observable.fromIterable(users)
                .subscribeOn(Schedulers.io())
                .map(RC2User::getUserId)
                .toList()
                .flatMapCompletable(ids -> submitUserIds(ids, subject, body, ccAddresses, docs))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCompleted, this::onError));
    }

    private Completable submitUserIds(List<Integer> userIds, String subject, String body, String cc, String docs) {
        // Every invite request is chained after the attendee post with andThen, so a failed
        // attendee post skips the invites.
        Completable postAttendees = getTaskManager().postAttendees(schedulingManager.getEventId(), userIds, "candidate");

        Completable postCandidates;
        // Event-type invites carry null item ids and a null item type.
        if (schedulingManager.isEventType())
            postCandidates = postAttendees.andThen(getTaskManager().postCandidateInvites(schedulingManager.getEventId(), userIds, null,
                    null, docs, cc, body, subject, emailTemplate.getCc(), emailTemplate.getBcc(),
                    emailTemplate.getScc(), emailTemplate.getDocumentIds()));
        else
            postCandidates = postScheduleOrSession(postAttendees, userIds, subject, body, cc, docs);

        // The sign-in runs last and onErrorComplete swallows its errors, so a failed sign-in still
        // ends in onCompleted.
        return postCandidates.andThen(getTaskManager().putSignIn(schedulingManager.getEventId().intValue(), new HashSet<>(userIds),
                DateUtils.getCurrentDateTimeForDatabase()).onErrorComplete());
    }

    private Completable postScheduleOrSession(Completable postAttendees, List<Integer> userIds, String subject, String body, String cc, String docs) {
        // concatMap keeps selection order while expanding each LinkedInterviews into all its
        // occurrence ids; a linked pair with ids 10 and 11 followed by an interview with id 12
        // yields [10, 11, 12], sent in one request.
        return postAttendees.andThen(Observable.fromIterable(schedulingManager.getSelectedScheduleItems())
                .concatMap(sched -> sched instanceof LinkedInterviews
                        ? Observable.fromIterable(((LinkedInterviews) sched).getAllOccurrenceIds())
                        : Observable.just(sched.getOccurrenceId()))
                .toList()
                .flatMapCompletable(scheduleOrSessionIds -> getTaskManager().postCandidateInvites(
                        schedulingManager.getEventId(), userIds, scheduleOrSessionIds, isSchedule() ? ITEM_TYPE_SCHEDULE : ITEM_TYPE_SESSION,
                        docs, cc, body, subject, emailTemplate.getCc(), emailTemplate.getBcc(),
                        emailTemplate.getScc(), emailTemplate.getDocumentIds())));
    }

    @Override
    protected void onCompleted() {
        super.onCompleted();

        // Record the event in the invite history.
        InviteHistoryDao inviteHistoryDao = (InviteHistoryDao) getDaoManager().getDao("invite_history");
        inviteHistoryDao.addEventToHistory(schedulingManager.getEventId());

        getViewState().hideInviting();
        getAnalytics().trackAction(Analytics.ACTION.FINISH_CANDIDATE_SCHEDULING,
                Collections.singletonMap("Scheduling Type", "Invite"));
        int numUsers = users.size();
        // More than one user gets the batch message with the count; otherwise the first user is
        // shown with the original event.
        if (numUsers > 1)
            getViewState().showBatchSuccess(numUsers);
        else
            getViewState().showSuccess(users.iterator().next(), schedulingManager.getOriginalEvent());
    }

    @Override
    protected void showError(Throwable e) {
        getViewState().hideInviting();
        // Conflict and forbidden replies are handled alike, passing the user count and first
        // user's first name; any other failure shows the generic email error.
        if (RetrofitUtils.getErrorCode(e) == HttpURLConnection.HTTP_CONFLICT
                || RetrofitUtils.getErrorCode(e) == HttpURLConnection.HTTP_FORBIDDEN) {
            hasConflict = true;
            getViewState().showConflictInviting(users.size(), users.iterator().next().getFirstName());
        }
        else
            getViewState().sendEmailError();
    }

    /**
     * Redraws the remaining items, asks for confirmation worded by isSchedule, and reports that
     * the last item cannot be removed.
     */
    private class RemoveInviteCallbackImpl implements RemoveInvite.RemoveInviteCallback {

        @Override
        public void scheduleItemRemoved(List<ScheduleItem> scheduleItems) {
            getViewState().showScheduleItems(scheduleItems);
        }

        @Override
        public void confirmScheduleItemRemoval() {
            if (isSchedule())
                getViewState().confirmRemoveSchedule();
            else
                getViewState().confirmRemoveSession();
        }

        @Override
        public void lastScheduleRemovalAttempted() {
            getViewState().showScheduleNeededError();
        }
    }
}
