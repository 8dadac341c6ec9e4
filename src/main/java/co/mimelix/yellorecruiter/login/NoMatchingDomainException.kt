/*
 * Thrown in the domain lookup when the list is empty or no name matches.
 */
package co.mimelix.yellorecruiter.login

class NoMatchingDomainException : Exception()
