/*
 * Turns a yelloforms Form into RC2 FormQuestion objects through the formQuestion builder. Each
 * field gets id, label, main-field type and answer type. It also gets metadata when that is a
 * FormQuestionMetaData, a required flag when it is a Question, and header or preference details.
 * Disclaimers and documents produce no question. The predicates let callers classify fields the
 * same way.
 */
@file:JvmName("FormConverters")

package co.mimelix.yellorecruiter.forms.extensions

import co.mimelix.yelloforms.models.DateQuestion
import co.mimelix.yelloforms.models.Disclaimer
import co.mimelix.yelloforms.models.Document
import co.mimelix.yelloforms.models.EmailQuestion
import co.mimelix.yelloforms.models.Field
import co.mimelix.yelloforms.models.Form
import co.mimelix.yelloforms.models.Header
import co.mimelix.yelloforms.models.LongTextQuestion
import co.mimelix.yelloforms.models.MultiSelectQuestion
import co.mimelix.yelloforms.models.NumberQuestion
import co.mimelix.yelloforms.models.PhoneQuestion
import co.mimelix.yelloforms.models.PreferenceQuestion
import co.mimelix.yelloforms.models.Question
import co.mimelix.yelloforms.models.ShortTextQuestion
import co.mimelix.yelloforms.models.SingleSelectQuestion
import co.mimelix.yelloforms.models.URLQuestion
import co.mimelix.yellorecruiter.forms.FirstNameField
import co.mimelix.yellorecruiter.forms.LastNameField
import co.mimelix.yellorecruiter.forms.MainEmailField
import co.mimelix.yellorecruiter.forms.MainField
import co.mimelix.yellorecruiter.forms.MainPhoneField

import com.pridenor.rc2module.models.FormQuestion
import com.pridenor.rc2module.models.FormQuestion.AnswerType.DATE
import com.pridenor.rc2module.models.FormQuestion.AnswerType.LONG_TEXT
import com.pridenor.rc2module.models.FormQuestion.AnswerType.MULTIPLE_SELECT
import com.pridenor.rc2module.models.FormQuestion.AnswerType.PREFERENCE_SELECT
import com.pridenor.rc2module.models.FormQuestion.AnswerType.SINGLE_SELECT
import com.pridenor.rc2module.models.FormQuestion.AnswerType.TEXT
import com.pridenor.rc2module.models.FormQuestion.Companion.formQuestion

/**
 * mapNotNull drops disclaimers and documents, so the list can be shorter than the form.
 */
fun Form.toFormQuestions() = mapNotNull { it.toFormQuestion() }

fun Field.isUnsupportedAsFormQuestion() = when (this) {
    is Disclaimer, is Document -> true
    else -> false
}

fun Field.isMainField() = this is MainField

/**
 * Also true for a Header, because it is not a Question.
 */
fun Field.isNonStandardFormQuestion() = this !is Question || isUnsupportedAsFormQuestion()

fun Field.toFormQuestion() = if (isUnsupportedAsFormQuestion()) null else formQuestion {
    // Inside the builder block, this is the builder, so the field is captured under its own name.
    val question = this@toFormQuestion

    fieldId = question.id.toFormQuestionId()
    label = question.label
    mainFieldType = question.toMainType()
    answerType = question.toAnswerType()

    (question.metadata as? FormQuestionMetaData)?.let { metaData ->
        ownerType = metaData.ownerType
        // Set only when metadata is a FormQuestionMetaData; otherwise these keep the builder's
        // defaults.
        isPrivate = metaData.isPrivate
        isDisplayByDefault = metaData.isDisplayedByDefault
    }

    // Headers are not Questions, so their required flag is never set here.
    if (question is Question) {
        isRequired = question.isRequired
    }

    when (this@toFormQuestion) {
        is Header -> {
            this.isHeader = true
            // Header text repeats the label already set above.
            headerText = label
        }
        is PreferenceQuestion -> {
            // Total and required preference counts come from the PreferenceQuestion itself.
            preferenceSelectNumber = totalPrefCount
            preferenceRequired = requiredPrefCount
        }
        else -> {}
    }
}

/**
 * Only the four main-field types get a specific value; every other field is UNKNOWN.
 */
private fun Field.toMainType() = when (this) {
    is FirstNameField -> FormQuestion.MainFieldType.FIRST_NAME
    is LastNameField -> FormQuestion.MainFieldType.LAST_NAME
    is MainEmailField -> FormQuestion.MainFieldType.EMAIL_ADDRESS
    is MainPhoneField -> FormQuestion.MainFieldType.PHONE_NUMBER

    else -> FormQuestion.MainFieldType.UNKNOWN
}

/**
 * As a when expression with no else branch, it has to list every Field subtype to compile. Phone
 * and email questions are both sent as TEXT.
 */
fun Field.toAnswerType(): FormQuestion.AnswerType = when (this) {
    is SingleSelectQuestion -> SINGLE_SELECT
    is MultiSelectQuestion -> MULTIPLE_SELECT
    is PreferenceQuestion -> PREFERENCE_SELECT
    is ShortTextQuestion,
    is PhoneQuestion,
    is EmailQuestion -> TEXT
    is LongTextQuestion -> LONG_TEXT
    is DateQuestion -> DATE
    is NumberQuestion -> FormQuestion.AnswerType.NUMBER
    is URLQuestion -> FormQuestion.AnswerType.URL

    is Header,
    is Disclaimer,
    is Document -> FormQuestion.AnswerType.UNKNOWN
}
