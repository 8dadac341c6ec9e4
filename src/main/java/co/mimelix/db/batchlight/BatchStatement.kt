/*
 * Splits the items into chunks of config.rowsPerStatement and compiles one statement for each
 * chunk, sized to that chunk's row count. The caller's bind block then binds each row of the chunk
 * in turn through one shared Binder, and the statement runs once all its rows are bound.
 */
package co.mimelix.db.batchlight

import androidx.sqlite.db.SupportSQLiteStatement
import co.mimelix.db.batchlight.androidsupportsqlite.SupportSQLiteBinderConfig

/**
 * Writes a list of items with as few statements as the configuration allows: each statement holds
 * up to rowsPerStatement rows, and the bind block binds one item's values in column order.
 */
class BatchStatement<T>(private val config: SupportSQLiteBinderConfig) {

    /**
     * The item type is taken from the list, so Java callers get typed items from a
     * BatchStatement made with the diamond operator.
     */
    fun <R : T> execute(items: List<R>, bind: Binder.(R) -> Unit) {
        // chunked throws if rowsPerStatement is zero or less; 5 items at 2 per statement give
        // statements of 2, 2 and 1 rows.
        for (rows in items.chunked(config.rowsPerStatement)) {
            val statement = config.compileStatement(rows.size)
            val binder = Binder(statement)
            for (item in rows) {
                binder.bind(item)
            }
            statement.execute()
        }
    }

    /** Binds values one after the other, starting at the first placeholder */
    class Binder(private val statement: SupportSQLiteStatement) {
        /**
         * Placeholders are 1-based, and the index is never reset, so a row's first value follows
         * the previous row's last.
         */
        private var index = 1

        fun bindLong(value: Long) {
            statement.bindLong(index++, value)
        }

        fun bindString(value: String?) {
            if (value == null) statement.bindNull(index++) else statement.bindString(index++, value)
        }
    }
}
