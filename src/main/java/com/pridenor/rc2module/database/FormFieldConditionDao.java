/*
 * Defines a link table between form fields and conditions, with a surrogate _id and a UNIQUE
 * constraint so each field-condition pair is stored at most once.
 */
package com.pridenor.rc2module.database;

import net.sqlcipher.database.SQLiteDatabase;

public class FormFieldConditionDao extends Dao<Void>{

    public static final String LABEL = "formfieldcondition";

    public FormFieldConditionDao() {
        super(LABEL);
    }

    public static final String TABLE_NAME = LABEL;

    @Override
    public void createTable(SQLiteDatabase db) {

        // Expands to CREATE TABLE formfieldcondition (_id INTEGER PRIMARY KEY, formfieldid
        // INTEGER, conditionid INTEGER, UNIQUE(formfieldid, conditionid)).
        db.execSQL(String.format("CREATE TABLE %s (%s INTEGER PRIMARY KEY, %s INTEGER, %s INTEGER, UNIQUE(%s, %s))",
                TABLE_NAME,
                "_id",
                "formfieldid",
                "conditionid",
                "formfieldid",
                "conditionid"));
    }
}
