package co.mimelix.yellorecruiter.events.eventdetails.export.spreadsheet

/**
 * Cell coordinates are zero based. So, that first row, and first column, are zero.
 */
interface SpreadSheet<T> {

    /**
     * Fixed width of every row; indices run from 0 to columns - 1.
     */
    val columns: Int
    val rows: Int

    /**
     * Throws IndexOutOfBoundsException if the Cell's column >= SpreadSheet's column count.
     * Rows are added as needed to fit the Cell's row.
     */
    fun add(cell: Cell<T>)

    /**
     * Removing a Cell doesn't remove it from the SpreadSheet, but rather replaces its value
     * with null, leaving an empty Cell at the same coordinates.
     */
    fun remove(cell: Cell<T>): Boolean

    /**
     * Throws IndexOutOfBoundsException if Cell coordinates >= SpreadSheet's Size
     */
    fun get(column: Int, row: Int): Cell<T>

    /**
     * True only when the cell is inside the sheet and has non-null contents.
     */
    fun exists(column: Int, row:Int):Boolean

}
