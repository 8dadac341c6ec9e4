/*
 * Shows one passport document question, either as an attach button or, once a
 * PassportDocumentAnswer is set, as the document title with a remove button. Button clicks are
 * forwarded to a PassportDocumentListener held through a WeakReference. The view therefore does
 * not keep its listener alive, and once the reference is cleared, clicks do nothing.
 */
package co.mimelix.yellorecruiter.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import co.mimelix.yelloforms.models.Answer
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.databinding.ViewPassportDocumentBinding
import com.pridenor.rc2module.models.PassportDocumentAnswer
import java.lang.ref.WeakReference

class PassportDocumentView : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    val binding: ViewPassportDocumentBinding = ViewPassportDocumentBinding.inflate(
        LayoutInflater.from(context), this
    )
    var passportDocumentListener: WeakReference<PassportDocumentListener>? = null

    init {
        orientation = VERTICAL
        val margin = resources.getDimension(R.dimen.component_keyline_x2).toInt()
        // Full width with wrap-content height, and one keyline dimension of margin on the left,
        // right and bottom but none on top.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)
            .apply {
                setMargins(margin, 0, margin, margin)
            }
        binding.removeButton.setOnClickListener { removeClicked() }
        binding.attachFromYelloButton.setOnClickListener { attachClicked() }
    }

    fun setListener(listener: PassportDocumentListener) {
        passportDocumentListener = WeakReference(listener)
    }

    fun setAnswer(answer: Answer){
        // Any other Answer type returns the view to the attach state.
        if(answer is PassportDocumentAnswer) {
            binding.attachFromYelloButton.visibility = GONE
            binding.fileNameText.text = answer.title
            binding.contentLayout.visibility = VISIBLE
        } else {
            binding.contentLayout.visibility = GONE
            binding.attachFromYelloButton.visibility = VISIBLE
        }
    }

    private fun removeClicked() {
        // Does nothing when no listener was set or the listener has been garbage collected.
        passportDocumentListener?.get()?.removePassportDocumentAnswer()
    }

    private fun attachClicked() {
        passportDocumentListener?.get()?.attachPassportDocument()
    }

}
