/*
 * Declares an empty singleton object with no members or behaviour.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule

object EventScheduleUpdate
