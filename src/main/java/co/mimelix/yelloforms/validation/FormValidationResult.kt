/*
 * The result of validating a whole form; because the class is sealed, callers can branch on it
 * exhaustively.
 */
package co.mimelix.yelloforms.validation

sealed class FormValidationResult
