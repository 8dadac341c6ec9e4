/*
 * Runs the admin login screen. It inflates the view binding, hands its widgets to the base login
 * activity, and forwards form changes and login requests to the presenter. login() subscribes the
 * form and sends the site URL, client name and email to the presenter. startOfficialLogin() and
 * the disclaimer's successful activity result both run the post-acknowledgement flow. That flow
 * checks the network, recreates the RC2 task component, and submits every field, including the
 * password and the remember switch.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.ActivityHelpers
import co.mimelix.yellorecruiter.databinding.ActivityAdminLoginBinding
import co.mimelix.yellorecruiter.login.BaseLoginActivity
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.MultiSSOSingleton
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partone.MultiSSOPart1Activity
import co.mimelix.yellorecruiter.login.fedrampack.FedRampAcknowledgement
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.pridenor.rc2module.RC2Module

class AdminLoginActivity : BaseLoginActivity<AdminLoginView, AdminLoginPresenter>(), AdminLoginView {

    lateinit var adminBinding: ActivityAdminLoginBinding

    /**
     * The base class gets its presenter from createPresenter, which returns this field, so it must
     * be assigned before that call. Being lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adminLoginPresenter: AdminLoginPresenter

    override fun startOfficialLogin() {
        runPostAcknowledgementLoginFlow()
    }

    override fun showFedRampDisclaimerFlow() {
        FedRampAcknowledgement.startFedRampAcknowledgementScreenBeforeLogin(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adminBinding = ActivityAdminLoginBinding.inflate(layoutInflater)
        setContentView(adminBinding.root)

        // bind views for base activity
        textVersionNumber = adminBinding.textVersionNumber
        // These base-class widget fields are all assigned before setUpLoginViews is called, so
        // that call sees the views from this layout.
        buttonLogin = adminBinding.buttonLogin
        progressBarLogin = adminBinding.progressBarLogin
        layoutPassword = adminBinding.layoutPassword
        textHeader = adminBinding.textHeader
        textEmail = adminBinding.textEmail
        switchRemember = adminBinding.switchRemember
        privacypolicy = adminBinding.privacypolicy
        textMessage = adminBinding.textMessage
        imageError = adminBinding.imageError
        textPassword = adminBinding.textPassword

        setUpLoginViews()

        // customize home button
        ActivityHelpers.setHomeButtonImage(this, R.drawable.ic_close_24dp, android.R.color.black)

        window.run {
            statusBarColor = ContextCompat.getColor(
                this@AdminLoginActivity,
                R.color.login_status_bar
            )
        }

        adminBinding.toolbar.setToolbarColor(
            ContextCompat.getColor(this@AdminLoginActivity, android.R.color.white)
        )

        adminBinding.layoutPassword.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(
            ContextCompat.getColor(this@AdminLoginActivity, R.color.yello_blue)
        ))

        // Opens the first step of the multi-SSO flow on top of this screen.
        adminBinding.multiSsoLogin.setOnClickListener {
            MultiSSOPart1Activity.startActivity(this)
        }

        // if we navigate to this screen and we were in the middle of an SSO login flow, we have
        // the singleton with the company information, and we were routed here via the extra, we
        // need to show the sso flow again
        MultiSSOSingleton.run {
            // Both conditions are required: a domain must already be selected in
            // MultiSSOSingleton, and the screen must have been opened through
            // startActivityForSSOLogin. Comparing with == true treats a missing intent or extra as
            // false.
            if (domainSelected != null && intent?.getBooleanExtra(EXTRA_SSO_LOGIN_ROUTE, false) == true) {
                showSSOLogin(domainSelected!!, true)
            }
        }
    }

    override fun subscribeToLoginForm() {
        // Along with the fields the base form has, this passes change streams for the site URL and
        // client name, which only this layout has. login() calls this again before every attempt.
        presenter.subscribeToLoginForm(
            emailObservable = RxTextView.textChanges(adminBinding.textEmail),
            passwordObservable = RxTextView.textChanges(adminBinding.textPassword),
            checkboxObservable = RxCompoundButton.checkedChanges(adminBinding.switchRemember),
            siteObservable = RxTextView.textChanges(adminBinding.textSiteUrl),
            clientNameObservable = RxTextView.textChanges(adminBinding.textClientName)
        )
    }

    override fun createPresenter(): AdminLoginPresenter = adminLoginPresenter

    override fun onBackPressed() {
        // Clears the presenter's temporary session before closing, rather than relying on the
        // default back behaviour.
        presenter.clearTempSession()
        finish()
    }

    override fun restoreUserData(
        adminBaseUrl: String,
        adminClientName: String,
        adminEmailAddress: String,
        remember: Boolean
    ) {
        // The password is not among the restored values, so it must be typed again even when
        // remember was set.
        adminBinding.textSiteUrl.setText(adminBaseUrl)
        adminBinding.textClientName.setText(adminClientName)
        adminBinding.textEmail.setText(adminEmailAddress)
        adminBinding.switchRemember.isChecked = remember
    }

    override fun login() {
        subscribeToLoginForm()
        // The form is subscribed before runLogin, so the presenter has the current streams when
        // the first login step starts.
        runLogin()
    }

    private fun runLogin() {
        // Only the site, client name and email go into this first step. The password and remember
        // flag are sent later, by officialLogin.
        presenter.login(
            adminBinding.textSiteUrl.text.toString(),
            adminBinding.textClientName.text.toString(),
            adminBinding.textEmail.text.toString()
        )
    }

    private fun runPostAcknowledgementLoginFlow() {
        // A false or null network status skips the whole flow, so no task component is recreated
        // and no login is sent.
        if (presenter.handleNetworkConnectionAndReturnStatus() == true) {
            // recreate the rc2 module task component
            RC2Module.releaseTaskComponent()
            RC2Module.createTaskComponent("")

            presenter.officialLogin(
                adminBinding.textSiteUrl.text.toString(),
                adminBinding.textClientName.text.toString(),
                adminBinding.textEmail.text.toString(),
                adminBinding.layoutPassword.editText?.text.toString(),
                adminBinding.switchRemember.isChecked
            )
        }
    }

    override fun showLoading() {
        super.showLoading()
        // In addition to what the base class does, this locks the two admin-only fields while a
        // request runs. hideLoading unlocks them again.
        adminBinding.textSiteUrl.isEnabled = false
        adminBinding.textClientName.isEnabled = false
    }

    override fun hideLoading() {
        super.hideLoading()
        adminBinding.textSiteUrl.isEnabled = true
        adminBinding.textClientName.isEnabled = true
    }

    override fun showGenericError() {
        showError(getString(R.string.invalid_credentials_error_message))
    }

    override fun showBadRequestError() {
        showError(getString(R.string.admin_login_bad_request_error_message))
    }

    override val smallLogo: Int
        get() = R.drawable.ic_admin_logo_small_padding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the acknowledgement request code is handled here. Any other code goes only to
        // super.
        when (requestCode) {
            ACKNOWLEDGEMENT_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    runPostAcknowledgementLoginFlow()
                } else {
                    // If the disclaimer is declined or cancelled, this shows an error with a
                    // title, and no login request is made.
                    showError(
                        getString(R.string.disclaimer_not_accepted_message),
                        getString(R.string.disclaimer_not_accepted_title)
                    )
                }
            }
        }
    }

    companion object {
        private const val EXTRA_SSO_LOGIN_ROUTE = "EXTRA_SSO_LOGIN_ROUTE"

        // request code of the FedRAMP acknowledgement screen
        private const val ACKNOWLEDGEMENT_REQUEST_CODE = 18292

        /**
         * This intent carries no SSO extra, so onCreate will not reopen an SSO flow, even if a
         * domain is stored.
         */
        fun getStartIntent(context: Context) =
            Intent(context, AdminLoginActivity::class.java)

        fun startActivityForSSOLogin(
            context: Context
        ) {
            val intent = Intent(context, AdminLoginActivity::class.java)
            // Clearing the task makes this screen the root of a new task. The extra then lets
            // onCreate reopen SSO login for the stored domain.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(EXTRA_SSO_LOGIN_ROUTE, true)
            context.startActivity(intent)
        }
    }
}
