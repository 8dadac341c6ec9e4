/*
 * Reads column values from an Android Cursor by column name, caching each name's index and type in
 * a map so repeated lookups skip getColumnIndex. Every getter goes through
 * getCachedColumnIndexForCursor, which fills the cache on first use. The untyped
 * valueForColumnName also reads the cached type to choose between int and string. A missing column
 * (index -1) and SQL NULL both give null, and the cache belongs to the one wrapped cursor.
 */
package co.mimelix.wonderfulwriter

import android.database.Cursor
import android.util.Pair

class WonderfulCursorWrapper(private val cursor: Cursor) {

    /**
     * Maps column name to Pair(index, type); a type of 0 (Cursor.FIELD_TYPE_NULL) counts as
     * unknown and is read again later.
     */
    private val columnIndexCache = HashMap<String, Pair<Int, Int>>()

    /**
     * Returns Int for integer columns and String for string columns; any other type falls through
     * to null. The type is the one seen at the row that was current when it was first cached.
     */
    fun valueForColumnName(columnName: String): Any? {
        val columnIndex = getCachedColumnIndexForCursor(columnName)
        if (columnIndex != -1) {
            if (cursor.isNull(columnIndex)) {
                return null
            }

            val columnType = getCachedColumnTypeForCursor(columnName)
            if (columnType == Cursor.FIELD_TYPE_INTEGER) {
                return cursor.getInt(columnIndex)
            } else if (columnType == Cursor.FIELD_TYPE_STRING) {
                return cursor.getString(columnIndex)
            }
        }
        return null
    }

    /**
     * Shared path for the typed getters: cached index lookup, then the NULL check, then the given
     * reader on the current row.
     */
    private fun <T> valueForColumnName(columnName: String, function: (Cursor, Int) -> T?): T? {
        val columnIndex = getCachedColumnIndexForCursor(columnName)
        if (columnIndex != -1) {
            if (cursor.isNull(columnIndex)) {
                return null
            }

            return function.invoke(cursor, columnIndex)
        }
        return null
    }

    fun integerForColumnName(columnName: String): Int? {
        return valueForColumnName(columnName) { cursor, columnIndex ->
            cursor.getInt(columnIndex)
        }
    }

    fun stringForColumnName(columnName: String): String? {
        return valueForColumnName(columnName) { cursor, columnIndex ->
            cursor.getString(columnIndex)
        }
    }

    /**
     * A missing column or NULL gives false, and only a stored 1 is true, so 2 reads as false.
     */
    fun booleanForColumnName(columnName: String): Boolean {
        return valueForColumnName(columnName) { cursor, columnIndex ->
            1 == cursor.getInt(columnIndex)
        } ?: false
    }

    private fun getCachedColumnIndexForCursor(columnName: String): Int {
        val cachedColumnIndexPair = columnIndexCache[columnName]
        if (cachedColumnIndexPair != null) {
            return cachedColumnIndexPair.first
        }

        val columnIndex = cursor.getColumnIndex(columnName)
        // A missing column is cached as (-1, 0), so later calls return -1 without asking the
        // cursor again.
        val columnType = if (columnIndex != -1) cursor.getType(columnIndex) else 0
        columnIndexCache[columnName] = Pair(columnIndex, columnType)
        return columnIndex
    }

    private fun getCachedColumnTypeForCursor(columnName: String): Int {
        val cachedColumnIndexPair = columnIndexCache[columnName]
        // A cached type of 0 is looked up again, so a column that held NULL on the first row seen
        // gets its type from the current row.
        if (cachedColumnIndexPair != null && cachedColumnIndexPair.second != 0) {
            return cachedColumnIndexPair.second
        }

        // placed here in case cached column index pair does not have column type
        val columnIndex = cursor.getColumnIndex(columnName)
        val columnType = if (columnIndex != -1) cursor.getType(columnIndex) else 0
        columnIndexCache[columnName] = Pair(columnIndex, columnType)
        return columnType
    }
}
