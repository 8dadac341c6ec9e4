/*
 * Builds a map from question id to Answer out of a FieldAnswers fragment. Each node goes through
 * one of two paths: selectable nodes go through toAnswer, and answerable nodes become text
 * answers. Results equal to NotAnswered are dropped. Only label ids that resolve to ID.RC2 are
 * kept, keyed through FormIdConverters.toQuestionId.
 */
package com.pridenor.rc2module.models.graphqlmodels

import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.MultiSelectAnswer
import co.mimelix.yelloforms.models.NotAnswered
import co.mimelix.yelloforms.models.Option
import co.mimelix.yelloforms.models.SingleSelectAnswer
import co.mimelix.yelloforms.models.TextAnswer

import com.pridenor.rc2module.fragment.FieldAnswers
import com.pridenor.rc2module.type.PhoneNumberType
import com.pridenor.rc2module.type.SingleSelect
import com.pridenor.rc2module.type.Video
import com.pridenor.rc2module.utils.forms.FormIdConverters

fun FieldAnswers.convertToFormResponseAnswers(): Map<String, Answer> {
    val map: MutableMap<String, Answer> = mutableMapOf()
    fields.nodes?.forEach { node ->
        when {
            // The selectable check runs first, so a node that is both selectable and answerable is
            // handled only as a selection.
            node?.onSelectableInterface!= null -> {
                val selectAnswer = toAnswer(node.onSelectableInterface!!)
                val yelloEnterpriseId = node.onLabelInterface?.id?.yelloEnterpriseId
                if (selectAnswer != NotAnswered && yelloEnterpriseId is ID.RC2)
                    map[FormIdConverters.toQuestionId(yelloEnterpriseId.id)] = selectAnswer
            }
            node?.onAnswerableInterface != null -> {
                val textAnswer = when (node.__typename) {
                    // Video and phone number fields are forced to NotAnswered, so they never reach
                    // the map.
                    Video.type.name, PhoneNumberType.type.name -> NotAnswered
                    else -> node.onAnswerableInterface!!.answer?.answer.toTextAnswer()
                }
                if (textAnswer != NotAnswered) {
                    // Unlike the selectable path, this uses !!, so an answered text node needs a
                    // label interface.
                    val yelloEnterpriseId = node.onLabelInterface!!.id.yelloEnterpriseId
                    if (yelloEnterpriseId is ID.RC2)
                        map[FormIdConverters.toQuestionId(yelloEnterpriseId.id)] = textAnswer
                }
            }
        }
    }
    return map
}

/**
 * A null string becomes NotAnswered, while an empty string still becomes a TextAnswer.
 */
private fun String?.toTextAnswer(): Answer = this?.let(::TextAnswer) ?: NotAnswered

private fun toAnswer(osi: FieldAnswers.OnSelectableInterface): Answer =
when {
    // A single select looks only at the first selection; a missing id falls back to a String,
    // which is not an ID, and so gives NotAnswered.
    osi.__typename == SingleSelect.type.name ->
        (osi.selections.firstOrNull()?.selectedOption?.id?.yelloEnterpriseId?: "").let {
            when (it) {
                is ID.RC2 -> SingleSelectAnswer(
                    Option(it.id, osi.selections.firstOrNull()?.selectedOption?.label?.en ?: "")
                )
                else -> NotAnswered
            }
        }

    else -> osi.selections.map {
        // Selections whose id is not RC2 are dropped, and duplicates merge in the set; if nothing
        // is left, the result is NotAnswered.
        val id = it.selectedOption.id.yelloEnterpriseId
        when (id) {
            is ID.RC2 -> Option(id.id, it.selectedOption.label.en ?: "")
            else -> null
        }
    }.filterNotNull().toSet().takeIf { it.isNotEmpty() }?.let(::MultiSelectAnswer) ?: NotAnswered
}
