/*
 * Android form view that collects a phone number as two text fields, a country code and a local
 * number, and reports each edit to the callback as an Answer. One of the two setup methods must be
 * called to attach the text watchers. Both send number edits through the formatting watcher and
 * then a relay; they differ in whether the country code is typed or picked through the callback's
 * selection view. Every relay calls updateAnswers, which builds the answer, notifies the callback
 * and rewrites the country code text into a "+digits" form without triggering the watchers again.
 * The disableUpdates flag mutes that path while the view sets text itself.
 */
package co.mimelix.yellorecruiter.views.formviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.NotAnswered
import co.mimelix.yelloforms.models.PhoneNumberAnswer
import co.mimelix.yelloforms.validation.CountryCodeError
import co.mimelix.yelloforms.validation.NoDetails
import co.mimelix.yelloforms.validation.PhoneTooLongError
import co.mimelix.yelloforms.validation.PhoneTooShortError
import co.mimelix.yelloforms.validation.ValidationError
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.databinding.KioskFormPhoneBinding
import co.mimelix.yellorecruiter.utils.SimpleTextWatcher
import co.mimelix.yellorecruiter.views.formviews.phone.CountryCodeTextWatcher
import co.mimelix.yellorecruiter.views.formviews.phone.FormattingPhoneNumberWatcher

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.pridenor.rc2module.models.FormQuestion

class PhoneNumberView : ConstraintLayout, IQuestionView {

    /**
     * Assigning a question labels the number field from its label and fieldId and refreshes the
     * required prompt; assigning null only stores null and leaves the previous labels in place.
     */
    override var formQuestion: FormQuestion? = null
        set(value) {
            field = value
            field?.run {
                binding.phoneNumber.setContentDescriptionForTextInput("binding.phoneNumber-$fieldId")
                binding.phoneNumber.setHeaderText(label)
                resetRequiredPrompt()
            }
        }
    /**
     * Receives answer changes and, in kiosk mode, the request to open the country code picker;
     * while null, edits are not reported.
     */
    override var callback: KioskQuestionView.KioskQuestionCallback? = null

    private var defaultRegion = "US"


    private val phoneNumberUtil = PhoneNumberUtil.getInstance()
    private val countryCodeFormatter = CountryCodeTextWatcher()
    /**
     * Built once with the region and util at construction; countryCodeRelay later hands it the
     * country code text on every code edit.
     */
    private val phoneNumberFormatter = FormattingPhoneNumberWatcher(
        defaultRegion,
        phoneNumberUtil
    )

    private val binding: KioskFormPhoneBinding

    private val normalBackground: Drawable?
    private val errorBackground: Drawable?

    private val detailColor: Int
    private val warningColor: Int

    /**
     * True only while this view writes text itself; updateAnswers then returns at once, so no
     * callback fires and the code is not rewritten, though the relay still passes the text to
     * phoneNumberFormatter.
     */
    private var disableUpdates = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    init {
        // Inflating with this as parent attaches the layout's fields as children of this view.
        binding = KioskFormPhoneBinding.inflate(LayoutInflater.from(context), this)
        val horizontalPadding =
            resources.getDimensionPixelSize(R.dimen.component_keyline_x2_5)
        val verticalPadding =
            resources.getDimensionPixelSize(R.dimen.component_keyline_x1_5)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0)

        normalBackground = ContextCompat.getDrawable(context, R.drawable.edit_text_line_normal)
        errorBackground = ContextCompat.getDrawable(context, R.drawable.edit_text_line_error)

