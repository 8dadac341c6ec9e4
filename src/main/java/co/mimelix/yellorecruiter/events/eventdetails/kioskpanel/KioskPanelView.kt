/*
 * Declares the commands a presenter sends to the kiosk panel screen: collect form choice, country
 * code, passcode and QR code options, language menu, error dialogs and the start of kiosk mode.
 * Each method's strategy annotation is carried into the matching command in
 * `KioskPanelView$$State`, which relays calls to attached views and keeps them for replay.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kioskpanel

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.KeepLastStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCode
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.selector.LanguageSelectorView
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2Form

@CreateViewState
interface KioskPanelView : BaseView, LanguageSelectorView {
    @StateStrategyType(SkipStrategy::class)
    fun updateSelectedCollectForm(rc2Form: RC2Form)

    @StateStrategyType(KeepLastStrategy::class)
    fun hideLanguageMenu()

    @StateStrategyType(SkipStrategy::class)
    fun showCollectFormSelectionDialog(eventId: Int, rc2Form: RC2Form?)

    /**
     * This method has no strategy annotation, and the state class builds its command with
     * AddToEndStrategy. forceKioskPasscodeFeature is handled the same way, unlike the annotated
     * passcode and dialog methods.
     */
    fun countryCodeSelected(text: String)

    @StateStrategyType(SkipStrategy::class)
    fun showCountryCodeDialog()

    @StateStrategyType(SkipStrategy::class)
    fun enableKioskButton(isEnabled: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun checkPasscodeCheckBox()

    @StateStrategyType(SkipStrategy::class)
    fun checkGenerateQRCodeCheckBox()

    @StateStrategyType(SkipStrategy::class)
    fun autoFillPasscodeText(passcode: String = "")

    /**
     * A call that omits the argument passes true for isNotReloaded, because implementations take
     * their defaults from this declaration.
     */
    @StateStrategyType(SkipStrategy::class)
    fun enableKioskPasscode(isNotReloaded: Boolean = true)

    @StateStrategyType(SkipStrategy::class)
    fun disableKioskPasscode()

    @StateStrategyType(SkipStrategy::class)
    fun showInvalidPasscodeDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showDocumentUploadNotEnabledDialog()

    @StateStrategyType(SkipStrategy::class)
    fun startKioskMode(
        event: RC2Event,
        rc2Form: RC2Form,
        passcodeEnabled: Boolean,
        generateQRCodeEnabled: Boolean,
        countryCode: CountryCode?
    )

    @StateStrategyType(SkipStrategy::class)
    fun showErrorDialogNeedCollectForm()

    fun forceKioskPasscodeFeature(force: Boolean)
}
