/*
 * Converts RC2 form models into the shared forms models: question ids, answers and questions
 * become int ids, Answer subtypes and Field instances. createForm maps each FormQuestion through
 * toField, which picks a header, a main contact field or a standard question. Answer conversion
 * starts from a list or a single RC2FieldAnswer, and every multi-select or preference path filters
 * its options through hasOptionFields.
 */
@file:JvmName("RC2FormModelConverters")

package co.mimelix.yellorecruiter.forms.extensions

import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.DateQuestion
import co.mimelix.yelloforms.models.Field
import co.mimelix.yelloforms.models.Form
import co.mimelix.yelloforms.models.Header
import co.mimelix.yelloforms.models.LongTextQuestion
import co.mimelix.yelloforms.models.MultiSelectAnswer
import co.mimelix.yelloforms.models.MultiSelectQuestion
import co.mimelix.yelloforms.models.NotAnswered
import co.mimelix.yelloforms.models.NumberQuestion
import co.mimelix.yelloforms.models.Option
import co.mimelix.yelloforms.models.PreferenceAnswer
import co.mimelix.yelloforms.models.PreferenceQuestion
import co.mimelix.yelloforms.models.Question
import co.mimelix.yelloforms.models.QuestionDetails
import co.mimelix.yelloforms.models.ShortTextQuestion
import co.mimelix.yelloforms.models.SingleSelectAnswer
import co.mimelix.yelloforms.models.SingleSelectQuestion
import co.mimelix.yelloforms.models.TextAnswer
import co.mimelix.yelloforms.models.URLQuestion
import co.mimelix.yellorecruiter.forms.FirstNameField
import co.mimelix.yellorecruiter.forms.LastNameField
import co.mimelix.yellorecruiter.forms.MainEmailField
import co.mimelix.yellorecruiter.forms.MainPhoneField
import com.pridenor.rc2module.models.FormQuestion
import com.pridenor.rc2module.models.RC2Answer
import com.pridenor.rc2module.models.RC2FieldAnswer
import com.pridenor.rc2module.utils.forms.toQuestionId

/*
Because we have two different form domain models, we need to convert some fields of the RC2 version
before working with them.
*/

fun String.toFormQuestionId(): Int {
    // Unparseable ids map to Integer.MIN_VALUE instead of null, e.g. "rc2fq:12" gives 12 and "abc"
    // gives MIN_VALUE.
    return this.removePrefix("rc2fq:").toIntOrNull() ?: Integer.MIN_VALUE
}

fun Set<RC2Answer>.toAnswer(formQuestion: FormQuestion): Answer {
    // The empty check comes before the answer type is read, so an empty set is NotAnswered for any
    // question type.
    if (this.isEmpty()) return NotAnswered

    return when (formQuestion.answerType) {
        // Only the element the set yields first is kept for a single-select question.
        FormQuestion.AnswerType.SINGLE_SELECT -> SingleSelectAnswer(this.first().toOption())
        FormQuestion.AnswerType.MULTIPLE_SELECT -> MultiSelectAnswer(this.map { it.toOption() }.toSet())
        else -> TODO("RC2Answers are meant only to be used with selection fields")
    }
}

fun RC2Answer.toOption(): Option {
    return Option(id = this.answerId.toInt(), displayText = this.label)
}

/**
 * A null or empty list is NotAnswered, and a list of two or more is typed by its first element.
 */
fun List<RC2FieldAnswer>?.toAnswer(): Answer {
    return when {
        this == null -> NotAnswered
        this.size > 1 -> this.handleMultipleAnswers()
        this.size == 1 -> this[0].toAnswer()
        else -> NotAnswered
    }
}

/**
 * A null receiver or null answer text is NotAnswered before any type check.
 */
fun RC2FieldAnswer?.toAnswer(): Answer {
    if (this?.answer == null) return NotAnswered

    return when (answerType) {
        FormQuestion.AnswerType.SINGLE_SELECT ->
            SingleSelectAnswer(Option(id = optionId.toInt(), displayText = answer))
        // Wrapping in a one-element list makes single multi-select and preference answers pass the
        // same option filter as longer lists.
        FormQuestion.AnswerType.MULTIPLE_SELECT -> listOf(this).asMultiSelectAnswer()
        FormQuestion.AnswerType.TEXT, FormQuestion.AnswerType.LONG_TEXT,
        FormQuestion.AnswerType.DATE, FormQuestion.AnswerType.NUMBER, FormQuestion.AnswerType.URL,
        FormQuestion.AnswerType.UNKNOWN -> TextAnswer(this.answer)
        FormQuestion.AnswerType.PREFERENCE_SELECT -> listOf(this).asPreferenceAnswer()
        else -> NotAnswered
    }
}

