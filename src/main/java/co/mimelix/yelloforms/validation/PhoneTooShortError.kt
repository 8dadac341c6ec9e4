/*
 * Singleton error reported when a phone number has too few digits.
 */
package co.mimelix.yelloforms.validation

object PhoneTooShortError : ValidationError()
