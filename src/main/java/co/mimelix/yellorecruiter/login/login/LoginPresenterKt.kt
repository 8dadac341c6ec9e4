@file:JvmName("LoginPresenterKt")

package co.mimelix.yellorecruiter.login.login

/**
 * Key text for a Pendo user property holding the full name.
 */
private const val USER_FULL_NAME_PENDO = "user_full_name"
