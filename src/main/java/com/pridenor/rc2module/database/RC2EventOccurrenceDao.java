/*
 * Defines the eventoccurrences table, with one row per dated occurrence of an event. RC2EventDao
 * joins it on eventid and reads date, starttime, endtime, timezone, offset and day through these
 * constants.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2EventOccurrence;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2EventOccurrenceDao extends Dao<RC2EventOccurrence> {
    public static final String LABEL = "eventoccurrences";

    public static final String TABLE_NAME = LABEL;
    public static final String EVENT_OCCURRENCE_ID = "eventoccurrenceid";
    public static final String DATE = "date";
    public static final String START_TIME = "starttime";
    public static final String END_TIME = "endtime";
    public static final String OFFSET = "offset";
    public static final String TIME_ZONE = "timezone";
    public static final String EVENT_ID = "eventid";
    public static final String DAY = "day";

    public RC2EventOccurrenceDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // eventoccurrenceid must be unique and present and eventid must be present, but eventid
        // has no foreign key, so an occurrence can point at an absent event; such rows drop out of
        // RC2EventDao's inner joins. date is TEXT, so min, max and range filters compare strings.
        database.execSQL("CREATE TABLE " + TABLE_NAME +
                " (" + EVENT_OCCURRENCE_ID + " INTEGER UNIQUE NOT NULL" +
                ", " + DATE + " TEXT" +
                ", " + START_TIME + " TEXT" +
                ", " + END_TIME + " TEXT" +
                ", " + OFFSET + " INTEGER" +
                ", " + TIME_ZONE + " TEXT" +
                ", " + EVENT_ID + " INTEGER NOT NULL" +
                ", " + DAY + " INTEGER" +
                ")");
    }
}
