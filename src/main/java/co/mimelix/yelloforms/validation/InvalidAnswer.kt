/*
 * An answer of the accepted type whose content failed; error defaults to NoDetails.
 */
package co.mimelix.yelloforms.validation

data class InvalidAnswer(val fieldId: String, val error: ValidationError = NoDetails) : Invalid(fieldId)
