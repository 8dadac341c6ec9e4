/*
 * Builds the event's schedule as one ordered stream. Interviews and sessions for the event are
 * read from their DAOs, optionally filtered by a query. Interviews sharing a group and date are
 * folded into one LinkedInterviews item. The merged items are then split by day and by type,
 * giving a date header and that day's items for each day, with days in date order and types in
 * EventScheduleType order.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule;

import androidx.core.util.Pair;

import co.mimelix.yellorecruiter.calendar.items.DateCalendarItem;
import co.mimelix.yellorecruiter.models.LinkedInterviews;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2InterviewDao;
import com.pridenor.rc2module.database.RC2SessionDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.ScheduleItem;

import io.reactivex.Observable;

import java.util.Comparator;

public class EventScheduleUseCase {

    private final RC2Event event;
    private final DaoManager daoManager;

    private EventScheduleUseCase(final RC2Event event, final DaoManager daoManager) {
        this.event = event;
        this.daoManager = daoManager;
    }

    public static EventScheduleUseCase getInstance(final RC2Event event, final DaoManager daoManager) {
        return new EventScheduleUseCase(event, daoManager);
    }

    public Observable<ScheduleItem> load() {
        return load(null);
    }

    public Observable<ScheduleItem> search(final String query) {
        return load(query);
    }

    /**
     * Both public entry points share this; a null query loads everything, otherwise the query is
     * passed to both DAO loads.
     */
    private Observable<ScheduleItem> load(final String query) {
        return Observable.merge(
                loadInterviews(query),
                loadSessions(query))
                .compose(this::splitByDay);
    }

    private Observable<ScheduleItem> loadInterviews(final String query) {
        return ((RC2InterviewDao) daoManager.getDao("interviews"))
                .loadInterviews(event.getEventId(), query)
                .flatMap(Observable::fromIterable)
                .groupBy(interview -> new Pair<>(interview.getGroupId(), interview.getDate()))
                .flatMap(linkedInterviews -> {
                    // Interviews without a group id pass through one by one. Grouped ones become
                    // one LinkedInterviews per group and date, so three group-A interviews on one
                    // day give one item, and spread over two days they give two.
                    if (linkedInterviews.getKey().first == null) {
                        // No groups
                        return linkedInterviews.cache();
                    } else {
                        // There are groups
                        return linkedInterviews
                                .cache()
                                .toList()
                                .map(LinkedInterviews::new)
                                .cast(ScheduleItem.class)
                                .toObservable();
                    }
                });
    }

    private Observable<ScheduleItem> loadSessions(final String query) {
        return ((RC2SessionDao) daoManager.getDao("sessions"))
                .loadSessions(event.getEventId(), query)
                .flatMap(Observable::fromIterable)
                .cast(ScheduleItem.class);
    }

    /**
     * sorted needs the whole upstream to complete, so nothing is emitted until both DAO loads
     * finish. Each day then emits its DateCalendarItem key first, through startWith, before its
     * items.
     */
    private Observable<ScheduleItem> splitByDay(final Observable<ScheduleItem> eventScheduleItems) {
        return eventScheduleItems
                .groupBy(DateCalendarItem::from)
                .sorted((groupA, groupB) -> {
                    final DateCalendarItem a = groupA.getKey();
                    final DateCalendarItem b = groupB.getKey();

                    return a.getDate().compareTo(b.getDate());
                })
                .concatMap(group -> group
                        .cache()
                        .compose(this::splitByType)
                        .startWith(group.getKey()));
    }

    /**
     * Only interviews, linked interviews and sessions reach here, since date headers are added
     * afterwards. Sessions use sortSessions, and both interview kinds use sortInterviews.
     */
    private Observable<ScheduleItem> splitByType(final Observable<ScheduleItem> eventScheduleItems) {
        return eventScheduleItems
                .groupBy(EventScheduleType::of)
                .sorted((groupA, groupB) -> {
                    final EventScheduleType a = groupA.getKey();
                    final EventScheduleType b = groupB.getKey();

                    return a.compareTo(b);
                })
                .concatMap(group -> {
                    if (group.getKey() == EventScheduleType.SESSION) {
                        return group.sorted(sortSessions());
                    } else {
                        return group.sorted(sortInterviews());
                    }
                });
    }


    /**
     * Orders by name, then start time, then end time; times are compared as text,
     * case-insensitively, not parsed.
     */
    private Comparator<ScheduleItem> sortInterviews() {
        return (s1, s2) -> {
            //Sort by name
            int c = s1.getName().compareToIgnoreCase(s2.getName());
            if (c != 0) {
                return c;
            }

            //Then by start time
            if (s2.getStartTime() == null) {
                return 1;
            } else if (s1.getStartTime() == null) {
                return -1;
            }
            c = s1.getStartTime().compareToIgnoreCase(s2.getStartTime());
            if (c != 0) {
                return c;
            }

            //Then by end time
            if (s2.getEndTime() == null) {
                return 1;
            } else if (s1.getEndTime() == null) {
                return -1;
            }

            c = s1.getEndTime().compareToIgnoreCase(s2.getEndTime());
            if (c != 0) {
                return c;
            }

            return c;
        };
    }

    /**
     * Unlike interviews, sessions order by start time, then end time, with name last; times are
     * again compared as text.
     */
    private Comparator<ScheduleItem> sortSessions() {
        return (s1, s2) -> {
            //Sort by start time
            int c = s1.getStartTime().compareToIgnoreCase(s2.getStartTime());
            if (c != 0) {
                return c;
            }

            //Then by end time
            c = s1.getEndTime().compareToIgnoreCase(s2.getEndTime());
            if (c != 0) {
                return c;
            }

            //Then by name
            return s1.getName().compareToIgnoreCase(s2.getName());
        };
    }
}