        detailColor = ContextCompat.getColor(context, R.color.yello_grey_700)
        warningColor = ContextCompat.getColor(context, R.color.warning_color)
        // No watchers are attached yet, so this first "+" reaches no callback; the relays are
        // declared below and property initializers run in declaration order, so they are created
        // after this block.
        binding.countryCode.setText("+")
    }

    /**
     * A country code that is not > 0 shows the select prompt instead.
     */
    fun setDefaultCountryCode(countryCode: Int) {
        val existing = binding.phoneNumber.getText()
        // A number already present wins over the default; e.g. with "5551234" typed,
        // setDefaultCountryCode(44) changes nothing.
        if (!existing.isNullOrBlank()) {
            // dont set country code on existing phone number
            return
        }
        // E.g. 44 shows "+44"; 0 or a negative value shows the select button text instead.
        if (0 < countryCode) {
            setCountryCode(countryCode)
        } else {
            val text = context.getString(R.string.select_field_select_button)

            setCountryCodeTextWithLock(text)
        }
    }

    /**
     * Unlike the locked variant, this write runs through the attached watchers, so after setup it
     * reports an answer change and normalizes the text.
     */
    fun setCountryCode(countryCode: Int) {
        binding.countryCode.setText("+$countryCode")
    }

    /**
     * Writes with updates muted, so the select prompt text is not reported to the callback as a
     * country code.
     */
    private fun setCountryCodeTextWithLock(text: String) {
        disableUpdates = true
        binding.countryCode.setText(text)
        disableUpdates = false
    }

    /**
     * Turns the code into a picker: it takes no focus, a tap asks the callback for the selection
     * view, and with no length filter or code formatter, text such as the select prompt is not cut
     * to four characters. The relay still reports each value written.
     */
    fun setUpAsKioskMode() {
        val countryCode = binding.countryCode
        countryCode.setFocusable(false)
        countryCode.setFocusableInTouchMode(false)
        countryCode.setOnClickListener {
            callback?.showCountryCodeSelectionView()
        }
        countryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,0, R.drawable.ic_dropdown_black_24dp, 0
        )
        countryCode.setFilters(arrayOf())
        countryCode.setInputType(InputType.TYPE_CLASS_TEXT)
        countryCode.addTextChangedListener(countryCodeRelay)
        countryCode.removeTextChangedListener(countryCodeFormatter)

        val phoneNumber = binding.phoneNumber.editText
        phoneNumber.addTextChangedListener(phoneNumberFormatter)
        phoneNumber.addTextChangedListener(phoneNumberRelay)
    }

    /**
     * Turns the code into a typed field of at most four characters, e.g. "+358", on the phone
     * keypad, with the code formatter attached ahead of the relay.
     */
    fun setUpAsCollectForm() {
        val countryCode = binding.countryCode
        countryCode.setFocusable(true)
        countryCode.setFocusableInTouchMode(true)
        countryCode.setOnClickListener(null)
        countryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        countryCode.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(4)))
        countryCode.setInputType(InputType.TYPE_CLASS_PHONE)
        countryCode.addTextChangedListener(countryCodeFormatter)
        countryCode.addTextChangedListener(countryCodeRelay)

        val phoneNumber = binding.phoneNumber.editText
        phoneNumber.addTextChangedListener(phoneNumberFormatter)
        phoneNumber.addTextChangedListener(phoneNumberRelay)
    }

    /**
     * The error methods call this first, so countryCodeError text returns to the required label
     * before any recolor; for a question that is not required the label is removed from layout.
     */
    private fun resetRequiredPrompt() {
        val required = formQuestion?.isRequired ?: false
        if (required) {
            binding.phoneNumber.setSubHeaderText(context.getString(R.string.required_field_label))
            binding.countryCodeError.text = context.getString(R.string.required_field_label)
            binding.countryCodeError.visibility = View.VISIBLE
        } else {
            binding.phoneNumber.setSubHeaderText("")
            binding.countryCodeError.visibility = View.GONE
        }
    }

    private val answer: Answer
        get() {
            val codeText = binding.countryCode.text.toString()
            // The select prompt counts as no code; other text goes through countryCode, e.g. "+44"
            // stays "+44" and a lone "+" stays "+".
            val filteredCountryCode =
                if (codeText == context.getString(R.string.select_field_select_button)) ""
                else countryCode(codeText)
            val phoneNumber = binding.phoneNumber.getText()
            // A bare "+" counts as empty, so "+" with no number gives NotAnswered, while "+" with
            // a number still gives PhoneNumberAnswer("+", number).
            if ((filteredCountryCode.isBlank() || filteredCountryCode == "+") && phoneNumber.isBlank()) {
                return NotAnswered
            } else {
                return PhoneNumberAnswer(filteredCountryCode, phoneNumber)
            }
        }

    private fun setPhoneAnswer(phoneAnswer: PhoneNumberAnswer) {
        // A stored code may lack the plus; e.g. "44" is shown as "+44".
        val phoneCode = phoneAnswer.countryCode.let {
            if (!it.startsWith("+")) {
                "+$it"
            } else {
                it
            }
        }
        binding.countryCode.setText(phoneCode)
        binding.phoneNumber.setText(phoneAnswer.phoneNumber)
    }

    /**
     * Answers of other types, including NotAnswered, leave both fields unchanged; with updates
     * muted, restoring an answer is not echoed back to the callback.
     */
    override fun setAnswer(answer: Answer) {
        disableUpdates = true
        if (answer is PhoneNumberAnswer) {
            setPhoneAnswer(answer)
        }
        disableUpdates = false
    }

    /**
     * Reports first, then normalizes: the callback sees the text as typed, and putCountryCode
     * detaches the watchers for its rewrite, so the rewrite is not reported again.
     */
    private fun updateAnswers() {
        if (disableUpdates) {
            return
        }
        // Without a question there is no fieldId to report under, so nothing is reported or
        // normalized.
        val question = formQuestion ?: return
        val updatedAnswer = answer
        callback?.onAnswerChanged(question.fieldId, updatedAnswer)
        // The select prompt is left as it is, not reduced to digits.
        if (binding.countryCode.text.toString() ==
            context.getString(R.string.select_field_select_button)) {
            return
        }
        // countryCode gives an empty result only when everything after the first character is "+",
        // e.g. "++", which is reset to a single "+".
        if (countryCode(binding.countryCode.text.toString()).isEmpty()) {
            putCountryCode("+")
        } else {
            val countryCode = binding.countryCode.text.toString()
            // Keeps "+" in the first place and strips non-digits from the rest, e.g. "+4a4"
            // becomes "+44"; one-character text is left alone.
            if (countryCode.length >= 2)
                putCountryCode("+" + countryCode.substring(1, countryCode.length)
                    .replace("[^0-9]".toRegex(), ""))
        }
    }

    // Drops every [c] after the first character; returns [c] when nothing follows the prefix.
    private fun countryCode(value: String, c: String = "+"): String {
        // Traces: "+", "" or any one-character text gives "+"; "+44" has no later "+" and comes
        // back unchanged; "+4+4" has one, so the result is "44", built from everything after the
        // first character with each "+" dropped.
        val rightRange = if (value == "+") {
            null
        } else if (value.length < 2) {
            null
        } else {
            value
        }
        val trimmed = rightRange ?: ""
        val newRange = if (trimmed.length > 0) trimmed.substring(1, trimmed.length) else ""
        if (newRange.let{it.length > 0}  &&  newRange.contains(c)) {
            val builder = StringBuilder()
            for (elem in newRange) {
                if (elem != c.single()) {
                    builder.append(elem)
                }
            }
            return builder.toString()
        }
        if (newRange.length == 0) {
            return c
        }
        return value
    }

    /**
     * Detaches both code watchers around the write so the new text does not re-enter updateAnswers
     * or the formatter, and puts the cursor at the end; they are re-added in the order relay, then
     * formatter.
     */
    private fun putCountryCode(value: String) {
        binding.countryCode.removeTextChangedListener(countryCodeRelay)
        binding.countryCode.removeTextChangedListener(countryCodeFormatter)
        binding.countryCode.setText(value)
        binding.countryCode.setSelection(value.length)
        binding.countryCode.addTextChangedListener(countryCodeRelay)
        binding.countryCode.addTextChangedListener(countryCodeFormatter)
    }

    /**
     * Any non-blank text marks both fields; the message itself is not displayed, only colors and
     * backgrounds change.
     */
    override fun showError(errorText: CharSequence?) {
        resetRequiredPrompt()
        if (errorText.isNullOrBlank()) {
            hideCountryCodeError()
            binding.phoneNumber.hideError()
        } else {
            showCountryCodeError()
            binding.phoneNumber.showError()
        }
    }

    /**
     * Length and missing-detail errors mark both fields, CountryCodeError marks only the code, and
     * any other type clears both marks.
     */
    fun showErrorOfType(errorType: ValidationError) {
        resetRequiredPrompt()
        if (errorType == PhoneTooShortError ||
            errorType == PhoneTooLongError ||
            errorType == NoDetails) {
            showCountryCodeError()
            binding.phoneNumber.showError()
        } else if (errorType == CountryCodeError) {
            // For a question that is not required, resetRequiredPrompt has hidden this label, so
            // only the code field background shows the error.
            binding.countryCodeError.text =
                context.getString(R.string.required_field_label)
            showCountryCodeError()
            binding.phoneNumber.hideError()
        } else {
            hideCountryCodeError()
            binding.phoneNumber.hideError()
        }
    }

    /**
     * Changes only color and background; whether the label is visible is left to
     * resetRequiredPrompt.
     */
    private fun showCountryCodeError() {
        binding.countryCodeError.setTextColor(warningColor)
        binding.countryCode.setBackground(errorBackground)
    }

    private fun hideCountryCodeError() {
        binding.countryCodeError.setTextColor(detailColor)
        binding.countryCode.setBackground(normalBackground)
    }

    private val countryCodeRelay = object : SimpleTextWatcher {
         override fun afterTextChanged(s: Editable?) {
            // Passes the code text to the number formatter before the answer is built, so both
            // stay on the current code.
            phoneNumberFormatter.countryCode = s.toString()
            updateAnswers()
        }
    }

    private val phoneNumberRelay = object : SimpleTextWatcher {
        // Number edits reach this relay after the formatter has run, as both setup methods add the
        // formatter first.
        override fun afterTextChanged(s: Editable?) {
            updateAnswers()
        }
    }
}
