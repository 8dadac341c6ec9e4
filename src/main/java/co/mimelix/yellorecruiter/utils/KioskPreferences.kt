/*
 * Immutable kiosk settings for an event: an optional collect form, three toggles, a passcode and a
 * country code.
 */
package co.mimelix.yellorecruiter.utils

import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCode

import com.pridenor.rc2module.models.RC2Form

data class KioskPreferences(
        val collectForm: RC2Form?,
        val resumeParsingChecked: Boolean,
        val passcodeChecked: Boolean,
        val generateQRCodeChecked: Boolean,
        val passcode: String,
        val countryCode: CountryCode
)
