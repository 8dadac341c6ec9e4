/*
 * Turns a Success or Error MessageState into an alert dialog. At construction it resolves the
 * title, message and both button labels from FormattedString values against the given Context, and
 * show later passes those four strings to a new AlertDialogFragment. The fragment is tagged with
 * the state's hashCode string, which is the key the companion check looks up in a FragmentManager,
 * so a caller can ask whether a dialog for that state is already present before showing another.
 * dismiss acts on the last fragment that show created.
 */
package co.mimelix.yellorecruiter.views

import android.content.Context
import androidx.fragment.app.FragmentManager
import co.mimelix.yellorecruiter.models.FormattedString
import co.mimelix.yellorecruiter.models.MessageState
import com.pridenor.rc2module.fragments.AlertDialogFragment

class MessageStateDialog(
    private val messageState: MessageState,
    private val stringContext: Context
) {
    /**
     * The four label properties are resolved eagerly, in declaration order, so constructing this
     * class with any other MessageState subtype throws here, from title, before the remaining
     * properties are evaluated.
     */
    private val title = when (messageState) {
        is MessageState.Success -> extractStringFrom(messageState.title)
        is MessageState.Error -> extractStringFrom(messageState.title)

        else -> throw UnsupportedOperationException(
            "Cannot display MessageStateDialog for type of: ${messageState::class.java}"
        )
    }

    private val message = when (messageState) {
        is MessageState.Success -> extractStringFrom(messageState.message)
        is MessageState.Error -> extractStringFrom(messageState.message)

        else -> throw UnsupportedOperationException(
            "Cannot display MessageStateDialog for type of: ${messageState::class.java}"
        )
    }

    private val positiveButton = when (messageState) {
        is MessageState.Success -> extractStringFrom(messageState.positiveButton)
        is MessageState.Error -> extractStringFrom(messageState.positiveButton)

        else -> throw UnsupportedOperationException(
            "Cannot display MessageStateDialog for type of: ${messageState::class.java}"
        )
    }

    private val negativeButton = when (messageState) {
        is MessageState.Success -> extractStringFrom(messageState.negativeButton)
        is MessageState.Error -> extractStringFrom(messageState.negativeButton)

        else -> throw UnsupportedOperationException(
            "Cannot display MessageStateDialog for type of: ${messageState::class.java}"
        )
    }

    /**
     * Stays null until show runs, so calling dismiss before show does nothing.
     */
    private var dialog: AlertDialogFragment? = null

    private fun extractStringFrom(string: FormattedString): String {
        // Has no else branch, so it compiles only while these three cases cover every
        // FormattedString. For example, a StringRes with formatting values ["3"] becomes
        // getString(id, "3"), with the list spread as varargs.
        return when (string) {
            is FormattedString.StringRes -> {
                stringContext.getString(
                    string.stringResourceId,
                    *string.stringFormattingValues.toTypedArray()
                )
            }

            is FormattedString.PluralRes -> {
                // quantity only selects the plural form, so a count that must appear in the text
                // also has to be among pluralFormattingValues.
                stringContext
                    .resources
                    .getQuantityString(
                        string.pluralResourceId,
                        string.quantity,
                        *string.pluralFormattingValues.toTypedArray()
                    )
            }

            is FormattedString.PreFormatted -> {
                string.preFormattedString
            }
        }
    }

    fun show(dialogId: Int, fragmentManager: FragmentManager) {
        // Each call builds a fresh fragment and replaces the reference that dismiss uses.
        dialog = AlertDialogFragment.getInstance(
            dialogId,
            title,
            message,
            positiveButton,
            negativeButton
        )

        dialog?.show(fragmentManager, messageState.hashCode().toString())
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    companion object {
        @JvmStatic
        fun isDialogShowingForMessageState(messageState: MessageState, fragmentManager: FragmentManager): Boolean {
            // States whose hashCode matches share a tag, so this reports true for any such state's
            // dialog, not only one shown from this instance.
            val messageStateHashCodeString = messageState.hashCode().toString()
            return fragmentManager.findFragmentByTag(messageStateHashCodeString) != null
        }
    }
}
