/*
 * Defines the column names of the fields table and creates that table in the SQLCipher database.
 * The column constants are public, so other code can build queries and read cursors against the
 * same names. The inherited Dao behaviour is tied to this table only through the name passed to
 * the superclass constructor.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2Field;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2FieldDao extends Dao<RC2Field> {

    public static final String  TABLE_NAME                      = "fields",
                                LABEL                           = TABLE_NAME,
                                FIELD_ID                        = "fieldid",
                                SORTING                         = "sorting",
                                FIELD_TYPE                      = "fieldtype",
                                MAIN_FIELD                      = "mainfield",
                                ANSWER_TYPE                     = "answertype",
                                OWNER_TYPE                      = "ownertype",
                                DESCRIPTION                     = "description",
                                REQUIRED                        = "required",
                                PREFERENCE_SELECT_NUMBER        = "preferenceselectnumber",
                                PREFERENCE_SELECT_NUMBER_REQUIRED = "preferenceselectnumberrequired",
                                DISPLAY_BY_DEFAULT              = "displaybydefault",
                                PRIVATE                         = "private"
                                ;

    public RC2FieldDao() {
        // Passing the table name up to Dao is the only setup this class does besides declaring the
        // schema in createTable.
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // fieldid is the only column declared UNIQUE NOT NULL, so inserting a second row with the
        // same id fails, and required is the only other NOT NULL column. Flag-like values such as
        // required, displaybydefault and private are stored as INTEGER.
        db.execSQL(
                "CREATE TABLE " + TABLE_NAME + " ("
                        + FIELD_ID + " INTEGER UNIQUE NOT NULL,"
                        + SORTING + " INTEGER, "
                        + REQUIRED + " INTEGER NOT NULL, "
                        + OWNER_TYPE + " TEXT, "
                        + FIELD_TYPE + " TEXT, "
                        + MAIN_FIELD + " TEXT, "
                        + ANSWER_TYPE + " TEXT, "
                        + DESCRIPTION + " TEXT, "
                        + PREFERENCE_SELECT_NUMBER + " INTEGER, "
                        + PREFERENCE_SELECT_NUMBER_REQUIRED + " INTEGER, "
                        + DISPLAY_BY_DEFAULT + " INTEGER, "
                        + PRIVATE + " INTEGER"
                + ")"
        );
    }
}
