/*
 * Contract for export cell values, whose cell text comes from toString.
 */
package co.mimelix.yellorecruiter.events.eventdetails.export.exportcells

interface ExportCellContent {

    override fun toString(): String
}
