/*
 * Question type for email input that holds only the shared details.
 */
package co.mimelix.yelloforms.models

open class EmailQuestion(details: QuestionDetails) : Question(details)
