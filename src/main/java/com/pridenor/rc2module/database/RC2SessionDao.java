/*
 * Defines the local sessions table and builds the raw SQL that reads sessions together with their
 * occurrences, event occurrences, attendances and invites. Each public read method assembles one
 * query string and hands it to the inherited getSingle, getList or getCount, with an
 * RC2Session.Builder where rows are read. The shared getSessionsQuery feeds three of those
 * methods, and only its optional search text and user id change the SQL. Integer arguments are
 * formatted with Locale.US so they print as ASCII digits, while text is either escaped with
 * DatabaseUtils.sqlEscapeString or has its single quotes doubled. Column names come from the
 * constants here and in RC2SessionOccurrenceDao, so renaming one changes every query that uses it.
 */
package com.pridenor.rc2module.database;

import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2SessionDao extends Dao<RC2Session> {
    public static final String LABEL = "sessions";

    public static final String TABLE_NAME = "sessions";

    public static final String SESSION_ID = "sessionid";
    public static final String NAME = "name";
    public static final String START_TIME = "starttime";
    public static final String END_TIME = "endtime";
    public static final String MAX_CANDIDATES = "maxcandidates";
    public static final String MAX_STAFF = "maxstaff";
    public static final String CAN_HAVE_UNLIMITED_CANDIDATES = "canhaveunlimitedcandidates";
    public static final String CAN_HAVE_UNLIMITED_STAFF = "canhaveunlimitedstaff";
    public static final String SHOULD_HIDE_END_TIME = "shouldhideendtime";
    public static final String LOCATION = "location";
    public static final String DESCRIPTION = "description";


    /**
     * These are not columns of the sessions table: getSessionsQuery gives these names as aliases
     * to its correlated count subqueries, so code reading its rows finds the counts under them.
     */
    public static final String FILLED_CANDIDATE_SLOTS = "filledcandidateslots";
    public static final String FILLED_STAFF_SLOTS = "filledstaffslots";


    public RC2SessionDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // sessionid is UNIQUE NOT NULL but not a declared primary key; the three flag columns are
        // stored as INTEGER, and start and end times as TEXT.
        db.execSQL(
            "CREATE TABLE " + TABLE_NAME + " (" +

                SESSION_ID +
                " INTEGER UNIQUE NOT NULL, " +

                NAME +
                " TEXT, " +

                START_TIME +
                " TEXT, " +

                END_TIME +
                " TEXT, " +

                MAX_CANDIDATES +
                " INTEGER, " +

                MAX_STAFF +
                " INTEGER, " +

                CAN_HAVE_UNLIMITED_CANDIDATES +
                " INTEGER, " +

                CAN_HAVE_UNLIMITED_STAFF +
                " INTEGER, " +

                SHOULD_HIDE_END_TIME +
                " INTEGER, " +

                LOCATION +
                " TEXT, " +

                DESCRIPTION +
                " TEXT)"
        );
    }

    /**
     * Looks up one occurrence by its id and returns the parent session's fields with the
     * occurrence's date, banner and id. Sessions and attendances are left-joined, but a non-null
     * userId adds a WHERE test on sessionattendances.userid, which drops rows whose attendance is
     * missing, so the result is empty for a user with no attendance on that occurrence.
     */
    public Observable<Optional<RC2Session>> getSession(final int sessionOccurrenceId, final Integer userId) {
        String sql = String.format("SELECT sessions.%s, sessions.%s, sessions.%s, sessions.%s, sessions.%s, sessionoccurrences.%s, sessionoccurrences.%s, sessionoccurrences.%s ",
            SESSION_ID, NAME, LOCATION, DESCRIPTION, START_TIME,
            RC2SessionOccurrenceDao.DATE, RC2SessionOccurrenceDao.BANNER_URI, RC2SessionOccurrenceDao.SESSION_OCCURRENCE_ID);
        sql += String.format("FROM %s sessionoccurrences ", RC2SessionOccurrenceDao.TABLE_NAME);
        sql += String.format("LEFT JOIN %s sessions ON sessionoccurrences.%s = sessions.%s ",
            TABLE_NAME, RC2SessionOccurrenceDao.SESSION_ID, SESSION_ID);
        sql += String.format("LEFT JOIN %s sessionattendances ON sessionoccurrences.%s = sessionattendances.%s ",
            "sessionattendances",
            RC2SessionOccurrenceDao.SESSION_OCCURRENCE_ID,
            "occurrenceid");
        // A null sessionOccurrenceId cannot reach this line because the int parameter is unboxed
        // first; %d with Locale.US keeps the digits ASCII on any device locale.
        sql += String.format(Locale.US, "WHERE sessionoccurrences.%s = %d ", RC2SessionOccurrenceDao.SESSION_OCCURRENCE_ID, sessionOccurrenceId);
        if (userId != null) {
            sql += String.format(Locale.US, "AND sessionattendances.%s = %d ", "userid", userId);
        }
        // Without a userId the attendance join can yield one row per attendance of the occurrence,
        // and getSingle is given that query as is.
        return getSingle(sql, new RC2Session.Builder());
    }

    /**
     * Starts from the user's attendees row for the event and follows its accepted or registered
     * session invites to their attendances, occurrences and sessions, adding the event occurrence
     * offset for each occurrence's date.
     */
    public Observable<List<RC2Session>> loadUserSessionsByEvent(Integer userId, Integer eventId) {

        String query = String.format("SELECT  sess.*, so.*, eo.%s ", "offset");

        query += String.format("FROM %s AS a ", "attendees");

        query += String.format("LEFT JOIN %s AS e on e.%s=a.%s ",
            "events", "eventid", "eventid");

        query += String.format("LEFT JOIN %s AS inv ON inv.%s=a.%s ",
            "invites", "inviteduserid", "userid");

        // These AND terms extend the invites join's ON clause, so they limit which invites match
        // rather than filtering out attendees rows.
        query += String.format("AND inv.%s=e.%s ", "eventid", "eventid");

        query += String.format("AND (inv.%s='%s' OR inv.%s='%s') ",
            "status", "accepted", "status", "registered");

        query += String.format("AND inv.%s='%s' ", "type", "sessions");

        query += String.format("LEFT JOIN %s AS sea ON sea.%s = inv.%s ",
            "sessionattendances", "inviteid", "inviteid");

        query += String.format("LEFT JOIN %s AS so ON so.%s=sea.%s ",
            RC2SessionOccurrenceDao.TABLE_NAME,
            RC2SessionOccurrenceDao.SESSION_OCCURRENCE_ID,
            "occurrenceid");

        query += String.format("LEFT JOIN %s AS sess ON sess.%s=so.%s ",
            TABLE_NAME, SESSION_ID, RC2SessionOccurrenceDao.SESSION_ID);

        query += String.format("LEFT JOIN %s AS eo ON eo.%s=e.%s AND eo.%s=so.%s ",
            "eventoccurrences",
            "eventid",
            "eventid",
            "date",
            RC2SessionOccurrenceDao.DATE);

        query += String.format(Locale.US, "WHERE a.%s=%d ", "userid", userId);
        query += String.format(Locale.US, " AND e.%s=%d ", "eventid", eventId);
        // The left joins keep attendee rows that reached no session; this test removes them, so
        // only rows with a session are returned.
        query += String.format("AND sess.%s NOT NULL", SESSION_ID);

        return getList(query, new RC2Session.Builder());
    }

    /**
     * Gets its count from getCount over attendances of the session's occurrence whose user has the
     * given usertype and whose status is accepted or registered. The type goes through
     * sqlEscapeString, so candidate becomes 'candidate' and an embedded quote is doubled.
     */
    public Single<Integer> countAttendeesInSession(RC2Session session, String userType) {
        String sql = String.format("SELECT users.%s ", "usertype");
        sql += String.format("FROM %s sessionattendances ", "sessionattendances");
        sql += String.format("JOIN %s users ON sessionattendances.%s = users.%s ",
            "users", "userid", "userid");
        sql += String.format("JOIN %s invites ON sessionattendances.%s = invites.%s ",
            "invites", "inviteid", "inviteid");
        sql += String.format(Locale.US, "WHERE sessionattendances.%s = %d ",
            "occurrenceid", session.getOccurrenceId());
        sql += String.format("AND users.%s = %s ", "usertype", DatabaseUtils.sqlEscapeString(userType));
        // The format appends the fixed filter right after the column prefix, giving
        // sessionattendances.status IN ('accepted', 'registered').
        sql += String.format("AND sessionattendances.%s",
            "status IN ('accepted', 'registered')");
        return getCount(sql);
    }

    /***
     * Load Sessions by Event or Search Text from search View
     */
    public Observable<List<RC2Session>> loadSessions(Integer eventId, String searchText) {
        // A null userId makes the status column the SQL literal null, and empty search text adds
        // no filter.
        String sql = getSessionsQuery(eventId, searchText, null);
        return getList(sql, new RC2Session.Builder());
    }

    public Single<Integer> getSessionCount(Integer eventId) {
        // Uses the same listing query with no search and no user, so the count covers the rows
        // loadSessions returns for this event without search text.
        String sql = getSessionsQuery(eventId, null, null);
        return getCount(sql);
    }

    public Single<List<RC2Session>> loadSessionsWithUserAttendanceStatus(Integer eventId, Integer userId) {
        String sql = getSessionsQuery(eventId, null, userId);
        // singleOrError turns the Observable into a Single, which fails if the Observable
        // completes without a list or emits more than one.
        return getList(sql, new RC2Session.Builder()).singleOrError();
    }

    /**
     * Lists each occurrence of the sessions linked to eventId through eventsessions, one row per
     * occurrence, with session columns, the event occurrence's timezone and offset for that date,
     * two slot counts and a status column, ordered by date, then start time, then end time.
     */
    private String getSessionsQuery(Integer eventId, String searchText, Integer userId) {
        // Correlated subquery: so is the outer query's occurrence alias, so for each row this
        // counts attendances whose invite's invitedusertype is candidate and whose status is
        // accepted or registered.
        String filledCandidateSlotsQuery = String.format(
            "SELECT COUNT(sa.%s) ",
            "sessionattendanceid")
            + String.format("FROM %s sa ", "sessionattendances")
            + String.format("LEFT JOIN %s i ON sa.%s = i.%s ",
            "invites",
            "inviteid",
            "inviteid")
            + String.format("WHERE sa.%s = so.%s ",
            "occurrenceid",
            RC2SessionOccurrenceDao.SESSION_OCCURRENCE_ID)
            + String.format("AND i.%s = '%s' ",
            "invitedusertype",
            "candidate")
            + String.format("AND sa.%s", "status IN ('accepted', 'registered')");

        // Staff slots, like candidate slots, count only accepted or registered attendances.
        String filledStaffSlotsQuery = String.format(
            "SELECT COUNT(sa.%s) ",
            "sessionattendanceid")
            + String.format("FROM %s sa ", "sessionattendances")
            + String.format("LEFT JOIN %s i ON sa.%s = i.%s ",
            "invites",
            "inviteid",
            "inviteid")
            + String.format("WHERE sa.%s = so.%s ",
            "occurrenceid",
            RC2SessionOccurrenceDao.SESSION_OCCURRENCE_ID)
            + String.format("AND i.%s = '%s' ",
            "invitedusertype",
            "admin")
            + String.format("AND sa.%s", "status IN ('accepted', 'registered')");

        // With a user id, GROUP_CONCAT joins that user's attendance statuses for the occurrence
        // with commas, for example accepted or accepted,registered, and gives NULL when none
        // match; without one the column is the literal null.
        String query_attendance_status = userId != null ? String.format(
            "SELECT GROUP_CONCAT(sa.%s) ",
            "status")
            + String.format("FROM %s sa ", "sessionattendances")
            + String.format("LEFT JOIN %s i ON sa.%s = i.%s ",
            "invites",
            "inviteid",
            "inviteid")
            + String.format("WHERE sa.%s = so.%s ",
            "occurrenceid",
            RC2SessionOccurrenceDao.SESSION_OCCURRENCE_ID)
            + String.format(Locale.US, "AND i.%s = %d ",
            "inviteduserid",
            userId) : "null";

        // The event occurrence is left-joined, so occurrences with no event occurrence on their
        // date still appear, with null timezone and offset.
        String sql = String.format(
            "SELECT sessions.*, so.*, eo.%s, eo.%s, ",
            "timezone",
            "offset")
            + String.format(
            "(%s) AS %s, ",
            filledCandidateSlotsQuery,
            FILLED_CANDIDATE_SLOTS)
            + String.format(
            "(%s) AS %s, ",
            filledStaffSlotsQuery,
            FILLED_STAFF_SLOTS)
        + String.format(
            "(%s) AS %s ",
            query_attendance_status,
            "status")
            + String.format("FROM %s so ", RC2SessionOccurrenceDao.TABLE_NAME)
            + String.format("JOIN %s sessions ON so.%s = sessions.%s ",
            TABLE_NAME,
            RC2SessionOccurrenceDao.SESSION_ID,
            SESSION_ID)
            + String.format(Locale.US, "LEFT JOIN %s eo ON eo.%s = %d AND eo.%s = so.%s ",
            "eventoccurrences",
            "eventid",
            eventId,
            "date",
            RC2SessionOccurrenceDao.DATE)
            + String.format(Locale.US,
            "WHERE so.%s IN (SELECT eventsessions.%s FROM %s eventsessions WHERE eventsessions.%s = %d) ",
            RC2SessionOccurrenceDao.SESSION_ID, "sessionid", "eventsessions", "eventid", eventId);
            // The OR clause is wrapped in parentheses so it binds as one term after the WHERE; it
            // must be added before ORDER BY is appended below.
            if (!TextUtils.isEmpty(searchText)) {
                String searchClause = createEventScheduleSearchClause(searchText);
                sql += "AND (" + searchClause + ") ";
            }
        sql+= String.format(
            "ORDER BY so.%s, sessions.%s, sessions.%s",
            RC2SessionOccurrenceDao.DATE,
            START_TIME,
            END_TIME);
        return sql;
    }

    /**
     * Matches the text anywhere in the session name, the location, or first name plus space plus
     * last name of any user attending the occurrence. In the format, %% yields a literal %, so
     * searching Bob gives LIKE '%Bob%'; SQLite's LIKE ignores case for ASCII letters by default.
     */
    private String createEventScheduleSearchClause(String searchText) {
        // Quotes are doubled so the text stays inside the SQL string literal
        String escapedText = searchText.replace("'", "''");
        String sessionNameQuery = String.format("sessions.%s LIKE '%%%s%%' ", NAME, escapedText);
        String locationQuery = String.format("sessions.%s LIKE '%%%s%%' ", LOCATION, escapedText);


        // The subquery refers to the alias so, so this clause works only inside getSessionsQuery,
        // where the occurrence table carries that alias.
        String studentNameQuery = String.format("0 < (SELECT COUNT(*) ");
        studentNameQuery += String.format("FROM %s sessionattendances ", "sessionattendances");
        studentNameQuery += String.format(
            "JOIN %s users ON sessionattendances.%s = users.%s ",
            "users",
            "userid",
            "userid");
        studentNameQuery += String.format(
            "WHERE sessionattendances.%s = so.%s ",
            "occurrenceid",
            RC2SessionOccurrenceDao.SESSION_OCCURRENCE_ID);
        // Joining the names with a space lets a full-name search such as Ann Lee match, since
        // 'Ann' || ' ' || 'Lee' gives 'Ann Lee'.
        studentNameQuery += String.format(
            "AND users.%s || ' ' || users.%s LIKE '%%%s%%')",
            "firstname",
            "lastname",
            escapedText);

        return (sessionNameQuery +
            "OR " + locationQuery +
            "OR " + studentNameQuery);
    }

    /**
     * Fetches the session joined to the chosen occurrence, requiring both ids to match, plus the
     * occurrence's date and id and the event occurrence timezone and offset for that date.
     */
    public Observable<Optional<RC2Session>> loadSession(Integer eventId, Integer sessionId, Integer sessionOccurrenceId) {
        String query = "SELECT sessions.*, " +
            "sesssionoccurrence.%s, " +
            "sesssionoccurrence.%s, " +
            "eventoccurrence.%s, " +
            "eventoccurrence.%s " +
            "FROM %s sesssionoccurrence " +
            "JOIN %s sessions ON sesssionoccurrence.%s = sessions.%s "+
            "LEFT JOIN %s eventoccurrence ON eventoccurrence.%s = %d AND "+
            "eventoccurrence.%s = sesssionoccurrence.%s "+
            "WHERE sessions.%s = %d AND "+
            "sesssionoccurrence.%s = %d ORDER BY "+
            "sesssionoccurrence.%s, sessions.%s, sessions.%s";
        // Placeholders are filled by position: the twenty arguments must follow the order of the
        // twenty %s and %d markers above. A null Integer is printed as null, which matches no row.
        query = String.format(Locale.US, query,
                RC2SessionOccurrenceDao.DATE,
                RC2SessionOccurrenceDao.SESSION_OCCURRENCE_ID,
                "timezone",
                "offset",
                RC2SessionOccurrenceDao.TABLE_NAME,
                TABLE_NAME,
                RC2SessionOccurrenceDao.SESSION_ID,
                SESSION_ID,
                "eventoccurrences",
                "eventid",
                eventId,
                "date",
                RC2SessionOccurrenceDao.DATE,
                SESSION_ID,
                sessionId,
                RC2SessionOccurrenceDao.SESSION_OCCURRENCE_ID,
                sessionOccurrenceId,
                RC2SessionOccurrenceDao.DATE,
                START_TIME,
                END_TIME);
        return getSingle(query, new RC2Session.Builder());
    }
}
