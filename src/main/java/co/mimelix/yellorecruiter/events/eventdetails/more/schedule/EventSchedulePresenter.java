/*
 * Drives the event schedule screen: loads the event's interviews and sessions through
 * EventScheduleUseCase, hands them to the view with a scroll position, and keeps the tablet
 * selection across reloads. A new view state triggers a database-only load that also finds today's
 * position; later reloads come from subscribeToUpdates. A refresh or reload request runs the
 * network update first, while database table changes just reload locally. todayPosition and
 * hasPresentOrFutureItems are written while the list is built and read when it is shown.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.calendar.items.DateCalendarItem;
import co.mimelix.yellorecruiter.models.LinkedInterviews;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;
import com.pridenor.rc2module.network.NetworkFailureException;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

class EventSchedulePresenter extends RxPresenter<EventScheduleView, Void> {

    /**
     * Window for each throttleFirst stage: only the first trigger in any 500 ms span passes, and
     * later ones in that span are dropped.
     */
    private static final long THROTTLE_TIME_MS = 500;

    private final RC2Event event;
    private final EventScheduleUseCase eventScheduleUseCase;

    /**
     * Selected item on tablets; scheduleSelected stores it only off phone, and a reload clears it
     * when the item is gone.
     */
    private ScheduleItem selectedScheduleItem;
    /**
     * Position passed to showItems with the list; -1 when the load did not ask for it.
     */
    private int todayPosition;
    /**
     * Controls FAB visibility after each load; only findTodayPosition sets it, so loads that skip
     * that search keep the previous value.
     */
    private boolean hasPresentOrFutureItems = false;

    EventSchedulePresenter(final RC2Event event) {
        this.event = event;

        eventScheduleUseCase = EventScheduleUseCase.getInstance(event, getDaoManager());
    }

    @Override
    public void trackScreen() {
        super.trackScreen();
        // Started here and ended in leavingScreen, so the two calls must pair up to time the
        // screen.
        getAnalytics().startTimedAction(Analytics.SCREEN.EVENT_SCHEDULE);
    }

    @Override
    public void leavingScreen() {
        getAnalytics().endTimedAction(Analytics.SCREEN.EVENT_SCHEDULE);
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();

        getViewState().requestUpdates();
        // The first load reads only the local database and asks for today's position so the list
        // can scroll to it.
        loadScheduleItems(false, true);
    }

    @Override
    public void onRestoredViewState() {
        super.onRestoredViewState();

        getViewState().requestUpdates();
        // No load runs here; the view only gets the stored selection back and is asked to
        // re-request updates.
        getViewState().showSelected(selectedScheduleItem);
    }

    void subscribeToUpdates(final Observable<Object> refreshRequest, final Observable<Object> reloadRequest) {
        // Both sources emit the same marker. After another 500 ms throttle, each marker reloads
        // from the database without a network call, because a forced refresh has already run the
        // network update upstream.
        addSubscription(Observable.merge(getForceRefreshObservable(refreshRequest, reloadRequest), getDaoUpdatesObservable())
                .throttleFirst(THROTTLE_TIME_MS, TimeUnit.MILLISECONDS, getTransformer().getComputationScheduler())
                .compose(getTransformer().applyIoSchedulers())
                .subscribe(update -> loadScheduleItems(false, false),
                        this::subscribeToUpdatesError)
        );
    }

    private void subscribeToUpdatesError(final Throwable error) {
        // Any error drops the subscriptions, shows the matching error and asks the view to
        // subscribe again.
        Timber.e(error, error.getMessage());
        unsubscribe();
        if (error instanceof NetworkFailureException) {
            getViewState().showOfflineError();
        } else {
            getViewState().showGenericError();
        }
        getViewState().requestUpdates();
    }

    Observable<EventScheduleUpdate> getDaoUpdatesObservable() {
        // A change to any of these four tables triggers a reload; the names must match what the
        // DaoManager reports updates for.
        final String[] daoTableUpdates = new String[]{"sessions", "sessionattendances", "interviews", "slotattendances"};

        return getDaoManager().updates(daoTableUpdates)
                .throttleFirst(THROTTLE_TIME_MS, TimeUnit.MILLISECONDS, getTransformer().getComputationScheduler())
                .map(daoUpdate -> EventScheduleUpdate.INSTANCE);
    }

    Observable<EventScheduleUpdate> getForceRefreshObservable(final Observable<Object> refreshRequest, final Observable<Object> reloadRequest) {
        return Observable.merge(refreshRequest, reloadRequest)
                .throttleFirst(THROTTLE_TIME_MS, TimeUnit.MILLISECONDS, getTransformer().getComputationScheduler())
                .subscribeOn(getTransformer().getMainScheduler())
                .flatMap(forceRefreshEvent -> {
                    // The spinner shows before the network update; the marker is emitted only
                    // after the update completes, and a failure reaches the subscriber as an
                    // error.
                    getViewState().showLoading(true);
                    return UpdateEventObservable.getCompletable(event).andThen(Observable.just(EventScheduleUpdate.INSTANCE));
                });
    }

    /**
     * Handles when a {@link ScheduleItem} is selected.
     *
     * @return true if the item was selected, false if it was just opened (on mobile)
     */
    public boolean scheduleSelected(final ScheduleItem selectedScheduleItem) {
        getViewState().goToScheduleItem(event, selectedScheduleItem);

        if (isPhone()) {
            return false;
        } else {
            this.selectedScheduleItem = selectedScheduleItem;
            return true;
        }
    }

    void loadScheduleItems(final boolean fetchFromNetwork, final boolean showSnackBar) {
        getViewState().showFab(false);
        Completable networkCompletable = Completable.complete();

        if (fetchFromNetwork) {
            // The network update runs first, and andThen subscribes to the database load only
            // after it completes; without the flag, the already-complete Completable passes
            // straight through.
            networkCompletable = UpdateEventObservable.getCompletable(event);
            getAnalytics().trackAction(Analytics.ACTION.EVENT_SCHEDULE_REFRESH);
        }

        addSubscription(networkCompletable.andThen(eventScheduleUseCase.load())
                .toList()
                .map(items -> {
                    if (showSnackBar) {
                        todayPosition = findTodayPosition(items);
                    } else {
                        todayPosition = -1;
                    }
                    return items;
                })
                .compose(getTransformer().<List<ScheduleItem>>applySingleIoSchedulers())
                .subscribe(scheduleItems -> {
                    getViewState().showItems(scheduleItems, todayPosition);

                    //if the selected schedule item is not in the list - then unselect it so it is not selected
                    if (!isSelectedItemInItems(scheduleItems)) {
                        selectedScheduleItem = null;
                    }

                    //show optional schedule item (for phone)
                    getViewState().showSelected(selectedScheduleItem);
                    getViewState().showFab(hasPresentOrFutureItems);
                }, this::onError));

    }

    @Override
    protected void onError(final Throwable error) {
        super.onError(error);

        Timber.e(error, error.getMessage());

        // Shows the matching error after the base class handling; unlike subscribeToUpdatesError,
        // it does not ask for new update subscriptions.
        if (error instanceof NetworkFailureException) {
            getViewState().showOfflineError();
        } else {
            getViewState().showGenericError();
        }
    }

    /**
     * Finds the first item that is neither past nor a date header and returns the index before it,
     * usually its header. Example: [date, past session, date, future interview] gives i = 3,
     * returns 2 and sets the flag true. If item 0 qualifies, it returns -1 and the flag is true
     * only when more items follow. If none qualifies, it returns 0 and the flag is unchanged.
     */
    int findTodayPosition(final List<ScheduleItem> eventScheduleItems) {
        final int size = eventScheduleItems.size();
        for (int i = 0; i < size; ++i) {
            final ScheduleItem item = eventScheduleItems.get(i);
            if (!item.isPast() && !(item instanceof DateCalendarItem)) {
                hasPresentOrFutureItems = i > 0 || i + 1 < size;
                return i - 1;
            }
        }
        return 0;
    }

    /**
     * A linear search with type-aware equality, so a reloaded copy of the selected item still
     * counts as present.
     */
    private boolean isSelectedItemInItems(final List<ScheduleItem> eventScheduleItems) {
        final int size = eventScheduleItems.size();
        for (int i = 0; i < size; ++i) {
            if (areEventScheduleItemsEqual(selectedScheduleItem, eventScheduleItems.get(i))) {
                return true;
            }
        }
        return false;
    }

    //compares schedule item types to use the specific type's equals method
    private boolean areEventScheduleItemsEqual(final ScheduleItem scheduleItem1, final ScheduleItem scheduleItem2) {
        if (scheduleItem1 instanceof RC2Interview && scheduleItem2 instanceof RC2Interview) {
            return areInterviewsEqual((RC2Interview) scheduleItem1, (RC2Interview) scheduleItem2);
        } else if (scheduleItem1 instanceof RC2Session && scheduleItem2 instanceof RC2Session) {
            return areSessionsEqual((RC2Session) scheduleItem1, (RC2Session) scheduleItem2);
        } else if (scheduleItem1 instanceof LinkedInterviews && scheduleItem2 instanceof LinkedInterviews) {
            return areLinkedInterviewsEqual((LinkedInterviews) scheduleItem1, (LinkedInterviews) scheduleItem2);
        } else {
            // Mixed types, or types without their own rule, fall back to equals; a null selection
            // matches only a null entry.
            return Objects.equals(scheduleItem1, scheduleItem2);
        }
    }

    //compares the interview id and occurrence id
    private boolean areInterviewsEqual(final RC2Interview interview1, final RC2Interview interview2) {
        // The same interview id with different occurrence ids counts as two items; two null
        // occurrence ids are equal.
        return (interview1.getInterviewId() == interview2.getInterviewId()) && Objects.equals(interview1.getOccurrenceId(), interview2.getOccurrenceId());
    }

    //compares the session id and occurrence id
    private boolean areSessionsEqual(final RC2Session session1, final RC2Session session2) {
        return (session1.getSessionId() == session2.getSessionId()) && Objects.equals(session1.getOccurrenceId(), session2.getOccurrenceId());
    }

    //compares the linked interview group ids and dates
    private boolean areLinkedInterviewsEqual(final LinkedInterviews linkedInterviews1, final LinkedInterviews linkedInterviews2) {
        // Matches the grouping key used in EventScheduleUseCase.loadInterviews: group id plus
        // date.
        return Objects.equals(linkedInterviews1.getGroupId(), linkedInterviews2.getGroupId()) && Objects.equals(linkedInterviews1.getDate(), linkedInterviews2.getDate());
    }

}
