/*
 * Keeps event-to-session links in the eventsessions table. It inserts one pair at a time and
 * removes all pairs of an event, with statements prepared by the Dao base class.
 */
package com.pridenor.rc2module.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import net.sqlcipher.database.SQLiteDatabase;

public class EventSessionsDao extends Dao<Void> {
    public static final String LABEL = "eventsessions";

    public EventSessionsDao() {
        super(LABEL);
    }

    public static final String TABLE_NAME = LABEL;
    public static final String EVENT_ID = "eventid";
    public static final String SESSION_ID = "sessionid";

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                            "_id INTEGER PRIMARY KEY," +
                            "eventid INTEGER, " +
                            "sessionid INTEGER" + ")");
    }

    /**
     * The _id column is left out so SQLite picks it. The arguments fill the two placeholders in
     * order: eventid, then sessionid.
     */
    public void addEventSession(int eventID, int sessionId) {

        SupportSQLiteStatement statement = prepareStatement("REPLACE INTO " + TABLE_NAME + " (eventid, sessionid) VALUES (?, ?) ");
        statement.clearBindings();
        statement.bindLong(1, eventID);
        statement.bindLong(2, sessionId);
        statement.execute();
    }

    /**
     * Takes a boxed Integer, so a null eventId throws NullPointerException at intValue before the
     * delete runs. Otherwise every row with that eventid is removed.
     */
    public void deleteEventSessions(Integer eventId){
        SupportSQLiteStatement statement = prepareStatement(String.format("DELETE FROM %s ", TABLE_NAME) +
        String.format("WHERE %s = ? ", EVENT_ID));
        statement.clearBindings();
        statement.bindLong(1, eventId.intValue());
        statement.execute();
    }
}
