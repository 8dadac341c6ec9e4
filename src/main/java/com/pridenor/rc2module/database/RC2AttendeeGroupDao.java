/*
 * Creates the attendeegroups table for named groups per event, with a sorting value, a main group
 * type and a userids text column; it adds no queries of its own.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2AttendeeGroup;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2AttendeeGroupDao extends Dao<RC2AttendeeGroup> {
    public static final String TABLE_NAME = "attendeegroups";

    public static final String LABEL = TABLE_NAME;

    public static final String ATTENDEE_GROUP_ID = "attendeegroupid";
    public static final String EVENT_ID = "eventid";
    public static final String SORTING = "sorting";
    public static final String NAME = "name";
    public static final String MAIN_GROUP_TYPE = "maingrouptype";
    public static final String USER_IDS = "userids";

    public RC2AttendeeGroupDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // userids is a single TEXT column, so all of a group's ids are held as one string.
        // attendeegroupid is UNIQUE NOT NULL, so a repeated group id is rejected.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                ATTENDEE_GROUP_ID + " INTEGER UNIQUE NOT NULL, " +
                EVENT_ID + " INTEGER, " +
                SORTING + " INTEGER, " +
                NAME + " TEXT, " +
                MAIN_GROUP_TYPE + " TEXT, " +
                USER_IDS + " TEXT" +
                ")");
    }
}
