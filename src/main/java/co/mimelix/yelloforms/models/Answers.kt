/*
 * Extensions on the sealed Answer types: whether an answer counts as given, and its flat string
 * value.
 */
package co.mimelix.yelloforms.models

/**
 * Blank text, a blank phone number or empty selections count as unanswered, while single-select,
 * document and disclaimer answers always count.
 */
val Answer.isAnswered: Boolean
    get() = when (this) {
        is TextAnswer -> text.isNotBlank()
        is PhoneNumberAnswer -> phoneNumber.isNotBlank()
        is SingleSelectAnswer -> true
        is MultiSelectAnswer -> selections.isNotEmpty()
        is PreferenceAnswer -> selections.isNotEmpty()
        is DocumentAnswer -> true
        is DisclaimerComplete -> true
        NotAnswered -> false
    }

/**
 * Multi-select, preference, disclaimer and NotAnswered answers all flatten to an empty string.
 */
fun Answer.toValue(): String = when (this) {
    is TextAnswer -> text.toString()
    is PhoneNumberAnswer -> fullNumberDigits
    is SingleSelectAnswer -> selection.displayText
    is MultiSelectAnswer -> ""
    is PreferenceAnswer -> ""
    is DocumentAnswer -> documentName
    is DisclaimerComplete -> ""
    NotAnswered -> ""
}
