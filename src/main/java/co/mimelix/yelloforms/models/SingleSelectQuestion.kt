/*
 * Single-choice question, which validation pairs only with SingleSelectAnswer.
 */
package co.mimelix.yelloforms.models

class SingleSelectQuestion(
    details: QuestionDetails
) : Question(details), SelectionQuestion
