/*
 * Stores event attendance rows per user and supports recording attendance locally.
 * insertOfflineAttendee writes a row with an id from Utils.generateRandomNegative.
 * deleteDuplicateAttendances later removes negative-id rows that another row for the same user and
 * event outranks, and userHasAttendance counts a user's rows for an event.
 */
package com.pridenor.rc2module.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridenor.rc2module.models.RC2Attendee;
import com.pridenor.rc2module.utils.Utils;

import io.reactivex.Single;

import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Attendee information.
 */
public class RC2AttendeeDao extends Dao<RC2Attendee> {
    public static final String TABLE_NAME = "attendees";
    public static final String LABEL = TABLE_NAME;

    public static final String ATTENDEE_ID = "attendeeid";
    public static final String EVENT_ID = "eventid";
    public static final String CREATED_AT = "createdat";
    public static final String DELETED = "deleted";
    public static final String USER_ID = "userid";

    public RC2AttendeeDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                ATTENDEE_ID + " INTEGER UNIQUE NOT NULL, " +
                EVENT_ID + " INTEGER, " +
                CREATED_AT + " TEXT, " +
                DELETED + " INTEGER, " +
                USER_ID + " INTEGER" +
                ")");
    }

    public void insertOfflineAttendee(Integer userId, Integer eventId, String createdAt) {
        // deleteDuplicateAttendances treats negative ids as locally created. attendeeid is UNIQUE,
        // so a clash with an existing id makes the insert fail.
        Integer attendeeId = Utils.generateRandomNegative();

        String query = "INSERT INTO " + TABLE_NAME + " (" +
                ATTENDEE_ID + ", " +
                EVENT_ID + ", " +
                CREATED_AT + ", " +
                DELETED + ", " +
                USER_ID +
                ") VALUES (?, ?, ?, ?, ?)";

        SupportSQLiteStatement statement = prepareStatement(query);
        statement.clearBindings();
        statement.bindLong(1, attendeeId);
        statement.bindLong(2, eventId);
        statement.bindString(3, createdAt);
        // New rows start with deleted set to 0.
        statement.bindLong(4, 0L);
        statement.bindLong(5, userId);
        statement.execute();
    }

    public void deleteDuplicateAttendances() {
        // The self-join finds, for each user and event, every negative attendee id that has
        // another row with a larger id. For example, rows -5 and 42 for user 7 at event 3 mark -5,
        // and rows -9 and -5 mark only -9. A lone -5 is kept. The outer DELETE then removes the
        // marked ids.
        String query = String.format("SELECT DISTINCT attendee1.%s ", ATTENDEE_ID) +
                String.format("FROM %s attendee1 ", TABLE_NAME) +
                String.format("JOIN %s attendee2 ON " +
                                "attendee1.%s = attendee2.%s AND " +
                                "attendee1.%s = attendee2.%s AND " +
                                "attendee1.%s < attendee2.%s ",
                        TABLE_NAME,
                        USER_ID, USER_ID,
                        EVENT_ID, EVENT_ID,
                        ATTENDEE_ID, ATTENDEE_ID);
        query += String.format("WHERE attendee1.%s < 0", ATTENDEE_ID);

        query = String.format("DELETE FROM %s WHERE %s IN (%s)", TABLE_NAME, ATTENDEE_ID, query);
        execSQL(query);
    }

    public Single<Boolean> userHasAttendance(Integer userId, Integer eventId) {
        // getCount runs the SELECT, and any count above zero counts as attendance, including rows
        // whose deleted flag is set.
        return getCount(String.format(Locale.US,
                "SELECT attendee.%s FROM %s attendee WHERE attendee.%s = %d AND attendee.%s = %d",
                ATTENDEE_ID,
                TABLE_NAME,
                USER_ID,
                userId,
                EVENT_ID,
                eventId)).map(count -> count > 0);
    }
}
