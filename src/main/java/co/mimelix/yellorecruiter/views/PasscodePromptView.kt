/*
 * Collects a passcode from a row of single-character fields in passCodeContainer and hands it to a
 * listener when the continue button is pressed. On click, the fields are gathered into a map keyed
 * by the integer in each field's tag, and the map is sorted by that key. They are then read back
 * in key order into a char array sized to the container's child count. The array's string form is
 * filtered to letters and digits, which drops empty fields, so the result can be shorter than the
 * number of fields.
 */
package co.mimelix.yellorecruiter.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseView
import co.mimelix.yellorecruiter.databinding.ViewPromptPasscodeBinding
import co.mimelix.yellorecruiter.utils.textformatter.replaceYelloWithYelloLogo
import java.util.TreeMap

/**
 * Stored as passCode for a field with no text; currentPasscode reads the view's text, not this
 * field.
 */
private const val DEFAULT_PASSCODE_KEY: String = "empty"

class PasscodePromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ViewPromptPasscodeBinding = ViewPromptPasscodeBinding.inflate(
        LayoutInflater.from(context), this
    )
    private var yelloSpanText: SpannableStringBuilder? = null
    private var currentPromptSize = 0

    init {
        orientation = VERTICAL
        if (yelloSpanText == null) {
            val promptPrefix: String = context.getString(
                R.string.kiosk_mode_prompt_title
            )
            yelloSpanText = replaceYelloWithYelloLogo(promptPrefix, context)
        }
        binding.promptPassCodeTitle.setText(yelloSpanText)

        binding.buttonPromptPasscodeContinue.setOnClickListener {
            launchContinue(getCurrentPromptSize())
        }

    }

    /**
     * Must be assigned before the continue button is pressed, otherwise the lateinit read in
     * launchContinue throws.
     */
    lateinit var passCodeListener: PasscodePromptViewListener
    interface PasscodePromptViewListener : BaseView {
        fun onPasscodeContinue(passcode: String)
    }

    private fun launchContinue(currentPromptSize: Int) {
        val passcodes = passcodes()

        passCodeListener.onPasscodeContinue(
            currentPasscode(
                passcodes.values,
                currentPromptSize
            )
        )

    }

    private fun currentPasscode(promptPassCodeViews: Collection<PromptPassCode>, promptSize:Int): String {

        val passCode = CharArray(promptSize)

        promptPassCodeViews.forEachIndexed { index, promptPassCode ->
            val textString = promptPassCode.currentView.text()
            // single() throws if a field holds more than one character.
            if(textString.isNotEmpty()) passCode[index] = textString.single()
        }

        // Strip the brackets, separators and unset chars from the array's string form
        return passCode.contentToString().filter {
            it.isLetterOrDigit()
        }
    }

    private fun passcodes(): TreeMap<Int, PromptPassCode> {
        val promptPassCodeViews = HashMap<Int , PromptPassCode>()
        val passCodeContainer = binding.passCodeContainer
        for (i in 0 until passCodeContainer.childCount) {
            // The cast fails for any child that is not a PromptPassCodeEditText, and children with
            // the same tag overwrite each other, so the later one wins.
            val passCodeView = (passCodeContainer.getChildAt(i)) as PromptPassCodeEditText
            val passCode = if(passCodeView.text().isNotEmpty()) PromptPassCode(passCodeView.text(),passCodeView)  else PromptPassCode(DEFAULT_PASSCODE_KEY,passCodeView)
            // Each view's tag holds its position in the passcode
            promptPassCodeViews[(passCodeView.tag as String).toInt()] = passCode

        }
        // The TreeMap orders entries by tag value, so the passcode follows tag order rather than
        // child order.
        return TreeMap(promptPassCodeViews)
    }

    private fun getCurrentPromptSize(): Int {
        val passCodeContainer = binding.passCodeContainer
        return passCodeContainer.childCount
    }

    inner class PromptPassCode(var passCode :String , var currentView : PromptPassCodeEditText )
}
