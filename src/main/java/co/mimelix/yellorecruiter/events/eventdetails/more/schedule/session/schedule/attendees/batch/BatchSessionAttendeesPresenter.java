package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.batch;

import co.mimelix.yellorecruiter.users.list.batch.BatchUsersPresenter;

import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.utils.UserSortType;

import io.reactivex.Single;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Batch screen over a session's attendees (staff or candidates): e-mails or removes the selected
 * ones together.
 */
public class BatchSessionAttendeesPresenter extends BatchUsersPresenter<BatchSessionAttendeesView> {

    private final RC2Session session;
    private final boolean isStaff;

    BatchSessionAttendeesPresenter(RC2Event event, RC2Session session, RC2User defaultSelectedUser, boolean isStaff) {
        super(event, defaultSelectedUser, UserSortType.LAST);
        this.session = session;
        this.isStaff = isStaff;
    }

    @Override
    public void onNewViewStateInstance() {
        if (isStaff) {
            getViewState().setTextStaff();
        } else {
            getViewState().setTextCandidates();
        }
        super.onNewViewStateInstance();
    }

    @Override
    public Single<List<RC2User>> getDataSource() {
        return ((RC2UserDao) getDaoManager().getDao("users"))
                .getSessionAttendeesBySessionOccurrenceId(session.getOccurrenceId(), isStaff)
                .firstOrError();
    }

    @Override
    protected void showEmailScreen(Set<RC2User> group) {
        getViewState().showEmailActivity(event, session, group, isStaff);
    }

    void removeClicked(Set<RC2User> selected) {
        if (selected.isEmpty()) {
            getViewState().showErrorMustSelectUser(isStaff);
        } else if (!isConnectedToInternet()) {
            getViewState().showOfflineErrorRemoveUsers(isStaff);
        } else {
            getViewState().showRemoveAttendeesDialog(selected.size(), isStaff ? "admin" : "candidate", isStaff);
        }
    }

    void removeConfirmed(Set<RC2User> selected) {
        if (!isConnectedToInternet()) {
            getViewState().showOfflineErrorRemoveUsers(isStaff);
            return;
        }
        Set<Integer> userIds = new HashSet<>();
        for (RC2User user : selected) {
            userIds.add(user.getUserId());
        }
        addSubscription(getTaskManager()
                .deleteUsersFromSession(event.getEventId(), session.getSessionId(), session.getOccurrenceId(), userIds)
                .compose(getTransformer().applyIoSchedulers())
                .subscribe(removed -> getViewState().removeSelectedUsers(), this::onError));
    }
}
