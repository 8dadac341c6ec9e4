/*
 * Sealed base of per-answer validation results; Valid is one case.
 */
package co.mimelix.yelloforms.validation

sealed class ValidationResult
