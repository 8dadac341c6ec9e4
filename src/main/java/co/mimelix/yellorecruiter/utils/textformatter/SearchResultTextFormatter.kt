/*
 * Each call resets the typeface to normal. For a non-null text and a non-empty query, it finds
 * matches in lowercased copies of both strings and sets the bold spans on the original text.
 */
package co.mimelix.yellorecruiter.utils.textformatter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import java.util.Locale

/**
 * Rows of a search result: the label in the normal style with every occurrence of the query,
 * ignoring case, in bold.
 */
data class SearchResultTextFormatter(val query: String) : TextFormatter {

    override fun formatText(textView: TextView, text: String?) {
        textView.setTypeface(null, Typeface.NORMAL)
        // An empty query has to be excluded: indexOf would keep returning the same index, and the
        // loop would never end.
        if (text == null || query.isEmpty()) {
            textView.text = text
            return
        }
        val spannable = SpannableString(text)
        val lowerText = text.lowercase(Locale.getDefault())
        val lowerQuery = query.lowercase(Locale.getDefault())
        // The search resumes at end, so matches never overlap. For query "aa" in "Aaaa", the spans
        // cover 0 to 2 and 2 to 4.
        var start = lowerText.indexOf(lowerQuery)
        while (start >= 0) {
            val end = start + lowerQuery.length
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = lowerText.indexOf(lowerQuery, end)
        }
        textView.text = spannable
    }
}
