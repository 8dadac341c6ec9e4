/*
 * Stores interviews and assembles interview schedules from related tables: interview occurrences,
 * their slots, attendance rows, invites, event occurrences and schedule groups. Listing queries
 * come from getInterviewsQuery, with an optional search clause, and are mapped through the
 * inherited getList and getCount with RC2Interview.Builder. loadUserInterviews instead walks a raw
 * cursor itself, so it can fold the many rows per slot (one per fellow participant) into a single
 * RC2Interview that carries a participant list. The slot queries narrow to one occurrence of one
 * event and return either all slots or only the open, non-break ones.
 */
package com.pridenor.rc2module.database;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteStatement;

import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2InterviewDao extends Dao<RC2Interview> {

    public static final String  TABLE_NAME      = "interviews",
                                LABEL           = TABLE_NAME,
                                INTERVIEW_ID    = "interviewid",
                                NAME            = "name",
                                LOCATION        = "location",
                                DESCRIPTION     = "description",
                                TOTAL_SLOTS     = "totalslots",
                                FILLED_SLOTS    = "filledslots",
                                GROUP_ID        = "groupid"
                                ;

    public RC2InterviewDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // totalslots and filledslots have no columns here; they exist only as aliases computed by
        // getInterviewsQuery.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                + INTERVIEW_ID + " INTEGER UNIQUE NOT NULL, "
                + NAME + " TEXT, "
                + LOCATION + " TEXT, "
                + DESCRIPTION + " TEXT, "
                + GROUP_ID + " INTEGER"
                + ")"
        );
    }

    private String getHashMapKeyFromInterview(RC2Interview interview) {
        // Builds the grouping key by appending the interview, occurrence and slot ids as decimal
        // text with no separator; interview 7, occurrence 12 and slot 3 give "7123".
        return Integer.toString(interview.getInterviewId()) + interview.getOccurrenceId() + interview.getSlotId();
    }

    public Observable<List<RC2Interview>> loadUserInterviews(Integer userId, Integer eventId, int invitedUserType) {

        // fromCallable postpones the cursor work until subscription, so the subscriber's scheduler
        // decides which thread runs the query.
        return Observable.fromCallable(() -> loadUserInterviewsBlocking(userId, eventId, invitedUserType));

    }

    public Observable<Integer> deleteInterviewById(final Integer interviewId) {
        // The id is written into the SQL text, so a null id becomes the word null and deletes
        // nothing. The statement runs at call time, and the Observable carries the count of
        // deleted rows.
        final String sql = String.format("DELETE FROM %s WHERE %s.%s = (%s)",
                TABLE_NAME,
                TABLE_NAME,
                INTERVIEW_ID, String.valueOf(interviewId));

        SupportSQLiteStatement statement = prepareStatement(sql);
        return Observable.just(statement.executeUpdateDelete());
    }

    private List<RC2Interview> loadUserInterviewsBlocking(Integer userId, Integer eventId, int invitedUserType) {

        // This is a correlated subquery. For the outer row's slot and occurrence, it lists the
        // invited user ids of accepted or registered invites that attend that same slot, so the
        // users join below yields one row per participant of the slot.
        String subQuery = String.format("SELECT cinvites.%s FROM %s cinvites JOIN %s cslotattendances ON cinvites.%s = cslotattendances.%s ",
                "inviteduserid", "invites", RC2InterviewAttendanceDao.TABLE_NAME,
                "inviteid", RC2InterviewAttendanceDao.INVITE_ID);
        subQuery += String.format(" AND %s.%s = cslotattendances.%s AND %s.%s = cslotattendances.%s ",
                "interviewslots", "interviewslotid", RC2InterviewAttendanceDao.INTERVIEW_SLOT_ID,
                RC2InterviewAttendanceDao.TABLE_NAME, RC2InterviewAttendanceDao.INTERVIEW_OCCURRENCE_ID, RC2InterviewAttendanceDao.INTERVIEW_OCCURRENCE_ID);
        subQuery += String.format(" WHERE cinvites.%s = '%s' OR cinvites.%s = '%s' ", "status", "accepted",
                "status", "registered");

        String query = String.format("SELECT %s.*, %s.*, %s.*, %s.*, %s.%s ", TABLE_NAME, "interviewoccurrences",
                "interviewslots", "users", "eventoccurrences", "offset");
        query += String.format("FROM %s %s ", RC2InterviewDao.TABLE_NAME, RC2InterviewDao.TABLE_NAME);
        query += String.format("JOIN %s %s ON %s.%s = %s.%s ", "interviewslots", "interviewslots", "interviewslots",
                INTERVIEW_ID, RC2InterviewDao.TABLE_NAME, INTERVIEW_ID);
        query += String.format("JOIN %s %s ON %s.%s = %s.%s ", "interviewoccurrences", "interviewoccurrences", "interviewoccurrences",
                INTERVIEW_ID, RC2InterviewDao.TABLE_NAME, INTERVIEW_ID);
        // Matching the attendance row on both occurrence and slot keeps only the slots that this
        // attendance actually books.
        query += String.format("JOIN %s %s ON %s.%s = %s.%s AND %s.%s = %s.%s ", RC2InterviewAttendanceDao.TABLE_NAME, RC2InterviewAttendanceDao.TABLE_NAME,
                RC2InterviewAttendanceDao.TABLE_NAME, RC2InterviewAttendanceDao.INTERVIEW_OCCURRENCE_ID, "interviewoccurrences",
                "interviewoccurrenceid", RC2InterviewAttendanceDao.TABLE_NAME, RC2InterviewAttendanceDao.INTERVIEW_SLOT_ID, "interviewslots",
                "interviewslotid");
        query += String.format("JOIN %s %s ON %s.%s = %s.%s ", "invites", "invites", "invites",
                "inviteid", RC2InterviewAttendanceDao.TABLE_NAME, RC2InterviewAttendanceDao.INVITE_ID);

        // The LEFT JOIN keeps a slot row even when no participant matches; that row then has null
        // user columns.
        query += String.format("LEFT JOIN %s %s ON %s.%s IN (%s) ", "users", "users", "users",
                "userid", subQuery);
        // Event occurrences are matched on event and date only to pick up their offset column.
        query += String.format("LEFT JOIN %s %s on %s.%s = %s.%s AND %s.%s = %s.%s ", "eventoccurrences", "eventoccurrences",
                "eventoccurrences", "eventid", "invites", "eventid",
                "eventoccurrences", "date", "interviewoccurrences", "date");
        // Restricts the rows to this event and to the user's own attendance with an accepted or
        // registered invite; the users join then fans each slot out into one row per fellow
        // participant.
        query += String.format(Locale.US, "WHERE %s.%s = %d AND %s.%s = %s ", "invites", "eventid", eventId,
                RC2InterviewAttendanceDao.TABLE_NAME, RC2InterviewAttendanceDao.USER_ID, userId);
        query += String.format("AND (%s.%s = '%s' OR %s.%s = '%s') ", "invites", "status", "accepted",
                "invites", "status", "registered");

        // Ordering by date, slot times and then participant name fixes the order in which
        // interviews first enter the map and the order in which participants are added to each
        // one.
        query += String.format("ORDER BY %s.%s, %s.%s, %s.%s, %s.%s, %s.%s ", "interviewoccurrences", "date",
                "interviewslots", "starttime", "interviewslots", "endtime",
                "users", "lastname", "users", "firstname");

        List<RC2Interview> values = new ArrayList<>();

        // LinkedHashMap keeps first-insertion order, so the SQL ordering survives the grouping.
        Map<String, RC2Interview> interviewMap = new LinkedHashMap<>();

        try (Cursor c = getCursor(query)) {
            WonderfulCursorWrapper w = new WonderfulCursorWrapper(c);
            if (c.moveToFirst()) {
                while (!c.isAfterLast()) {
                    RC2Interview interview = new RC2Interview(w);
                    // A row for a slot already seen reuses that slot's RC2Interview, so each
                    // further row only adds one participant; put then stores the same object again
                    // under its key.
                    RC2Interview interview1 = interviewMap.get(getHashMapKeyFromInterview(interview));
                    if (interview1 != null) {
                        interview = interview1;
                    }
                    // Every participant added in this load carries the caller's invitedUserType.
                    interview.addParticipant(new RC2User.Builder().build(w), invitedUserType);
                    interviewMap.put(getHashMapKeyFromInterview(interview), interview);

                    c.moveToNext();
                }
            }
        }

        values.addAll(interviewMap.values());
        return values;
    }

    public Observable<List<RC2Interview>> loadInterviews(Integer eventId) {
        return loadInterviews(eventId, null);
    }

    public Observable<List<RC2Interview>> loadInterviews(Integer eventId, String query) {
        return getList(getInterviewsQuery(eventId, query), new RC2Interview.Builder());
    }

    public Single<Integer> getInterviewCount(Integer eventId) {
        // The count uses the unfiltered listing query, so a search string never affects it.
        return getCount(getInterviewsQuery(eventId));
    }

    private String getInterviewsQuery(Integer eventId) {
        return getInterviewsQuery(eventId, null);
    }

    private String getInterviewsQuery(Integer eventId, String query) {
        // Yields one row per interview occurrence: the interview columns, the occurrence date and
        // id, the event occurrence's timezone and offset, the occurrence's sorting and the
        // schedule group name. totalslots counts the interview's slots where both isbreak and
        // ishardbreak are 0, so five slots with one break give 4. filledslots counts this
        // occurrence's attendance rows on those slots whose status is not 'removed' and whose
        // invite is for a candidate. starttime and endtime are the earliest start and latest end
        // over all slots, breaks included.
        String selectQuery = String.format("SELECT %s.*,io.%s, io.%s," +
                "eo.%s, eo.%s," +
                "(%s) AS %s, " +
                "(%s) AS %s, " +
                "io.%s, " +
                "(%s) AS %s, " +
                "(%s) AS %s, " +
                "%s.%s ", TABLE_NAME, "date", "interviewoccurrenceid",
                "timezone", "offset",
                String.format("SELECT SUM(CASE WHEN isl.%s = 0 AND isl.%s = 0 THEN 1 Else 0 End) FROM %s isl WHERE isl.%s = %s.%s",
                        "isbreak", "ishardbreak", "interviewslots",
                        INTERVIEW_ID, "interviewslots", INTERVIEW_ID), TOTAL_SLOTS,
                String.format("SELECT COUNT(intslot.%s) FROM %s intslot JOIN %s sa ON sa.%s = intslot.%s AND sa.%s = io.%s JOIN %s i ON sa.%s = i.%s " +
                        "WHERE sa.%s != '%s' AND intslot.%s = %s.%s AND i.%s = '%s' ", "interviewslotid", "interviewslots",
                        RC2InterviewAttendanceDao.TABLE_NAME, RC2InterviewAttendanceDao.INTERVIEW_SLOT_ID, "interviewslotid",
                        RC2InterviewAttendanceDao.INTERVIEW_OCCURRENCE_ID, "interviewoccurrenceid", "invites",
                        RC2InterviewAttendanceDao.INVITE_ID, "inviteid", RC2InterviewAttendanceDao.STATUS, "removed",
                        INTERVIEW_ID, "interviewslots", INTERVIEW_ID, "invitedusertype", "candidate"),
                FILLED_SLOTS,
                "sorting",
                String.format("SELECT MIN(isl.%s) FROM %s isl WHERE isl.%s = %s.%s", "starttime", "interviewslots", INTERVIEW_ID,
                        "interviewslots", INTERVIEW_ID), "starttime",
                String.format("SELECT MAX(isl.%s) FROM %s isl WHERE isl.%s = %s.%s", "endtime", "interviewslots", INTERVIEW_ID,
                        "interviewslots", INTERVIEW_ID), "endtime",
                "interviewschedulegroup", "groupname");

        // The slot join repeats each occurrence once per slot so the correlated subqueries can
        // read interviewslots.interviewid; the GROUP BY below collapses these back to one row per
        // occurrence.
        selectQuery += String.format("FROM %s io " +
                "JOIN %s %s ON io.%s = %s.%s " +
                "LEFT JOIN %s %s ON io.%s = %s.%s " +
                "LEFT JOIN %s eo ON eo.%s = io.%s " +
                "LEFT JOIN %s %s ON %s.%s = %s.%s ", "interviewoccurrences", TABLE_NAME, TABLE_NAME, INTERVIEW_ID,
                TABLE_NAME, INTERVIEW_ID,
                "interviewslots", "interviewslots", INTERVIEW_ID, "interviewslots",
                INTERVIEW_ID, "eventoccurrences", "date",
                "date", "interviewschedulegroup", "interviewschedulegroup", "interviewschedulegroup", GROUP_ID, RC2InterviewDao.TABLE_NAME, GROUP_ID);

        // An occurrence is kept only if its interview is scheduled for the event and an event
        // occurrence of that event falls on the same date, because testing eo.eventid in WHERE
        // discards rows that the LEFT JOIN left unmatched.
        selectQuery += String.format(Locale.US, "WHERE io.%s IN (SELECT %s.%s FROM %s %s WHERE %s.%s = %d) AND eo.%s = %d ",
                RC2InterviewDao.INTERVIEW_ID, "eventschedules", INTERVIEW_ID,
                "eventschedules", "eventschedules", "eventschedules",
                "eventid", eventId, "eventid", eventId);

        // A null or empty search string adds no filter.
        if (!TextUtils.isEmpty(query)) {
            selectQuery += String.format("AND (%s) ", createEventScheduleSearchClause(query));
        }

        selectQuery += String.format("GROUP BY io.%s ORDER BY io.%s, %s.%s, %s.%s",
                "interviewoccurrenceid", "date",
                "interviewslots", "starttime",
                "interviewslots", "endtime");

        return selectQuery;
    }

    private String createEventScheduleSearchClause(String query) {
        // Double single quotes so the search text stays inside the SQL string literals
        String escaped = query.replace("'", "''");
        // Any one of five tests keeps an occurrence, each a substring match because of the
        // surrounding percent signs: the group name, the interview name, the location, any
        // interview in the same group with a matching name, or an attendee of this occurrence
        // whose first and last name joined by a space match, so "Ann Lee" finds Ann Lee.
        return String.format("%s OR %s OR %s OR %s OR %s ",
                String.format("%s.%s LIKE '%%%s%%' ", "interviewschedulegroup", "groupname", escaped),
                String.format("%s.%s LIKE '%%%s%%' ", TABLE_NAME, NAME, escaped),
                String.format("%s.%s LIKE '%%%s%%' ", TABLE_NAME, LOCATION, escaped),
                String.format("%s.%s IN (SELECT %s.%s FROM %s WHERE %s.%s LIKE '%%%s%%') ",
                        RC2InterviewDao.TABLE_NAME, GROUP_ID, RC2InterviewDao.TABLE_NAME, GROUP_ID, RC2InterviewDao.TABLE_NAME,
                        RC2InterviewDao.TABLE_NAME, NAME, escaped),
                String.format("0 < (SELECT COUNT(*) FROM %s %s JOIN %s %s ON %s.%s = %s.%s WHERE %s.%s = io.%s AND %s.%s || ' ' || %s.%s LIKE '%%%s%%')",
                        RC2InterviewAttendanceDao.TABLE_NAME, RC2InterviewAttendanceDao.TABLE_NAME, "users", "users",
                        RC2InterviewAttendanceDao.TABLE_NAME, RC2InterviewAttendanceDao.USER_ID, "users", "userid",
                        RC2InterviewAttendanceDao.TABLE_NAME, RC2InterviewAttendanceDao.INTERVIEW_OCCURRENCE_ID, "interviewoccurrenceid",
                        "users", "firstname", "users", "lastname", escaped));
    }

    public Observable<List<RC2Interview>> getInterviewSlots(int eventId, int interviewOccurrenceId) {
        // Returns one row per slot of the occurrence, ordered by start time. The WHERE tests on
        // the occurrence and the event occurrence drop any rows the LEFT JOINs failed to match.
        String query = String.format("SELECT %s.*, %s.*, %s.*, %s.%s ", TABLE_NAME, "interviewoccurrences", "interviewslots",
                "eventoccurrences", "offset");

        query += String.format("FROM %s AS %s ", TABLE_NAME, TABLE_NAME);
        query += String.format("LEFT JOIN %s AS %s ON %s.%s = %s.%s ", "interviewoccurrences", "interviewoccurrences",
                "interviewoccurrences", INTERVIEW_ID, TABLE_NAME, INTERVIEW_ID);
        query += String.format("LEFT JOIN %s AS %s ON %s.%s = %s.%s ", "interviewslots", "interviewslots",
                "interviewslots", INTERVIEW_ID, TABLE_NAME, INTERVIEW_ID);
        query += String.format("LEFT JOIN %s AS %s ON %s.%s = %s.%s ", "eventoccurrences", "eventoccurrences",
                "eventoccurrences", "date", "interviewoccurrences", "date");
        // Locale.US keeps %d in ASCII digits, which SQLite reads as numbers.
        query += String.format(Locale.US, "WHERE %s.%s = %d ", "interviewoccurrences", "interviewoccurrenceid",
                interviewOccurrenceId);
        query += String.format(Locale.US, "AND %s.%s = %d ", "eventoccurrences", "eventid", eventId);
        query += String.format("ORDER BY %s.%s ", "interviewslots", "starttime");

        return getList(query, new RC2Interview.Builder());
    }

    public Observable<List<RC2Interview>> getOpenInterviews(int eventId, int interviewOccurrenceId) {
        // Collects the ids of slots in this occurrence already taken by a candidate whose
        // attendance status is accepted or registered.
        String subQuery = String.format("SELECT %s.%s ", RC2InterviewAttendanceDao.TABLE_NAME, RC2InterviewAttendanceDao.INTERVIEW_SLOT_ID);
        subQuery += String.format("FROM %s AS %s ", RC2InterviewAttendanceDao.TABLE_NAME, RC2InterviewAttendanceDao.TABLE_NAME);
        subQuery += String.format("JOIN %s ON %s.%s = %s.%s ", "invites", "invites", "inviteid",
                RC2InterviewAttendanceDao.TABLE_NAME, RC2InterviewAttendanceDao.INVITE_ID);
        subQuery += String.format(Locale.US, "WHERE %s.%s = %d ", RC2InterviewAttendanceDao.TABLE_NAME, RC2InterviewAttendanceDao.INTERVIEW_OCCURRENCE_ID, interviewOccurrenceId);
        subQuery += String.format("AND %s.%s = '%s' ", "invites", "invitedusertype", "candidate");
        // The status test is passed as part of the column argument, which produces
        // slotattendances.status IN ('accepted', 'registered').
        subQuery += String.format("AND %s.%s ", RC2InterviewAttendanceDao.TABLE_NAME, RC2InterviewAttendanceDao.STATUS + " IN ('accepted', 'registered')");

        String query = String.format("SELECT %s.*, %s.*, %s.*, %s.%s ", TABLE_NAME, "interviewoccurrences", "interviewslots",
                "eventoccurrences", "offset");
        query += String.format("FROM %s AS %s ", TABLE_NAME, TABLE_NAME);
        query += String.format("JOIN %s AS %s ON %s.%s = %s.%s ", "interviewoccurrences", "interviewoccurrences",
                "interviewoccurrences", INTERVIEW_ID, TABLE_NAME, INTERVIEW_ID);
        query += String.format("JOIN %s AS %s ON %s.%s = %s.%s ", "interviewslots", "interviewslots",
                "interviewslots", INTERVIEW_ID, TABLE_NAME, INTERVIEW_ID);
        query += String.format("JOIN %s AS %s ON %s.%s = %s.%s ", "eventoccurrences", "eventoccurrences",
                "eventoccurrences", "date", "interviewoccurrences", "date");
        query += String.format(Locale.US, "WHERE %s.%s = %d ", "interviewoccurrences", "interviewoccurrenceid", interviewOccurrenceId);
        // Break and hard-break slots are left out, and taken slots are excluded by the NOT IN test
        // below.
        query += String.format("AND %s.%s == 0 AND %s.%s == 0 ", "interviewslots", "isbreak", "interviewslots", "ishardbreak");
        query += String.format(Locale.US, "AND %s.%s = %d ", "eventoccurrences", "eventid", eventId);
        query += String.format("AND (%s.%s NOT IN ", "interviewslots", "interviewslotid");
        query += String.format("(%s)) ", subQuery);
        query += String.format("ORDER BY %s.%s ", "interviewslots", "starttime");

        return getList(query, new RC2Interview.Builder());
    }
}
