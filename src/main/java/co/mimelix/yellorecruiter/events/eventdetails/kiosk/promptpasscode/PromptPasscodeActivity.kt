/*
 * Runs the kiosk screen where a user enters the passport code that arrived in the start intent,
 * typed across six character fields. The activity passes the expected code to
 * PromptPasscodePresenter in onCreate and sends each entry through onPasscodeContinue. The
 * presenter answers through the PromptPasscodeView callbacks with success, an error kind or a
 * timeout. Any tap on back, on skip or on a character field restarts the presenter's inactivity
 * timer, and onResume and onDestroy tie that timer to the screen's lifecycle. The screen finishes
 * with RESULT_OK on a match, with result code 2 on skip, or with no result set when it times out.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.promptpasscode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseActivity
import co.mimelix.yellorecruiter.databinding.ActivityPromptPasscodeBinding
import co.mimelix.yellorecruiter.databinding.ViewPromptPasscodeBinding
import co.mimelix.yellorecruiter.views.LoadingDialog
import co.mimelix.yellorecruiter.views.PasscodePromptView
import co.mimelix.yellorecruiter.views.PromptPassCodeEditText
import com.pridenor.rc2module.fragments.AlertDialogFragment

class PromptPasscodeActivity : BaseActivity<PromptPasscodeView, PromptPasscodePresenter>(), PromptPasscodeView,
    PasscodePromptView.PasscodePromptViewListener,
    PromptPassCodeEditText.PromptPassCodeEditTextInteractionListener {
    private lateinit var binding: ActivityPromptPasscodeBinding
    private lateinit var passcodeBinding: ViewPromptPasscodeBinding

    private var passportCodeToConfirm: String? = null
    private var promptLoadingDialog: LoadingDialog? = null

    private val DIALOG_INVALID_PROMPT_CODE = 8281

    override fun createPresenter() = PromptPasscodePresenter()

    override fun getContentView(): View {
        binding = ActivityPromptPasscodeBinding.inflate(layoutInflater)
        // Binds the included prompt layout so the six character fields can be reached; it needs
        // binding, so it must run after the inflate above.
        passcodeBinding = ViewPromptPasscodeBinding.bind(binding.passcodePrompt)
        return binding.root
    }

    companion object {
        val EXTRAS_PASSPORT_CODE_STRING = "EXTRAS_PASSPORT_CODE_STRING"

        /**
         * passportCode may be null, and then no typed entry can ever match in the presenter.
         */
        fun getStartIntent(context: Context, passportCode: String?): Intent {
            return Intent(context, PromptPasscodeActivity::class.java).apply {
                putExtra(EXTRAS_PASSPORT_CODE_STRING, passportCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The expected code reaches the presenter before any listener is wired, so no entry can be
        // checked without it.
        passportCodeToConfirm = intent.getStringExtra(EXTRAS_PASSPORT_CODE_STRING)
        presenter.setPassportCodeToConfirm(passportCodeToConfirm)

        // Restarts the timer and logs the back action before leaving, so the log is written while
        // the presenter is still alive.
        binding.promptPassCodeBack.setOnClickListener {
            viewInteraction()
            presenter.onWentBack()
            onBackPressed()
        }
        binding.promptPassSkip.setOnClickListener {
            viewInteraction()
            skippedConfirmation()
        }
        binding.passcodePrompt.passCodeListener = this
        // All six fields report edits to onEditTextInteraction, so typing alone keeps the
        // inactivity timer from expiring.
        with(passcodeBinding) {
            passcodeCharEntryOne.passCodeEditTextInteractionListener = this@PromptPasscodeActivity
            passcodeCharEntryTwo.passCodeEditTextInteractionListener = this@PromptPasscodeActivity
            passcodeCharEntryThree.passCodeEditTextInteractionListener = this@PromptPasscodeActivity
            passcodeCharEntryFour.passCodeEditTextInteractionListener = this@PromptPasscodeActivity
            passcodeCharEntryFive.passCodeEditTextInteractionListener = this@PromptPasscodeActivity
            passcodeCharEntrySix.passCodeEditTextInteractionListener = this@PromptPasscodeActivity
        }
    }

    private fun viewInteraction() {
        presenter.restartTimer()
    }

    private fun skippedConfirmation() {
        hideKeyboard()
        presenter.onSkippedValidation()
        // Result code 2 rather than RESULT_OK lets the caller tell a skip apart from a verified
        // code.
        setResult(2)
        finish()
    }

    override fun onSuccess() {
        presenter.onVerifedCode()
        // An empty Intent goes with RESULT_OK, so the caller gets only the result code.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onError(error: PromptPasscodeError) {
        when (error) {
            PromptPasscodeError.INVALID -> onInvalidError()
            PromptPasscodeError.NETWORK -> onNetworkError()
            PromptPasscodeError.UNKNOWN -> onUnknownError()
        }
    }

    override fun onPasscodeContinue(currentPasscodeEnteredByUser: String) {
        viewInteraction()
        hideKeyboard()
        presenter.checkPassportCodeIsValid(currentPasscodeEnteredByUser)
    }

    private fun onInvalidError() {
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.prompt_passcode_title_error),
            getString(R.string.prompt_passcode_invalid_code),
            null,
            null
        ).show(supportFragmentManager, null)
    }

    private fun onNetworkError() {
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.prompt_passcode_title_error),
            getString(R.string.prompt_passcode_network_error),
            null,
            null
        ).show(supportFragmentManager, null)
    }

    private fun onUnknownError() {
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.prompt_passcode_title_error),
            getString(R.string.prompt_passcode_unknown_error),
            null,
            null
        ).show(supportFragmentManager, null)
    }

    override fun timeOut() {
        finish()
    }

    override fun showPromptPasscodeLoading() {
        // Only the most recent dialog is kept here, and that is the one
        // dismissPromptPasscodeLoading closes.
        promptLoadingDialog = LoadingDialog.getInstance(getString(R.string.prompt_passcode_loading), null, false).apply {
            show(supportFragmentManager, null)
        }
    }

    override fun dismissPromptPasscodeLoading() {
        promptLoadingDialog?.dismiss()
    }

    override fun onEditTextInteraction() {
        viewInteraction()
    }

    /**
     * Stopping before starting means a return to the screen gives a fresh 45-second window and
     * leaves no earlier timer still running.
     */
    override fun onResume() {
        super.onResume()
        presenter.stopTimer()
        presenter.startTimer()
    }

    /**
     * Stops the timer so it cannot post timeOut to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.stopTimer()
    }
}
