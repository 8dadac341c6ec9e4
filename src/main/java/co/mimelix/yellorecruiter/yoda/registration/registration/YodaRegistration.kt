/*
 * Collects a company and a department, checks them, and passes the trimmed values on to
 * MasterEventSelection; a separate link sends the user to JoinEvent instead. The Next button
 * checks connectivity before running the check, and the Done key on the department field runs the
 * same check. When the check fails, one error dialog is shown and the user stays on this screen.
 */
package co.mimelix.yellorecruiter.yoda.registration.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.databinding.ActivityPartnerEventRegistrationBinding
import co.mimelix.yellorecruiter.utils.NetworkUtils
import co.mimelix.yellorecruiter.utils.ToolbarUtils
import co.mimelix.yellorecruiter.yoda.registration.existingevent.JoinEvent
import co.mimelix.yellorecruiter.yoda.registration.masterevents.MasterEventSelection
import com.pridenor.rc2module.fragments.AlertDialogFragment

class YodaRegistration : AppCompatActivity() {

    private lateinit var binding : ActivityPartnerEventRegistrationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartnerEventRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setupToolbar(this, R.id.toolbar, true, window, true)
        binding.partnerEventRegistrationNoEventCode.setOnClickListener {
            startExistingEvent()
        }
        binding.partnerEventRegistrationNextButton.setOnClickListener {
            if (NetworkUtils.isConnectedToInternet(this)) {
                nextButtonClicked()
            } else {
                showOfflineNetworkError()
            }
        }
        // Done on the department field runs nextButtonClicked directly, so unlike the Next button
        // it skips the connectivity check.
        binding.partnerEventRegistrationDepartment.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    nextButtonClicked()
                    true
                }
                else -> false
            }
        }
    }

    private fun startExistingEvent() {
        JoinEvent.start(this)
    }

    /**
     * Company is checked first, so when both fields are empty only BAD_COMPANY is reported.
     * Trimming makes blank input count as empty: a company of "   " trims to "" and gives
     * BAD_COMPANY.
     */
    private fun getInputError(): InputError {
        val company = binding.partnerEventRegistrationCompany.text?.toString()?.trim()
        val department = binding.partnerEventRegistrationDepartment.text?.toString()?.trim()
        var error = InputError.NO_ERROR
        if (company.isNullOrEmpty()) {
            error = InputError.BAD_COMPANY
        } else if (department.isNullOrEmpty()) {
            error = InputError.BAD_DEPARTMENT
        }
        return error
    }

    private fun nextButtonClicked() {
        val error = getInputError()
        when (error) {
                InputError.NO_ERROR -> startCaptainEmail()
                else -> {
                    // Reached only for BAD_COMPANY or BAD_DEPARTMENT, whose errorString values are
                    // real string resource ids that getString can resolve.
                    AlertDialogFragment.getGenericErrorInstance(
                    getString(
                        error.errorString
                    )
                ).show(supportFragmentManager, null)}
        }

    }

    /**
     * Returns true without adding any items, so the options menu is shown but holds no entries.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home button acts the same as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showOfflineNetworkError() {
        NetworkUtils.showOfflineNetworkError(R.string.partner_event_offline_error, supportFragmentManager)
    }

    private fun startCaptainEmail() {
        // The fields are read and trimmed again the same way getInputError reads them, so the
        // values passed on match the values that passed the check.
        val company = binding.partnerEventRegistrationCompany.text?.toString()?.trim()
        val department = binding.partnerEventRegistrationDepartment.text?.toString()?.trim()
        MasterEventSelection.start(this, company, department)
    }

    companion object {
        /**
         * Entry point for other screens; it needs only a Context and passes no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, YodaRegistration::class.java)
            context.startActivity(intent)
        }
    }
}
