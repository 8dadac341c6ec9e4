/*
 * A Question built from QuestionDetails and marked as a SelectionQuestion, with no members of its
 * own.
 */
package co.mimelix.yelloforms.models

class MultiSelectQuestion(details: QuestionDetails) : Question(details),
  SelectionQuestion
