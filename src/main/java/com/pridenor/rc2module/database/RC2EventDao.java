/*
 * Builds SQL text for the events table and passes it to the inherited Dao helpers, which return
 * RxJava streams of RC2Event rows. Most reads go through getEventWithOccurrences: it joins each
 * event to its eventoccurrences rows and to a per-event subquery of the earliest and latest
 * occurrence date, and the public methods only change the WHERE clause they pass in. The column
 * constants are public, so other DAOs and queries can name this table's columns through them. The
 * events table and the eventoccurrences table from RC2EventOccurrenceDao must both exist before
 * any joined read runs.
 */
package com.pridenor.rc2module.database;

import android.text.TextUtils;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.utils.DateUtils;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2EventDao extends Dao<RC2Event> {
    public static final String LABEL = "events";

    public static final String TABLE_NAME = LABEL;
    public static final String EVENT_ID = "eventid";
    public static final String NAME = "name";
    public static final String ALTERNATIVE_NAME = "alternativename";
    public static final String IS_MOBILE_ENABLED = "ismobileenabled";
    public static final String LOCATION = "location";
    public static final String TIME_ZONE = "timezone";
    public static final String DESCRIPTION = "description";
    public static final String EVENT_SUPPORT_TEXT = "eventsupporttext";
    public static final String BRANDING_URL = "brandingurl";
    public static final String LOGO_URL = "logourl";
    public static final String BANNER_URL = "bannerurl";
    public static final String RSVP_OPTION = "rsvpoption";
    public static final String IS_SCHEDULING_ENABLED = "ischedulingenabled";
    /**
     * SQLite matches column names without regard to case, so this mixed-case name works the same
     * in CREATE TABLE and in the filters below.
     */
    public static final String GALILEO_APP = "galileoApp";
    public static final String CANDIDATE_CONFIRMATION_EMAIL_TEMPLATE_ID = "confirmationemailid";
    public static final String CANDIDATE_CONFIRMATION_TEXT_TEMPLATE_ID = "confirmationtextid";
    public static final String STAFF_SLOT_MATCH_CONFIRMATION_EMAIL_TEMPLATE_ID = "staffslotmatchconfirmationemailid";
    /**
     * START_DATE, END_DATE and SESSION_SCHEDULE_COUNT are not created as columns; they name values
     * computed in the SELECT lists below (earliest and latest occurrence date, count of invites),
     * so result rows carry them under these names.
     */
    public static final String START_DATE = "startdate";
    public static final String END_DATE = "enddate";
    public static final String TOTAL_DAYS = "totaldays";
    public static final String SESSION_SCHEDULE_COUNT = "sessionschedulecount";
    public static final String MASTER_EVENT = "masterevent";
    public static final String SLUG = "slug";

    public RC2EventDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // EVENT_ID is the only constrained column, UNIQUE NOT NULL, so each event id is stored at
        // most once; every other column accepts nulls.
        database.execSQL("CREATE TABLE " + TABLE_NAME +
                " (" + EVENT_ID + " INTEGER UNIQUE NOT NULL" +
                ", " + NAME + " TEXT" +
                ", " + ALTERNATIVE_NAME + " TEXT" +
                ", " + IS_MOBILE_ENABLED + " INTEGER" +
                ", " + LOCATION + " TEXT" +
                ", " + TIME_ZONE + " TEXT" +
                ", " + DESCRIPTION + " TEXT" +
                ", " + EVENT_SUPPORT_TEXT + " TEXT" +
                ", " + BRANDING_URL + " TEXT" +
                ", " + LOGO_URL + " TEXT" +
                ", " + BANNER_URL + " TEXT" +
                ", " + RSVP_OPTION + " TEXT" +
                ", " + CANDIDATE_CONFIRMATION_EMAIL_TEMPLATE_ID + " INTEGER" +
                ", " + CANDIDATE_CONFIRMATION_TEXT_TEMPLATE_ID + " INTEGER" +
                ", " + STAFF_SLOT_MATCH_CONFIRMATION_EMAIL_TEMPLATE_ID + " INTEGER" +
                ", " + IS_SCHEDULING_ENABLED + " INTEGER" +
                ", " + GALILEO_APP + " INTEGER" +
                ", " + TOTAL_DAYS + " INTEGER" +
                ", " + MASTER_EVENT + " TEXT" +
                ", " + SLUG + " TEXT" +
                ")");
    }

    /**
     * Always limits results to galileoApp = 1. The date range is added only when both dates are
     * non-empty; if either date is null or empty, the range is dropped entirely rather than
     * applied on one side.
     */
    public Observable<List<RC2Event>> getEventWithOccurrencesQuery(String startDate, String endDate) {
        String query = String.format("WHERE %s.%s = 1 ", LABEL, GALILEO_APP);

        if (!(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate))) {
            // The converted dates are compared as TEXT against the occurrence date column, so the
            // bounds are inclusive and the comparison holds only if the database format sorts in
            // date order. Doubling each single quote keeps the value inside its SQL literal.
            query += String.format("AND evento.%s >= '%s' AND evento.%s <= '%s' ",
                    RC2EventOccurrenceDao.DATE,
                    String.valueOf(DateUtils.fromApiDateToDatabaseDate(startDate)).replace("'", "''"),
                    RC2EventOccurrenceDao.DATE,
                    String.valueOf(DateUtils.fromApiDateToDatabaseDate(endDate)).replace("'", "''"));
        }
        return getEventWithOccurrences(query);
    }

    /**
     * With galileo true, the galileoApp filter opens the WHERE clause and the name match is added
     * with AND; with galileo false, the name match opens the clause itself. Example: "O'Hara" with
     * galileo false gives WHERE events.name LIKE '%O''Hara%' (the %% in the format string prints
     * one %). An empty search with galileo false passes an empty clause, so every event with
     * occurrences is returned.
     */
    public Observable<List<RC2Event>> getEventBySearchWithOccurrences(String searchText, boolean galileo) {

        String query = "";
        if (galileo) {
            query = String.format("WHERE %s.%s = 1 ", LABEL, GALILEO_APP);
        }
        if (!TextUtils.isEmpty(searchText)) {
            query += String.format("%s %s.%s LIKE '%%%s%%' ",
                    galileo ? "AND" : "WHERE",
                    LABEL,
                    NAME,
                    searchText.replaceAll("'", "''"));
        }

        return getEventWithOccurrences(query);
    }

    /**
     * The joined query returns one row per occurrence, so an event with several occurrences yields
     * several rows, and the first row after ordering is kept. An event with no occurrences yields
     * no row and so an Optional holding null. Locale.US keeps %d as ASCII digits.
     */
    public Observable<Optional<RC2Event>> getEventWithOccurrencesQuery(Integer eventId) {
        return getEventWithOccurrences(String.format(Locale.US, "WHERE %s.%s = %d ", LABEL, EVENT_ID, eventId))
                .flatMap(eventList -> {
                    if (!eventList.isEmpty()) {
                        return Observable.just(new Optional<>(eventList.get(0)));
                    }
                    return Observable.just(new Optional<>(null));
                });
    }

    /**
     * Uses the same select and joins as getEventWithOccurrences, with an inner join to
     * invite_history added. Only events that have both an occurrence and a history row appear, and
     * an event repeats once per occurrence and per matching history row. Newest update_time comes
     * first.
     */
    public Observable<List<RC2Event>> getEventsFromHistory(Integer userId) {
        String query = String.format("SELECT events.*, evento.%s, evento.%s, evento.%s, evento.%s, evento.%s, evento.%s, %s, %s ",
                RC2EventOccurrenceDao.DATE, RC2EventOccurrenceDao.START_TIME, RC2EventOccurrenceDao.END_TIME,
                RC2EventOccurrenceDao.TIME_ZONE, RC2EventOccurrenceDao.OFFSET, RC2EventOccurrenceDao.DAY,
                START_DATE, END_DATE);
        query += String.format("FROM %s AS events ", LABEL);
        query += String.format("JOIN %s AS evento ON evento.%s = events.%s ", RC2EventOccurrenceDao.LABEL, RC2EventOccurrenceDao.EVENT_ID, EVENT_ID);
        query += String.format("JOIN %s ON %s.%s = events.%s ", "invite_history", "invite_history", "event_id", EVENT_ID);

        query += String.format("JOIN (%s) AS d ON events.%s = d.%s ",
                "SELECT eo.eventid, min(eo.date) as startdate, max(eo.date) as enddate FROM eventoccurrences eo GROUP BY eo.eventid",
                EVENT_ID, EVENT_ID);

        // The id passed in is an event id: the filter keeps the five most recent other events
        query += String.format("WHERE events.%s IN (%s) ", EVENT_ID, InviteHistoryDao.Companion.getLatestFiveQuery(userId));
        query += String.format("ORDER BY %s.%s DESC", "invite_history", "update_time");
        return getList(query, new RC2Event.Builder());
    }

    /**
     * conditions must be empty or a complete clause that starts with WHERE and ends with a space,
     * because it is spliced between the last join and ORDER BY.
     */
    private Observable<List<RC2Event>> getEventWithOccurrences(String conditions) {
        String query = String.format("SELECT events.*, evento.%s, evento.%s, evento.%s, evento.%s, evento.%s, evento.%s, %s, %s ",
                RC2EventOccurrenceDao.DATE, RC2EventOccurrenceDao.START_TIME, RC2EventOccurrenceDao.END_TIME,
                RC2EventOccurrenceDao.TIME_ZONE, RC2EventOccurrenceDao.OFFSET, RC2EventOccurrenceDao.DAY,
                START_DATE, END_DATE);

        query += String.format("FROM %s AS events ", LABEL);
        query += String.format("JOIN %s AS evento ON evento.%s = events.%s ", RC2EventOccurrenceDao.LABEL, RC2EventOccurrenceDao.EVENT_ID, EVENT_ID);
        // The derived table d holds each event's min and max occurrence date. The bare startdate
        // and enddate in the SELECT list resolve to d, because neither the events nor the
        // eventoccurrences schema has columns with those names.
        query += String.format("JOIN (%s) AS d ON events.%s = d.%s ",
                "SELECT eo.eventid, min(eo.date) as startdate, max(eo.date) as enddate FROM eventoccurrences eo GROUP BY eo.eventid",
                EVENT_ID, EVENT_ID);
        if (!TextUtils.isEmpty(conditions)) {
            query += conditions;
        }
        // Rows are ordered by occurrence date, start time and end time ascending, then offset
        // descending, with event name as the final tie-breaker; DESC applies only to offset.
        query += String.format("ORDER BY evento.%s, evento.%s, evento.%s, evento.%s DESC, events.%s",
                RC2EventOccurrenceDao.DATE,
                RC2EventOccurrenceDao.START_TIME,
                RC2EventOccurrenceDao.END_TIME,
                RC2EventOccurrenceDao.OFFSET,
                NAME);
        return getList(query, new RC2Event.Builder());
    }

    /**
     * Starts from the user's attendees rows. It left-joins the event, that user's accepted or
     * registered invites for the event, and all of the event's occurrences, then groups by event
     * id. COUNT(DISTINCT) keeps the duplicate rows produced by several occurrences from inflating
     * the invite count. Example: event 7 with occurrences on two dates and one accepted invite
     * gives one row with count 1, startdate the first date and enddate the second.
     */
    public Observable<List<RC2Event>> getCalendarByUserId(int userId) {
        String query = String.format(
                "SELECT COUNT(DISTINCT inv.%s) AS %s, e.*, eo.%s, MAX(eo.%s) AS %s, MIN(eo.%s) AS %s ",
                "inviteid", SESSION_SCHEDULE_COUNT,
                RC2EventOccurrenceDao.OFFSET, RC2EventOccurrenceDao.DATE, END_DATE,
                RC2EventOccurrenceDao.DATE, START_DATE);

        query += String.format("FROM %s AS a ", "attendees");
        query += String.format("LEFT JOIN %s AS e on e.%s=a.%s ", LABEL, RC2EventDao.EVENT_ID, "eventid");
        query += String.format("LEFT JOIN %s AS inv ", "invites");
        query += String.format("ON inv.%s=a.%s AND inv.%s=e.%s AND (inv.%s='%s' OR inv.%s='%s') ",
                "inviteduserid", "userid",
                "eventid", RC2EventDao.EVENT_ID,
                "status", "accepted",
                "status", "registered");

        query += String.format("LEFT JOIN %s AS eo ON eo.%s=e.%s ", RC2EventOccurrenceDao.LABEL, RC2EventOccurrenceDao.EVENT_ID, RC2EventDao.EVENT_ID);
        // userId is an int written with Integer.toString, so only digits and a possible minus sign
        // reach the SQL.
        query += String.format("WHERE a.%s=%s ", "userid", Integer.toString(userId));
        query += String.format("GROUP BY e.%s ", RC2EventDao.EVENT_ID);
        // In SQLite, NULL sorts first in ascending order, so attended events that have no
        // occurrences come before dated ones.
        query += String.format("ORDER BY %s ASC", START_DATE);

        return getList(query, new RC2Event.Builder());
    }

    /**
     * Reads only the events table without occurrence joins, so it finds an event that has no
     * occurrences, unlike the id overload of getEventWithOccurrencesQuery.
     */
    public Observable<Optional<RC2Event>> getEvent(Integer eventId) {
        String query = String.format(Locale.US, "SELECT * FROM %s WHERE %s = %d", TABLE_NAME, EVENT_ID, eventId);
        return getSingle(query, new RC2Event.Builder());
    }

}
