/*
 * Annotation kept at runtime, so reflection can read it.
 */
package co.mimelix.yellorecruiter.login

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class VersionName
