/*
 * Question type for dates that holds only the shared details and can be subclassed.
 */
package co.mimelix.yelloforms.models

open class DateQuestion(details: QuestionDetails) : Question(details)
