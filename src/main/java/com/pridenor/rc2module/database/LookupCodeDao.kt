/*
 * Stores one lookup code per user id. addLookupCode writes through a prepared statement that
 * overwrites any earlier code for that user, and getLookupCodeAlreadyAdded reads it back as an
 * observable list of strings.
 */
package com.pridenor.rc2module.database

import io.reactivex.Observable
import java.util.Locale
import net.sqlcipher.database.SQLiteDatabase

class LookupCodeDao : Dao<Nothing>(LABEL) {

    companion object {
        const val TABLE = "lookupcodehistory"
        const val LABEL = "lookupcodehistory"

        const val USER_ID = "userid"
        const val YELLO_CODE = "yellocode"

        /**
         * With userid as the whole primary key, a user can never hold more than one code here.
         */
        private val createStatement = """
            CREATE TABLE $TABLE (
                $USER_ID INTEGER NOT NULL,
                $YELLO_CODE TEXT NOT NULL,
                PRIMARY KEY ($USER_ID)
            )
        """.trimIndent()
    }

    override fun createTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(createStatement)
    }

    fun addLookupCode(userId: Int, yelloCode: String) {
        val statement = prepareStatement(
            "INSERT OR REPLACE INTO %s (%s, %s) VALUES (?, ?)"
                .format(
                    TABLE,
                    USER_ID,
                    YELLO_CODE
                )
        )
        // Old bindings are cleared before binding user id to slot 1 and the code to slot 2.
        statement.clearBindings()
        statement.bindLong(1, userId.toLong())
        statement.bindString(2, yelloCode)
        statement.execute()
    }

    fun getLookupCodeAlreadyAdded(userId: Int): Observable<List<String>> {
        // Locale.US keeps %d in plain ASCII digits, so userId 42 yields "SELECT yellocode FROM
        // lookupcodehistory WHERE userid = 42".
        val query = "SELECT %s FROM %s WHERE %s = %d".format(
            Locale.US,
            YELLO_CODE,
            TABLE,
            USER_ID,
            userId
        )
        // Because userid is the key, the list has either no items or one.
        return getStringList(query)
    }
}
