/*
 * Holds a captain's optional id and email, each defaulting to null.
 */
package co.mimelix.yellorecruiter.yoda.team

class Captain(
    val id: String? = null,
    val email: String? = null
)
