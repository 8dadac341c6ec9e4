/*
 * One list row: a title, a description, an optional payload handed to click listeners, and a
 * check-mark flag.
 */
package co.mimelix.yellorecruiter.yoda.profile

class CandidateItem<T>(
    val title: String? = null,
    val description: String? = null,
    val genericItem: T? = null,
    val showCheckMark: Boolean = false
)
