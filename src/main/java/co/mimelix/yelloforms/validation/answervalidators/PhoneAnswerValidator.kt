/*
 * Checks a phone answer made of a country code and a number. It returns Valid, an InvalidAnswer
 * tagged with one phone error, or InvalidAnswerType for other answer types. The rules run in a
 * fixed order, so only the first rule that fails is reported.
 */
@file:JvmName("AnswerValidators")
@file:JvmMultifileClass

package co.mimelix.yelloforms.validation.answervalidators

import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.PhoneNumberAnswer
import co.mimelix.yelloforms.validation.CountryCodeError
import co.mimelix.yelloforms.validation.InvalidAnswer
import co.mimelix.yelloforms.validation.InvalidAnswerType
import co.mimelix.yelloforms.validation.PhoneSpecialCharError
import co.mimelix.yelloforms.validation.PhoneTooLongError
import co.mimelix.yelloforms.validation.PhoneTooShortError
import co.mimelix.yelloforms.validation.Valid
import co.mimelix.yelloforms.validation.ValidationResult

// limits on how many digits the full number may have
private const val MIN_PHONE_DIGITS = 5
/**
 * Both bounds are inclusive: 5 and 16 digits pass, while 4 and 17 fail.
 */
private const val MAX_PHONE_DIGITS = 16

/** Return whether the field's value is a valid phone number. */
internal fun Answer.validatePhoneNumber(id: String): ValidationResult {
    return when (this) {
        is PhoneNumberAnswer -> {
            // An answer that is entirely blank is Valid, so an empty phone field never fails here.
            if (countryCode.isBlank() && phoneNumber.isBlank()) Valid
            else {
                if (countryCode.startsWith("+")) {
                    when {
                        fullNumber.count { it == '+' } > 1 -> InvalidAnswer(id, PhoneSpecialCharError)
                        fullNumberDigits.length > MAX_PHONE_DIGITS -> InvalidAnswer(id, PhoneTooLongError)
                        fullNumberDigits.length < MIN_PHONE_DIGITS -> InvalidAnswer(id, PhoneTooShortError)
                        // This is reached only after the length checks pass. A non-blank number
                        // also needs the code to be '+' followed by digits only, so the code "+1a"
                        // with 8 digits in total ends in CountryCodeError.
                        phoneNumber.isBlank() || countryCode.matches(Regex("\\+\\d+")) -> Valid
                        else -> InvalidAnswer(id, CountryCodeError)
                    }
                } else InvalidAnswer(id, CountryCodeError)
            }
        }
        else -> InvalidAnswerType(id)
    }
}
