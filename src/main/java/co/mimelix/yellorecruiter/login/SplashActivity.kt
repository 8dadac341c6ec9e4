/*
 * Launcher screen that shows the version number and turns the presenter's start checks into
 * alerts. The injected presenter is returned from createPresenter and calls back through the
 * SplashView methods. showLogin opens the login and finishes this screen. The other callbacks
 * raise non-cancelable alerts, and each alert's dialog id decides what its positive button does in
 * positiveButtonPressed. The companion builds the start intent, and SplashModule reads its
 * session-expired flag back for the presenter.
 */
package co.mimelix.yellorecruiter.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseActivity2
import co.mimelix.yellorecruiter.databinding.ActivitySplashBinding
import co.mimelix.yellorecruiter.login.login.LoginActivity
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.utils.Utils
import javax.inject.Inject

/**
 * The launcher. It shows the start checks of [SplashPresenter], and its continue button leads to
 * the login, which sends a user without a domain on to the domain lookup.
 */
class SplashActivity : BaseActivity2<SplashView, SplashPresenter>(), SplashView {

    @Inject
    lateinit var splashPresenter: SplashPresenter

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.textVersionNumber.text = Utils.getVersionString()
        // The presenter disables this button through disableLogIn on a rooted device or when the
        // app is below the minimum version.
        binding.buttonContinue.setOnClickListener { presenter.continueClicked() }
    }

    override fun createPresenter(): SplashPresenter {
        return splashPresenter
    }

    override fun showLogin() {
        startActivity(LoginActivity.getStartIntent(this, false))
        // Finishing removes the splash from the back stack, so back from the login does not return
        // here.
        finish()
    }

    override fun showSessionExpiredMessage() {
        showAlert(DIALOG_SESSION_EXPIRED, R.string.session_expired_title, R.string.session_expired_message)
    }

    override fun showUpgradePopup() {
        // Only this alert gets its own positive text, because its positive button opens the app's
        // store page.
        showAlert(DIALOG_UPGRADE, R.string.force_update_title, R.string.force_update_message, R.string.force_update_action)
    }

    override fun showContactSupportPopup() {
        showAlert(DIALOG_CONTACT_SUPPORT, R.string.force_update_title, R.string.force_update_contact_support_message)
    }

    override fun disableLogIn() {
        binding.buttonContinue.isEnabled = false
    }

    override fun rootDetectedAlert() {
        showAlert(DIALOG_ROOT_DETECTED, R.string.root_detected_title, R.string.root_detected_message)
    }

    /**
     * The alerts of this screen need an answer, so they cannot be dismissed by tapping outside.
     */
    private fun showAlert(dialogId: Int, title: Int, message: Int, positive: Int = R.string.btn_ok) {
        val dialog = AlertDialogFragment.getInstance(dialogId, getString(title), getString(message), getString(positive), null)
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Only the upgrade and root alerts act on OK. The session-expired and contact-support alerts
     * just close and leave the continue button as it was, which keeps it disabled after the
     * contact-support case.
     */
    override fun positiveButtonPressed(dialogType: Int, dialogData: Bundle?) {
        when (dialogType) {
            DIALOG_UPGRADE -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            DIALOG_ROOT_DETECTED -> finish()
        }
    }

    companion object {
        const val EXTRA_SESSION_EXPIRED = "EXTRA_SESSION_EXPIRED"

        /**
         * These ids are given to each AlertDialogFragment and come back as dialogType in
         * positiveButtonPressed, so they must stay distinct.
         */
        private const val DIALOG_SESSION_EXPIRED = 1
        private const val DIALOG_UPGRADE = 2
        private const val DIALOG_CONTACT_SUPPORT = 3
        private const val DIALOG_ROOT_DETECTED = 4

        /**
         * [sessionExpired] is true when the user was logged out by force, so the screen says why.
         */
        fun getStartIntent(context: Context, sessionExpired: Boolean): Intent {
            // SplashModule reads this extra with false as its default, and false is also what
            // start passes.
            return Intent(context, SplashActivity::class.java)
                .putExtra(EXTRA_SESSION_EXPIRED, sessionExpired)
        }

        fun start(context: Context) {
            context.startActivity(getStartIntent(context, false))
        }
    }
}
