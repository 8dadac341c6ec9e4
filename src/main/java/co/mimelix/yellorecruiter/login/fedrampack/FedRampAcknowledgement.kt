/*
 * Shows an acknowledgement screen whose continue button follows a checkbox, and returns RESULT_OK
 * to the caller only when the user presses continue. Back and the toolbar home arrow both open an
 * exit dialog instead. Confirming that dialog finishes without setting a result, so a caller that
 * started the screen through startFedRampAcknowledgementScreenBeforeLogin gets RESULT_CANCELED
 * under REQUEST_CODE. The companion also holds helpers that open the SSO or regular login screens
 * once the caller has acted on that result.
 */
package co.mimelix.yellorecruiter.login.fedrampack

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.databinding.ActivityFedRampAcknowledgementBinding
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.MultiSSOSingleton
import co.mimelix.yellorecruiter.login.login.LoginActivity
import co.mimelix.yellorecruiter.login.sso.SSOActivity
import co.mimelix.yellorecruiter.utils.ToolbarUtils
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.utils.login.Domain

class FedRampAcknowledgement : AppCompatActivity(), AlertDialogFragment.AlertDialogInterface {

    private lateinit var binding: ActivityFedRampAcknowledgementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFedRampAcknowledgementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarUtils.setupToolbar(this, R.id.toolbar, true, window)
        setUpListeners()
    }

    private fun setUpListeners() = with(binding) {
        // The button follows the checkbox both ways, so unticking it after ticking blocks
        // continuing again.
        fedRampCheckbox.setOnCheckedChangeListener { _, isChecked ->
            fedRampContinueButton.isEnabled = isChecked
        }
        fedRampContinueButton.setOnClickListener { setResult(Activity.RESULT_OK); finish() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes through onBackPressed, so it opens the same exit dialog as the
            // back key rather than closing the screen directly.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() = showExitDisclaimerDialog()

    /**
     * Returning true without inflating anything gives an empty options menu, so the home arrow is
     * the only item onOptionsItemSelected ever handles.
     */
    override fun onCreateOptionsMenu(menu: Menu) = true

    private fun showExitDisclaimerDialog() {
        val title = getString(R.string.exit_disclaimer_title)
        val message = getString(R.string.exit_disclaimer_message)
        val positive = getString(R.string.btn_yes)
        val negative = getString(R.string.btn_no)
        val dialog = AlertDialogFragment.getInstance(DIALOG_EXIT_DISCLAIMER, title, message, positive, negative)
        dialog.show(supportFragmentManager, null)
    }

    override fun positiveButtonPressed(dialogCode: Int, bundle: Bundle?) {
        when (dialogCode) {
            // Other dialog codes are ignored, and finishing here leaves the result unset, which
            // the caller sees as a cancel.
            DIALOG_EXIT_DISCLAIMER -> finish()
        }
    }

    override fun negativeButtonPressed(dialogCode: Int, bundle: Bundle?) {

    }

    companion object {
        private const val DIALOG_EXIT_DISCLAIMER = 1263
        const val REQUEST_CODE = 18292

        fun startFedRampAcknowledgementScreenBeforeLogin(activity: Activity) {
            val intent = Intent(activity, FedRampAcknowledgement::class.java)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        fun startSSOFlow(context: Context, domain: Domain, loggedInWithFingerprint: Boolean) {
            // The selection is read before clear() resets the singleton, so the value passed on to
            // the SSO screen is the one chosen before the reset.
            val primarySSOSelected = MultiSSOSingleton.isPrimarySSOSelected
            MultiSSOSingleton.clear()

            context.startActivity(SSOActivity.getStartIntent(context, primarySSOSelected, domain, loggedInWithFingerprint))
        }

        fun startRegularLoginFlow(context: Context, email: String?, domain: Domain) {
            context.startActivity(LoginActivity.getStartIntent(context, email, domain))
        }
    }

}
