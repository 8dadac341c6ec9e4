/*
 * Checks that a preference answer has at least the wanted number of selections and reports how
 * many are missing. Any other answer type yields InvalidAnswerType.
 */
@file:JvmName("AnswerValidators")
@file:JvmMultifileClass

package co.mimelix.yelloforms.validation.answervalidators

import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.PreferenceAnswer
import co.mimelix.yelloforms.validation.InvalidAnswer
import co.mimelix.yelloforms.validation.InvalidAnswerType
import co.mimelix.yelloforms.validation.PreferencesNotCompleteError
import co.mimelix.yelloforms.validation.Valid
import co.mimelix.yelloforms.validation.ValidationResult

/** Return whether the proposed preference selections are valid filters. */
internal fun Answer.validatePreference(id: String, desiredSelectionCount: Int): ValidationResult {
    // With 3 wanted and 1 chosen, delta is 2 and the error carries 2. With 4 chosen, delta is -1,
    // so extra selections are Valid.
    return when (this) {
        is PreferenceAnswer -> (desiredSelectionCount - selections.size).let { delta ->
            if(delta <= 0) Valid
            else InvalidAnswer(id, PreferencesNotCompleteError(delta))
        }
        else -> InvalidAnswerType(id)
    }
}
