/*
 * Runtime-retained qualifier marking the device-info flag that says whether this is a phone.
 */
package co.mimelix.yellorecruiter.events.eventdetails

@Retention(AnnotationRetention.RUNTIME)
internal annotation class IsPhone
