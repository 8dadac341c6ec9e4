/*
 * Keeps a country-code field limited to '+' and digits, always starting with the prefix.
 * beforeTextChanged saves a copy of the text, so afterTextChanged can filter the edit and
 * fixCursorLocation can undo a deletion of the prefix. The selfChange flag mutes both callbacks
 * while the watcher rewrites the editable itself.
 */
package co.mimelix.yellorecruiter.views.formviews.phone

import android.text.Editable
import android.text.Selection

import co.mimelix.yellorecruiter.utils.SimpleTextWatcher

class CountryCodeTextWatcher(private val prefix: String = "+") : SimpleTextWatcher {
    private var selfChange = false

    private var beforeChangeText = ""

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        if (!selfChange && sequence != null) {
            beforeChangeText = sequence.toString()
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // A one-character text is left unfiltered, while an empty one still reaches
        // fixCursorLocation, which refills it with the prefix.
        if (selfChange || editable == null || editable.toString().length == 1) return

        //restrain the editable to contain only digits and the prefix.
        val newCharSet = StringBuilder()
        editable.forEach { char ->
            if (char == '+' || char.isDigit()) newCharSet.append(char)
        }

        // Rewrite only when something was dropped, e.g. "+4a4" becomes "+44".
        if (editable.toString() != newCharSet.toString()) {
            selfChange = true
            //remove all the characters and input only the numbers
            editable.replace(0, editable.length, newCharSet, 0, newCharSet.length)
            selfChange = false
        }

        fixCursorLocation(editable)
    }

    private fun fixCursorLocation(editable: Editable) {
        val editableStr = editable.toString()
        if (editableStr.length < prefix.length) {
            //restrain editable not to go below prefix length
            setEditableText(editable, prefix)
        } else {
            //restrain the prefix not to be removed
            if (editableStr.substring(startIndex = 0, endIndex = prefix.length) != prefix) {
                // E.g. deleting '+' from "+44" leaves "44", so the saved "+44" is put back.
                setEditableText(editable, beforeChangeText)
            }
        }
    }

    private fun setEditableText(editable: Editable, text: String) {
        selfChange = true
        editable.replace(0, editable.length, text, 0, text.length)
        Selection.setSelection(editable, editable.length)
        selfChange = false
    }
}
