/*
 * Runs the kiosk setup panel for one event. It turns clicks, checkbox changes and passcode typing
 * into presenter calls, and the presenter answers through the KioskPanelView methods below to
 * update labels, visibility and dialogs. onCreateView must store the binding before onViewCreated
 * wires the listeners and asks the presenter whether a passcode is forced. Collect form and
 * country code choices return from dialogs through onItemsSaved and codeSelected, and both go back
 * to the presenter. A start request carries the typed passcode to the presenter, which can call
 * back into startKioskMode to launch the kiosk activity.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kioskpanel

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.isVisibleOrGone
import co.mimelix.yellorecruiter.base.DaggerMVPFragment
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogFragment
import co.mimelix.yellorecruiter.databinding.FragmentKioskPanelBinding
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCode
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCodeListAdapter
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCodeSelectionDialogFragment
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.collectformselection.CollectFormSelectionDialogFragment
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.KioskModeActivity
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.LanguageFormatter
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.menu.LanguageMenuPopUpWindow
import co.mimelix.yellorecruiter.qrcode.QRCodeUtils
import co.mimelix.yellorecruiter.utils.SimpleTextWatcher
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2Form
import com.pridenor.rc2module.models.RC2Language
import com.pridenor.rc2module.utils.login.DomainLoginUtils

class KioskPanelFragment : DaggerMVPFragment<KioskPanelView, KioskPanelPresenter>(), KioskPanelView,
    SelectionListDialogFragment.OnItemsSavedListener<RC2Form>, CountryCodeListAdapter.CountryCodeSelected {

    private var _binding: FragmentKioskPanelBinding? = null
    /**
     * Throws a NullPointerException if used while _binding is still null, so view code may only
     * run after onCreateView has stored it.
     */
    private val binding get() = _binding!!

    /**
     * Returned by createPresenter, so it must be assigned before that call or lateinit access
     * throws.
     */
    lateinit var kioskPanelPresenter: KioskPanelPresenter

    /**
     * Stays null until initializeLanguageMenu runs, so showing or dismissing before then does
     * nothing.
     */
    private var languageMenuPopUpWindow: LanguageMenuPopUpWindow? = null

    /**
     * Inflates without attaching to the container and keeps the binding for later view access.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentKioskPanelBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root

    override fun createPresenter() = kioskPanelPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.selectCollectFormLayout.setOnClickListener {

            hideKeyboard()
            presenter.chooseCollectForm()

        }

        // The listener also fires when code changes isChecked, as forceKioskPasscodeFeature and
        // checkPasscodeCheckBox do, so the presenter hears those changes too.
        binding.enablePasscodeCheckBox.setOnCheckedChangeListener { _, isChecked -> presenter.enableDisableKioskPasscode(isChecked) }

        binding.qrCodeCheckbox.setOnCheckedChangeListener { _, isGenerateQRCodeChecked ->
            presenter.generateQRCode(isGenerateQRCodeChecked)
        }

        // Fires on every edit, including setText in autoFillPasscodeText, and sends the full
        // current text each time.
        binding.passcodeEditText.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                presenter.setKioskPasscode(editable.toString())
            }
        })

        binding.layoutCountryCode.setOnClickListener {
            hideKeyboard()
            presenter.chooseCountryCode()
        }

        binding.languageLayout.setOnClickListener {
            hideKeyboard()
            presenter.selectLanguageClicked()
        }

        binding.startKioskButton.setOnClickListener {
            // Focus is cleared and the keyboard hidden before the text is read, so the presenter
            // gets the passcode as it stands on screen.
            binding.passcodeInputLayout.clearFocus()
            hideKeyboard()
            presenter.startKioskMode(binding.passcodeEditText.text.toString())
        }

        binding.exitView.setOnClickListener {
            activity?.onBackPressed()
        }

        // Called last so that any view calls it triggers, such as forcing the checkbox, reach
        // listeners that are already wired.
        presenter.checkPasscodeForceRequirement()
    }

    // region View implementation

    override fun forceKioskPasscodeFeature(isForced: Boolean) {

        // When forced, the checkbox is checked, locked and hidden together with its hint, so the
        // user cannot turn the passcode off; otherwise all of this is undone.
        if (isForced) {
            binding.enablePasscodeCheckBox.isChecked = true
            binding.enablePasscodeCheckBox.isEnabled = false
            binding.enablePasscodeCheckBox.visibility = View.GONE
            binding.passcodeHintText.visibility = View.GONE

            // Clearing the text also runs the watcher, so the presenter receives an empty
            // passcode, and the input is shown without opening the keyboard.
            autoFillPasscodeText("")
        } else {
            binding.enablePasscodeCheckBox.isChecked = false
            binding.enablePasscodeCheckBox.isEnabled = true
            binding.enablePasscodeCheckBox.visibility = View.VISIBLE
            binding.passcodeHintText.visibility = View.VISIBLE
        }

    }

    override fun updateSelectedCollectForm(collectForm: RC2Form) {
        binding.collectFormNameText.text = collectForm.name
    }

    override fun hideLanguageMenu() {
        binding.languageLayout.isEnabled = false
        binding.languageLayout.visibility = View.GONE
    }

    override fun showInitialLanguageSelected(initialLanguageSelected: String) {
        // Shows the language row again after hideLanguageMenu may have hidden it, then reuses
        // languageSelected to set the label.
        binding.languageLayout.visibility = View.VISIBLE
        languageSelected(initialLanguageSelected)
    }

    override fun codeSelected(countryCode: CountryCode) {
        presenter.countryCodeSelected(countryCode)
    }

    override fun countryCodeSelected(code: String) {
        // A blank code such as "" or "  " shows the field subtitle as a placeholder instead of an
        // empty label.
        binding.selectedCountryCodeText.text = when {
            code.isBlank() -> getString(R.string.country_code_settings_field_subtitle)
            else -> code
        }
    }

    override fun languageSelected(languageSelected: String?) {
        binding.selectedLanguageText.text = languageSelected
    }

    override fun initializeLanguageMenu(
        languages: List<RC2Language>,
        displayLanguageFormatter: LanguageFormatter
    ) {
        // Each call builds a new popup; a picked language goes to the presenter, which decides
        // what the view shows next.
        languageMenuPopUpWindow = LanguageMenuPopUpWindow(requireContext(), languages, displayLanguageFormatter)
            .apply { setOnClickListener { language -> presenter.onLanguageMenuOptionClicked(language) } }
    }

    override fun showLanguageMenuWithSelectedLanguage(selectedLanguage: RC2Language?) {
        // Marks the current language before anchoring the popup under the language row.
        languageMenuPopUpWindow?.apply {
            setSelectedLanguage(selectedLanguage)
            showAndAnchorTo(binding.languageLayout)
        }
    }

    override fun showNoOtherLanguagesError() {
        // Unlike the other dialogs here, this one is shown on the parent fragment manager and has
        // no tag.
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.language_support_no_other_languages_title),
            getString(R.string.language_support_no_other_languages_message),
            null,
            null
        ).show(parentFragmentManager, null)
    }

    override fun showCountryCodeDialog() {
        // Setting the listener routes the picked CountryCode to codeSelected, which passes it to
        // the presenter; the presenter then calls countryCodeSelected with a string for the label.
        CountryCodeSelectionDialogFragment.getInstance(true, getString(R.string.country_code_settings_modal_title))
            .apply { listener = this@KioskPanelFragment }
            .show(childFragmentManager, null)

    }

    override fun showCollectFormSelectionDialog(rc2FormsLoadRequest: Int, collectForm: RC2Form?) {

        // The fixed tag lets this dialog be found by tag in the child fragment manager.
        CollectFormSelectionDialogFragment.getInstance(rc2FormsLoadRequest, collectForm, true)
            .show(childFragmentManager, "collect_form_selection_dialog_fragment")

    }

    override fun onItemsSaved(requestCode: Int, selections: Set<RC2Form>) {
        // Passes the whole selection set, which may be empty, and leaves the choice of form to the
        // presenter.
        kioskPanelPresenter.collectFormSelected(selections)
    }

    override fun checkPasscodeCheckBox() {
        binding.enablePasscodeCheckBox.isChecked = true
    }

    override fun checkGenerateQRCodeCheckBox() {
        binding.qrCodeCheckbox.isChecked = true
    }

    override fun autoFillPasscodeText(passcode: String) {
        // Sets the text as editable so the user can still change the filled passcode, then shows
        // the input without the keyboard.
        binding.passcodeEditText.setText(passcode, TextView.BufferType.EDITABLE)
        enableKioskPasscode(false)
    }

    override fun enableKioskButton(isEnabled: Boolean) {
        binding.startKioskButton.isEnabled = isEnabled
    }

    override fun enableKioskPasscode(shouldShowKeyboard: Boolean) {
        binding.passcodeInputLayout.visibility = true.isVisibleOrGone()
        // Focus moves to the field every time, but the keyboard only opens when asked, as on a
        // user check rather than an autofill.
        binding.passcodeEditText.requestFocus()

        if (shouldShowKeyboard) {
            showKeyboard()
        }
    }

    override fun disableKioskPasscode() {
        // Hides the keyboard before the input is hidden, so no keyboard stays open over an absent
        // field.
        hideKeyboard()
        binding.passcodeInputLayout.visibility = false.isVisibleOrGone()
    }

    override fun showInvalidPasscodeDialog() {
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.kiosk_mode_invalid_passcode_title),
            getString(R.string.kiosk_mode_invalid_passcode_message),
            null,
            null
        ).show(childFragmentManager, TAG_ERROR_INVALID_PASSCODE)
    }

    override fun showDocumentUploadNotEnabledDialog() {
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.kiosk_mode_document_upload_disabled_title),
            getString(R.string.kiosk_mode_document_upload_disabled_message),
            null,
            null
        ).show(childFragmentManager, TAG_ERROR_DOCUMENT_UPLOAD_NOT_ENABLED)
    }

    override fun startKioskMode(
        event: RC2Event,
        collectForm: RC2Form,
        isDocumentUploadEnabled: Boolean,
        isQrCodeEnabled: Boolean,
        selectedCountryCode: CountryCode?
    ) {

        // The URL stays empty unless the domain has a site URL and the generator returns a
        // non-null value.
        var qrCodeURL = ""
        val currentDomain = DomainLoginUtils.getDomain()
        if (currentDomain?.siteUrl != null) {
            qrCodeURL = QRCodeUtils.generateQRCodeURL(currentDomain.siteUrl, event.slug, collectForm.slug) ?: ""
        }

        // An empty URL only blocks the launch when QR is on: with no domain and QR checked the
        // error dialog shows, but with QR unchecked the kiosk starts with "".
        if (isQrCodeEnabled && qrCodeURL.isEmpty()) {
            showInabilityToGenerateQrCodeDialog()
            return
        }

        KioskModeActivity.startKioskMode(
            activity,
            event,
            collectForm,
            isDocumentUploadEnabled,
            isQrCodeEnabled,
            qrCodeURL,
            selectedCountryCode
        )

    }

    private fun showInabilityToGenerateQrCodeDialog() {
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.inability_to_generate_qr_code_title),
            getString(R.string.inability_to_generate_qr_code_description),
            getString(R.string.btn_ok),
            null
        ).show(childFragmentManager, null)
    }

    override fun onPause() {
        // Hides the keyboard and dismisses the language popup so neither outlives the paused
        // screen.
        super.onPause()
        hideKeyboard()
        languageMenuPopUpWindow?.dismiss()
    }

    // endregion View Implementation

    companion object {
        /**
         * Same key that KioskPanelModule reads to get the event back from the arguments.
         */
        const val ARGUMENT_EVENT = "event"

        /**
         * Tags mark each error dialog in the child fragment manager.
         */
        const val TAG_ERROR_INVALID_PASSCODE = "tag_error_invalid_passcode"
        const val TAG_ERROR_DOCUMENT_UPLOAD_NOT_ENABLED = "tag_error_document_upload_not_enabled"
        const val TAG_ERROR_NEED_COLLECT_FORM = "tag_error_need_collect_form"

        /**
         * Keeping the event in the arguments lets the framework restore it when the fragment is
         * recreated.
         */
        fun getInstance(event: RC2Event) = KioskPanelFragment().apply {
            arguments = bundleOf(ARGUMENT_EVENT to event)
        }
    }

    /**
     * Shown with an OK button when the presenter needs a collect form before it can continue.
     */
    override fun showErrorDialogNeedCollectForm() {
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.add_candidate_error_need_collect_form_title),
            getString(R.string.add_candidate_error_need_collect_form_message),
            getString(R.string.btn_ok),
            null
        ).show(childFragmentManager, TAG_ERROR_NEED_COLLECT_FORM)
    }

}