/** Handle [x] fields returned for a [FormQuestion] with [FormQuestion.AnswerType.MULTIPLE_SELECT]
 *  or [FormQuestion.AnswerType.PREFERENCE_SELECT] */
private fun List<RC2FieldAnswer>.handleMultipleAnswers(): Answer {
    return when (this.firstOrNull()?.answerType) {
        FormQuestion.AnswerType.MULTIPLE_SELECT -> asMultiSelectAnswer()
        FormQuestion.AnswerType.PREFERENCE_SELECT -> asPreferenceAnswer()
        else -> NotAnswered
    }
}

/**
 * Option answers count only with a positive optionId and non-null text, so optionId 0 is dropped.
 */
internal fun hasOptionFields(answer: RC2FieldAnswer): Boolean {
    // Exclude fields with an optionId of 0 or negative
    return answer.optionId != null && answer.optionId.toInt() > 0 && answer.answer != null
}

private fun List<RC2FieldAnswer?>.asMultiSelectAnswer(): MultiSelectAnswer {
    // Null entries are skipped, and equal options collapse into one set entry.
    return MultiSelectAnswer(this
        .asSequence()
        .filterNotNull()
        .filter { hasOptionFields(it) }
        .map { fieldAnswer -> Option(fieldAnswer.optionId.toInt(), fieldAnswer.answer) }
        .toSet())
}

private fun List<RC2FieldAnswer?>.asPreferenceAnswer(): PreferenceAnswer {
    // Keys are positions in the input list, including skipped entries, so [A(id 3), null, B(id 5)]
    // gives {0: A, 2: B}.
    return PreferenceAnswer(mapIndexedNotNull { index, fieldAnswer ->
        fieldAnswer?.takeIf { hasOptionFields(it) }?.let { index to Option(it.optionId.toInt(),
                it.answer) }
    }.toMap())
}

fun createForm(questions: List<FormQuestion>): Form {
    // Questions whose toField returns null are left out, and the rest keep their order.
    return Form(questions.mapNotNull { it.toField() })
}

fun FormQuestion.getMetadata(): FormQuestionMetaData {
    return FormQuestionMetaData(isPrivate, ownerType, isDisplayByDefault)
}

/**
 * JvmOverloads gives Java callers a version without id, which uses fieldId.
 */
@JvmOverloads
fun FormQuestion.toField(id: Int = fieldId): Field? {
    val qDetails = QuestionDetails(id.toQuestionId(), label, isRequired, getMetadata())
    return when {

        // Header is tested first, so a header question becomes a Header even if it has a main
        // field type.
        isHeader -> Header(qDetails.id, headerText)
        mainFieldType == FormQuestion.MainFieldType.FIRST_NAME -> FirstNameField(qDetails)
        mainFieldType == FormQuestion.MainFieldType.LAST_NAME -> LastNameField(qDetails)
        mainFieldType == FormQuestion.MainFieldType.EMAIL_ADDRESS -> MainEmailField(qDetails)
        mainFieldType == FormQuestion.MainFieldType.PHONE_NUMBER -> MainPhoneField(qDetails)

        else -> toStandardField(qDetails)
    }
}

/**
 * Answer types not listed here, such as UNKNOWN, give null, which makes createForm skip the
 * question.
 */
private fun FormQuestion.toStandardField(qDetails: QuestionDetails): Question? {
    return when (answerType) {
        FormQuestion.AnswerType.SINGLE_SELECT -> SingleSelectQuestion(qDetails)
        FormQuestion.AnswerType.MULTIPLE_SELECT -> MultiSelectQuestion(qDetails)
        FormQuestion.AnswerType.DATE -> DateQuestion(qDetails)
        FormQuestion.AnswerType.NUMBER -> NumberQuestion(qDetails)
        FormQuestion.AnswerType.URL -> URLQuestion(qDetails)
        FormQuestion.AnswerType.TEXT -> ShortTextQuestion(qDetails)
        FormQuestion.AnswerType.LONG_TEXT -> LongTextQuestion(qDetails)
        FormQuestion.AnswerType.PREFERENCE_SELECT -> PreferenceQuestion(qDetails.id, qDetails.label, preferenceSelectNumber, preferenceRequired, qDetails.metadata)
        else -> null
    }
}
