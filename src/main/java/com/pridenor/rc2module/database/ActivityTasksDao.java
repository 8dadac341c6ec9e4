/*
 * A table that pairs activity IDs with task IDs. It has an integer primary key and two integer
 * columns but no unique constraint, so the same pair can be stored more than once.
 */
package com.pridenor.rc2module.database;

import net.sqlcipher.database.SQLiteDatabase;

public class ActivityTasksDao extends Dao<Void> {

    public static final String LABEL = "activitytasks";
    public static final String TABLE_NAME = LABEL;
    public static final String ACTIVITY_ID = "activityid";
    public static final String TASK_ID = "taskid";

    public ActivityTasksDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + _ID + " INTEGER PRIMARY KEY, " +
                ACTIVITY_ID + " INTEGER, " +
                TASK_ID + " INTEGER)");
    }
}
