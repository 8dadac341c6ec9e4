/*
 * Defines the table that places fields on forms, giving each placement its own id along with
 * ordering and display settings. The file only creates the table; it declares no reads or writes
 * of its own.
 */
package com.pridenor.rc2module.database

import com.pridenor.rc2module.models.RC2Condition
import net.sqlcipher.database.SQLiteDatabase

class RC2FormFieldDao
    : Dao<RC2Condition>(TABLE_NAME) {

    companion object Companion {
        const val TABLE_NAME = "formfields"
        const val LABEL = "formfields"
        const val FORM_ID = "formid"
        const val FORM_FIELD_ID = "formfieldid"
        const val REQUIRED = "required"
        const val SORTING = "sorting"
        const val FIELD_ID = "fieldid"
        const val DISPLAY_BY_DEFAULT = "displaybydefault"
        const val IS_HEADER = "isheader"

        /**
         * formfieldid is UNIQUE and NOT NULL but not a declared primary key. required, sorting,
         * isheader and displaybydefault are nullable INTEGER columns, so rows may leave them
         * unset.
         */
        val createTableStatement = """
    CREATE TABLE $TABLE_NAME (
        $FORM_FIELD_ID INTEGER UNIQUE NOT NULL,
        $FORM_ID INTEGER NOT NULL,
        $FIELD_ID INTEGER NOT NULL,
        $REQUIRED INTEGER,
        $SORTING INTEGER,
        $IS_HEADER INTEGER,
        $DISPLAY_BY_DEFAULT INTEGER
)
         """.trimIndent()

    }

    override fun createTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(createTableStatement)
    }
}
