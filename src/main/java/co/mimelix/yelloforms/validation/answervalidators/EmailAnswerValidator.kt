/*
 * Checks that a text answer is an email address; any other kind of answer gives InvalidAnswerType
 * rather than InvalidAnswer.
 */
@file:JvmName("AnswerValidators")
@file:JvmMultifileClass

package co.mimelix.yelloforms.validation.answervalidators

import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.TextAnswer
import co.mimelix.yelloforms.validation.InvalidAnswer
import co.mimelix.yelloforms.validation.InvalidAnswerType
import co.mimelix.yelloforms.validation.Valid
import co.mimelix.yelloforms.validation.ValidationResult

private val emailRegex = Regex("^[a-z0-9!#$%&'*+/=?^_`{|}~-]+(\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@([a-z0-9]([a-z0-9-]*[a-z0-9])?\\.)+[a-z]{2,}$")

/** Return whether the field's value is a valid email address. */
internal fun Answer.validateEmail(id: String): ValidationResult {
    return when (this) {
        is TextAnswer -> {
            if (text.toString().trim().toLowerCase().matches(emailRegex)) Valid
            else InvalidAnswer(id)
        }
        else -> InvalidAnswerType(id)
    }
}
