/*
 * Supplies the attendee list screen with sorted users, either queried for a session or taken from
 * the set it was given, and answers clicks on them. A new view state sets the title and
 * clickability from the staff flag and loads data; a restored view state only reloads. Candidate
 * clicks open a profile when the user holds the view permission. The contact handlers only record
 * analytics, except email, which also asks the view to open the email screen.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails.sessionattendees;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.RxPresenter;

import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

class AttendeeListPresenter extends RxPresenter<AttendeeListView, Void> {
    private final RC2Event event;
    private final RC2Session session;
    private final Set<RC2User> users;
    private final boolean isStaff;

    AttendeeListPresenter(RC2Event event, RC2Session session, Set<RC2User> users, boolean isStaff) {
        this.event = event;
        this.session = session;
        this.users = users;
        this.isStaff = isStaff;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        // Title and row clickability both follow isStaff: staff lists get the staff title and are
        // not clickable.
        String sessionAttendeesTitle = isStaff ? getStringLoader().getString(R.string.session_details_staff_page_title)
                : getStringLoader().getString(R.string.session_details_candidate_attendees);
        getViewState().setTitle(sessionAttendeesTitle);
        getViewState().setItemsClickable(!isStaff);

        loadData();
    }

    @Override
    public void onRestoredViewState() {
        super.onRestoredViewState();
        loadData();
    }

    void loadData() {
        getViewState().showLoading();
        Observable<List<RC2User>> users;
        // A session means a database query for its candidate or staff attendees; without one, the
        // given set is wrapped as a single list.
        if (session != null) {
            RC2UserDao dao = (RC2UserDao)getDaoManager().getDao("users");
            users = dao.getSessionAttendeesBySessionOccurrenceId(session.getOccurrenceId(), isStaff);
        } else {
            users = Observable.fromIterable(this.users).toList().toObservable();
        }

        // Flattening and re-sorting puts both sources in the same order: the signed-in user first,
        // then by first name, last name and email address, all ignoring case. For example, Ann B.
        // sorts before ann C. (equal first names, B before C), and both sort before Bob A. unless
        // Bob is the current user.
        addSubscription(users.flatMap(Observable::fromIterable)
                .toSortedList((o1, o2) -> {
                    // This check runs before any names are compared, so the current user sorts
                    // ahead of everyone else.
                    if (o1.getUserId() == getUserPreferences().getMyUserId()) {
                        return -1;
                    } else if (o2.getUserId() == getUserPreferences().getMyUserId()) {
                        return 1;
                    }
                    int result = o1.getFirstName().compareToIgnoreCase(o2.getFirstName());
                    if (result == 0) {
                        result = o1.getLastName().compareToIgnoreCase(o2.getLastName());
                        if (result == 0) {
                            result = o1.getEmailAddress().compareToIgnoreCase(o2.getEmailAddress());
                        }
                    }
                    return result;
                })
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(list -> {
                    // Staff lists get neither contact options nor clickable rows; candidate lists
                    // get both.
                    getViewState().showAttendees(list, !isStaff, !isStaff);
                }));
    }

    void onAttendeeClick(RC2User user) {
        // Clicks on non-candidate users do nothing.
        if (user.isCandidateType()) {
            // Without the candidate profile view permission, a dialog is shown instead of the
            // profile.
            if (!getUserPreferences().hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.VIEW)) {
                getViewState().showPermissionDenied();
                return;
            }
            getViewState().showProfile(event, user);
        }
    }

    public void emailUserClicked(RC2User user) {
        getAnalytics().trackContactEvent("Email", "My Agenda");
        getViewState().showEmail(event, user);
    }

    void onCallUser() {
        getAnalytics().trackContactEvent("Phone", "My Agenda");
    }

    /**
     * Texting is tracked under the same "Phone" label as calling.
     */
    void onTextUser() {
        getAnalytics().trackContactEvent("Phone", "My Agenda");
    }

    void onAddUserToContacts() {
        getAnalytics().trackContactEvent("Add To Contacts", "My Agenda");
    }
}
