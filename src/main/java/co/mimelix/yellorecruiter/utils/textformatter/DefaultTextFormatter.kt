package co.mimelix.yellorecruiter.utils.textformatter

import android.graphics.Typeface
import android.widget.TextView

/**
 * Group rows outside a search: the whole label in bold.
 */
class DefaultTextFormatter : TextFormatter {

    override fun formatText(textView: TextView, text: String?) {
        textView.text = text
        // Bold is set explicitly so a reused view loses the normal style.
        textView.setTypeface(null, Typeface.BOLD)
    }

    /**
     * All instances are equal, whatever their identity.
     */
    override fun equals(other: Any?) = other is DefaultTextFormatter

    override fun hashCode() = javaClass.hashCode()
}
