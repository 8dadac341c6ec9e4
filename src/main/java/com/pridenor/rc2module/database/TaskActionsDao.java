/*
 * Keeps the actions attached to each task in a table keyed by the action id and task id pair.
 * addTaskAction adds one pair and purgeTaskActions deletes every pair for a task, so a task's
 * actions can be rebuilt by purging and then adding.
 */
package com.pridenor.rc2module.database;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import net.sqlcipher.database.SQLiteDatabase;

public class TaskActionsDao extends Dao<Void> {
    public TaskActionsDao() {
        super(TABLE_NAME);
    }

    public static final String TABLE_NAME = "taskactions",
        LABEL = "taskactions",
        ACTION_ID = "actionid",
        TASK_ID = "taskid";

    @Override
    public void createTable(@NonNull SQLiteDatabase db) {
        // The composite primary key allows each action/task pair only once, and no _id column is
        // declared.
        final String createTable = "CREATE TABLE " + TABLE_NAME +
                " (" +
                ACTION_ID + " INTEGER, " +
                TASK_ID + " INTEGER, " +
                "PRIMARY KEY (" + ACTION_ID + ", " + TASK_ID + ")" +
                ")";

        db.execSQL(createTable);
    }

    public void addTaskAction(int entityId, int docOutcomeId) {
        // The task column comes first, so binding 1 (entityId) is the task and binding 2
        // (docOutcomeId) is the action; REPLACE turns a repeated pair into a single row.
        final String replaceEntity = "REPLACE INTO " + TABLE_NAME + " (" +
                TASK_ID + ", " +
                ACTION_ID + ") " +
                "VALUES (?, ?) ";

        final SupportSQLiteStatement replaceStatement = prepareStatement( replaceEntity);
        replaceStatement.clearBindings();

        replaceStatement.bindLong(1, entityId);
        replaceStatement.bindLong(2, docOutcomeId);
        replaceStatement.execute();
    }

    public void purgeTaskActions(int entityId) {
        final String deleteEntity = "DELETE FROM " + TABLE_NAME + " WHERE " + TASK_ID + " = ?";
        final SupportSQLiteStatement deleteStatement = prepareStatement( deleteEntity);

        deleteStatement.clearBindings();
        deleteStatement.bindLong(1, entityId);
        deleteStatement.execute();
    }
}
