/*
 * Runtime-retained qualifier marking the event id provider in EventDetailsModule.
 */
package co.mimelix.yellorecruiter.events.eventdetails

@Retention(AnnotationRetention.RUNTIME)
internal annotation class EventId
