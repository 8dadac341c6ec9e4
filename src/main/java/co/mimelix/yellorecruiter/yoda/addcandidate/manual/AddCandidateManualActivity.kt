/*
 * Collects a new candidate's first name, last name, email and phone, plus a consent checkbox, and
 * posts them to the team whose ID arrives as an intent extra. Every text change and checkbox
 * toggle re-runs the form checks and enables the add button only when the result is SUCCESS. A
 * click re-checks the form and either shows a dialog for the first failing check or normalizes the
 * phone and submits it through YodaClient. The request's subscription is held in a
 * CompositeDisposable that is cleared in onDestroy. Dismissing the success dialog records the
 * added name in YodaSingleton, flags the candidates list for refresh and closes the screen.
 */
package co.mimelix.yellorecruiter.yoda.addcandidate.manual

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.databinding.ActivityAddCandidateManualBinding
import co.mimelix.yellorecruiter.databinding.CustomConsentViewBinding
import co.mimelix.yellorecruiter.utils.NetworkUtils
import co.mimelix.yellorecruiter.utils.SimpleTextWatcher
import co.mimelix.yellorecruiter.utils.ToolbarUtils
import co.mimelix.yellorecruiter.utils.ViewUtils
import co.mimelix.yellorecruiter.yoda.addcandidate.Phone
import co.mimelix.yellorecruiter.yoda.networking.thread
import co.mimelix.yellorecruiter.yoda.networking.YodaClient
import co.mimelix.yellorecruiter.yoda.registration.YodaSingleton
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.utils.FieldUtils
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import java.net.HttpURLConnection

class AddCandidateManualActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAddCandidateManualBinding
    private val disposables = CompositeDisposable()
    /**
     * Stays empty unless the launching intent carries EXTRA_TEAM_ID; onCreate closes the activity
     * in that case.
     */
    private var teamID = ""

    /**
     * The order of the checks in getFormState, not the order of these constants, decides which
     * state is reported when several problems exist.
     */
    enum class STATE {
        FIELD_ERRORS,
        INVALID_EMAIL,
        CONSENT_NOT_MET,
        INVALID_PHONE,
        SUCCESS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCandidateManualBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setupToolbar(this, R.id.toolbar, true, window, false, "Add candidate", false)
        setListeners()
        setUpSpinnerOnButton()
        getExtraData()
        // Without a team ID there is no target for attachCandidate, so the screen closes instead
        // of letting a submit post to an empty ID.
        if (teamID.isEmpty()) {
            finish()
        }
    }

    override fun onDestroy() {
        // Disposing the in-flight request stops its success or error callbacks from showing
        // dialogs on a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    private fun getExtraData() {
        intent?.let {
            teamID = it.getStringExtra(EXTRA_TEAM_ID) ?: ""
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returns true without inflating anything; the toolbar's up arrow is handled in
        // onOptionsItemSelected.
        return true
    }

    private fun setListeners() {
        // The formatter rewrites the phone field as the user types, and the relay added below sees
        // the formatted text, so validation runs on the formatted text.
        binding.addCandidateManualPhoneNumber.editText.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
        binding.addCandidateAddButton.setOnClickListener { checkFormStateAndSubmit() }
        binding.addCandidateManualFirstName.editText.addTextChangedListener(formStateButtonRelay)
        binding.addCandidateManualLastName.editText.addTextChangedListener(formStateButtonRelay)
        binding.addCandidateManualEmail.editText.addTextChangedListener(formStateButtonRelay)
        binding.addCandidateManualPhoneNumber.editText.addTextChangedListener(formStateButtonRelay)
        // This local binding shadows the activity's binding and only wraps the included consent
        // view so its checkbox can be reached.
        val binding = CustomConsentViewBinding.bind(binding.addCandidateCustomConsentView)
        binding.customConsentViewCheckbox.setOnCheckedChangeListener { _, _ -> checkFormStateAndEnableButton() }
        // Sets the initial button state; with all fields blank this yields FIELD_ERRORS, so the
        // button starts disabled.
        checkFormStateAndEnableButton()
    }

    /**
     * Only first name, last name and email are required here, so the list holds between zero and
     * three IDs. For example, a first name of "  " and an empty email give two entries after
     * trimming.
     */
    private fun getFieldErrors(): ArrayList<Int> {
        val fieldErrors = ArrayList<Int>()
        if (binding.addCandidateManualFirstName.text?.trim()?.toString().isNullOrEmpty()) {
            fieldErrors.add(R.id.add_candidate_manual_first_name)
        }

        if (binding.addCandidateManualLastName.text?.trim()?.toString().isNullOrEmpty()) {
            fieldErrors.add(R.id.add_candidate_manual_last_name)
        }

        if (binding.addCandidateManualEmail.text?.trim()?.toString().isNullOrEmpty()) {
            fieldErrors.add(R.id.add_candidate_manual_email)
        }

        return fieldErrors
    }

    /**
     * The first matching branch wins, so a blank email reports FIELD_ERRORS rather than
     * INVALID_EMAIL, and the phone is checked only after consent is met.
     */
    private fun getFormState(): STATE {
        when {
            getFieldErrors().isNotEmpty() -> {
                return STATE.FIELD_ERRORS
            }
            !FieldUtils.isValidEmail(binding.addCandidateManualEmail.text?.trim()?.toString().orEmpty()) -> {
                return STATE.INVALID_EMAIL
            }
            !binding.addCandidateCustomConsentView.doesConsentMeetRequirement() -> {
                return STATE.CONSENT_NOT_MET
            }
            FieldUtils.addPlusSignAndCheckPhoneForValidity(binding.addCandidateManualPhoneNumber.text?.trim()?.toString().orEmpty()) == FieldUtils.PHONE_INVALID -> {
                return STATE.INVALID_PHONE
            }
            else -> return STATE.SUCCESS
        }
    }

    private fun checkFormStateAndEnableButton() {
        binding.addCandidateAddButton.isEnabled = getFormState() == STATE.SUCCESS
    }

    /**
     * The form is evaluated again at click time rather than trusting the button's enabled flag,
     * and the dialog shown matches the state that is found.
     */
    private fun checkFormStateAndSubmit() {
        when (getFormState()) {
            // The count is passed both as the plural quantity and as the format argument, so three
            // blank fields select the plural text with 3 in it.
            STATE.FIELD_ERRORS -> showRequiredFieldsErrorDialog(getFieldErrors().size)
            STATE.INVALID_EMAIL -> AlertDialogFragment.getErrorInstanceWithCustomTitleAndMessage(getString(R.string.invalid_email_title), getString(R.string.invalid_email_message)).show(supportFragmentManager, null)
            STATE.INVALID_PHONE -> AlertDialogFragment.getErrorInstanceWithCustomTitleAndMessage(getString(R.string.invalid_phone_number_title), getString(R.string.invalid_phone_number_message_invalid_number)).show(supportFragmentManager, null)
            STATE.CONSENT_NOT_MET -> AlertDialogFragment.getInstance(-1, getString(R.string.required_field_error_title), getString(R.string.add_candidate_manual_no_consent_message), null, null).show(supportFragmentManager, null)
            STATE.SUCCESS -> {
                // The values are trimmed exactly as during validation, so what is checked is what
                // gets sent.
                val firstName = binding.addCandidateManualFirstName.text?.trim()?.toString().orEmpty()
                val lastName = binding.addCandidateManualLastName.text?.trim()?.toString().orEmpty()
                val email = binding.addCandidateManualEmail.text?.trim()?.toString().orEmpty()
                val phoneNumber = binding.addCandidateManualPhoneNumber.text?.trim()?.toString().orEmpty()
                postFormToServer(firstName, lastName, email, phoneNumber, teamID)
            }
        }
    }

    private fun postFormToServer(firstName: String, lastName: String, email: String, phoneNumber: String, teamId: String) {
        // The server receives the country code "1" separately from the national digits produced
        // here.
        val formattedPhoneNumber = decipherPhoneNumberFromCountryCode(phoneNumber)
        val candidate = YodaCandidate(firstName, lastName, email, Phone("1", formattedPhoneNumber))

        if (NetworkUtils.isConnectedToInternet(this)) {
            showLoading()
            // doOnTerminate runs on both success and error, so the button spinner shown just
            // before is restored either way.
            disposables.add(YodaClient.api.attachCandidate(teamId, candidate).thread().doOnTerminate { this.finishedSubmittingCandidateManuallyToServer() }.subscribe(
                { response ->
                    AlertDialogFragment.getSuccessfulInstance(getString(R.string.add_candidate_manual_submit_successful_message)).apply {
                        show(supportFragmentManager, null)
                        // Forces the dialog fragment to be added now so that its dialog exists;
                        // otherwise dialog could still be null and the dismiss listener would be
                        // silently skipped by the safe call.
                        supportFragmentManager.executePendingTransactions()
                        dialog?.setOnDismissListener { successDialogDismissed(response?.firstName, response?.lastName) }
                    }
                },
                {
                    // An HTTP 409 conflict gets its own title and message, and every other failure
                    // gets the generic API error dialog.
                    if (it is HttpException && it.code() == HttpURLConnection.HTTP_CONFLICT) {
                        AlertDialogFragment.getErrorInstanceWithCustomTitleAndMessage(getString(R.string.add_candidate_manual_submit_conflict_title), getString(R.string.add_candidate_manual_submit_conflict_message))
                    } else {
                        AlertDialogFragment.getGenericApiErrorInstance()
                    }.also { alertDialog -> alertDialog.show(supportFragmentManager, null) }
                }
            ))
        } else {
            // When offline, no request is made and the spinner is never shown.
            showOfflineAddCandidateError()
        }
    }

    private fun showOfflineAddCandidateError() {
        NetworkUtils.showOfflineNetworkError(R.string.add_candidate_offline_error, supportFragmentManager)
    }

    /**
     * Reached only through the success dialog's dismiss listener, so the list refresh and finish
     * happen after the user has seen the confirmation.
     */
    private fun successDialogDismissed(firstName: String?, lastName: String?) {
        YodaSingleton.setRecentlyAddedCandidate(firstName, lastName)
        YodaSingleton.setRefreshMyCandidatesList(true)
        finish()
    }

    /**
     * All non-digits are stripped, and a leading 1 is dropped only from exactly 11 digits. For
     * example, "+1 (555) 123-4567" becomes "15551234567" and then "5551234567", "(555) 123-4567"
     * stays at "5551234567", and 11 digits starting with 2 are kept whole.
     */
    private fun decipherPhoneNumberFromCountryCode(phoneNumber: String): String {
        var typedPhoneNumber = phoneNumber.replace(Regex("[^0-9]"), "")

        if (typedPhoneNumber.length == 11) {
            val countryCode = typedPhoneNumber.substring(0, 1)
            if (countryCode == "1") {
                typedPhoneNumber = typedPhoneNumber.substring(1)
            }
        }

        return typedPhoneNumber
    }

    private fun finishedSubmittingCandidateManuallyToServer() {
        dismissLoading()
    }

    private fun showLoading() {
        // The button shows the loading text while the progress bar spins, and isFinishing is
        // passed along with the views.
        ViewUtils.showLoadingButtonSpinner(this, binding.addCandidateAddButton, binding.progressBarSubmitCandidate, R.string.add_candidate_manual_button_text_loading, isFinishing)
    }

    private fun dismissLoading() {
        ViewUtils.dismissLoadingButtonSpinner(this, binding.addCandidateAddButton, binding.progressBarSubmitCandidate, R.string.add_candidate_manual_button_text)
    }

    private fun setUpSpinnerOnButton() {
        ViewUtils.setUpSpinnerOnButton(this, binding.progressBarSubmitCandidate)
    }

    private fun showRequiredFieldsErrorDialog(fields: Int) {
        AlertDialogFragment.getInstance(
            -1, getString(R.string.required_field_error_title), resources.getQuantityString(R.plurals.required_error_generic, fields, fields), null, null
        ).show(supportFragmentManager, null)
    }

    /**
     * A single watcher instance is shared by all four text fields and is created during
     * construction, before onCreate attaches it.
     */
    private val formStateButtonRelay = object : SimpleTextWatcher {
        override fun afterTextChanged(s: Editable?) {
            checkFormStateAndEnableButton()
        }
    }

    companion object {
        private const val EXTRA_TEAM_ID = "EXTRA_TEAM_ID"

        /**
         * Use this entry point so the team ID extra is present; launching without it makes the
         * activity finish at once.
         */
        fun start(context: Context, teamID: String) {
            Intent(context, AddCandidateManualActivity::class.java).apply {
                putExtra(EXTRA_TEAM_ID, teamID)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
