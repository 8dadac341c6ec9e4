package co.mimelix.yellorecruiter.utils.textformatter

import android.graphics.Typeface
import android.widget.TextView

/**
 * Child rows outside a search: the label in the normal style.
 */
class ChildItemTextFormatter : TextFormatter {

    override fun formatText(textView: TextView, text: String?) {
        textView.text = text
        // Resets any bold left on a reused view.
        textView.setTypeface(null, Typeface.NORMAL)
    }

    /**
     * All instances are equal, whatever their identity.
     */
    override fun equals(other: Any?) = other is ChildItemTextFormatter

    override fun hashCode() = javaClass.hashCode()
}
