/*
 * The default ValidationError that InvalidAnswer uses when no specific reason is given.
 */
package co.mimelix.yelloforms.validation

object NoDetails : ValidationError()
