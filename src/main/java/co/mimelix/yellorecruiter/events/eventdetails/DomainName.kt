/*
 * Runtime-retained qualifier marking the domain-name string provider in EventDetailsModule.
 */
package co.mimelix.yellorecruiter.events.eventdetails

@Retention(AnnotationRetention.RUNTIME)
internal annotation class DomainName
