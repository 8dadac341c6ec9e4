/*
 * Converts the form's responses into lists of RC2FieldAnswer, keyed by RC2 question id.
 * toRC2AnswersMap maps each field id, then picks a conversion by answer type. Text and phone
 * answers become one text answer. Selections become one answer per chosen option through
 * Option.toRC2FieldAnswer. Document, disclaimer and unanswered cases give empty lists.
 */
@file:JvmName("AnswerModelConverters")

package co.mimelix.yellorecruiter.forms.extensions

import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.DisclaimerComplete
import co.mimelix.yelloforms.models.DocumentAnswer
import co.mimelix.yelloforms.models.FormResponses
import co.mimelix.yelloforms.models.MultiSelectAnswer
import co.mimelix.yelloforms.models.NotAnswered
import co.mimelix.yelloforms.models.Option
import co.mimelix.yelloforms.models.PhoneNumberAnswer
import co.mimelix.yelloforms.models.PreferenceAnswer
import co.mimelix.yelloforms.models.SingleSelectAnswer
import co.mimelix.yelloforms.models.TextAnswer

import com.pridenor.rc2module.models.FormQuestion.AnswerType
import com.pridenor.rc2module.models.FormQuestion.AnswerType.MULTIPLE_SELECT
import com.pridenor.rc2module.models.FormQuestion.AnswerType.PREFERENCE_SELECT
import com.pridenor.rc2module.models.FormQuestion.AnswerType.SINGLE_SELECT
import com.pridenor.rc2module.models.FormQuestion.AnswerType.TEXT
import com.pridenor.rc2module.models.RC2FieldAnswer

/**
 * If two field ids map to the same question id, the later response overwrites the earlier one in
 * the map.
 */
fun FormResponses.toRC2AnswersMap(): Map<Int, List<RC2FieldAnswer?>> {
    val results = mutableMapOf<Int, List<RC2FieldAnswer?>>()
    forEach { (fieldId, answer) ->
        val rc2FieldId = fieldId.toFormQuestionId()
        results[rc2FieldId] = answer.toRC2AnswerList(ownerId, rc2FieldId)
    }
    return results.apply {
        // Runs after the loop, so any response whose id converts to Int.MIN_VALUE is left out of
        // the result.
        remove(Int.MIN_VALUE)
    }
}

/**
 * The phone case joins country code and number with no separator, so "+1" and "5550100" give
 * "+15550100".
 */
fun Answer.toRC2AnswerList(ownerId: Int?, formFieldId: Int): List<RC2FieldAnswer?> = when (this) {
    is TextAnswer -> listOf(createTextFieldAnswer(ownerId, formFieldId, text))
    is PhoneNumberAnswer -> listOf(createTextFieldAnswer(ownerId, formFieldId, "$countryCode$phoneNumber"))
    is SingleSelectAnswer -> listOf(selection.toRC2FieldAnswer(ownerId, formFieldId, SINGLE_SELECT))
    is MultiSelectAnswer -> toRC2FieldAnswers(ownerId, formFieldId)
    is PreferenceAnswer -> toRC2FieldAnswers(ownerId, formFieldId)

    is DocumentAnswer, is DisclaimerComplete, NotAnswered -> emptyList()
}

private fun createTextFieldAnswer(ownerId: Int?, formFieldId: Int, fieldAnswer: CharSequence): RC2FieldAnswer {
    // The option id is null because free text has no option, and the answer type is set on the
    // built object rather than the builder.
    return RC2FieldAnswer.Builder().createAnswer(ownerId, formFieldId, null).setAnswer(fieldAnswer.toString()).build().apply {
        setAnswerType(TEXT)
    }
}

private fun MultiSelectAnswer.toRC2FieldAnswers(ownerId: Int?, formFieldId: Int): List<RC2FieldAnswer?> {
    // One answer per selection, in the order the selections are iterated.
    return selections.map { it.toRC2FieldAnswer(ownerId, formFieldId, MULTIPLE_SELECT) }
}

// Ranks without a selection are kept as null entries so positions stay aligned
private fun PreferenceAnswer.toRC2FieldAnswers(ownerId: Int?, formFieldId: Int) = (0..(selections.keys.maxOrNull()
        ?: 0)).map { selections[it]?.toRC2FieldAnswer(ownerId, formFieldId, PREFERENCE_SELECT) }

/**
 * Shared by all three selection types: the option id and display text go into the builder, and the
 * caller's type is applied after build.
 */
fun Option.toRC2FieldAnswer(
    ownerId: Int?,
    formFieldId: Int,
    type: AnswerType
): RC2FieldAnswer = RC2FieldAnswer.Builder().createAnswer(ownerId, formFieldId, id).setAnswer(displayText).build().apply {
    setAnswerType(type)
}
