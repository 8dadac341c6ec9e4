/*
 * Stores event-to-interview links in the eventschedules table. It inserts one link at a time and
 * deletes all links of an event, using statements prepared by the Dao base class.
 */
package com.pridenor.rc2module.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import net.sqlcipher.database.SQLiteDatabase;

public class EventSchedulesDao extends Dao<Void>{

    public static final String LABEL = "eventschedules";

    public EventSchedulesDao() {
        super(LABEL);
    }

    public static final String TABLE_NAME = LABEL;
    public static final String EVENT_ID = "eventid";
    public static final String INTERVIEW_ID = "interviewid";

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                "_id INTEGER PRIMARY KEY," +
                "eventid INTEGER, " +
                "interviewid INTEGER" + ")");

    }

    /**
     * The _id column is left out so SQLite assigns the row id. The two arguments are bound as
     * longs to the placeholders in order: eventid first, then interviewid.
     */
    public void addEventSchedule(int eventID, int interviewId) {

        SupportSQLiteStatement statement = prepareStatement("REPLACE INTO " + TABLE_NAME + " (eventid, interviewid) VALUES (?, ?) ");
        statement.clearBindings();
        statement.bindLong(1, eventID);
        statement.bindLong(2, interviewId);
        statement.execute();
    }

    /**
     * Removes every link row for one event, whatever interview each points to; an event with no
     * rows leaves the table unchanged.
     */
    public void deleteEventSchedules(int eventId){
        SupportSQLiteStatement statement = prepareStatement(String.format("DELETE FROM %s ", TABLE_NAME) +
                                String.format("WHERE %s = ? ", EVENT_ID));
        statement.clearBindings();
        statement.bindLong(1, eventId);
        statement.execute();
    }
}
