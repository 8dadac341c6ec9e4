/*
 * Open question type whose answers are checked by validateUrl.
 */
package co.mimelix.yelloforms.models

open class URLQuestion(
    details: QuestionDetails
) : Question(details)
