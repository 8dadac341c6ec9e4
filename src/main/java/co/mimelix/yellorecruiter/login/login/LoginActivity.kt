/*
 * Runs the login screen: it hands user input to LoginPresenter and renders the presenter's
 * results. Login happens in two steps. login() sends only the email to presenter.login, and the
 * presenter then calls either startOfficialLogin or showFedRampDisclaimerFlow. The disclaimer path
 * returns through onActivityResult, which either submits email, password and the remember switch
 * through officialLogin, or resets the presenter and shows an error. Dialog buttons come back
 * through positiveButtonPressed, keyed by the companion's request codes, and the navigation
 * methods replace this activity with the domain or admin login screens.
 */
package co.mimelix.yellorecruiter.login.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.login.BaseLoginActivity
import co.mimelix.yellorecruiter.login.domain.adminlogin.AdminLoginActivity
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginActivity
import co.mimelix.yellorecruiter.login.fedrampack.FedRampAcknowledgement
import co.mimelix.yellorecruiter.login.fingerprintlogin.FingerprintLoginDialogFragment
import co.mimelix.yellorecruiter.login.fingerprintsave.FingerprintSaveDialogFragment
import co.mimelix.yellorecruiter.login.forgotpassword.ForgotPasswordActivity

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.utils.login.Domain

import javax.inject.Inject

