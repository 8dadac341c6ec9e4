/*
 * Base for login screens whose presenter talks to a BaseLoginView. onCreate inflates the layout
 * with view binding and copies each view into protected fields; setUpLoginViews must run after
 * that to wire the toolbar, spinner tint, keyboard action and button. Subclasses supply the logo,
 * login() and subscribeToLoginForm(), which is called again on every resume. Presenter callbacks
 * move the form between idle, loading and error states, and a private loading flag keeps the
 * button disabled while a request is in progress. The success, regular-login and SSO paths each
 * start another activity and finish this one.
 */
package co.mimelix.yellorecruiter.login

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import co.mimelix.yellorecruiter.Mode
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.ActivityHelpers
import co.mimelix.yellorecruiter.base.BaseActivity2
import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.databinding.ActivityLoginBinding
import co.mimelix.yellorecruiter.login.fedrampack.FedRampAcknowledgement
import co.mimelix.yellorecruiter.login.loading.LoginLoadingActivity
import co.mimelix.yellorecruiter.login.login.BaseLoginView
import co.mimelix.yellorecruiter.setNewColorFilter
import co.mimelix.yellorecruiter.utils.Util
import co.mimelix.yellorecruiter.views.PrivacyPolicyView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pridenor.rc2module.utils.DeltaUtil
import com.pridenor.rc2module.utils.Utils
import com.pridenor.rc2module.utils.login.Domain

