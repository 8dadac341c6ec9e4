/*
 * Creates the activities table keyed by a unique activityid and adds no queries of its own.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2Activity;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2ActivityDao extends Dao<RC2Activity> {
    public static final String TABLE_NAME = "activities";
    public static final String LABEL = TABLE_NAME;

    public static final String ACTIVITY_ID = "activityid";
    public static final String DUE_DATE = "duedate";
    public static final String EVENT_ID = "eventid";
    public static final String WORKFLOW_TEMPLATE_NAME = "workflowtemplatename";
    public static final String SUBJECT_ID = "subjectid";

    public RC2ActivityDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // duedate is stored as TEXT, so date ordering depends on the string format written into
        // it. Because activityid is UNIQUE NOT NULL, a second row with the same id is rejected
        // unless the insert resolves the conflict.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                ACTIVITY_ID + " INTEGER UNIQUE NOT NULL, " +
                DUE_DATE + " TEXT, " +
                EVENT_ID + " INTEGER, " +
                WORKFLOW_TEMPLATE_NAME + " TEXT, " +
                SUBJECT_ID + " INTEGER" +
                ")");
    }
}
