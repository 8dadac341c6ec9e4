/*
 * Reformats a phone-number field as the user types, using libphonenumber's AsYouTypeFormatter.
 * afterTextChanged holds a weak reference to the last edited Editable and calls update, which also
 * runs whenever countryCode changes. update feeds the country code plus the field's digits through
 * the formatter and writes back the result with the code removed. selfChange keeps that write-back
 * from re-entering afterTextChanged.
 */
package co.mimelix.yellorecruiter.views.formviews.phone

import android.text.Editable

import co.mimelix.yellorecruiter.utils.SimpleTextWatcher

import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.lang.ref.WeakReference

import kotlin.properties.Delegates

class FormattingPhoneNumberWatcher(
    var defaultRegion: String = "US",
    val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
) : SimpleTextWatcher {

    companion object {
        private const val UNKNOWN_REGION = "ZZ"
    }

    var disableFormatting = false

    private var selfChange = false

    /**
     * The formatter is bound to defaultRegion as passed to the constructor, so later changes to
     * defaultRegion do not reach it.
     */
    private val asYouTypeFormatter: AsYouTypeFormatter = phoneNumberUtil.getAsYouTypeFormatter(defaultRegion)

    private var lastPhoneNumber: WeakReference<Editable?> = WeakReference(null)

    // formatting is disabled when the country code maps to no known region
    var countryCode: String by Delegates.observable("") { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // A missing or non-numeric code becomes -1.
            val phoneNumberCountryCode = newValue.removePrefix("+").toIntOrNull() ?: -1
            val region = phoneNumberUtil.getRegionCodeForCountryCode(phoneNumberCountryCode)
            disableFormatting = region == "ZZ"

            update()
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        if (selfChange) return

        if (editable != lastPhoneNumber.get())
            lastPhoneNumber = WeakReference(editable)

        update()
    }

    fun update() {
        selfChange = true
        val lastPhoneNumber = lastPhoneNumber.get()

        if (!disableFormatting && lastPhoneNumber != null) {
            asYouTypeFormatter.clear()
            val newCharSet = (countryCode + lastPhoneNumber).filter { char -> char == '+' || char.isDigit() }
            val formattedNumber = newCharSet.map { char ->
                asYouTypeFormatter.inputDigitAndRememberPosition(char)
            }.lastOrNull().orEmpty()
            // E.g. with countryCode "+1", output starting with "+1" loses that prefix and
            // surrounding spaces, leaving only the local part.
            val activeNumber = formattedNumber.removePrefix(countryCode).trim()

            lastPhoneNumber.replace(0, lastPhoneNumber.length, activeNumber, 0, activeNumber.length)
        }
        selfChange = false
    }
}
