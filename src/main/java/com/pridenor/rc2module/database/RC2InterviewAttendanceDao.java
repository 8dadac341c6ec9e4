/*
 * Manages the slotattendances table, where each row ties a user and an invite to an interview slot
 * and occurrence, with a status. The event-wide delete builds its IN list from a private subquery
 * that joins invites. The per-slot removal uses bound parameters and then announces the change by
 * sending the table name on the module's bus. Methods that return Observable.just run their SQL as
 * soon as they are called, not when the result is subscribed to.
 */
package com.pridenor.rc2module.database;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.models.RC2InterviewAttendance;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2InterviewAttendanceDao extends Dao<RC2InterviewAttendance> {

    public static final String  TABLE_NAME                  = "slotattendances",
                                LABEL                       = TABLE_NAME,
                                INTERVIEW_ATTENDANCE_ID     = "interviewattendanceid",
                                STATUS                      = "status",
                                USER_ID                     = "userid",
                                INVITE_ID                   = "inviteid",
                                INTERVIEW_SLOT_ID           = "interviewslotid",
                                INTERVIEW_OCCURRENCE_ID     = "interviewoccurrenceid";

    public RC2InterviewAttendanceDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                + INTERVIEW_ATTENDANCE_ID + " INTEGER UNIQUE NOT NULL, "
                + USER_ID + " INTEGER, "
                + INVITE_ID + " INTEGER, "
                + INTERVIEW_SLOT_ID + " INTEGER, "
                + STATUS + " TEXT, "
                + INTERVIEW_OCCURRENCE_ID + " INTEGER" +
                ")"
        );
    }

    /**
     * Finds user ids on attendance rows that have no matching row in users. There is no DISTINCT,
     * so a user who attends several slots appears once per row.
     */
    public Observable<List<Integer>> getMissingUserIds() {
        String query = String.format("SELECT %s.%s ", TABLE_NAME, USER_ID);
        query += String.format("FROM %s %s ", TABLE_NAME, TABLE_NAME);
        query += String.format("WHERE %s.%s NOT IN (SELECT %s.%s FROM %s %s)", TABLE_NAME, USER_ID,
                "users", "userid", "users", "users");

        List<Integer> userIds = new ArrayList<>();

        // Try-with-resources closes the cursor even if reading fails, and an empty result leaves
        // the list empty.
        try (Cursor c = getCursor(query)) {
            if (c.moveToFirst()) {
                while (!c.isAfterLast()) {
                    userIds.add(c.getInt(0));
                    c.moveToNext();
                }
            }
        }

        return Observable.just(userIds);
    }

    public Observable<Integer> deleteFromEvent(Integer eventId) {
        // The id subquery text is embedded directly, so the whole delete runs as one statement,
        // and executeUpdateDelete yields the number of rows removed.
        String query = String.format("DELETE FROM %s WHERE %s IN (%s)", TABLE_NAME, INTERVIEW_ATTENDANCE_ID,
                getInterviewAttendanceIdsForEvent(eventId));

        SupportSQLiteStatement statement = prepareStatement(query);

        return Observable.just(statement.executeUpdateDelete());
    }

    /**
     * Removes every attendance row whose invite id matches the invite of this user's attendance at
     * the given slot and occurrence, so other rows that share that invite are removed as well.
     */
    public void deleteUserFromSlot(Integer userId, Integer interviewSlotId, Integer interviewOccurrenceId) {
        String subQuery = String.format("SELECT %s FROM %s ", RC2InterviewAttendanceDao.INVITE_ID, RC2InterviewAttendanceDao.TABLE_NAME);
        subQuery += String.format(Locale.US, "WHERE %s = ? AND %s = ? AND %s = ?",
                RC2InterviewAttendanceDao.USER_ID, RC2InterviewAttendanceDao.INTERVIEW_SLOT_ID, RC2InterviewAttendanceDao.INTERVIEW_OCCURRENCE_ID);

        String query = String.format("DELETE FROM %s ", RC2InterviewAttendanceDao.TABLE_NAME);
        query += String.format(Locale.US, "WHERE %s in (%s) ", RC2InterviewAttendanceDao.INVITE_ID, subQuery);

        SupportSQLiteStatement statement = prepareStatement(query);

        // Values are bound in the order of the three placeholders (user, slot, occurrence);
        // bindLong unboxes each Integer, so a null argument throws.
        statement.clearBindings();
        statement.bindLong(1, userId);
        statement.bindLong(2, interviewSlotId);
        statement.bindLong(3, interviewOccurrenceId);

        statement.execute();

        // The message is sent only after execute returns, so whatever reacts to it sees the rows
        // already gone.
        RC2Module.getWonderfulBus().send(RC2InterviewAttendanceDao.TABLE_NAME);
    }

    /**
     * Returns SQL text rather than results, so deleteFromEvent can embed it in its IN clause.
     */
    private String getInterviewAttendanceIdsForEvent(Integer eventId) {
        String query = String.format(Locale.US, "SELECT %s FROM %s AS %s ", INTERVIEW_ATTENDANCE_ID, TABLE_NAME, TABLE_NAME);
        query += String.format(Locale.US, "LEFT JOIN %s AS %s ON %s.%s = %s.%s ",
                "invites", "invites", "invites", "inviteid",
                TABLE_NAME, INVITE_ID);
        // eventid is unqualified, and slotattendances has no such column, so it resolves to
        // invites.eventid. Attendance rows whose invite is missing get a null eventid and are left
        // out.
        query += String.format(Locale.US, "WHERE %s = %d", "eventid", eventId);

        return query;
    }
}
