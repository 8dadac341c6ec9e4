/*
 * Settings screen that forwards row taps and fingerprint-switch changes to a SettingsPresenter and
 * carries out the presenter's view commands. Deleting data and logging out share one path: the
 * presenter asks for a confirmation dialog, and a positive answer with either request code calls
 * clearSession on the app's files directory. Enabling fingerprint runs two dialogs in turn, a
 * password entry and then a fingerprint save given that password; a failed password turns the
 * switch back off.
 */
package co.mimelix.yellorecruiter.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.NavigationActivity
import co.mimelix.yellorecruiter.databinding.ActivitySettingsBinding
import co.mimelix.yellorecruiter.login.fingerprintsave.FingerprintSaveDialogFragment
import co.mimelix.yellorecruiter.settings.passwordentry.PasswordEntryDialogFragment
import co.mimelix.yellorecruiter.settings.profile.MyProfileActivity
import co.mimelix.yellorecruiter.utils.IntentUtils
import co.mimelix.yellorecruiter.views.LoadingDialog

import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.pridenor.rc2module.fragments.AlertDialogFragment

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

/**
 * Fragment-manager tag under which the loading dialog is shown.
 */
private const val SETTING_LOADING_TAG = "setting_loading"

class SettingsActivity : NavigationActivity<SettingsView, SettingsPresenter>(), SettingsView,
    PasswordEntryDialogFragment.PasswordEntryDialogInterface, FingerprintSaveDialogFragment.FingerprintSaveDialogInterface {
  private lateinit var binding: ActivitySettingsBinding
    private lateinit var loadingDialog: LoadingDialog

    override fun getActionItem(): Int {
        return R.id.navigation_settings
    }

  @Inject lateinit var settingsPresenter: SettingsPresenter

    /**
     * Injection comes before super.onCreate so settingsPresenter is already set if createPresenter
     * is called during it. binding is assigned only in getContentView, so that must have run
     * before the listeners below are attached, or the lateinit access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding.layoutProfile.setOnClickListener { showProfileScreen() }
        // Tapping the row toggles the switch, so the change reaches the presenter through the same
        // checked-changes stream as a direct tap on the switch.
        binding.layoutFingerprint.setOnClickListener { binding.switchFingerprint.toggle() }
        binding.layoutContact.setOnClickListener { presenter.generateEmail() }
        binding.layoutDelete.setOnClickListener { presenter.deleteDataClicked() }
        binding.layoutLogout.setOnClickListener { presenter.logout() }
    }

    override fun onResume() {
        super.onResume()
        // RxBinding emits the switch's current state on subscription and then each change; a fresh
        // stream is handed to the presenter on every resume.
        val onCheckChangedObs = RxCompoundButton.checkedChanges(binding.switchFingerprint)
        presenter.subscribeLayout(onCheckChangedObs)
    }

    override fun getContentView(): View {
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun hasTabs(): Boolean {
        return false
    }

  public override fun createPresenter(): SettingsPresenter {
    return settingsPresenter
  }

    override fun setEmail(email: String) {
        binding.textEmail.text = email
    }

    fun showProfileScreen() {
        startActivity(MyProfileActivity.getStartIntent(this))
    }

    override fun hideFingerprint() {
        binding.layoutFingerprint.visibility = View.GONE
        binding.borderFingerprint.visibility = View.GONE
    }

    override fun setFingerprintEnabled(enabled: Boolean) {
        binding.switchFingerprint.isChecked = enabled
    }

    /**
     * Fingerprint setup starts by asking for the password; passwordFilledIn or passwordFailed
     * continues the flow from there.
     */
    override fun showFingerprintSaveDialog() {
        val fragment = PasswordEntryDialogFragment.getInstance()
        fragment.show(supportFragmentManager, null)
    }

    override fun passwordFailed() {
        presenter.toggleFingerprint(false)
    }

    override fun passwordFilledIn(password: String) {
        val fragment = FingerprintSaveDialogFragment.getInstance(password, true)
        fragment.show(supportFragmentManager, null)
    }

    override fun disableFingerprint() {
        presenter.toggleFingerprint(false)
    }

    override fun sendEmail(toEmail: String, subject: String, body: String) {
        val intent = IntentUtils.getSendEmailIntent(this, toEmail, subject, body)
        // A null intent means no app can send email, so an error is shown instead of starting an
        // activity.
        if (intent == null) {
            showApplicationUnavailableError()
            Timber.e("Attempting to send email on support screen")
        } else {
            startActivity(intent)
        }
    }

    override fun showDeleteDataConfirmation() {
        val fragment = AlertDialogFragment.getInstance(DIALOG_DELETE, getString(R.string.settings_delete_app_data_title), getString(R.string.settings_delete_app_data_message), getString(R.string.settings_delete_app_data_confirm_action), getString(R.string.btn_cancel), true)
        fragment.show(supportFragmentManager, null)
    }

    override fun showDeleteDataLogoutConfirmation() {
        val fragment = AlertDialogFragment.getInstance(DIALOG_LOGOUT, getString(R.string.settings_log_out_with_unsynced_data_title),
                getString(R.string.settings_log_out_with_unsynced_data_message), getString(R.string.settings_log_out_with_unsynced_data_confirm_action), getString(R.string.btn_cancel), true)
        fragment.show(supportFragmentManager, null)
    }

    override fun showLogoutConfirmation() {
        val fragment = AlertDialogFragment.getInstance(DIALOG_LOGOUT, getString(R.string.settings_log_out_title), getString(R.string.settings_log_out_message),
                getString(R.string.btn_yes), getString(R.string.btn_no))
        fragment.show(supportFragmentManager, null)
    }

  /**
   * Both confirmation codes lead to the same clearSession call with the internal files directory;
   * any other request code is handled by the base class.
   */
  override fun positiveButtonPressed(requestCode: Int, args: Bundle?) {
    when (requestCode) {
      DIALOG_DELETE, DIALOG_LOGOUT -> presenter.clearSession(filesDir.path, applicationContext)
      else -> super.positiveButtonPressed(requestCode, args)
    }
  }

  override fun skipToLogin() {
    // Do nothing
  }

    override fun setAppVersion(appVersion: String) {
        binding.textAppVersion.text = appVersion
    }

    /**
     * The dialog is created and shown only while the field is uninitialized; after the first call
     * it stays initialized, so later calls do nothing.
     */
    override fun showLoadingDialog() {
        if (!::loadingDialog.isInitialized) {
            loadingDialog = LoadingDialog.getInstance(getString(R.string.kiosk_mode_settings_header), "", false)
            loadingDialog.show(supportFragmentManager, SETTING_LOADING_TAG)
        }
    }

    override fun hideLoadingDialog() {
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
    }

  companion object {
    /**
     * Distinct request codes let positiveButtonPressed tell which confirmation was accepted; both
     * logout confirmation variants use DIALOG_LOGOUT.
     */
    internal val DIALOG_LOGOUT = 132
    internal val DIALOG_DELETE = 241

    fun getStartIntent(context: Context) = Intent(context, SettingsActivity::class.java)
  }
}
