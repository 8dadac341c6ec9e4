package co.mimelix.db.batchlight.androidsupportsqlite

import androidx.sqlite.db.SupportSQLiteStatement
import net.sqlcipher.database.SQLiteDatabase

/**
 * Says how rows are batched into one statement: the SQL that starts it, how many values each row
 * binds and how many bound variables one statement may hold.
 */
class SupportSQLiteBinderConfig(
    private val database: SQLiteDatabase,
    private val statementStart: String,
    val valuesPerRow: Int,
    maxVariables: Int
) {
    /** At least one row goes in each statement */
    val rowsPerStatement: Int = maxOf(1, maxVariables / valuesPerRow)

    /**
     * Compiles the statement for the given number of rows, for example "(?, ?), (?, ?)" for two
     * rows of two values.
     */
    fun compileStatement(rows: Int): SupportSQLiteStatement {
        // Built once and repeated per row; statementStart must end where the rows begin, as
        // "REPLACE INTO t VALUES " does.
        val row = List(valuesPerRow) { "?" }.joinToString(", ", "(", ")")
        return database.compileStatement(statementStart + List(rows) { row }.joinToString(", "))
    }

    /**
     * The default 999 is SQLite's classic limit on bound variables; four values a row give 249
     * rows, 996 variables.
     */
    companion object {
        /**
         * Values are bound in the table's column order; a row whose key is already there is
         * replaced.
         */
        fun getReplaceConfig(
            database: SQLiteDatabase,
            tableName: String,
            valuesPerRow: Int,
            maxVariables: Int = 999
        ): SupportSQLiteBinderConfig =
            SupportSQLiteBinderConfig(database, "REPLACE INTO $tableName VALUES ", valuesPerRow, maxVariables)
    }
}
