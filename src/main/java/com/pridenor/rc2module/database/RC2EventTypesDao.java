/*
 * Stores event types and lists them in their configured order. getEventTypes selects only id and
 * name, sorts by eventtypesorting ascending, and passes the query to the inherited getList with an
 * RC2EventType.Builder.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2EventType;

import io.reactivex.Observable;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2EventTypesDao extends Dao<RC2EventType> {
    public static final String LABEL = "eventtypes";

    public static final String TABLE_NAME = LABEL;
    public static final String EVENT_TYPE_ID = "eventtypeid";
    public static final String EVENT_TYPE_NAME = "eventtypename";
    public static final String EVENT_TYPE_SORTING = "eventtypesorting";

    public RC2EventTypesDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // eventtypeid is an INTEGER PRIMARY KEY, so ids are unique and rowid-backed.
        // eventtypesorting is NOT NULL, so every stored row has a position in the ORDER BY.
        database.execSQL("CREATE TABLE " + TABLE_NAME +
                " (" + EVENT_TYPE_ID + " INTEGER PRIMARY KEY" +
                ", " + EVENT_TYPE_NAME + " TEXT" +
                ", " + EVENT_TYPE_SORTING + " INTEGER NOT NULL" +
                ")");
    }

    public Observable<List<RC2EventType>> getEventTypes() {
        String query = String.format("SELECT type.%s, type.%s ", EVENT_TYPE_ID, EVENT_TYPE_NAME);
        query += String.format("FROM %s type ", TABLE_NAME);
        query += String.format("ORDER BY type.%s ASC", EVENT_TYPE_SORTING);

        return getList(query, new RC2EventType.Builder());
    }
}
