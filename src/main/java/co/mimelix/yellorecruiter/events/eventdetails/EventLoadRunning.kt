/*
 * Runtime-retained qualifier marking the stream of RUNNING flags for event loading.
 */
package co.mimelix.yellorecruiter.events.eventdetails

@Retention(AnnotationRetention.RUNTIME)
internal annotation class EventLoadRunning
