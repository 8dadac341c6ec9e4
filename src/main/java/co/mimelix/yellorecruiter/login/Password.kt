/*
 * Memberless marker annotation kept at runtime so reflection can see it.
 */
package co.mimelix.yellorecruiter.login

@Retention(AnnotationRetention.RUNTIME)
annotation class Password
