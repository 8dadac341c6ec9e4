/*
 * Stores the link rows between conditions and fields, each with a type, action and answers text.
 * The table is created through createTable, and clearOutOldConditionFields removes older rows that
 * repeat a condition and field pair. Only the newest row for each pair is left.
 */
package com.pridenor.rc2module.database

import com.pridenor.rc2module.models.RC2ConditionField
import net.sqlcipher.database.SQLiteDatabase

/**
 * The base class receives TABLE_NAME here rather than LABEL, though both strings hold the same
 * value.
 */
class RC2ConditionFieldDao
    : Dao<RC2ConditionField>(TABLE_NAME) {
    companion object Companion {
        const val TABLE_NAME = "conditionfields"
        const val LABEL = "conditionfields"
        const val CONDITION_ID = "conditionid"
        const val CONDITION_FIELD_ID = "conditionfieldid"
        const val FIELD_ID = "fieldid"
        const val CONDITION_TYPE = "conditiontype"
        const val CONDITION_ACTION = "conditionaction"
        const val ANSWERS = "answers"

        /**
         * conditionfieldid is UNIQUE, so two rows never share an id and the duplicate cleanup
         * never meets a tie.
         */
        val createTableStatement = """
            CREATE TABLE $TABLE_NAME (
                $CONDITION_FIELD_ID INTEGER UNIQUE NOT NULL,
                $CONDITION_ID INTEGER NOT NULL,
                $FIELD_ID INTEGER NOT NULL,
                $CONDITION_TYPE TEXT,
                $CONDITION_ACTION TEXT,
                $ANSWERS TEXT
            )
        """.trimIndent()

        // Removes duplicate rows for the same condition and field, keeping only the one with the highest id.
        val deleteOldConditionsStatement = """
            DELETE FROM $TABLE_NAME
            WHERE $CONDITION_FIELD_ID IN (
                SELECT cf2.$CONDITION_FIELD_ID
                FROM $TABLE_NAME conditionfields
                JOIN $TABLE_NAME cf2 ON conditionfields.$CONDITION_ID = cf2.$CONDITION_ID
                    AND conditionfields.$FIELD_ID = cf2.$FIELD_ID
                WHERE conditionfields.$CONDITION_FIELD_ID > cf2.$CONDITION_FIELD_ID
            )
        """.trimIndent()
    }

    override fun createTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(createTableStatement)
    }

    // Rows whose condition and field pair appears only once have no partner in the self-join and
    // are left untouched.
    fun clearOutOldConditionFields() {
        execSQL(deleteOldConditionsStatement)
    }
}
