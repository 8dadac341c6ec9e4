/*
 * Runtime-retained qualifier marking the stream of success or failure results for event loading.
 */
package co.mimelix.yellorecruiter.events.eventdetails

@Retention(AnnotationRetention.RUNTIME)
internal annotation class EventLoadSucceeded
