/*
 * Signals a join reply lacking an access token, event ID or team ID.
 */
package co.mimelix.yellorecruiter.yoda.registration.existingevent

class MissingEventIDorTeamIDException : Exception() {}
