package co.mimelix.yellorecruiter.events.eventdetails.kioskpanel

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.base.UseCase
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCode
import co.mimelix.yellorecruiter.events.countrycodedialog.NoneCountryCode
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.code.KioskLanguageCode
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.selector.LanguageSelector
import co.mimelix.yellorecruiter.utils.EventKioskPreferences
import co.mimelix.yellorecruiter.utils.KioskPreferences
import co.mimelix.yellorecruiter.utils.RxTransformer
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2Form
import com.pridenor.rc2module.models.RC2Language
import com.pridenor.rc2module.utils.preferences.UserPreferences
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Presenter for the kiosk setup panel. It keeps the chosen collect form, the passcode and QR
 * options and the country code in memory and mirrors each change into eventKioskPreferences, so a
 * new view instance can rebuild the panel from the stored values.
 */
@Suppress("TooManyFunctions")
class KioskPanelPresenter(
  private val event: RC2Event,
  private val eventCollectFormUseCase: UseCase<Single<RC2Form>>,
  private val transformer: RxTransformer,
  private val userPreferences: UserPreferences,
  private val languageSelector: LanguageSelector,
  private val cloudServicesKeyValue: String,
  private val eventKioskPreferences: EventKioskPreferences
) : EriksenBasePresenter<KioskPanelView>() {
    /**
     * Holds the form-loading and language subscriptions; detachView clears it with clear() rather
     * than dispose(), so the same container can accept new subscriptions after the view
     * reattaches.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Stays null until a form is chosen or restored; while null the kiosk button is disabled and
     * startKioskMode shows the need-form error instead of starting.
     */
    private var selectedForm: RC2Form? = null
    private var countryCodeSelected: CountryCode = NoneCountryCode
    /**
     * Public flags written by enableDisableKioskPasscode and generateQRCode and ORed with the
     * stored preference in startKioskMode, so a checkbox still counts when kioskPreferences is
     * null and copy() wrote nothing.
     */
    var nonRaceConditionPasscodeChecked = false
    var nonRaceConditionGenerateQRCodeChecked = false

    /**
     * Read from userPreferences on every access, so nothing is cached.
     */
    private val cloudServicesEnabled: Boolean
        get() = userPreferences.getClientConfiguration("cloud_service_integration")

    /**
     * True only when the key/value JSON lists a non-"COMPUTER" service set to true and the client
     * configuration also enables the integration.
     */
    private val clientHasCloudServicesEnabled: Boolean
        get() = hasCloudServicesAvailable() && cloudServicesEnabled

    override fun attachView(view: KioskPanelView) {
        super.attachView(view)
        // Runs after super.attachView so that viewState is already set when it is handed to the
        // language selector.
        languageSelector.attachView(viewState)
    }

    /**
     * Stored preferences are restored when present. Otherwise they are reset to empty defaults
     * before the form is fetched, so the copy() calls in the callbacks have a non-null object to
     * update.
     */
    override fun onNewViewStateInstance() {
        setUpDefaultLanguage()
        if (eventKioskPreferences.isKioskPreferencesSet()) {
            loadKioskPreferences()
        } else {
            eventKioskPreferences.kioskPreferences = KioskPreferences(
              collectForm = null,
              resumeParsingChecked = false,
              passcodeChecked = false,
              generateQRCodeChecked = false,
              passcode = "",
              countryCode = NoneCountryCode
            )

            // The form is loaded on the IO schedulers and delivered to the single-form
            // collectFormSelected overload. Errors are only logged, which leaves the kiosk button
            // in whatever state the view already had.
            compositeDisposable.add(
              eventCollectFormUseCase.execute()
                .compose(transformer.applySingleIoSchedulers())
                .subscribe(
                  ::collectFormSelected,
                  ::errorLoadingCollectForm
                )
            )
        }
    }

    private fun loadKioskPreferences() {
        eventKioskPreferences.kioskPreferences?.let { kioskPreferences ->
            kioskPreferences.collectForm.also {
                // also assigns selectedForm even when the stored form is null, and then passes the
                // form on unchanged. A null form falls through the elvis and disables the button.
                selectedForm = it
            }?.run {
                collectFormSelected(this)
            } ?: viewState?.enableKioskButton(false)

            if (kioskPreferences.passcodeChecked) {
                viewState?.checkPasscodeCheckBox()
                // Re-runs the passcode path, so a stored 4-character passcode is also written back
                // into userPreferences.
                setKioskPasscode(kioskPreferences.passcode)
            }

            if (kioskPreferences.generateQRCodeChecked) {
                viewState?.checkGenerateQRCodeCheckBox()
            }

            countryCodeSelected = kioskPreferences.countryCode
            // Calling through the setter rewrites the same country code into the preferences and
            // pushes its text to the view.
            countryCodeSelected(countryCodeSelected)
        }
    }

    override fun onRestoredViewState() {
        super.onRestoredViewState()
        setUpDefaultLanguage()
        // selectedForm survives in the presenter across the view recreation, so the button state
        // is rebuilt from memory rather than from the stored preferences.
        selectedForm?.run {
            collectFormSelected(this)
        } ?: viewState?.enableKioskButton(false)
    }

    // True when any service other than "COMPUTER" is enabled in the key/value JSON.
    private fun hasCloudServicesAvailable(): Boolean {
        var hasCloudService = false
        try {
            // Malformed JSON, or a non-boolean value read before any true one is found, throws
            // JSONException and gives false. For example, {"COMPUTER":true,"OTHER":false} gives
            // false, while {"OTHER":true} gives true.
            val jsonObject = JSONObject(cloudServicesKeyValue)
            for (serviceName in jsonObject.keys()) {
                if ("COMPUTER" != serviceName && jsonObject.getBoolean(serviceName)) {
                    hasCloudService = true
                    break
                }
            }
        } catch (e: JSONException) {
            Timber.i("Unable to parse cloud services key value: $e")
        }

        return hasCloudService
    }

    private fun setUpDefaultLanguage() {
        // The "translations" client setting decides whether the language menu is set up or hidden.
        if (languageTranslationsAreActive()) {
            compositeDisposable.add(
              languageSelector.setUpInitialLanguage()
            )
        } else {
            viewState?.hideLanguageMenu()
        }
    }

    private fun collectFormSelected(selectedForm: RC2Form) {
        this.selectedForm = selectedForm
        // The safe call leaves the preferences null if they were never initialised, so only the
        // presenter field changes in that case.
        eventKioskPreferences.kioskPreferences = eventKioskPreferences.kioskPreferences?.copy(
          collectForm = this.selectedForm
        )
        viewState?.updateSelectedCollectForm(selectedForm)
        viewState?.enableKioskButton(true)
    }

    @Suppress("unused")
    fun chooseCollectForm() {
        viewState?.showCollectFormSelectionDialog(event.eventId.toInt(), selectedForm)

        // The dialog result arrives later through the Set overload; until then, having no form
        // keeps the button off.
        if (selectedForm == null) {
            viewState?.enableKioskButton(false)
        }
    }

    @Suppress("unused")
    fun chooseCountryCode() {
        viewState?.showCountryCodeDialog()
    }

    fun countryCodeSelected(countryCode: CountryCode) {
        // Persisted before the field and view are updated; countryCode.filterableText is the text
        // the view shows.
        eventKioskPreferences.kioskPreferences = eventKioskPreferences.kioskPreferences?.copy(
            countryCode = countryCode
          )

        countryCodeSelected = countryCode
        viewState?.countryCodeSelected(countryCode.filterableText)
    }

    fun errorLoadingCollectForm(e: Throwable) {
        Timber.e(e)
    }

    fun onLanguageMenuOptionClicked(language: RC2Language) {
        languageSelector.selectLanguageByCode(language.code)
        // Shown as "localizedName (name)", so a language with localizedName "Español" and name
        // "Spanish" appears as "Español (Spanish)".
        viewState?.languageSelected("${language.localizedName} (${language.name})")
    }

    fun selectLanguageClicked() {
        compositeDisposable.add(languageSelector.onLanguagesMenuClicked())
    }

    private fun languageTranslationsAreActive(): Boolean {
        return userPreferences.getClientConfiguration("translations")
    }

    fun collectFormSelected(set: Set<RC2Form>?) {
        // Only the first element of the set is used; a null or empty set disables the kiosk button
        // and leaves selectedForm unchanged.
        val collectForm = set?.firstOrNull()
        collectForm?.let {
            eventKioskPreferences.kioskPreferences = eventKioskPreferences.kioskPreferences?.copy(
              collectForm = collectForm
            )

            collectFormSelected(it)
        } ?: viewState?.enableKioskButton(false)
    }

    fun generateQRCode(checked: Boolean) {
        // Written to the in-memory flag first, so the choice is kept even if kioskPreferences is
        // null.
        nonRaceConditionGenerateQRCodeChecked = checked

        eventKioskPreferences.kioskPreferences = eventKioskPreferences.kioskPreferences?.copy(
            generateQRCodeChecked = checked
          )
    }

    fun enableDisableKioskPasscode(checked: Boolean) {
        nonRaceConditionPasscodeChecked = checked

        eventKioskPreferences.kioskPreferences = eventKioskPreferences.kioskPreferences?.copy(
            passcodeChecked = checked
          )

        if (checked) {
            // When the box is checked, a previously stored passcode is filled back into the field;
            // an empty one just enables the input.
            eventKioskPreferences.kioskPreferences?.passcode?.let { passcode ->
                if (passcode.isNotEmpty()) {
                    viewState?.autoFillPasscodeText(passcode)
                } else {
                    viewState?.enableKioskPasscode()
                }
            }
        } else {
            // Unchecking removes the passcode from userPreferences and blanks the field. The value
            // kept in kioskPreferences is not cleared here.
            clearKioskPasscode()
            viewState?.disableKioskPasscode()
        }
    }

    fun setKioskPasscode(passcode: String): Boolean {
        // Every value is kept in kioskPreferences, even an invalid one, so a partially typed
        // passcode can be restored.
        eventKioskPreferences.kioskPreferences = eventKioskPreferences.kioskPreferences?.copy(
            passcode = passcode
          )

        // Only a passcode of exactly 4 characters reaches userPreferences and returns true. For
        // example, "1234" is saved and returns true, while "123" or "12345" returns false.
        return when (passcode.length) {
            4 -> {
                userPreferences.setKioskPasscode(passcode)
                true
            }
            else -> false
        }
    }

    private fun clearKioskPasscode() {
        userPreferences.setKioskPasscode(null)
        viewState?.autoFillPasscodeText("")
    }

    @Suppress("unused")
    fun startKioskMode(pass: String? = null) {
        // Elvis binds tighter than ||, so this reads (stored flag ?: false) || in-memory flag.
        val shouldIncludeQRCode = eventKioskPreferences.kioskPreferences
            ?.generateQRCodeChecked ?: false || nonRaceConditionGenerateQRCodeChecked

        val requiresKioskPasscode = eventKioskPreferences.kioskPreferences
            ?.passcodeChecked ?: false || nonRaceConditionPasscodeChecked

        // The form is checked first and the passcode second. A null pass is validated as "", which
        // fails the length check whenever a passcode is required.
        if (selectedForm == null) {
            viewState?.showErrorDialogNeedCollectForm()
        } else if (requiresKioskPasscode && !setKioskPasscode(pass ?: "")) {
            viewState?.showInvalidPasscodeDialog()
        } else {
            viewState?.startKioskMode(
              event, selectedForm as RC2Form, requiresKioskPasscode, shouldIncludeQRCode, countryCodeSelected)
        }
    }

    fun checkPasscodeForceRequirement() {
        // A missing "kiosk_passcode_is_mandatory" setting is treated as false.
        viewState?.forceKioskPasscodeFeature(
            userPreferences.getClientConfiguration<Boolean?>("kiosk_passcode_is_mandatory") ?: false)
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        languageSelector.detachView()
        compositeDisposable.clear()
        // Also resets the shared KioskLanguageCode instance, so the language chosen here does not
        // carry over after the view detaches.
        KioskLanguageCode.getInstance().clear()
    }
}
