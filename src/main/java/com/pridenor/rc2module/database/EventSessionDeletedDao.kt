/*
 * Records which occurrences were deleted for an event session and lists the deleted occurrence ids
 * of an event. The occurrence id alone is the primary key, so each occurrence has at most one row.
 */
package com.pridenor.rc2module.database

import io.reactivex.Observable
import java.util.Locale
import net.sqlcipher.database.SQLiteDatabase

class EventSessionDeletedDao : Dao<Void>(TABLE) {

    override fun createTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(createStatement)
    }

    fun addSessionDeleted(eventId: Int,
                          sessionId:Int,
                          occurredId: Int): Observable<Long> {
        // INSERT OR REPLACE means that adding an occurrence already stored overwrites its event
        // and session ids instead of failing.
        val query = String.format("INSERT OR REPLACE INTO %s (%s, %s, %s) VALUES (?, ?, ?)",
                TABLE,
                EVENT_ID,
                SESSION_ID,
                OCCURENCED_ID)
        val statement = prepareStatement(query)
        statement.run {
            clearBindings()
            bindLong(1, eventId.toLong())
            bindLong(2, sessionId.toLong())
            bindLong(3, occurredId.toLong())
        }
        // The insert runs here, at call time, and the Observable only carries the resulting row
        // id.
        return Observable.just(statement.executeInsert())
    }

    fun deletedSessions(eventId:Int): Observable<List<Int>> {
        // Locale.US makes %d format the event id with plain ASCII digits whatever the device
        // locale. The query selects occurrence ids, not session ids.
        val query = String.format(Locale.US, "SELECT %s FROM %s WHERE %s = %d",
                                    OCCURENCED_ID,
                                    TABLE,
                                    EVENT_ID,
                                    eventId)

        return getIntegerList(query)
    }

    companion object {

        const val TABLE = "eventsessiondeleted"
        const val LABEL = "eventsessiondeleted"

        //region Columns
        const val EVENT_ID = "event_is"
        const val SESSION_ID = "session_id"
        const val OCCURENCED_ID = "occurrenceId_id"
        //endregion

        //region Create Table Statement
        private val createStatement =
            """
                CREATE TABLE $TABLE (
                    $EVENT_ID INTEGER NOT NULL,
                    $SESSION_ID INTEGER NOT NULL,
                    $OCCURENCED_ID INTEGER NOT NULL,
                    PRIMARY KEY ($OCCURENCED_ID)
                )
            """.trimIndent()
        //endregion
    }
}
