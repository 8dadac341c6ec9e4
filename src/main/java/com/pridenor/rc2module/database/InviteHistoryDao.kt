/*
 * Records which events were touched and when, keeping at most one row per event id.
 * addEventToHistory writes or refreshes a row with the current time, getLatestFiveQuery builds SQL
 * that reads the newest other events back, and deleteEventHistory empties the table.
 */
package com.pridenor.rc2module.database

import net.sqlcipher.database.SQLiteDatabase

open class InviteHistoryDao
    : Dao<Any>(LABEL) {

    companion object {
        const val TABLE_NAME = "invite_history"
        const val LABEL = "invite_history"
        const val EVENT_ID = "event_id"
        const val UPDATE_TIME = "update_time"

        private val createTable = """
            CREATE TABLE $TABLE_NAME (
                $EVENT_ID INTEGER PRIMARY KEY,
                $UPDATE_TIME DATETIME
            )
        """.trimIndent()

        /**
         * Because event_id is the primary key, re-adding event 12 replaces its row and moves its
         * update_time to now rather than adding a second entry.
         */
        private val insertOrReplace = """
            INSERT OR REPLACE INTO
             $TABLE_NAME($EVENT_ID, $UPDATE_TIME)
             VALUES(?, DATETIME('now'))
        """.trimIndent()

        private val deleteHistoryQuery = "DELETE FROM $TABLE_NAME"

        /**
         * The excluded id is written into the SQL text as an Int, and the result holds at most
         * five ids, newest first, never including eventId itself.
         */
        fun getLatestFiveQuery(eventId: Int) = """
            SELECT $EVENT_ID
            FROM $TABLE_NAME
            WHERE $EVENT_ID != $eventId
            ORDER BY $UPDATE_TIME DESC
            LIMIT 5
        """.trimIndent()
    }

    override fun createTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(createTable)
    }

    fun addEventToHistory(eventId: Int) {
        // Only the event id is bound; the timestamp comes from DATETIME('now') inside the
        // statement.
        val statement = prepareStatement(insertOrReplace)
        statement.clearBindings()
        statement.bindLong(1, eventId.toLong())
        statement.execute()
    }

    fun deleteEventHistory() {
        execSQL(deleteHistoryQuery)
    }
}
