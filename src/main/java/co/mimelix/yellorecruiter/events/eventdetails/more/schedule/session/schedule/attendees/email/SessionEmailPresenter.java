/*
 * Drives the session email screen. It reports the recipient count and mode to the view, and it
 * blocks leaving the screen while there are unsaved edits. To post the email, it turns the
 * recipients into a set of user IDs and sends them with the event ID and any chosen template's cc,
 * bcc, scc and document IDs. On completion it tells the view to confirm; failures end in the
 * generic error dialog.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.email;

import androidx.annotation.NonNull;

import co.mimelix.yellorecruiter.base.email.BaseEmailPresenter;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.tasks.email.PostEmailTask;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class SessionEmailPresenter extends BaseEmailPresenter<SessionEmailView> {
    private final RC2Event event;
    /**
     * Chooses the staff or candidate wording and which template list the dialog offers.
     */
    private final boolean isStaff;

    SessionEmailPresenter(@NonNull RC2Event event, @NonNull Set<RC2User> users, boolean isStaff) {
        super(users);

        this.event = event;
        this.isStaff = isStaff;
    }

    void setUpLayout() {
        getViewState().setUpLayout(users.size(), isStaff);
    }

    void showEmailTemplateDialog() {
        showEmailTemplateDialog(isStaff);
    }

    @Override
    public void onBackPressed() {
        // Leaving is immediate only when nothing was edited and no template was picked; any other
        // state asks for confirmation first.
        if (!isEdited() && isNoneSelectedEmailTemplate()) {
            getViewState().exitScreen();
        } else {
            getViewState().showExitConfirmation();
        }
    }

    @Override
    protected void postEmailTask(String subject, String emailText, String scheduleLink, String notificationText) {
        // Offline, the send stops here, before analytics are tracked or anything is posted.
        if (!isConnectedToInternet()) {
            getViewState().showOfflineError();
            return;
        }

        getAnalytics().trackContactEvent("Email", "Event Schedule");

        // These stay null unless a template was chosen; the final copies below let the lambda
        // capture them.
        String cc = null;
        String bcc = null;
        String scc = null;
        List<Integer> documentIds = null;
        if (emailTemplate != null) {
            cc = emailTemplate.getCc();
            bcc = emailTemplate.getBcc();
            scc = emailTemplate.getScc();
            documentIds = emailTemplate.getDocumentIds();
        }
        String finalCc = cc;
        String finalBcc = bcc;
        String finalScc = scc;
        List<Integer> finalDocumentIds = documentIds;
        // Users who share a user ID collapse to one ID in the set, but the confirmation total
        // still counts users. The first name comes from whichever user the set yields first, so at
        // least one recipient is expected.
        addSubscription(Observable.fromIterable(users)
                .collect(HashSet<Integer>::new, (userIds, rc2User) -> userIds.add(rc2User.getUserId()))
                .flatMapCompletable(userIds -> PostEmailTask.getInstance(event.getEventId(), userIds, scheduleLink, notificationText, emailText, subject, finalCc, finalBcc, finalScc, finalDocumentIds))
                .compose(getTransformer().applyCompletableIoSchedulers())
                .subscribe(() -> getViewState().showEmailConfirmation(isStaff, users.size(), users.iterator().next().getFirstName()),
                        this::onError));
    }

    @Override
    protected void showError(@NonNull Throwable throwable) {
        // The user sees the generic dialog whatever the cause, while the throwable itself is
        // logged.
        getViewState().showGenericError();
        Timber.e(throwable);
    }
}