open class LoginActivity : BaseLoginActivity<LoginView, LoginPresenter>(),
    LoginView, FingerprintSaveDialogFragment.FingerprintSaveDialogInterface, FingerprintLoginDialogFragment.FingerprintLoginDialogInterface {

    /**
     * lateinit: createPresenter returns this field, so injection must finish before the base class
     * asks for the presenter, or an UninitializedPropertyAccessException is thrown.
     */
    @Inject
    lateinit var loginPresenter: LoginPresenter

    override val smallLogo: Int
        get() = R.drawable.ic_logo_small_api19

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpLoginViews()
        // The forgot-password link sends whatever email is currently typed, which may be empty.
        textForgotPassword.setOnClickListener { startForgotPassword() }
        window.statusBarColor = ContextCompat.getColor(this, R.color.login_status_bar)
    }

    override fun startOfficialLogin() {
        runPostAcknowledgementLoginFlow()
    }

    override fun showFedRampDisclaimerFlow() {
        FedRampAcknowledgement.startFedRampAcknowledgementScreenBeforeLogin(this)
    }

    private fun preAcknowledgementLoginFlow() {
        // runOnUiThread runs at once when already on the main thread and posts otherwise, so the
        // widgets are always read on the main thread.
        runOnUiThread { presenter.login(textEmail.text.toString()) }
    }

    private fun runPostAcknowledgementLoginFlow() {
        runOnUiThread {
            presenter.officialLogin(
                textEmail.text.toString(),
                layoutPassword.editText?.text.toString(),
                switchRemember.isChecked
            )
        }
    }

    override fun createPresenter(): LoginPresenter {
        return loginPresenter
    }

    /**
     * super is not called, so back does not finish the activity by itself; what happens is left
     * entirely to the presenter.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }


    override fun login() {
        preAcknowledgementLoginFlow()
    }

    /**
     * Hands the presenter live streams of the email text, password text and remember switch, so it
     * can drive changeLoginButton from them.
     */
    override fun subscribeToLoginForm() {
        presenter.subscribeToLoginForm(
            RxTextView.textChanges(textEmail),
            RxTextView.textChanges(textPassword),
            RxCompoundButton.checkedChanges(switchRemember)
        )
    }

    override fun disableFingerprint() {
        presenter.disableFingerprint()
    }

    /**
     * Reached when the user confirms the fingerprint-disable dialog; it simply reports success.
     */
    override fun skipToLogin() {
        showSuccess()
    }

    override fun fillInPassword(password: String) {
        layoutPassword.editText?.setText(password)
    }

    override fun restoreUserData(username: String, isRemembered: Boolean) {
        textEmail.setText(username)
        switchRemember.isChecked = isRemembered
    }

    private fun startForgotPassword() {
        presenter.startForgotPassword(textEmail.text.toString())
    }

    /**
     * 101 leads to skipToLogin and 102 to presenter.startDomainLogin; any other code is left to
     * the base activity.
     */
    override fun positiveButtonPressed(requestCode: Int, data: Bundle?) {
        when (requestCode) {
            DIALOG_DISABLE_FINGERPRINT -> skipToLogin()
            DIALOG_EXIT_DOMAIN -> presenter.startDomainLogin()
            else -> super.positiveButtonPressed(requestCode, data)
        }
    }

    /**
     * startActivities stacks DomainLogin beneath AdminLogin, so back from the admin screen lands
     * on domain login; finish removes this screen from the stack.
     */
    override fun startAdminLogin() {
        val domainActivity = DomainLoginActivity.getStartIntent(this, null)
        domainActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        val adminActivity = AdminLoginActivity.getStartIntent(this)
        adminActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        startActivities(arrayOf(domainActivity, adminActivity))
        finish()
    }

    override fun showForgotPassword(email: String, domain: Domain?) {
        startActivity(ForgotPasswordActivity.getStartIntent(this, email, domain))
    }

    override fun domainSet(domain: Domain) {
        textHeader.text = getString(R.string.login_domain, domain.displayName)
        // With no logo URL the logo container is hidden; otherwise Glide loads the logo into
        // imageDomain.
        if (domain.getDomainLogo().isNullOrEmpty()) {
            layoutDomainImage.visibility = View.GONE
        } else {
            Glide.with(this).load(domain.getDomainLogo()).into(imageDomain)
        }
    }

    override fun showError(errorMessage: String, details: String?) {
        super.showError(errorMessage, details)
        // The domain logo container is hidden whenever an error is shown, and the same happens
        // during loading below.
        layoutDomainImage.visibility = View.GONE
    }

    override fun showLoading() {
        super.showLoading()
        layoutDomainImage.visibility = View.GONE
    }

    /**
     * Generic and bad-request failures show the same API error text.
     */
    override fun showGenericError() {
        showError(getString(R.string.login_error_api))
    }

    override fun showBadRequestError() {
        showError(getString(R.string.login_error_api))
    }

    override fun showExit(domainDisplayName: String) {
        // The positive button returns DIALOG_EXIT_DOMAIN, which positiveButtonPressed turns into
        // presenter.startDomainLogin.
        AlertDialogFragment.getInstance(
            DIALOG_EXIT_DOMAIN, getString(R.string.login_exit_title), getString(R.string.login_exit_message, domainDisplayName),
            getString(R.string.confirm_exit_button), getString(R.string.btn_cancel)
        ).show(supportFragmentManager, null)
    }

    override fun startDomainLogin() {
        val domainActivity = DomainLoginActivity.getStartIntent(this, null)
        domainActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(domainActivity)
        finish()
    }

    override fun showFingerprintSaveDialog() {
        // The typed password goes to the save dialog, and making it non-cancelable forces the user
        // to answer it before going on.
        val instance = FingerprintSaveDialogFragment.getInstance(layoutPassword.editText?.text.toString(), false)
        instance.isCancelable = false
        instance.show(supportFragmentManager, null)
    }

    override fun showFingerprintLoginDialog() {
        FingerprintLoginDialogFragment().show(supportFragmentManager, null)
    }

    override fun showFingerprintDisableDialog() {
        // This dialog passes null for its second button label; continuing returns
        // DIALOG_DISABLE_FINGERPRINT and leads to skipToLogin.
        AlertDialogFragment.getInstance(
            DIALOG_DISABLE_FINGERPRINT, getString(R.string.login_fingerprint_disable),
            getString(R.string.login_fingerprint_disable_message), getString(R.string.continue_action), null
        ).show(supportFragmentManager, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the FedRamp acknowledgement result is handled here. RESULT_OK submits the
        // credentials, and any other result, such as a cancel, clears the presenter's logging-in
        // flag and shows the not-accepted message with its title as details.
        if (requestCode == FedRampAcknowledgement.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                runPostAcknowledgementLoginFlow()
            } else {
                presenter.setIsLoggingInToFalse()
                showError(getString(R.string.disclaimer_not_accepted_message), getString(R.string.disclaimer_not_accepted_title))
            }
        }
    }

    companion object {
        /**
         * positiveButtonPressed dispatches on these codes, so they must stay distinct from each
         * other and from codes the base class handles.
         */
        const val DIALOG_DISABLE_FINGERPRINT = 101
        const val DIALOG_EXIT_DOMAIN = 102

        private const val BUNDLE_TIMEOUT = "timeout"

        /**
         * LoginModule.provideDomain reads this key back with getSerializableExtra.
         */
        const val EXTRA_DOMAIN = "domain"

        fun getStartIntent(context: Context, timeout: Boolean): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK starts login in a fresh task and drops every
                // activity already there, so the back stack holds only this screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(BUNDLE_TIMEOUT, timeout)
            }
        }

        /**
         * The email may be null; LoginModule then provides an empty string in its place.
         */
        fun getStartIntent(context: Context, email: String?, domain: Domain): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                putExtra(Intent.EXTRA_EMAIL, email)
                putExtra(EXTRA_DOMAIN, domain)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }
}
