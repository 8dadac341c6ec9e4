/*
 * Reset-password screen. The email field is prefilled through setUsername from the presenter, and
 * the send button passes the typed text to presenter.resetPassword. showLoading locks the field
 * and button and shows the spinner while the request runs. Each result, whether success, failure
 * or offline, goes through showAlert, which unlocks the form before showing its dialog. Only the
 * success dialog closes the screen when acknowledged.
 */
package co.mimelix.yellorecruiter.login.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseActivity2
import co.mimelix.yellorecruiter.databinding.ActivityForgotPasswordBinding
import co.mimelix.yellorecruiter.utils.ToolbarUtils
import co.mimelix.yellorecruiter.utils.ViewUtils
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.utils.login.Domain
import javax.inject.Inject

/**
 * Sends a password reset e-mail for the domain the login screen was showing.
 */
class ForgotPasswordActivity : BaseActivity2<ForgotPasswordView, ForgotPasswordPresenter>(), ForgotPasswordView {

    @Inject
    lateinit var forgotPasswordPresenter: ForgotPasswordPresenter

    private lateinit var binding: ActivityForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setupToolbar(this, R.id.toolbar, true, window)
        ViewUtils.setUpSpinnerOnButton(this, binding.progressbar)
        // The raw text is passed; the presenter trims it before sending.
        binding.buttonSend.setOnClickListener { presenter.resetPassword(binding.textEmail.text.toString()) }
    }

    override fun createPresenter(): ForgotPasswordPresenter {
        return forgotPasswordPresenter
    }

    override fun setUsername(username: String) {
        binding.textEmail.setText(username)
    }

    override fun showLoading() {
        hideKeyboard()
        binding.textEmail.isEnabled = false
        binding.buttonSend.isEnabled = false
        binding.progressbar.visibility = View.VISIBLE
    }

    override fun showError() {
        showAlert(DIALOG_ERROR, R.string.title_generic_error, R.string.forgot_password_error)
    }

    override fun showSuccess() {
        showAlert(DIALOG_SUCCESS, R.string.success_title, R.string.forgot_password_success)
    }

    override fun showOfflineError() {
        // Uses DIALOG_ERROR, so OK only dismisses the dialog and leaves the screen open for
        // another try.
        showAlert(DIALOG_ERROR, R.string.offline_error_title, R.string.login_offline_error)
    }

    /**
     * Turning the field and button back on here is what allows a retry after an error, since
     * showLoading is the only place that turns them off.
     */
    private fun showAlert(dialogId: Int, @StringRes title: Int, @StringRes message: Int) {
        binding.textEmail.isEnabled = true
        binding.buttonSend.isEnabled = true
        binding.progressbar.visibility = View.GONE
        AlertDialogFragment.getInstance(dialogId, getString(title), getString(message), getString(R.string.btn_ok), null)
            .show(supportFragmentManager, null)
    }

    /**
     * After a sent e-mail the screen closes and the user is back at the login.
     */
    override fun positiveButtonPressed(dialogType: Int, dialogData: Bundle?) {
        if (dialogType == DIALOG_SUCCESS) {
            finish()
        }
    }

    companion object {
        const val EXTRA_DOMAIN = "domain"

        private const val DIALOG_SUCCESS = 1
        private const val DIALOG_ERROR = 2

        /**
         * ForgotPasswordModule reads both extras back: the email with empty as default, and the
         * domain cast from the serializable extra.
         */
        fun getStartIntent(context: Context, email: String, domain: Domain?): Intent {
            return Intent(context, ForgotPasswordActivity::class.java)
                .putExtra(Intent.EXTRA_EMAIL, email)
                .putExtra(EXTRA_DOMAIN, domain)
        }
    }
}
