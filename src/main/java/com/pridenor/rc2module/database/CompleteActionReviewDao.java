/*
 * Maintains a link table from complete-action IDs to review IDs, in which each pair is stored at
 * most once.
 */
package com.pridenor.rc2module.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import net.sqlcipher.database.SQLiteDatabase;

public class CompleteActionReviewDao extends Dao<Void> {

    public static final String LABEL = "completeactionreviews";
    public static final String TABLE_NAME = LABEL;
    public static final String COMPLETE_ACTION_ID = "completeactionid";
    public static final String REVIEW_ID = "reviewid";

    public CompleteActionReviewDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The UNIQUE pair constraint is what turns `INSERT OR REPLACE` in
        // `insertCompleteActionReview` into an upsert instead of a duplicate insert.
        db.execSQL("CREATE TABLE " + LABEL + " (" + _ID + " INTEGER PRIMARY KEY, " +
                COMPLETE_ACTION_ID + " INTEGER, " +
                REVIEW_ID + " INTEGER, " +
                "UNIQUE(" + COMPLETE_ACTION_ID + ", " + REVIEW_ID + "))");
    }

    public void insertCompleteActionReview(Integer completeActionId, Integer reviewId) {
        // Inserting an existing pair deletes the old row and inserts a fresh one, so its `_id` may
        // change.
        SupportSQLiteStatement statement = prepareStatement("INSERT OR REPLACE INTO " + LABEL +
                "( " + COMPLETE_ACTION_ID + ", " + REVIEW_ID + ") VALUES (?, ?)");
        statement.clearBindings();
        // A null Integer argument throws NullPointerException on unboxing, before anything is
        // written.
        statement.bindLong(1, completeActionId);
        statement.bindLong(2, reviewId);
        statement.execute();
    }
}
