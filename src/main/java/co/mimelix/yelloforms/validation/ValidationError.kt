/*
 * Sealed base for the error reasons attached to an InvalidAnswer.
 */
package co.mimelix.yelloforms.validation

sealed class ValidationError
