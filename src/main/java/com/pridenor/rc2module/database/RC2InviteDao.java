/*
 * Creates the invites table and removes every invite of one event. Each row is keyed by a unique
 * invite id and holds the inviting and invited users, the invited user's type, the event, a type
 * and a status as plain columns. The event delete formats the id into the SQL, prepares it through
 * the inherited Dao and runs it at once, then returns the affected row count.
 */
package com.pridenor.rc2module.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridenor.rc2module.models.RC2Invite;

import io.reactivex.Observable;

import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2InviteDao extends Dao<RC2Invite> {

    public static final String LABEL = "invites";
    public static final String TABLE_NAME = LABEL;

    public static final String INVITE_ID = "inviteid";
    public static final String INVITOR_USER_ID = "invitoruserid";
    public static final String INVITED_USER_ID = "inviteduserid";
    public static final String INVITED_USER_TYPE = "invitedusertype";
    public static final String EVENT_ID = "eventid";
    public static final String TYPE = "type";
    public static final String STATUS = "status";

    /**
     * These three names are not among the columns of the table created below.
     */
    public static final String ACCEPTED = "accepted";
    public static final String REGISTERED = "registered";
    public static final String SESSIONS = "sessions";

    public RC2InviteDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        String createTableQuery = "CREATE TABLE " + TABLE_NAME + " ("
                + INVITE_ID + " INTEGER UNIQUE NOT NULL, "
                + INVITOR_USER_ID + " INTEGER, "
                + INVITED_USER_ID + " INTEGER, "
                + INVITED_USER_TYPE + " TEXT, "
                + EVENT_ID + " INTEGER, "
                + TYPE + " TEXT, "
                + STATUS + " TEXT"
                + ")";
        database.execSQL(createTableQuery);
    }

    public Observable<Integer> deleteFromEvent(Integer eventId) {
        // For event 8 this is DELETE FROM invites WHERE eventid = 8. The update runs before
        // Observable.just wraps its count, so the work happens on the call and not on subscribe.
        String query = String.format(Locale.US, "DELETE FROM %s WHERE %s = %d", TABLE_NAME, EVENT_ID, eventId);
        SupportSQLiteStatement statement = prepareStatement(query);
        return Observable.just(statement.executeUpdateDelete());
    }
}
