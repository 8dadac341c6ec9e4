/*
 * Holds cells in a grid with a fixed column count and rows that grow on demand. add first appends
 * rows of empty cells up to the target row, then overwrites that slot; remove puts an empty copy
 * in its place instead of deleting it. Every stored row therefore keeps exactly columns cells, so
 * get can index any slot below rows.
 */
package co.mimelix.yellorecruiter.events.eventdetails.export.spreadsheet

class FixedColumnSpreadSheet<T>(private val columnSize:Int = 10, rowCapacity:Int = 10) : SpreadSheet<T> {

    override val columns get() = columnSize
    override val rows get() = spreadSheet.size
    /**
     * Outer list holds rows and inner lists hold columns; rowCapacity only presizes it, so rows
     * starts at 0.
     */
    private val spreadSheet = ArrayList<ArrayList<Cell<T>>>(rowCapacity)

    override fun add(cell: Cell<T>) {
        assertCellWithinColumnBounds(cell)

        // Example: with 2 rows, a cell at row 4 appends rows 2, 3 and 4 before the slot is set.
        if (rows <= cell.coordinates.row) {
            expandSpreadSheetToRow(cell.coordinates.row)
        }
        spreadSheet[cell.coordinates.row][cell.coordinates.column] = cell
    }

    override fun remove(cell: Cell<T>): Boolean {
        assertCellWithinColumnBounds(cell)
        assertCellWithinRowBounds(cell)

        // Data-class equality is used, so coordinates and contents must both match the stored
        // cell.
        return if (spreadSheet[cell.coordinates.row][cell.coordinates.column] == cell) {
            spreadSheet[cell.coordinates.row][cell.coordinates.column] = cell.copy(contents = null)
            true
        } else {
            false
        }
    }

    override fun get(column: Int, row: Int): Cell<T> {
        // Negative indices pass this check, but the list lookup still throws
        // IndexOutOfBoundsException.
        return if (columns <= column || rows <= row) {
            throw IndexOutOfBoundsException("Cell out of bounds for Row: $row, Column: $column.")
        } else {
            spreadSheet[row][column]
        }
    }

    override fun exists(column: Int, row: Int) = try {
        spreadSheet[row][column].contents != null
    } catch (e: IndexOutOfBoundsException) {
        false
    }


    /**
     * Appends rows of empty cells from the current row count up to and including targetRow.
     */
    private fun expandSpreadSheetToRow(targetRow: Int) {
        (rows..targetRow)
                .forEach { row ->
                    spreadSheet.add(ArrayList<Cell<T>>(columns).apply {
                        for (nextInt in 0 until columns) {
                            add(Cell.empty(Cell.Coordinates(nextInt, row)))
                        }
                    })
                }
    }

    private fun assertCellWithinRowBounds(cell: Cell<T>) =
            if (rows <= cell.coordinates.row) {
                throw IndexOutOfBoundsException("""Cell out of bounds. Cell Row Position: ${cell.coordinates.row}, Row Size: ${spreadSheet.size}, Cell: $cell""")
            } else {
            }

    private fun assertCellWithinColumnBounds(cell: Cell<T>) =
            if (columns <= cell.coordinates.column) {
                throw IndexOutOfBoundsException("""Cell out of bounds. Cell Column Position: ${cell.coordinates.column}, Column Size: $columns, Cell: $cell""")
            } else {
            }
}
