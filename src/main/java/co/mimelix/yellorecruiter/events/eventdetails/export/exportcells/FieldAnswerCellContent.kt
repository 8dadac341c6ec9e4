/*
 * Collects field answers for one export cell in a set that drops equal duplicates, keeps insertion
 * order and joins them comma-separated.
 */
package co.mimelix.yellorecruiter.events.eventdetails.export.exportcells

import com.pridenor.rc2module.models.RC2FieldAnswer

class FieldAnswerCellContent : ExportCellContent {
    private val fieldAnswers = mutableSetOf<RC2FieldAnswer>()

    fun addFieldAnswer(fieldAnswer: RC2FieldAnswer) {
        fieldAnswers += fieldAnswer
    }

    override fun toString(): String = fieldAnswers.joinToString()
}
