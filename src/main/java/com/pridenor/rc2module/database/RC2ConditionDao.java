/*
 * Creates the conditions table, where each condition points to its owner by a type string and a
 * required owner id. conditionid is declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2Condition;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2ConditionDao extends Dao<RC2Condition> {
    public static final String TABLE_NAME = "conditions";
    public static final String LABEL = TABLE_NAME;
    public static final String CONDITION_ID = "conditionid";
    public static final String OWNER_TYPE = "ownertype";
    public static final String OWNER_ID = "ownerid";

    public RC2ConditionDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME +
                " (" + CONDITION_ID + " INTEGER PRIMARY KEY," +
                OWNER_TYPE + " TEXT, " +
                OWNER_ID + " INTEGER NOT NULL" +
                ")");
    }
}
