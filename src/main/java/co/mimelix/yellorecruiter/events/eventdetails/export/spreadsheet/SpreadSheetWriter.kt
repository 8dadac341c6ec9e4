package co.mimelix.yellorecruiter.events.eventdetails.export.spreadsheet

class SpreadSheetWriter(private val spreadSheet: SpreadSheet<*>, private val htmlDecoder: (encoded: String) -> String) {

    /**
     * Every cell is followed by the delimiter, including the last in a row, and every row ends
     * with a newline.
     */
    fun write(delimiter: String): String = StringBuilder().apply {
        for (row in 0 until spreadSheet.rows) {
            for (column in 0 until spreadSheet.columns) {
                val contents = spreadSheet.get(column, row).contents?.toString() ?: ""

                append(decode(contents, delimiter) + delimiter)
            }
            append("\n")
        }
    }.toString()


    /**
     * Newlines are dropped and quotes doubled, so a"b becomes "a""b"; the value is quoted when
     * it contains the delimiter or a quote.
     */
    private fun decode(value: String, delimiter: String) = htmlDecoder(value)
            .replace("\n", "")
            .replace("\"", "\"\"")
            .let {
                if (it.contains(delimiter) || it.contains("\"")) "\"$it\"" else it
            }
}
