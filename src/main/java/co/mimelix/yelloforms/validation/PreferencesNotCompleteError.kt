/*
 * Error that carries how many more preference selections are still needed.
 */
package co.mimelix.yelloforms.validation

data class PreferencesNotCompleteError(
    val incompleteCount: Int
) : ValidationError()
