/*
 * Shows the screen where a user enters an email so the presenter can look up its login domains,
 * then passes the user to a regular, SSO, domain-list, admin or event-join screen. The activity
 * only draws state and forwards input. The presenter drives each step through the view callbacks,
 * and every navigation callback except the admin and join ones finishes this screen. showLoading
 * and resetScreen switch the same controls in opposite directions, so a change to one needs the
 * matching change in the other.
 */
package co.mimelix.yellorecruiter.login.domain.domainlogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseActivity2
import co.mimelix.yellorecruiter.databinding.ActivityDomainLoginBinding
import co.mimelix.yellorecruiter.databinding.ViewBrandedToolbarBinding
import co.mimelix.yellorecruiter.login.SplashActivity
import co.mimelix.yellorecruiter.login.domain.adminlogin.AdminLoginActivity
import co.mimelix.yellorecruiter.login.domain.domainlist.DomainListActivity
import co.mimelix.yellorecruiter.login.fedrampack.FedRampAcknowledgement
import co.mimelix.yellorecruiter.utils.ToolbarUtils
import co.mimelix.yellorecruiter.utils.ViewUtils
import co.mimelix.yellorecruiter.yoda.main.YodaMainActivity
import co.mimelix.yellorecruiter.yoda.registration.YodaSingleton
import co.mimelix.yellorecruiter.yoda.registration.existingevent.JoinEvent
import com.jakewharton.rxbinding2.widget.RxTextView
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.utils.Utils
import com.pridenor.rc2module.utils.login.Domain
import java.util.Locale
import javax.inject.Inject

class DomainLoginActivity : BaseActivity2<DomainLoginView, DomainLoginPresenter>(), DomainLoginView, TextView.OnEditorActionListener {
    private lateinit var binding: ActivityDomainLoginBinding

    /**
     * Returned by createPresenter. It is lateinit, so reading it before injection throws.
     */
    @Inject
    lateinit var domainLoginPresenter: DomainLoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDomainLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setupToolbar(this, R.id.toolbar, true, window)
        // Old session data is cleared on every creation, including when the screen is opened
        // through the event workflow below.
        presenter.clearOldSessionData()
        binding.textVersionNumber.text = Utils.getVersionString()
        setUpSpinnerButton()
        binding.textEmail.setOnEditorActionListener(this)
        // The binding is made here only to reach the toolbar's logo view. Taps on it go to the
        // presenter.
        ViewBrandedToolbarBinding.bind(binding.toolbar).toolbarDefault.setOnClickListener { view: View? -> presenter.logoClicked() }
        binding.buttonLogin.setOnClickListener { view: View? -> submitButtonHit() }
        // The event screen is launched at once, on top of this one, only when the flag is true and
        // both ids are non-empty. For example, a true flag with teamId "" skips the launch and
        // shows the form.
        val isYodaFlow = intent.getBooleanExtra(EXTRA_YODA_WORKFLOW, false)
        val eventId = intent.getStringExtra(EXTRA_EVENT_ID)
        val teamId = intent.getStringExtra(EXTRA_TEAM_ID)
        if (isYodaFlow && !eventId.isNullOrEmpty() && !teamId.isNullOrEmpty()) {
            YodaMainActivity.start(this, eventId, teamId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both the counter reset and a new text-change stream happen on every resume. RxTextView
        // emits the current text when subscribed, so the presenter sees the field's value straight
        // away.
        presenter.resetCount()
        val textChanges = RxTextView.textChanges(binding.textEmail)
        presenter.subscribeToLoginForm(textChanges)
    }

    override fun createPresenter(): DomainLoginPresenter {
        return domainLoginPresenter
    }

    /**
     * Back never returns to the previous screen. It starts the splash screen and finishes this
     * one.
     */
    override fun onBackPressed() {
        startActivity(SplashActivity.getStartIntent(this, false))
        finish()
    }

    override fun setEmailAddress(emailAddress: String) {
        binding.textEmail.setText(emailAddress.lowercase(Locale.ROOT))
    }

    override fun showAdminLoginPrompt() {
        // DIALOG_ADMIN_PORTAL is the dialog type that positiveButtonPressed matches. Because the
        // dialog is not cancelable, back or an outside touch cannot dismiss it.
        val dialog: DialogFragment = AlertDialogFragment.getInstance(
            DIALOG_ADMIN_PORTAL,
            getString(R.string.admin_login_prompt_title),
            getString(R.string.admin_login_prompt_message),
            getString(R.string.btn_yes),
            getString(R.string.btn_no)
        )
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, null)
    }

    override fun showLoading() {
        // This locks input while a lookup runs. resetScreen undoes all of it except the header
        // text, the hidden message and the hidden error icon.
        hideKeyboard()
        binding.textHeader.setText(R.string.domain_login_progress)
        binding.textMessage.visibility = View.GONE
        binding.imageError.visibility = View.GONE
        binding.progressBarLogin.visibility = View.VISIBLE
        binding.textEmail.isEnabled = false
        binding.buttonLogin.isActivated = true
        binding.buttonLogin.isEnabled = false
        binding.buttonLogin.setText(R.string.submitting)
    }

