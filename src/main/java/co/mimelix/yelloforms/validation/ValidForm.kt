/*
 * Singleton form-level result meaning the whole form passed validation.
 */
package co.mimelix.yelloforms.validation

object ValidForm : FormValidationResult()
