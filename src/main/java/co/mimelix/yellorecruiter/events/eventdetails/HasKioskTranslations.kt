/*
 * Runtime-retained qualifier marking the flag read from the "translations" client configuration.
 */
package co.mimelix.yellorecruiter.events.eventdetails

@Retention(AnnotationRetention.RUNTIME)
internal annotation class HasKioskTranslations
