/*
 * An answer whose class is not the one the question accepts.
 */
package co.mimelix.yelloforms.validation

data class InvalidAnswerType(val fieldId: String) : Invalid(fieldId)
