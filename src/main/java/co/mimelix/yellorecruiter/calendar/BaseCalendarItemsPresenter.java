/*
 * Loads an event's interviews and sessions for a user, filters them by search text, sorts and
 * groups them by date, and pushes the result to the view. A selected item is kept across reloads.
 * loadData can refresh the event over the network first. It then reads the local DAOs through
 * getSearchableScheduleItems and getLocalDataObservable and delivers one list to onNext, or a
 * failure to onError. Clicks are routed to view navigation and, when asked, stored in
 * selectedScheduleItem, which onNext matches against each fresh list.
 */
package co.mimelix.yellorecruiter.calendar;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.calendar.items.DateCalendarItem;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.UpdateEventObservable;
import co.mimelix.yellorecruiter.models.widgets.WidgetClick;

import com.pridenor.rc2module.database.RC2InterviewDao;
import com.pridenor.rc2module.database.RC2SessionDao;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;
import com.pridenor.rc2module.network.NetworkFailureException;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import org.joda.time.DateTime;

public abstract class BaseCalendarItemsPresenter<V extends BaseCalendarItemsView> extends RxPresenter<V, List<ScheduleItem>> {

    /**
     * Fixed for the presenter's life; its id scopes every DAO query, and its end date decides
     * whether an empty list counts as past.
     */
    private RC2Event event;
    /**
     * Null when built with the event-only constructor; getSearchableScheduleItems dereferences it,
     * so setUser must run before any load in that case.
     */
    private RC2User user;

    /**
     * Survives reloads: onNext replaces it with the matching item from the new list, or clears it
     * when nothing matches.
     */
    protected ScheduleItem selectedScheduleItem;

    protected BaseCalendarItemsPresenter(RC2Event event, RC2User user) {
        this.event = event;
        this.user = user;
    }

    protected BaseCalendarItemsPresenter(RC2Event event) {
        this(event, null);
    }

    public void loadData() {
        loadData(null);
    }

    /**
     * The view enters loading first; the local read follows the refresh step whether that step
     * completed or was skipped.
     */
    public void loadData(String filterText) {
        getViewState().showLoading();

        Completable updateEventCompletable = Completable.complete();

        // Offline, the refresh is skipped and only cached data is read.
        if (isConnectedToInternet()) {
            updateEventCompletable = UpdateEventObservable.getCompletable(event);
        }

        Completable updateEvent = updateEventCompletable
                .onErrorResumeNext(e -> {
            // A network failure during refresh is swallowed so local data still appears; any other
            // error ends the chain and reaches onError without a local read.
            if (e instanceof NetworkFailureException) {
                return Completable.complete();
            } else {
                return Completable.error(e);
            }
        });

        // toList gathers the whole grouped stream, date headers included, so the view gets one
        // update per load.
        addSubscription(
                updateEvent
                .andThen(getLocalDataObservable(filterText))
                .toList()
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(this::onNext, this::onError)
        );
    }

    /**
     * Items failing the text predicate are dropped before sorting, so date headers are made only
     * for dates that keep at least one item.
     */
    public Observable<ScheduleItem> getLocalDataObservable(String filterText) {
        SearchableScheduleItemPredicate predicate = SearchableScheduleItemPredicate.getInstance(filterText);
        return getSearchableScheduleItems(filterText)
                .filter(predicate)
                .map(SearchableScheduleItem::getScheduleItem)
                .sorted(this::compareScheduleItems)
                .compose(this::splitIntoGroups);
    }

    /**
     * Interviews and sessions are read separately and merged. Each is wrapped with an attendee
     * count that is also narrowed by the filter text, fetched with blockingGet, which blocks the
     * stream's thread once per item.
     */
    Observable<SearchableScheduleItem> getSearchableScheduleItems(String filterText) {
        final RC2InterviewDao interviewDao = (RC2InterviewDao) getDaoManager().getDao("interviews");
        final RC2SessionDao sessionDao = (RC2SessionDao) getDaoManager().getDao("sessions");
        final RC2UserDao userDao = (RC2UserDao) getDaoManager().getDao("users");
        return interviewDao.loadUserInterviews(user.getUserId(), event.getEventId(), getUserPreferences().getMyUserId())
                .flatMap(Observable::fromIterable)
                .map(interview -> new SearchableScheduleItem(interview,
                        userDao.getInterviewAttendeesCount(String.valueOf(interview.getOccurrenceId()), interview.getSlotId(), filterText).blockingGet()))
                .mergeWith(sessionDao.loadUserSessionsByEvent(user.getUserId(), event.getEventId())
                        .flatMap(Observable::fromIterable)
                        .map(session -> new SearchableScheduleItem(session,
                                userDao.getSessionAttendeesCountBySessionOccurrenceId(session.getOccurrenceId(), filterText).blockingGet())));
    }

