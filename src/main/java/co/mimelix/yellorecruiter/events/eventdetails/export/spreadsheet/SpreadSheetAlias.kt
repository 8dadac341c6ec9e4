/*
 * Aliases for sets of cells, each paired with an integer.
 */
package co.mimelix.yellorecruiter.events.eventdetails.export.spreadsheet

typealias RowMap<T> = Set<Pair<Int, Cell<T>>>
typealias ColumnMap<T> = Set<Pair<Int, Cell<T>>>
