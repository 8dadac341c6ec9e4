/*
 * Export cell holding a fixed string, rendered unchanged.
 */
package co.mimelix.yellorecruiter.events.eventdetails.export.exportcells

class StringCellContent(private val string: String) : ExportCellContent {
    override fun toString(): String = string
}
