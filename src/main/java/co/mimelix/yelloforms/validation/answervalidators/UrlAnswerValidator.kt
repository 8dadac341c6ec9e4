/*
 * Checks that a text answer looks like an http or https URL, ignoring case.
 */
@file:JvmName("AnswerValidators")
@file:JvmMultifileClass

package co.mimelix.yelloforms.validation.answervalidators

import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.TextAnswer
import co.mimelix.yelloforms.validation.InvalidAnswer
import co.mimelix.yelloforms.validation.Valid
import co.mimelix.yelloforms.validation.ValidationResult

private val urlRegex = Regex("^(http|https)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")

/** Return whether the field's value is a valid url. */
internal fun Answer.validateUrl(id: String): ValidationResult {
    return when (this) {
        is TextAnswer -> {
            if (text.toString().toLowerCase().matches(urlRegex)) {
                Valid
            } else {
                InvalidAnswer(id)
            }
        }
        else -> InvalidAnswer(id)
    }
}
