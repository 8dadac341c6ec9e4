/*
 * A passcode input field that inflates an edit text with an indicator below it. Entering text
 * moves focus to the field on the right, and clearing it moves focus to the field on the left.
 * Gaining focus fades the indicator in and losing focus fades it out. Every text change and focus
 * change also notifies passCodeEditTextInteractionListener. The first and last flags, read from
 * XML attributes, stop focus moving past the two ends of the row.
 */
package co.mimelix.yellorecruiter.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseView
import co.mimelix.yellorecruiter.databinding.ViewPromptEditTextBinding

/**
 * Fade duration in milliseconds, used for both fading the indicator in and fading it out.
 */
private const val ANIMATION_TIME: Long = 300L

class PromptPassCodeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle),
        View.OnFocusChangeListener {

    interface PromptPassCodeEditTextInteractionListener : BaseView {
        fun onEditTextInteraction()
    }

    private val binding: ViewPromptEditTextBinding = ViewPromptEditTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * When true, clearing this field keeps focus here instead of searching to the left; last does
     * the same for moving right after input.
     */
    private var first: Boolean = false
    private var last: Boolean = false

    /**
     * Both the text watcher and onFocusChange call this listener, so it must be assigned before
     * the field can gain focus or change text, or it throws UninitializedPropertyAccessException.
     */
    lateinit var passCodeEditTextInteractionListener: PromptPassCodeEditTextInteractionListener

    init {
        orientation = VERTICAL

        binding.promptEditText.onFocusChangeListener = this
        binding.promptEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                passCodeEditTextInteractionListener.onEditTextInteraction()

                // Advance to the next field after input, or step back to the previous one when cleared
                when (!editable.isNullOrEmpty()) {
                    // focusSearch returns null when no focusable view lies in that direction, and
                    // the safe call then leaves focus where it is.
                    true -> (if (!last) binding.promptEditText.focusSearch(View.FOCUS_RIGHT) else null)?.requestFocus()
                    false -> (if (!first) binding.promptEditText.focusSearch(View.FOCUS_LEFT) else null)?.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Index 0 of the CustomPasscodeEditText styleable sets first and index 1 sets last, and
        // both default to false.
        context.obtainStyledAttributes(attrs, R.styleable.CustomPasscodeEditText, 0, 0).let {
            first = it.getBoolean(0, false)
            last = it.getBoolean(1, false)
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        passCodeEditTextInteractionListener.onEditTextInteraction()

        when (hasFocus) {
            // Alpha is reset to 0 before the view is made visible, so the indicator always fades
            // up from transparent.
            true -> binding.promptEditTextIndicator.run {
                alpha = 0f
                visibility = View.VISIBLE
                animate()
                        .alpha(1f)
                        .setDuration(ANIMATION_TIME)
                        .setListener(null)
            }
            false -> {
                binding.promptEditTextIndicator
                        .animate()
                        .alpha(0f)
                        .setDuration(ANIMATION_TIME)
                        .setListener(object : AnimatorListenerAdapter() {
                            // The indicator is made INVISIBLE only after the fade-out ends, and
                            // INVISIBLE keeps its space in the layout.
                            override fun onAnimationEnd(animation: Animator) {
                                binding.promptEditTextIndicator.visibility = View.INVISIBLE
                            }
                        })
            }
        }
    }

    fun text(): String = binding.promptEditText.text.toString()
}
