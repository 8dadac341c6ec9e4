/*
 * Base class for a field's failure; id names the field that failed.
 */
package co.mimelix.yelloforms.validation

sealed class Invalid(val id: String) : ValidationResult()
