/*
 * Describes text to show as one of three forms: a string resource with format values, a plural
 * resource picked by quantity with format values, or a ready-made string.
 */
package co.mimelix.yellorecruiter.models

import androidx.annotation.PluralsRes

sealed class FormattedString {
    /**
     * Format values default to an empty list, so a plain resource needs only its id.
     */
    data class StringRes(
            @androidx.annotation.StringRes val stringResourceId: Int,
            val stringFormattingValues: List<Any> = emptyList()
    ) : FormattedString()

    data class PluralRes(
            @PluralsRes val pluralResourceId: Int,
            val quantity: Int,
            val pluralFormattingValues: List<Any> = emptyList()
    ) : FormattedString()

    data class PreFormatted(val preFormattedString: String) : FormattedString()
}
