/*
 * Singleton result meaning one answer passed its validation check.
 */
package co.mimelix.yelloforms.validation

object Valid : ValidationResult()
