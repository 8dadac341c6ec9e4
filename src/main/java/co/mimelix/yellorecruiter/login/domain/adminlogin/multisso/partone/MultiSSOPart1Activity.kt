/*
 * First Multi-SSO step: the user enters a site URL and an email, and submit passes both to the
 * presenter's domain lookup. The presenter drives the screen back through the
 * MultiSSOLoginPartOneView methods. showLoading locks the form, each error method shows a message
 * and unlocks it, and showPartTwoMultiSSOScreen restores the title and opens the second step.
 * Leaving by back or the toolbar home button clears MultiSSOSingleton.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.ActivityHelpers
import co.mimelix.yellorecruiter.base.BaseActivity2
import co.mimelix.yellorecruiter.databinding.ActivityMultiSsoPartOneBinding
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.MultiSSOSingleton
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.parttwo.MultiSSOPart2Activity
import co.mimelix.yellorecruiter.utils.ToolbarUtils
import com.jakewharton.rxbinding2.widget.RxTextView
import javax.inject.Inject

class MultiSSOPart1Activity() : BaseActivity2<MultiSSOLoginPartOneView, MultiSSOPart1Presenter>(), MultiSSOLoginPartOneView {

    @Inject
    lateinit var multiSSOPart1Presenter: MultiSSOPart1Presenter

    private lateinit var binding: ActivityMultiSsoPartOneBinding

    override fun changeSubmitButtonState(shouldEnable: Boolean) {
        binding.buttonSubmit.isEnabled = shouldEnable
    }

    override fun showError() {
        setError(R.string.invalid_credentials_error_title, R.string.multi_sso_invalid_credentials_error_message)
    }

    override fun showNetworkError() {
        setError(R.string.offline_error_title, R.string.login_offline_error)
    }

    override fun showNoSSOEnabledDomainError() {
        setError(R.string.multi_sso_no_sso_enabled_error_title, R.string.multi_sso_no_sso_enabled_error_message)
    }

    /**
     * The submit button stays activated and disabled until an error or success resets it.
     */
    override fun showLoading() {
        hideKeyboard()
        binding.textHeader.setText(R.string.domain_login_progress)
        binding.textMessage.visibility = View.GONE
        binding.imageError.visibility = View.GONE
        binding.progressBarLogin.visibility = View.VISIBLE
        binding.textEmail.isEnabled = false
        binding.buttonSubmit.isActivated = true
        binding.buttonSubmit.isEnabled = false
        binding.buttonSubmit.setText(R.string.submitting)
    }

    override fun showPartTwoMultiSSOScreen() {
        resetScreenAfterNoError()
        MultiSSOPart2Activity.startActivity(this);
    }

    /**
     * Both arguments are string resource ids: the first goes to the header, the second to the
     * message line. The form is then unlocked so the user can retry.
     */
    private fun setError(errorMessage: Int, description: Int) {
        binding.textHeader.setText(errorMessage)
        binding.textMessage.setText(description)
        binding.textMessage.visibility = View.VISIBLE
        binding.imageError.visibility = View.VISIBLE
        resetScreenAfterError()
    }

    /**
     * Undoes what showLoading locked, except the header and message, which the callers set.
     */
    private fun resetScreen() {
        binding.textEmail.isEnabled = true
        binding.buttonSubmit.isActivated = false
        binding.buttonSubmit.isEnabled = true
        binding.buttonSubmit.setText(R.string.btn_submit)
        binding.progressBarLogin.visibility = View.GONE
    }

    private fun resetScreenAfterError() {
        resetScreen()
    }

    /**
     * Restores the title because showLoading replaced it with the progress text, which would still
     * show on return from part two.
     */
    private fun resetScreenAfterNoError() {
        binding.textHeader.setText(R.string.multi_sso_part_one_title)
        resetScreen()
    }

    override fun createPresenter() = multiSSOPart1Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMultiSsoPartOneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setupToolbar(this, R.id.toolbar, true, window, toolbarColorRes = android.R.color.white, iconRes = R.drawable.ic_admin_logo_small_padding)
        ActivityHelpers.setHomeButtonImage(this, R.drawable.ic_arrow_back_black_24dp, R.color.half_black)

        setUpButtonListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the presenter gets fresh text-change streams after returning
        // from another screen.
        subscribeToLoginForm()
    }

    private fun setUpButtonListeners() {
        binding.buttonSubmit.setOnClickListener {
            // Both fields are read at click time, site URL first and email second.
            presenter.lookupDomains(binding.textSiteUrl.getText().toString(),
                    binding.textEmail.getText().toString())
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Resets the domain list, the selected domain and the SSO choice, so a later visit starts
        // from the defaults.
        MultiSSOSingleton.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow goes through onBackPressed so it also clears MultiSSOSingleton.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    // Shows the options menu without inflating any items
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    fun subscribeToLoginForm() {
        // textChanges emits the current text on subscription, then each change, so the presenter
        // also sees the initial contents.
        val subDomainChanges = RxTextView.textChanges(binding.textSiteUrl)
        val emailChanges = RxTextView.textChanges(binding.textEmail)
        presenter.subscribeToLoginForm(subDomainChanges, emailChanges)
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, MultiSSOPart1Activity::class.java)
            context.startActivity(intent)
        }
    }
}
