/*
 * A stateless singleton ValidationError, so checks can match it by identity or type.
 */
package co.mimelix.yelloforms.validation

object PhoneSpecialCharError : ValidationError()
