/*
 * Drives the session schedule screen. For a new view it sets the header and layout, loads data and
 * records the screen in analytics; for a restored view it reloads only when online. loadData reads
 * the session through the sessions DAO and fills in candidate and admin attendee counts. It then
 * stores the result and refreshes the bottom bar, header and content. After the first successful
 * load, each later load first runs the event update completable and shows loading.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.UpdateEventObservable;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.database.RC2SessionDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Completable;
import io.reactivex.Single;

public class SessionSchedulePresenter extends RxPresenter<SessionScheduleView, Optional<RC2Session>> {

    /**
     * Stays true until a load succeeds; while it is true, loadData skips the event update, the
     * loading state and the offline check.
     */
    private boolean isFirstLoad = true;

    private final RC2Event event;
    /**
     * Not final, because each successful load replaces it; updateBottomBar and setupHeader read
     * the latest copy.
     */
    private RC2Session session;

    SessionSchedulePresenter(RC2Event event, RC2Session session) {
        this.event = event;
        this.session = session;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();

        setupHeader();
        getViewState().setupLayout(event, session);
        loadData();
        getAnalytics().trackAction(Analytics.SCREEN.EVENT_SCHEDULE_SESSION);
    }

    @Override
    public void onRestoredViewState() {
        super.onRestoredViewState();

        if (isConnectedToInternet()) {
            loadData();
        }
    }

    void setupHeader() {
        // Builds "<time>, <month> <day>, <year>" from the session's own formatted parts.
        String dateTime = String.format("%s, %s %s, %s",
                session.getTimeFormattedString(),
                session.getMonth(),
                session.getDay(),
                session.getYear());

        getViewState().setupHeader(session.getName(),
                dateTime,
                session.getLocation(getStringLoader()),
                isFirstLoad);
    }

    void loadData() {
        Completable completable = Completable.complete();
        // On the first load an already-complete Completable is used, so the stored session is read
        // at once. Later loads sync the event first.
        if (!isFirstLoad) {
            completable = UpdateEventObservable.getCompletable(event);
            getViewState().showLoading();

            // An offline reload shows the offline error and returns without running the query.
            if (!isConnectedToInternet()) {
                getViewState().showOfflineError();
                return;
            }
        }

        RC2SessionDao dao = (RC2SessionDao) getDaoManager().getDao("sessions");
        // Runs the optional update, loads the session, unwraps the Optional and requires a single
        // result. It then sets the candidate and staff counts in turn on that same session object.
        // The chain runs on IO schedulers, and any failure goes to onError.
        addSubscription(
                completable
                        .andThen(dao.loadSession(event.getEventId(), Integer.valueOf(session.getSessionId()),
                                session.getOccurrenceId()))
                        .map(Optional::get)
                        .singleOrError()
                        .flatMap(session -> setCandidateAttendeeCountSingle(dao, session))
                        .flatMap(session -> setStaffAttendeeCountSingle(dao, session))
                        .compose(getTransformer().applySingleIoSchedulers())
                        .subscribe((RC2Session updatedSession) -> {
                            // The field is replaced before setupBar, so the bottom bar reads the
                            // newly counted slots.
                            session = updatedSession;
                            getViewState().setupBar();
                            setupHeader();
                            // Cleared only on success, so after a failed first load the next call
                            // still counts as a first load.
                            isFirstLoad = false;
                            getViewState().showContent();
                        }, this::onError));
    }

    private Single<RC2Session> setCandidateAttendeeCountSingle(RC2SessionDao dao,
                                                               RC2Session session) {
        // Counts attendees with the "candidate" role, stores the count on the session and passes
        // the same session on; the staff count below does the same with "admin".
        return dao.countAttendeesInSession(session, "candidate")
                .doOnSuccess(session::setFilledCandidateSlots)
                .map(integer -> session);
    }

    private Single<RC2Session> setStaffAttendeeCountSingle(RC2SessionDao dao,
                                                           RC2Session session) {
        return dao.countAttendeesInSession(session, "admin")
                .doOnSuccess(session::setFilledStaffSlots)
                .map(integer -> session);
    }

    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);
        getViewState().showApiError();
        // After an error the content is shown again, which fades out the loading layout.
        getViewState().showContent();
    }

    void updateBottomBar(int currentItem) {
        // For example, tab 1 with unlimited staff gives the infinity symbol and the add-staff
        // label. Tab 0 with a maximum of 20 candidates gives "20" and the add-candidate label.
        boolean isStaff = currentItem == 1;
        Integer filledSlots = isStaff ? session.getFilledStaffSlots() : session.getFilledCandidateSlots();
        String symbol = "\u221E"; //unicode infinite symbol
        String totalSlots = isStaff ? (session.getCanHaveUnlimitedStaff() ?
                symbol : Integer.toString(session.getMaxStaff())) :
                (session.getCanHaveUnlimitedCandidates() ?
                        symbol : session.getMaxCandidates().toString());

        getViewState().updateBottomBar(filledSlots, totalSlots,
                isStaff ? R.string.session_add_staff_button : R.string.add_candidate);
    }
}
