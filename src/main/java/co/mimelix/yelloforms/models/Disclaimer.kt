/*
 * Question showing body text with a checkbox that may start checked.
 */
package co.mimelix.yelloforms.models

class Disclaimer(
    details: QuestionDetails,
    val body: String,
    val checkboxText: String,
    val isCheckedByDefault: Boolean
) : Question(details)