    override fun navigateUnknownUserToTryYello() {
        val email = binding.textEmail.text?.toString()
        // A null field text stores null, and otherwise the trimmed email is stored. This screen
        // stays open, so its controls are re-enabled before the join screen starts.
        YodaSingleton.setCaptainEmail(email?.trim())
        resetScreen()
        JoinEvent.start(this)
    }

    override fun showError() {
        setError(R.string.invalid_credentials_error_title, R.string.invalid_credentials_error_message)
    }

    override fun showNetworkError() {
        setError(R.string.offline_error_title, R.string.login_offline_error)
    }

    /**
     * Both error paths show a header, a message and an icon, then re-enable input through
     * resetScreen.
     */
    private fun setError(@StringRes title: Int, @StringRes message: Int) {
        binding.textHeader.setText(title)
        binding.textMessage.setText(message)
        binding.textMessage.visibility = View.VISIBLE
        binding.imageError.visibility = View.VISIBLE
        resetScreen()
    }

    /**
     * The login button and the keyboard's Done action both call this, so they start the same
     * lookup.
     */
    private fun submitButtonHit() {
        presenter.lookupDomains()
    }

    private fun resetScreen() {
        binding.textEmail.isEnabled = true
        binding.buttonLogin.isActivated = false
        binding.buttonLogin.isEnabled = true
        binding.buttonLogin.setText(R.string.btn_submit)
        binding.progressBarLogin.visibility = View.GONE
    }

    override fun positiveButtonPressed(dialogType: Int, dialogData: Bundle?) {
        // Only the admin dialog type is handled. A Yes on any other dialog type does nothing.
        when (dialogType) {
            DIALOG_ADMIN_PORTAL -> {
                startAdminActivity()
            }
        }
    }

    protected fun startAdminActivity() {
        startActivity(AdminLoginActivity.getStartIntent(this))
        // No enter animation plays, and this screen fades out. It is not finished, so back from
        // the admin screen returns here.
        overridePendingTransition(0, R.anim.fade_out)
    }

    override fun changeLoginButton(allowLoginPress: Boolean) {
        // showLoading, resetScreen and showInvalidEmailError also set this flag, so whichever call
        // runs last decides the button's state.
        binding.buttonLogin.isEnabled = allowLoginPress
    }

    override fun showDomainList(emailAddress: String, domainList: List<Domain>) {
        // The email and domains travel in the intent, and this screen finishes.
        startActivity(DomainListActivity.getStartIntent(this, emailAddress, domainList))
        finish()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitButtonHit()
        }
        // Returning false lets TextView still apply its default Done handling, such as hiding the
        // keyboard.
        return false
    }

    override fun showInvalidEmailError() {
        setError(R.string.invalid_field_title, R.string.missing_required_email)
        // setError has just re-enabled the button, so it is disabled again after that call. The
        // invalid email then cannot be resubmitted until the presenter enables the button.
        binding.buttonLogin.isEnabled = false
    }

    override fun showLogin(emailUsed: String?, domain: Domain) {
        // The regular and SSO paths both go through the acknowledgement screen, and each finishes
        // this one.
        FedRampAcknowledgement.startRegularLoginFlow(this, emailUsed, domain)
        finish()
    }

    override fun showSSOLogin(domain: Domain, prefillEmail: Boolean) {
        FedRampAcknowledgement.startSSOFlow(this, domain, prefillEmail)
        finish()
    }

    private fun setUpSpinnerButton() {
        ViewUtils.setUpSpinnerOnButton(this, binding.progressBarLogin)
    }

    companion object {
        private const val DIALOG_ADMIN_PORTAL = 1
        private const val EXTRA_EMAIL = "email"
        private const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"
        private const val EXTRA_TEAM_ID = "EXTRA_TEAM_ID"
        private const val EXTRA_YODA_WORKFLOW = "EXTRA_YODA_WORKFLOW"

        fun getStartIntent(context: Context, email: String?): Intent {
            val intent = Intent(context, DomainLoginActivity::class.java)
            // A null email leaves the intent without the "email" key, rather than storing a null
            // value.
            if (email != null) {
                intent.putExtra(EXTRA_EMAIL, email)
            }
            return intent
        }

        fun startYodaWorkflow(context: Context, eventID: String, teamID: String) {
            val intent = Intent(context, DomainLoginActivity::class.java)
            // CLEAR_TOP closes the screens above any existing instance of this activity in the
            // task. onCreate reads the three extras to open the event screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(EXTRA_YODA_WORKFLOW, true)
            intent.putExtra(EXTRA_EVENT_ID, eventID)
            intent.putExtra(EXTRA_TEAM_ID, teamID)
            context.startActivity(intent)
        }
    }
}
