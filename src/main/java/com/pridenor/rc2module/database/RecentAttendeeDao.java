/*
 * Describes how recent attendee records are stored: a Dao bound to the recentattendees table, with
 * a method that creates that table on an SQLCipher database.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RecentAttendee;

import net.sqlcipher.database.SQLiteDatabase;

public class RecentAttendeeDao extends Dao<RecentAttendee> {

    public static final String LABEL = "recentattendees";
    public static final String TABLE_NAME = "recentattendees";
    public static final String USER_ID = "userid";
    public static final String EVENT_ID = "eventid";
    public static final String TIME_LAST_SEEN = "timelastseen";

    public RecentAttendeeDao() {
        // Gives the base Dao the same table name that createTable uses.
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // The composite primary key allows one row per user and event pair, so a second row with
        // the same pair breaks the key; the last-seen time is stored as text.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME
                + " (" + USER_ID + " INTEGER, "
                + EVENT_ID + " INTEGER, "
                + TIME_LAST_SEEN + " TEXT, "
                + "PRIMARY KEY ( " + USER_ID + ", " + EVENT_ID + ")"
                + " )";
        database.execSQL(CREATE_TABLE);
    }
}
