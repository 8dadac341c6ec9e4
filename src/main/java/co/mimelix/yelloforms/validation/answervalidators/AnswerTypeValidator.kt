@file:JvmName("AnswerValidators")
@file:JvmMultifileClass

package co.mimelix.yelloforms.validation.answervalidators

import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.validation.InvalidAnswerType
import co.mimelix.yelloforms.validation.Valid
import co.mimelix.yelloforms.validation.ValidationResult

/** Validate that the answer is the correct field type for the validating method. */
internal inline fun <reified T : Answer> Answer.validateAnswerType(
    id: String
): ValidationResult {
    // Reified T makes this runtime check possible; non-matching subtypes yield InvalidAnswerType.
    return if (this is T) Valid
    else InvalidAnswerType(id)
}
