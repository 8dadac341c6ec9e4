package co.mimelix.yellorecruiter.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * Provide an empty implementation of [TextWatcher] for use as an interface which
 * only requires one method, or which does not need all provided methods.
 */
interface SimpleTextWatcher : TextWatcher {
    /**
     * Empty bodies let an implementer override only the callback it needs.
     */
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
