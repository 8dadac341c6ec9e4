/*
 * Owns the eventevals table, which pairs event ids with eval ids, and counts how many rows one
 * event has. The count query selects that event's rows and passes them to the inherited getCount.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2Condition;

import io.reactivex.Single;

import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2EventEvalsDao extends Dao<RC2Condition> {

    public static final String LABEL = "eventevals";

    public static final String TABLE_NAME = LABEL;

    public static final String EVENT_ID = "eventid";
    public static final String EVAL_ID = "evalid";

    public RC2EventEvalsDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid and is filled when an insert leaves it
        // out. eventid and evalid are unconstrained, so a repeated pair is stored and counted
        // twice.
        database.execSQL("CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY"
                + ", " + EVENT_ID + " INTEGER"
                + ", " + EVAL_ID + " INTEGER"
                + ")");
    }

    public Single<Integer> getNumberOfEvalsForEvent(Integer eventId) {
        String query = String.format("SELECT * from %s ", TABLE_NAME);
        query += String.format(Locale.US, "WHERE %s = %d ", EVENT_ID, eventId);
        return getCount(query);
    }

}
