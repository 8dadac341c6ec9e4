/*
 * Wraps a single text field meant to be one box in a row of code-entry boxes, and moves focus as
 * the user types or deletes. Entering text moves focus to the box on the right unless this box is
 * marked last. Clearing it moves focus left unless it is marked first. After each change the
 * interaction listener is told, so the owner can react, for example by reading all the boxes. The
 * first and last flags come from layout attributes.
 */
package co.mimelix.yellorecruiter.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.databinding.ViewPromptEditTextBinding

private const val ANIMATION_TIME = 300L

class CharacterEntryEditText
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {

  // Optional; while it is null, text changes only move focus.
  private var interactionListener: CharacterEntryEditTextInteractionListener? = null

  private var binding: ViewPromptEditTextBinding

  private var first: Boolean = false
  private var last: Boolean = false

  init {
    binding = ViewPromptEditTextBinding.inflate(LayoutInflater.from(context), this)
    orientation = VERTICAL

    binding.promptEditText.onFocusChangeListener = this
    binding.promptEditText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
          sequence: CharSequence?,
          start: Int,
          count: Int,
          after: Int
      ) {
        // Purposely not implemented
      }

      override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Purposely not implemented
      }

      override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString()

        // The when yields the view to focus, or null at either end of the row; focusSearch can
        // also return null, and the safe call then skips requestFocus.
        when (!(text.isNullOrEmpty())) {
          true -> {
            when (last) {
              true -> null
              else -> binding.promptEditText.focusSearch(View.FOCUS_RIGHT)
            }
          }
          false -> {
            when (first) {
              false -> binding.promptEditText.focusSearch(View.FOCUS_LEFT)
              else -> null
            }
          }
        }?.requestFocus()
        // Runs after the focus move, on every change, including clears made through clearText.
        interactionListener?.onCharacterInteractionAfterTextChanged()
      }
    })

    // Flags are parsed after the watcher is attached, but the watcher fires only on later edits,
    // so it always sees the parsed values.
    context.obtainStyledAttributes(
        attrs,
        R.styleable.CustomPasscodeEditText, 0,
        0).apply {
      first = getBoolean(R.styleable.CustomPasscodeEditText_first, false)
      last = getBoolean(R.styleable.CustomPasscodeEditText_last, false)
    }
  }

  // Returns an empty string when nothing has been entered.
  fun text() = binding.promptEditText.text.toString()

  fun clearText() {
    binding.promptEditText.text.clear()
  }

  fun setInteractionListener(interactionListener: CharacterEntryEditTextInteractionListener) {
    this@CharacterEntryEditText.interactionListener = interactionListener
  }

  override fun onFocusChange(view: View, hasFocus: Boolean) {
    // Purposely not implemented
  }

  interface CharacterEntryEditTextInteractionListener {
    fun onCharacterInteractionAfterTextChanged()
  }
}