    @Override
    protected void onNext(List<ScheduleItem> items){
        // Midnight today is compared with the event end: an event that ended at 17:00 yesterday
        // counts as past, while one ending at 17:00 today does not, since midnight today is not
        // after it.
        DateTime now = DateTime.now().withTimeAtStartOfDay();
        DateTime eventEnd = DateTime.parse(event.getEndDate());

        if (items == null || items.isEmpty()) {
            getViewState().showEmpty(now.isAfter(eventEnd));
        } else {
            getViewState().showList(items);
        }

        if (items == null || selectedScheduleItem == null) {
            return;
        }

        // Reselection runs on every successful load with a prior selection, even after the view
        // was shown the empty state.
        selectedScheduleItem = findPreviouslySelectedScheduleItem(items, selectedScheduleItem);

        if (selectedScheduleItem != null) {
            getViewState().showSelected(selectedScheduleItem);
        } else {
            // The earlier selection is gone from the data, so the view is sent the schedule screen
            // with a null interview.
            getViewState().showSchedule(getEvent(), null);
        }
    }

    /**
     * Returns the first item with the same occurrence id; when both are interviews the slot id
     * must match too, so slots sharing an occurrence stay distinct. Returns null when nothing
     * matches.
     */
    private ScheduleItem findPreviouslySelectedScheduleItem(List<ScheduleItem> items, ScheduleItem previouslySelected) {
        ScheduleItem newSelected = null;
        for (ScheduleItem scheduleItem : items) {
            if (previouslySelected.getOccurrenceId().equals(scheduleItem.getOccurrenceId())) {
                if (previouslySelected instanceof RC2Interview && scheduleItem instanceof RC2Interview) {
                    RC2Interview interview = (RC2Interview) previouslySelected;
                    RC2Interview newInterview = (RC2Interview) scheduleItem;
                    if (interview.getSlotId().equals(newInterview.getSlotId())) {
                        newSelected = scheduleItem;
                        break;
                    }
                } else {
                    newSelected = scheduleItem;
                    break;
                }
            }
        }
        return newSelected;
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        getViewState().showError(e);
    }

    public void itemClicked(WidgetClick widgetClick) {
        itemClicked(widgetClick, false);
    }

    /**
     * Dispatches on the click's type string; "schedule" and "my_agenda_add_candidate" read the
     * click's interview, "session" reads its session, and any other type throws
     * UnsupportedOperationException.
     */
    public void itemClicked(WidgetClick widgetClick, boolean setSelected) {
        switch (widgetClick.getType()) {
            case "schedule":
                interviewClicked(widgetClick.getInterview(), setSelected);
                break;
            case "session":
                sessionClicked(widgetClick.getSession(), setSelected);
                break;
            case "my_agenda_add_candidate":
                getViewState().showAddCandidate(event, widgetClick.getInterview());
                break;
            default:
                throw new UnsupportedOperationException("Widget click type is not handled");
        }
    }

    private void interviewClicked(RC2Interview interview, boolean setSelected) {
        getViewState().showSchedule(event, interview);
        scheduleItemSelected(interview, setSelected);
    }

    private void sessionClicked(RC2Session session, boolean setSelected) {
        getViewState().showSession(event, session);
        scheduleItemSelected(session, setSelected);
    }

    /**
     * Without setSelected the view navigates, but the stored selection and the highlight stay as
     * they were.
     */
    private void scheduleItemSelected(ScheduleItem scheduleItem, boolean setSelected) {
        if (setSelected) {
            selectedScheduleItem = scheduleItem;
            getViewState().showSelected(selectedScheduleItem);
        }
    }

    /**
     * Stores the item without notifying the view; the next onNext re-resolves and shows it.
     */
    public void setSelected(ScheduleItem scheduleItem) {
        selectedScheduleItem = scheduleItem;
    }

    public ScheduleItem getSelected() {
        return selectedScheduleItem;
    }

    /**
     * Each date's DateCalendarItem key is emitted as a header just before that date's first item.
     * Output keeps input order, so the start-time sort is what keeps a date's items under one
     * header.
     */
    protected Observable<ScheduleItem> splitIntoGroups(Observable<ScheduleItem> items) {
        return items.groupBy(item -> new DateCalendarItem(item.getDate()))
                .flatMap(group -> group.startWith(group.getKey()));
    }

    /**
     * Used as the Comparator for sorted, giving ascending start time.
     */
    protected Integer compareScheduleItems(ScheduleItem left, ScheduleItem right) {
        return left.getStartTimeObject().compareTo(right.getStartTimeObject());
    }

    public RC2Event getEvent() {
        return event;
    }

    public RC2User getUser() {
        return user;
    }

    public void setUser(RC2User user) {
        this.user = user;
    }
}
