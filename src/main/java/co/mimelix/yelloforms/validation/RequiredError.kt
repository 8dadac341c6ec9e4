/*
 * Invalid result for a required field, carrying that field's id.
 */
package co.mimelix.yelloforms.validation

data class RequiredError(
    val fieldId: String
) : Invalid(fieldId)
