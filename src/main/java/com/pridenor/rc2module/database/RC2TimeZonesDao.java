/*
 * Defines the timezones table of name and offset pairs, both stored as TEXT, and reads the full
 * list back through getList with an RC2TimeZone.Builder.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2TimeZone;

import io.reactivex.Observable;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2TimeZonesDao extends Dao<RC2TimeZone> {
    public static final String LABEL = "timezones";

    public static final String TABLE_NAME = "timezones";

    public static final String TIME_ZONE_NAME = "timezonename";
    public static final String TIME_ZONE_OFFSET = "timezoneoffset";

    public RC2TimeZonesDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // _id aliases the rowid; because the offset is TEXT, SQL comparisons or sorting on it
        // follow string order unless it is converted.
        db.execSQL(
            "CREATE TABLE "+TABLE_NAME +" ("+
            "_id"+
            " INTEGER PRIMARY KEY,"+

            TIME_ZONE_NAME+
            " TEXT, "+

            TIME_ZONE_OFFSET+
            " TEXT"+
            ")"
        );
    }

    /**
     * Retrieves Time Zone list
     * @return - Observable of list
     */
    public Observable<List<RC2TimeZone>> getTimeZones() {
        // Only name and offset are selected, not _id, and there is no ORDER BY, so the query
        // itself sets no order on the rows.
        String query = String.format("SELECT zones.%s, zones.%s ", TIME_ZONE_NAME, TIME_ZONE_OFFSET);
        query += String.format("FROM %s zones ", TABLE_NAME);
        return getList(query, new RC2TimeZone.Builder());
    }

}
