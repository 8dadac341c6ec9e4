/*
 * Singleton error reported when a phone number has too many digits.
 */
package co.mimelix.yelloforms.validation

object PhoneTooLongError : ValidationError()
