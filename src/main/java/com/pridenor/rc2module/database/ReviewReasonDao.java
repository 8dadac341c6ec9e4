/*
 * Links reviews to reasons in one table, one row per review id and reason id pair. createTable
 * builds the table, and insertReviewReason writes one pair at a time through a statement from the
 * Dao base class.
 */
package com.pridenor.rc2module.database;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import net.sqlcipher.database.SQLiteDatabase;

public class ReviewReasonDao extends Dao<Void> {
    /** Constants used to build database tables */
    public static final String TABLE_NAME = "reviewreasons",
        LABEL = "reviewreasons",
        REVIEW_ID = "reviewid",
        REASON_ID = "reasonid";

    public ReviewReasonDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(@NonNull SQLiteDatabase db) {
        // The UNIQUE constraint allows only one row per review/reason pair; _id is a separate key.
        final String createTable = "CREATE TABLE " + TABLE_NAME +
                " (_id INTEGER PRIMARY KEY, " +
                REVIEW_ID + " INTEGER, " +
                REASON_ID + " INTEGER, " +
                "UNIQUE(" + REVIEW_ID + ", " + REASON_ID + "))";

        db.execSQL(createTable);
    }


    public void insertReviewReason(@NonNull final Integer reviewId, @NonNull final Integer reasonId) {
        // A pair that already exists violates the UNIQUE constraint, so REPLACE removes the old
        // row and writes a new one; inserting the same pair twice still leaves one row.
        final String query = "INSERT OR REPLACE INTO " + TABLE_NAME + "( " +
                REVIEW_ID + ", " +
                REASON_ID +
                ") VALUES (?, ?)";

        final SupportSQLiteStatement statement = prepareStatement(query);

        // Clearing the bindings first means values from an earlier run cannot linger if the
        // statement object is reused.
        statement.clearBindings();

        statement.bindLong(1, reviewId);
        statement.bindLong(2, reasonId);

        statement.execute();
    }
}
