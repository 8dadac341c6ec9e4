package co.mimelix.yellorecruiter.utils.textformatter

import android.widget.TextView

/**
 * Puts a filter row's label into its text view, styled for the row's kind.
 */
interface TextFormatter {
    /**
     * text may be null; every shown implementation then sets null text.
     */
    fun formatText(textView: TextView, text: String?)
}
