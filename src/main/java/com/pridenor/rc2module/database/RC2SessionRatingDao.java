/*
 * Defines the local sessionratings table: one row per rating, with an _id INTEGER PRIMARY KEY that
 * aliases SQLite's rowid, a unique non-null ratingid, the user, the rated type and occurrence, a
 * numeric rating and free-text feedback; no queries are declared here.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2SessionRating;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2SessionRatingDao extends Dao<RC2SessionRating> {
    public static final String LABEL = "sessionratings";

    public static final String TABLE_NAME = "sessionratings";

    public static final String RATING_ID = "ratingid";
    /**
     * Unlike the userid columns used elsewhere, this column is named user_id, so queries on it
     * must use this constant.
     */
    public static final String USER_ID = "user_id";
    public static final String RATED_TYPE = "ratedtype";
    public static final String OCCURRENCE_ID = "occurrenceid";
    public static final String RATING = "rating";
    public static final String FEEDBACK = "feedback";

    public RC2SessionRatingDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ("+
                "_id" + " INTEGER PRIMARY KEY,"+
                RATING_ID + " INTEGER UNIQUE NOT NULL, "+
                USER_ID +" INTEGER, " +
                RATED_TYPE +" TEXT, " +
                OCCURRENCE_ID + " INTEGER, "+
                RATING + " INTEGER, "+
                FEEDBACK +" TEXT" +
                ")"
        );
    }

}
