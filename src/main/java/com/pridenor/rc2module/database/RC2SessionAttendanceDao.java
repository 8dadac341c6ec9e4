/*
 * Creates the session attendance table and deletes attendances in two ways: all attendances of one
 * event, found through their invites, or those of given users in one session occurrence. The event
 * delete embeds a subquery built by a private helper and runs at once through a prepared
 * statement, returning the count. The user delete binds every id and the occurrence to
 * placeholders, executes, and then posts the table name on the module's bus.
 */
package com.pridenor.rc2module.database;

import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.models.RC2SessionAttendance;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2SessionAttendanceDao extends Dao<RC2SessionAttendance> {

    public static final String LABEL = "sessionattendances";
    public static final String TABLE_NAME = LABEL;

    public static final String SESSION_ATTENDANCE_ID = "sessionattendanceid";
    public static final String USER_ID = "userid";
    public static final String INVITE_ID = "inviteid";
    public static final String STATUS = "status";
    public static final String IS_SPEAKER = "isspeaker";
    public static final String SESSION_OCCURRENCE_ID = "occurrenceid";

    public RC2SessionAttendanceDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        String createTableQuery = "CREATE TABLE " + TABLE_NAME + " ("
                + SESSION_ATTENDANCE_ID + " INTEGER UNIQUE NOT NULL, "
                + USER_ID + " INTEGER, "
                + INVITE_ID + " INTEGER, "
                + STATUS + " TEXT, "
                + IS_SPEAKER + " INTEGER, "
                + SESSION_OCCURRENCE_ID + " INTEGER"
                + ")";
        database.execSQL(createTableQuery);
    }

    public Observable<Integer> deleteFromEvent(Integer eventId) {
        // Attendances carry no event id, so the event is reached by joining each attendance's
        // invite id to the invites table.
        String query = String.format("DELETE FROM %s WHERE %s IN (%s)",
                TABLE_NAME,
                SESSION_ATTENDANCE_ID,
                getSessionAttendanceIdsForEvent(eventId)
        );
        SupportSQLiteStatement statement = prepareStatement(query);
        // The delete executes on the call, and the Observable only carries the count. Unlike
        // deleteUsersFromSession, this method posts nothing on the bus.
        return Observable.just(statement.executeUpdateDelete());
    }

    /**
     * Returns SQL text, not ids. For event 7 it reads SELECT sessionattendanceid FROM
     * sessionattendances AS sessionattendances LEFT JOIN invites AS invites ON invites.inviteid =
     * sessionattendances.inviteid WHERE eventid = 7.
     */
    private String getSessionAttendanceIdsForEvent(Integer eventId) {
        String query = String.format(Locale.US, "SELECT %s ", SESSION_ATTENDANCE_ID);
        query += String.format(Locale.US, "FROM %s AS %s ", LABEL, LABEL);
        query += String.format(Locale.US, "LEFT JOIN %s AS %s ON %s.%s = %s.%s ",
                RC2InviteDao.LABEL,
                RC2InviteDao.LABEL,
                RC2InviteDao.LABEL,
                RC2InviteDao.INVITE_ID,
                LABEL,
                INVITE_ID);
        // eventid is left unqualified, and only the invites table has that column, so it resolves
        // there. Attendances without a matching invite get a null eventid and drop out despite the
        // LEFT JOIN.
        query += String.format(Locale.US, "WHERE %s = %d",
                RC2InviteDao.EVENT_ID, eventId);
        return query;
    }

    public void deleteUsersFromSession(Set<Integer> userIds, int occurrenceId) {
        // One placeholder per user id so each id is bound separately
        String placeholders = TextUtils.join(",", Collections.nCopies(userIds.size(), "?"));
        String query = String.format("DELETE FROM %s ", TABLE_NAME);
        query += String.format(Locale.US, "WHERE %s IN (%s) ", USER_ID, placeholders);
        query += String.format(Locale.US, "AND %s = ? ", SESSION_OCCURRENCE_ID);
        SupportSQLiteStatement statement = prepareStatement(query);
        statement.clearBindings();
        // Indexes are one-based. With three user ids they take 1 to 3 and the occurrence id takes
        // 4, matching ?,?,? followed by the final ?.
        int index = 1;
        for (Integer userId : userIds) {
            if (userId == null) {
                // A null id binds SQL NULL, which equals nothing under IN, so it removes no row.
                statement.bindNull(index++);
            } else {
                statement.bindLong(index++, userId);
            }
        }
        statement.bindLong(index, occurrenceId);
        statement.execute();
        // The table name is posted only after execute returns without throwing, so a failed delete
        // sends nothing.
        RC2Module.getWonderfulBus().send(TABLE_NAME);
    }
}
