/*
 * Maintains a link table from complete-action IDs to assignee IDs, in which each pair can appear
 * only once.
 */
package com.pridenor.rc2module.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import net.sqlcipher.database.SQLiteDatabase;

public class CompleteActionAssigneesDao extends Dao<Void> {

    public static final String LABEL = "completeactionassignees";
    public static final String TABLE_NAME = LABEL;
    public static final String COMPLETE_ACTION_ID = "completeactionid";
    public static final String ASSIGNEE_ID = "assigneeid";

    /**
     * Package-private, so only classes in the database package can construct it.
     */
    CompleteActionAssigneesDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // `UNIQUE(completeactionid, assigneeid)` is what makes the `INSERT OR REPLACE` below
        // replace an existing pair instead of adding a duplicate.
        db.execSQL(String.format("CREATE TABLE %s (%s INTEGER PRIMARY KEY, %s INTEGER, %s INTEGER, UNIQUE(%s, %s))",
                TABLE_NAME, _ID,
                COMPLETE_ACTION_ID, ASSIGNEE_ID,
                COMPLETE_ACTION_ID, ASSIGNEE_ID
        ));
    }

    public void insertCompleteActionAssignee(Integer completeActionId, Integer assignedToid) {
        // Inserting a pair that already exists deletes the old row and writes a new one, which may
        // get a new `_id`. Each call compiles the statement again.
        SupportSQLiteStatement statement = prepareStatement(String.format("INSERT OR REPLACE INTO %s (%s, %s) VALUES (?, ?)",
                TABLE_NAME,
                COMPLETE_ACTION_ID, ASSIGNEE_ID));
        statement.clearBindings();
        // Both Integer arguments are unboxed here, so a null argument throws NullPointerException
        // before anything is executed.
        statement.bindLong(1, completeActionId);
        statement.bindLong(2, assignedToid);
        statement.execute();
    }
}
