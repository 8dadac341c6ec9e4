/*
 * Checks a form's responses field by field and sorts the findings into required-field errors and
 * other validation errors. Form.validate pairs every field with its response and runs both
 * requiredCheck and the per-type validate on each pair. It keeps only the Invalid results, so one
 * field can add two errors. getRequiredErrorIds and getValidationErrors each rerun Form.validate
 * and then split its errors with isRequiredErrorPredicate, so together they return every error
 * exactly once.
 */
@file:JvmName("FormValidation")

package co.mimelix.yelloforms.validation

import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.DateQuestion
import co.mimelix.yelloforms.models.Disclaimer
import co.mimelix.yelloforms.models.DisclaimerComplete
import co.mimelix.yelloforms.models.Document
import co.mimelix.yelloforms.models.DocumentAnswer
import co.mimelix.yelloforms.models.EmailQuestion
import co.mimelix.yelloforms.models.Field
import co.mimelix.yelloforms.models.Form
import co.mimelix.yelloforms.models.FormResponses
import co.mimelix.yelloforms.models.LongTextQuestion
import co.mimelix.yelloforms.models.MultiSelectAnswer
import co.mimelix.yelloforms.models.MultiSelectQuestion
import co.mimelix.yelloforms.models.NotAnswered
import co.mimelix.yelloforms.models.NumberQuestion
import co.mimelix.yelloforms.models.PhoneQuestion
import co.mimelix.yelloforms.models.PreferenceQuestion
import co.mimelix.yelloforms.models.Question
import co.mimelix.yelloforms.models.ShortTextQuestion
import co.mimelix.yelloforms.models.SingleSelectAnswer
import co.mimelix.yelloforms.models.SingleSelectQuestion
import co.mimelix.yelloforms.models.TextAnswer
import co.mimelix.yelloforms.models.URLQuestion
import co.mimelix.yelloforms.models.isAnswered
import co.mimelix.yelloforms.validation.answervalidators.*

fun Form.getRequiredErrorIds(formResponse: FormResponses): List<String> {
    // Each call reruns the whole validation, so a caller that needs both the required ids and the
    // other errors validates twice.
    val allErrors = validate(formResponse)
    if (allErrors is ValidForm) return mutableListOf()
    // The cast holds because Form.validate returns only ValidForm or InvalidForm.
    allErrors as InvalidForm

    val requiredIds = allErrors.errors.filter { isRequiredErrorPredicate(it) }
    return requiredIds.map { it.id }
}

fun Form.getValidationErrors(formResponse: FormResponses): List<Invalid> {
    val allErrors = validate(formResponse)
    if (allErrors is ValidForm) return emptyList()
    allErrors as InvalidForm

    // Keeps every error the predicate rejects, so InvalidAnswerType errors and InvalidAnswer
    // errors not about preferences end up here.
    return allErrors.errors.filterNot { isRequiredErrorPredicate(it) }
}

/**
 * An incomplete preference ranking counts as a missing required answer, not as a content error.
 */
fun isRequiredErrorPredicate(it: Invalid) = it is RequiredError || it is InvalidAnswer && it.error is PreferencesNotCompleteError

fun Form.validate(formResponse: FormResponses): FormValidationResult {
    val fieldsWithAnswers = map { it to formResponse[it.id] }
    val fieldResult = fieldsWithAnswers.flatMap { (field, answer) ->
        return@flatMap listOf(requiredCheck(field, answer), validate(field, answer)).filterIsInstance<Invalid>()
    }
    // An empty list maps to ValidForm; otherwise all the errors, in field order, go into one
    // InvalidForm.
    return fieldResult.takeIf { it.isEmpty() }
        ?.let { ValidForm } ?: InvalidForm(fieldResult)
}

private fun requiredCheck(field: Field, answer: Answer?): ValidationResult {
    // The != true test treats both a null answer and one reporting it is not answered as missing;
    // fields that are not a Question are never required.
    return if (field is Question && field.isRequired && answer?.isAnswered != true) {
        RequiredError(field.id)
    } else {
        Valid
    }
}

private fun validate(field: Field, answer: Answer): ValidationResult {
    // Branch order matters: NotAnswered answers and fields that are not a Question pass before any
    // type check, and a Question subtype with no branch throws NoWhenBranchMatchedException.
    return when {
        // Unanswered fields skip the content checks, and requiredCheck alone decides whether that
        // is an error.
        answer == NotAnswered -> Valid
        field !is Question -> Valid
        // The elvis return exits validate early with InvalidAnswerType; when the type matches, the
        // result is Valid without looking at the value.
        field is Disclaimer -> (answer as? DisclaimerComplete ?: return InvalidAnswerType(field.id))
            .run { Valid }
        field is Document -> (answer as? DocumentAnswer ?: return InvalidAnswerType(field.id))
            .run { Valid }
        field is SingleSelectQuestion -> (answer as? SingleSelectAnswer ?: return InvalidAnswerType(field.id))
            .run { Valid }
        field is MultiSelectQuestion -> (answer as? MultiSelectAnswer ?: return InvalidAnswerType(field.id))
            .run { Valid }
        // Short text, long text, date and number questions accept only TextAnswer and never check
        // the text itself; for example, a SingleSelectAnswer here returns
        // InvalidAnswerType(field.id).
        field is ShortTextQuestion -> (answer as? TextAnswer ?: return InvalidAnswerType(field.id))
            .run { Valid }
        field is LongTextQuestion -> (answer as? TextAnswer ?: return InvalidAnswerType(field.id))
            .run { Valid }
        field is DateQuestion -> (answer as? TextAnswer ?: return InvalidAnswerType(field.id))
            .run { Valid }
        field is NumberQuestion -> (answer as? TextAnswer ?: return InvalidAnswerType(field.id))
            .run { Valid }
        // These four question types hand their content checks to extension functions on the
        // answer, which build their own ValidationResult.
        field is PhoneQuestion -> {
            answer.validatePhoneNumber(field.id)
        }
        field is PreferenceQuestion -> {
            answer.validatePreference(field.id, field.requiredPrefCount)
        }
        field is EmailQuestion -> {
            answer.validateEmail(field.id)
        }
        field is URLQuestion -> {
            answer.validateUrl(field.id)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
