/*
 * An open Question subtype that is built from QuestionDetails and adds no behaviour.
 */
package co.mimelix.yelloforms.models

open class PhoneQuestion(details: QuestionDetails) : Question(details) {
}
