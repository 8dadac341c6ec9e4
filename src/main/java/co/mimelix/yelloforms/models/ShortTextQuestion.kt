/*
 * Open question type for short text, which validation pairs only with TextAnswer.
 */
package co.mimelix.yelloforms.models

open class ShortTextQuestion(
    details: QuestionDetails
) : Question(details)
