/*
 * Supplies the session-specific steps of adding people: the user list, the seat check and the
 * post. getDataSource downloads the event's users and then reads from the local store those not
 * yet in this occurrence. executePostUsers posts the chosen ids, signs candidates in as well, and
 * then tells the view to finish. Staff and candidates differ throughout: staff are posted as
 * "admin", get no confirmations and are not signed in.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add;

import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.network.NetworkFailureException;
import com.pridenor.rc2module.utils.DateUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Add-users screen for one session occurrence: adds staff or candidates, up to the seats left
 * unless the user chooses to overbook.
 */
public class SessionAddUsersPresenter extends AddUsersPresenter<AddUsersView> {

    /**
     * The occurrence being filled; its occurrence id scopes both the user query and the post.
     */
    private final RC2Session session;

    public SessionAddUsersPresenter(RC2Event event, RC2Session session, boolean isStaff, boolean isSearch, boolean showConfirmationOptions) {
        super(TYPE_SESSION, event, isStaff, isSearch, showConfirmationOptions);
        this.session = session;
        // Session screens always allow choosing several users at once.
        isMultiSelect = true;
    }

    @Override
    protected void start() {
        super.start();
        // Alert icons in the list are shown only when adding candidates.
        getViewState().setUpAttendeeAdapter(true, !isStaff());
        getViewState().setUpBottomSheetForSession();
    }

    @Override
    protected void prepareViewForStaff() {
        getViewState().setUpStaffLayout(false);
    }

    @Override
    protected void searchClicked() {
        if (isConnectedToInternet()) {
            getViewState().startSessionSearch(getEvent(), session, isStaff(), showConfirmationOptions());
        } else {
            showOfflineError();
        }
    }

    @Override
    public Single<List<RC2User>> getDataSource() {
        // Offline, the Single fails at once with NetworkFailureException instead of falling back
        // to the local store.
        if (!isConnectedToInternet()) {
            return Single.error(new NetworkFailureException());
        }
        RC2UserDao userDao = (RC2UserDao) getDaoManager().getDao("users");
        // The download must complete before the query runs. firstOrError takes the query's first
        // emission, so the Single ends after one list and fails if the stream ends empty.
        return getUserRepository()
                .downloadUsersByEvent(getEvent().getEventId(), true, true)
                .andThen(userDao.getNonSessionAttendeesInEvent(getEvent().getEventId(), session.getOccurrenceId(), isStaff()))
                .firstOrError();
    }

    /**
     * Staff have no limit when the session allows unlimited staff; candidates likewise.
     */
    @Override
    protected boolean isExceedingSeatLimit(Set<RC2User> selectedUsers) {
        // Example: with 3 staff filled, a maximum of 4 and 2 selected, the total is 5, which is
        // more than 4, so the result is true unless the session allows unlimited staff.
        if (isStaff()) {
            return !session.getCanHaveUnlimitedStaff()
                    && session.getFilledStaffSlots() + selectedUsers.size() > session.getMaxStaff();
        }
        if (session.getCanHaveUnlimitedCandidates()) {
            return false;
        }
        // Example: 8 filled of 10 with 2 selected makes 10, which is not above 10, so the result
        // is false. With 3 selected it makes 11, so the alert is shown before returning true.
        int filled = session.getFilledCandidateSlots();
        int total = session.getMaxCandidates();
        if (filled + selectedUsers.size() > total) {
            getViewState().showExceedingSeatsAlert(filled, total);
            return true;
        }
        return false;
    }

    @Override
    protected boolean hasScheduleSpecificCandidateConfirmationEmailTemplate() {
        return false;
    }

    @Override
    protected Completable executePostUsers(Set<RC2User> selectedUsers) {
        // Ids are collected in the set's iteration order.
        List<Integer> userIds = new ArrayList<>();
        for (RC2User user : selectedUsers) {
            userIds.add(user.getUserId());
        }
        // Confirmations go only to candidates, and only for the boxes the presenter reports as
        // checked.
        Completable post = getTaskManager().postUsersToSession(getEvent().getEventId(), session.getSessionId(),
                session.getOccurrenceId(), userIds, isStaff() ? "admin" : "candidate",
                !isStaff() && sendEmailConfirmation(), !isStaff() && sendTextConfirmation());
        if (!isStaff()) {
            // onErrorComplete turns a failed sign-in into success, so only the post itself can
            // fail the chain.
            post = post.andThen(getTaskManager().putSignIn(getEvent().getEventId(), userIds,
                    DateUtils.getCurrentDateTimeForDatabase()).onErrorComplete());
        }
        return post
                .compose(getTransformer().applyCompletableIoSchedulers())
                .doOnComplete(() -> {
                    // A single user gets the message that names them by first name, with 0 as the
                    // slot count; larger selections get the generic message.
                    if (selectedUsers.size() == 1) {
                        getViewState().finishWithConfirmation(true, 0, selectedUsers.iterator().next().getFirstName());
                    } else {
                        getViewState().finishWithConfirmation(true);
                    }
                });
    }
}
