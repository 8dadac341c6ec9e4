/*
 * Keeps, for each event, an optional default collect form id and a flag that the dialog has been
 * seen, in a table where the event id is unique. insertDefaultCollectForm writes both at once,
 * removeDefaultCollectForm clears only the form id, and the two reads answer from whatever row
 * remains. Each read runs its query when called and wraps the already computed answer in an Rx
 * value, so subscribing later does not query again.
 */
package com.pridenor.rc2module.database

import io.reactivex.Maybe
import io.reactivex.Single
import net.sqlcipher.database.SQLiteDatabase

open class EventDefaultCollectFormDao : Dao<Any>(TABLE_NAME) {

    /**
     * Queries
     */
    private val insertDefaultCollectFormQuery =
          """
                |REPLACE INTO $TABLE_NAME($EVENT_ID, $COLLECT_FORM_ID, $HAS_SEEN_DIALOG)
                |VALUES (?, ?, ?)
                |""".trimMargin()
    private val updateCollectFormByEventIdQuery =
        """
                |UPDATE $TABLE_NAME
                |SET $COLLECT_FORM_ID = NULL
                |WHERE $EVENT_ID = ?
                |""".trimMargin()

    override fun createTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(
            """
                CREATE TABLE $TABLE_NAME (
                    $EVENT_ID INTEGER UNIQUE NOT NULL,
                    $COLLECT_FORM_ID INTEGER,
                    $HAS_SEEN_DIALOG INTEGER )
            """.trimIndent()
        )
    }

    /**
     * REPLACE on the unique event id drops any earlier row for that event, so the last call wins
     * and the seen flag is always set to 1. Example: insertDefaultCollectForm(7, 42) makes
     * loadDefaultCollectForm(7) emit 42 and hasSeenDialog(7) emit true.
     */
    open fun insertDefaultCollectForm(eventId: Int, collectFormId: Int) {
        prepareStatement(insertDefaultCollectFormQuery).run {
            clearBindings()
            bindLong(1, eventId.toLong())
            bindLong(2, collectFormId.toLong())
            bindLong(3, 1L)
            executeUpdateDelete()
        }
    }

    /**
     * The row is kept, so after removeDefaultCollectForm(7) the load yields empty while
     * hasSeenDialog(7) still yields true.
     */
    open fun removeDefaultCollectForm(eventId: Int) {
        prepareStatement(updateCollectFormByEventIdQuery).run {
            clearBindings()
            bindLong(1, eventId.toLong())
            executeUpdateDelete()
        }
    }

    open fun hasSeenDialog(eventId: Int): Single<Boolean> {
        val query = """
            |SELECT *
            |FROM $TABLE_NAME
            |WHERE $EVENT_ID = $eventId
            |   AND $HAS_SEEN_DIALOG = 1
        """.trimMargin()

        return getCursor(query).use {
            when {
                it.moveToFirst() -> Single.just(true)
                else -> Single.just(false)
            }
        }
    }

    open fun loadDefaultCollectForm(eventId: Int): Maybe<Int> {
        val query = """
            |SELECT $COLLECT_FORM_ID
            |FROM $TABLE_NAME
            |WHERE $EVENT_ID = $eventId
            |   AND $COLLECT_FORM_ID IS NOT NULL
        """.trimMargin()

        return getCursor(query).use {
            when {
                it.moveToFirst() -> Maybe.just(it.getInt(0))
                else -> Maybe.empty()
            }
        }
    }

    companion object {

        const val TABLE_NAME = "eventdefaultcollectform"
        const val LABEL = "eventdefaultcollectform"

        /**
         * Columns
         */
        private const val EVENT_ID = "eventid"
        private const val COLLECT_FORM_ID = "collectformid"
        private const val HAS_SEEN_DIALOG = "hasseendialog"
    }
}
