/*
 * A consent checkbox row that is configured only through XML attributes: a required flag, an
 * optional title, an HTML primary text and a secondary text. The constructor reads these once and
 * sets each part's text and visibility. Afterwards, doesConsentMeetRequirement answers whether the
 * form may proceed, and getTitle exposes the title, for example for an error message. The
 * AttributeSet parameter is non-null, so the view is built from a layout.
 */
package co.mimelix.yellorecruiter.views

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.databinding.CustomConsentViewBinding
import co.mimelix.yellorecruiter.utils.ViewUtils
import com.pridenor.rc2module.utils.StringUtils

class CustomConsentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var required: Boolean = false
    private var title: String? = null
    private var primaryText: String? = null
    private var secondaryText: String? = null

    private lateinit var binding: CustomConsentViewBinding

    init {
        binding = CustomConsentViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Default style attribute and default style resource are both 0 here, so the values come
        // only from the XML attributes and the theme.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomConsentView, 0, 0)

        try {
            // If the attribute is missing, the field's initial false is kept, so the consent is
            // optional.
            required = a.getBoolean(R.styleable.CustomConsentView_cnsnt_required, required)
            title = a.getString(R.styleable.CustomConsentView_cnsnt_title)
            primaryText = a.getString(R.styleable.CustomConsentView_cnsnt_primary_text)
            secondaryText = a.getString(R.styleable.CustomConsentView_cnsnt_secondary_text)
        } finally {
            // The recycle call sits in finally so the TypedArray is released even if reading an
            // attribute throws.
            a.recycle()
        }

        ViewUtils.setVisibleOrGone(binding.customConsentViewRequiredStar, required)
        ViewUtils.setTextAndVisibility(binding.customConsentViewTitle, title)
        ViewUtils.setTextAndVisibility(binding.customConsentViewCheckboxSecondaryText, secondaryText)

        if (primaryText != null) {
            // The text is parsed as HTML, and LinkMovementMethod makes any links in it tappable.
            binding.customConsentViewCheckboxPrimaryText.text = StringUtils.fromHtml(primaryText!!)
            binding.customConsentViewCheckboxPrimaryText.movementMethod = LinkMovementMethod.getInstance()
        }
        // The view is hidden for both null and "", so an empty attribute is parsed but never
        // shown.
        ViewUtils.setVisibleOrGone(binding.customConsentViewCheckboxPrimaryText, !primaryText.isNullOrEmpty())
    }

    /**
     * An optional consent always passes; a required one passes only while the checkbox is ticked.
     */
    fun doesConsentMeetRequirement(): Boolean {
        if (!required) return true
        return binding.customConsentViewCheckbox.isChecked
    }

    fun getTitle(): String? {
        return title
    }
}
