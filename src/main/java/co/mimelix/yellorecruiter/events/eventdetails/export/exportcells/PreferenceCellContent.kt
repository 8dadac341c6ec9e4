/*
 * Collects preference-select answers for one export cell and renders them as a list ranked by
 * selection order.
 */
package co.mimelix.yellorecruiter.events.eventdetails.export.exportcells

import com.pridenor.rc2module.models.FormQuestion
import com.pridenor.rc2module.models.RC2FieldAnswer
import java.util.TreeSet

class PreferenceCellContent : ExportCellContent {

    // Keeps answers sorted by the order in which they were selected
    private val fieldAnswers = TreeSet<RC2FieldAnswer>(Comparator { a, b ->
        a.selectionOrder!!.compareTo(b.selectionOrder!!)
    })

    /**
     * Other answer types throw UnsupportedOperationException. Each answer needs a non-null
     * selectionOrder because the comparator unwraps it, and one sharing an existing order counts
     * as a duplicate and is not added.
     */
    fun addFieldAnswer(fieldAnswer: RC2FieldAnswer) {
        if (FormQuestion.AnswerType.PREFERENCE_SELECT != fieldAnswer.answerType) {
            throw UnsupportedOperationException("Cannot add a field answer that isn't preference select.")
        }
        fieldAnswers += fieldAnswer
    }

    /**
     * Numbers from 1 in ascending selection order, e.g. orders 2 and 5 with answers A and B give
     * 1: "A", 2: "B".
     */
    override fun toString(): String = fieldAnswers
        .mapIndexed { index, fieldAnswer -> "${index + 1}: \"${fieldAnswer.answer}\"" }
        .joinToString()
}
