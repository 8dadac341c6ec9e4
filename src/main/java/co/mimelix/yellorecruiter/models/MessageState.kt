/*
 * Models a message state as a success or an error, each with title, message and two button labels,
 * or None when there is nothing to show.
 */
package co.mimelix.yellorecruiter.models

import co.mimelix.yellorecruiter.R

sealed class MessageState {
    /**
     * Button labels default to an empty pre-formatted string rather than null, so every field here
     * is non-null.
     */
    data class Success(val title: FormattedString,
                       val message: FormattedString,
                       val positiveButton: FormattedString = FormattedString.PreFormatted(""),
                       val negativeButton: FormattedString = FormattedString.PreFormatted(""))
        : MessageState()

    data class Error(val title: FormattedString,
                     val message: FormattedString,
                     val positiveButton: FormattedString = FormattedString.PreFormatted(""),
                     val negativeButton: FormattedString = FormattedString.PreFormatted(""))
        : MessageState()

    object None : MessageState()

    companion object {
        /**
         * Builds an Error with the fixed no-connection title and the caller's message; both
         * buttons keep their empty defaults.
         */
        fun getOfflineMessageState(message: FormattedString) = Error(
                title = FormattedString.StringRes(R.string.title_no_connection),
                message = message
        )
    }
}