abstract class BaseLoginActivity<V : BaseLoginView, P : EriksenBasePresenter<V>> :
    BaseActivity2<V, P>(),
    BaseLoginView,
    TextView.OnEditorActionListener {

    protected lateinit var imageDomain: ImageView
    protected lateinit var layoutDomainImage: RelativeLayout
    protected lateinit var textVersionNumber: TextView
    protected lateinit var buttonLogin: Button
    protected lateinit var progressBarLogin: ProgressBar
    protected lateinit var layoutPassword: TextInputLayout
    protected lateinit var textHeader: TextView
    protected lateinit var textEmail: TextInputEditText
    protected lateinit var switchRemember: SwitchCompat
    protected lateinit var privacypolicy: PrivacyPolicyView
    protected lateinit var textMessage: TextView
    protected lateinit var imageError: ImageView
    protected lateinit var textForgotPassword: TextView
    protected lateinit var textPassword: TextInputEditText
    /**
     * Set by showLoading and cleared by hideLoading; only changeLoginButton reads it.
     */
    private var loading = false

    /**
     * Drawable resource that setUpLoginViews passes to Util.setToolbarIcon.
     */
    @get:DrawableRes
    protected abstract val smallLogo: Int

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before any field is assigned, and every lateinit field below is
        // filled here, so subclasses may use them only after super.onCreate returns.
        binding = ActivityLoginBinding.inflate(layoutInflater).also { setContentView(it.root) }
        textVersionNumber = binding.textVersionNumber
        buttonLogin = binding.buttonLogin
        progressBarLogin = binding.progressBarLogin
        layoutPassword = binding.layoutPassword
        textHeader = binding.textHeader
        textEmail = binding.textEmail
        switchRemember = binding.switchRemember
        privacypolicy = binding.privacypolicy
        textMessage = binding.textMessage
        imageError = binding.imageError
        textForgotPassword = binding.textForgotPassword
        textPassword = binding.textPassword
        imageDomain = binding.imageDomain
        layoutDomainImage = binding.layoutDomainImage
    }

    /**
     * Reads the lateinit fields, so calling it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    fun setUpLoginViews() {
        val toolbar = ActivityHelpers.setupToolbar(this, R.id.toolbar, true)
        supportActionBar?.title = ""
        toolbar.elevation = 0f
        Util.setToolbarIcon(this, toolbar, smallLogo)
        window.apply {
            statusBarColor = ContextCompat.getColor(context, R.color.login_status_bar)
            // Android applies statusBarColor only while this flag is set.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }

        textVersionNumber.text = Utils.getVersionString()

        progressBarLogin.indeterminateDrawable.setNewColorFilter(
            ContextCompat.getColor(this, android.R.color.white),
            Mode.SRC_IN,
        )

        // The safe call skips wiring if the layout has no child edit text, leaving Enter with no
        // login action.
        layoutPassword.editText?.setOnEditorActionListener(this)

        buttonLogin.setOnClickListener { login() }
    }

    override fun onResume() {
        super.onResume()
        // The toggle is enabled here and disabled in onPause, and the form subscription is redone
        // on every resume, not only the first.
        layoutPassword.isPasswordVisibilityToggleEnabled = true
        subscribeToLoginForm()
    }

    override fun onPause() {
        super.onPause()
        layoutPassword.isPasswordVisibilityToggleEnabled = false
    }

    /**
     * Handles when Enter is pressed on the keyboard.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the DONE action is handled; Next, Go and hardware key events fall through
        // untouched.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // If login button is enabled, then log in.
            if (buttonLogin.isEnabled) {
                login()
            }
        }
        // Returning false marks the action as not consumed, so the editor's default DONE handling
        // still runs.
        return false
    }

    abstract fun login()
    abstract fun subscribeToLoginForm()

    override fun showLoading() {
        loading = true
        textHeader.setText(R.string.login_progress)
        buttonLogin.isActivated = true
        buttonLogin.isEnabled = false
        buttonLogin.setText(R.string.submitting)
        buttonLogin.visibility = View.VISIBLE
        progressBarLogin.visibility = View.VISIBLE
        textEmail.isEnabled = false
        layoutPassword.isEnabled = false
        switchRemember.isEnabled = false
        privacypolicy.isEnabled = false
        textMessage.visibility = View.GONE
        imageError.visibility = View.GONE
    }

    override fun changeLoginButton(showButton: Boolean) {
        // Example: the form is valid (showButton true) but a request is running (loading true), so
        // the result is true && false, and the button stays disabled.
        buttonLogin.isEnabled = showButton && !loading
    }

    override fun showSuccess() {
        startActivity(LoginLoadingActivity.getStartIntent(this))
        finish()
    }

    override fun showError(errorMessage: String, errorTitle: String?) {
        // A null title falls back to the generic invalid-credentials heading.
        val header = errorTitle
            ?: getString(R.string.invalid_credentials_error_title)
        textHeader.setText(header)
        textMessage.text = errorMessage
        textMessage.visibility = View.VISIBLE
        imageError.visibility = View.VISIBLE
        buttonLogin.isActivated = false
        // Neither the loading flag nor the disabled inputs are reset here; hideLoading does that,
        // and the button stays disabled until changeLoginButton enables it again.
        buttonLogin.isEnabled = false
        buttonLogin.setText(R.string.login_button)
        progressBarLogin.visibility = View.GONE
    }

    override fun setEmail(email: String) {
        // Kotlin's lowercase() uses the invariant locale, so the result does not depend on the
        // device language.
        textEmail.setText(email.lowercase())
    }

    override fun clearUsername() {
        // Clears only the email field; the password is left as it is.
        textEmail.setText("")
    }

    override fun showInvalidCredentialsError() {
        showError(getString(R.string.login_invalid_credentials_error))
    }

    override fun showInvalidClientNameError() {
        showError(getString(R.string.login_invalid_client_error))
    }

    override fun showOfflineError() {
        showError(getString(R.string.login_offline_error))
        // Must come after showError, which has just set the default heading that this line
        // replaces.
        textHeader.setText(R.string.offline_error_title)
    }

    override fun showLockedError() {
        showError(getString(R.string.login_lockout_error_message))
        // Same order as the offline case: the lockout title replaces the heading that showError
        // set.
        textHeader.setText(R.string.login_lockout_error_title)
    }

    override fun showLogin(username: String?, domain: Domain) {
        // Start the regular login flow
        FedRampAcknowledgement.startRegularLoginFlow(this, username, domain)
        // Finishing after the start removes this screen from the back stack.
        finish()
    }

    override fun showSSOLogin(domain: Domain, isVerified: Boolean) {
        // Start the SSO login flow
        FedRampAcknowledgement.startSSOFlow(this, domain, isVerified)
        // As with the regular flow, this screen is finished once the SSO activity has been
        // started.
        finish()
    }

    /**
     * The login button is not re-enabled here; the next changeLoginButton call decides its state
     * now that loading is false.
     */
    override fun hideLoading() {
        loading = false
        textEmail.isEnabled = true
        layoutPassword.isEnabled = true
        switchRemember.isEnabled = true
        privacypolicy.isEnabled = true
    }

    override fun clearDeltas() {
        // A new DeltaUtil is built on each call with this activity as its context.
        DeltaUtil(this).clearDeltas()
    }
}
