/*
 * Maintains a link table from complete-action IDs to reason IDs, in which each pair is stored at
 * most once.
 */
package com.pridenor.rc2module.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import net.sqlcipher.database.SQLiteDatabase;

public class CompleteActionReasonDao extends Dao<Void> {

    public static final String LABEL = "completeactionreason";
    public static final String TABLE_NAME = LABEL;
    public static final String COMPLETE_ACTION_ID = "completeactionid";
    public static final String REASON_ID = "reasonid";

    public CompleteActionReasonDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The composite UNIQUE constraint is what lets `insertCompleteActionReason` use `INSERT OR
        // REPLACE` without creating duplicate rows.
        db.execSQL("CREATE TABLE " + LABEL + " (" + _ID + " INTEGER PRIMARY KEY, " +
                COMPLETE_ACTION_ID + " INTEGER, " +
                REASON_ID + " INTEGER, " +
                "UNIQUE(" + COMPLETE_ACTION_ID + ", " + REASON_ID + "))");
    }

    public void insertCompleteActionReason(Integer completeActionId, Integer reasonId) {
        // A repeated pair replaces its existing row rather than failing. Each call compiles a new
        // statement against the shared database.
        SupportSQLiteStatement statement = prepareStatement("INSERT OR REPLACE INTO " + LABEL +
                "( " + COMPLETE_ACTION_ID + ", " + REASON_ID + ") VALUES (?, ?)");
        statement.clearBindings();
        // Unboxing the Integer arguments throws NullPointerException if either is null, before the
        // statement executes.
        statement.bindLong(1, completeActionId);
        statement.bindLong(2, reasonId);
        statement.execute();
    }
}
