/*
 * Spreadsheet cell pairing zero-based column and row coordinates with nullable contents; null
 * contents mark an empty cell.
 */
package co.mimelix.yellorecruiter.events.eventdetails.export.spreadsheet

data class Cell<out T> (
    val coordinates: Coordinates,
    val contents: T?
){
    data class Coordinates(val column: Int, val row: Int)

    val isEmpty get() = contents == null

    companion object {
        fun <T> empty(coordinates: Coordinates) = Cell<T>(coordinates, null)
    }
}
