package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxPresenter;

import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * One page of a session's attendees, staff or candidates: lists them and handles adding, removing,
 * e-mailing and selecting them.
 */
public class SessionScheduleAttendeesPresenter extends RxPresenter<SessionScheduleAttendeesView, List<RC2User>> {

    private final RC2Event event;
    private final RC2Session session;
    private final boolean isStaff;

    /** The attendee picked for removal, kept until the removal is confirmed. */
    private RC2User userToRemove;

    SessionScheduleAttendeesPresenter(RC2Event event, RC2Session session, boolean isStaff) {
        this.event = event;
        this.session = session;
        this.isStaff = isStaff;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        if (isStaff) {
            getViewState().setTextStaff();
        } else {
            getViewState().setTextCandidates();
        }
        loadAttendees();
    }

    /**
     * Online the session's invites are downloaded first; offline the stored attendees are shown.
     */
    void loadAttendees() {
        getViewState().showLoading();
        Completable download = isConnectedToInternet()
                ? getTaskManager().downloadSessionInvites(event.getEventId(), session.getSessionId(), session.getOccurrenceId())
                : Completable.complete();
        observable = download.andThen(((RC2UserDao) getDaoManager().getDao("users"))
                .getSessionAttendeesBySessionOccurrenceId(session.getOccurrenceId(), isStaff));
        subscribe();
    }

    @Override
    protected void onNext(List<RC2User> users) {
        getViewState().showAttendees(users, canEmail(), canRemove());
        getViewState().hideLoading();
    }

    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);
        Timber.e(throwable);
        getViewState().hideLoading();
        getViewState().showGenericError();
    }

    private boolean canEmail() {
        return getUserPreferences().hasUserPermission(PermissionContract.EVENTS.GROUP_SESSIONS,
                isStaff ? PermissionContract.TYPES.EMAIL_STAFF : PermissionContract.TYPES.EMAIL_CANDIDATES);
    }

    private boolean canRemove() {
        return getUserPreferences().hasUserPermission(PermissionContract.EVENTS.GROUP_SESSIONS,
                isStaff ? PermissionContract.TYPES.REMOVE_STAFF : PermissionContract.TYPES.REMOVE_CANDIDATES);
    }

    void onRefreshPulled() {
        if (!isConnectedToInternet()) {
            getViewState().hideLoading();
            getViewState().showOfflineError();
            return;
        }
        getViewState().startRefresh();
        loadAttendees();
    }

    /**
     * A past session or a full one asks first; the add screen opens only when someone is left to
     * add.
     */
    void addAttendeeClicked() {
        if (!isConnectedToInternet()) {
            getViewState().showOfflineAddUserError();
        } else if (session.isPast()) {
            getViewState().showAddSessionInPastWarning(isStaff);
        } else if (isStaff ? !session.hasOpenStaffSlots() : !session.hasOpenCandidateSlots()) {
            int total = isStaff ? session.getMaxStaff() : session.getMaxCandidates();
            getViewState().showExceedingSeatsAlert(total, 0);
        } else {
            addUserConfirmed();
        }
    }

    void addUserConfirmed() {
        addSubscription(((RC2UserDao) getDaoManager().getDao("users"))
                .getNonSessionAttendeesInEvent(event.getEventId(), session.getOccurrenceId(), isStaff)
                .firstOrError()
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(users -> {
                    if (users.isEmpty()) {
                        getViewState().showNoOneToAddError(isStaff);
                    } else {
                        getViewState().showAddAttendees(event, session, isStaff, !isStaff);
                    }
                }, this::onError));
    }

    void selectContactClicked(RC2User user) {
        getViewState().showBatchActionScreen(event, session, user, isStaff);
    }

    void longPressed(RC2User user) {
        getViewState().showBatchActionScreen(event, session, user, isStaff);
    }

    void emailContactClicked(RC2User user) {
        if (!isConnectedToInternet()) {
            getViewState().showOfflineEmailError();
        } else if (TextUtils.isEmpty(user.getEmailAddress())) {
            getViewState().showNoEmailAddressError();
        } else {
            getViewState().showEmailScreen(event, session, Collections.singleton(user), isStaff);
        }
    }

    void removeContactClicked(RC2User user) {
        if (!isConnectedToInternet()) {
            getViewState().showOfflineErrorRemoveUser(isStaff);
            return;
        }
        userToRemove = user;
        getViewState().showRemoveAttendeeDialog(user, isStaff);
    }

    void removeUserConfirmed() {
        if (userToRemove == null) {
            return;
        }
        if (!isConnectedToInternet()) {
            getViewState().showOfflineErrorRemoveUser(isStaff);
            return;
        }
        RC2User user = userToRemove;
        addSubscription(getTaskManager()
                .deleteUsersFromSession(event.getEventId(), session.getSessionId(), session.getOccurrenceId(), user.getUserId())
                .compose(getTransformer().applyIoSchedulers())
                .subscribe(removed -> {
                    userToRemove = null;
                    getViewState().removeUser(user);
                    getViewState().showRemoveAttendeeSuccess();
                    getViewState().startRefresh();
                }, this::onError));
    }

    void onUserClicked(RC2User user) {
        if (isStaff) {
            return;
        }
        if (getUserPreferences().hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.VIEW)) {
            getViewState().showUserProfile(user, event);
        } else {
            getViewState().showPermissionDenied();
        }
    }
}
