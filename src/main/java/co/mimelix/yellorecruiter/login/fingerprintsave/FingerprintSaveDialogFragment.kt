/*
 * Shows the fingerprint-save dialog and relays its outcome to the hosting context through
 * FingerprintSaveDialogInterface. Dagger injects the presenter in onAttach, and createPresenter
 * hands that instance to the base class. On success the icon and status text change and the
 * presenter's handleSuccess runs; errors show a message; dismissDialog closes the dialog and asks
 * the host to skip to login. The reader is stopped in onPause, and getInstance packs the password
 * and from_settings flag read by the button label and FingerprintSaveDialogModule.
 */
package co.mimelix.yellorecruiter.login.fingerprintsave

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseDialogFragment2
import co.mimelix.yellorecruiter.databinding.FragmentFingerprintSaveDialogBinding

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class FingerprintSaveDialogFragment :
    BaseDialogFragment2<FingerprintSaveDialogView, FingerprintSaveDialogPresenter>(),
    FingerprintSaveDialogView {

    /**
     * Implemented by the host context; the fragment calls it only when the context it is attached
     * to implements it.
     */
    interface FingerprintSaveDialogInterface {

        fun disableFingerprint()

        fun skipToLogin()
    }

    /**
     * Set by AndroidSupportInjection.inject in onAttach; reading it earlier throws because it is
     * lateinit.
     */
    @Inject
    lateinit var fingerprintSaveDialogPresenter: FingerprintSaveDialogPresenter

    private var viewBinding: FragmentFingerprintSaveDialogBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = viewBinding!!

    private var fingerprintSaveDialogInterface: FingerprintSaveDialogInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentFingerprintSaveDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)

        // A host that does not implement the interface leaves the field null, so
        // disableFingerprint and skipToLogin calls then do nothing.
        if (context is FingerprintSaveDialogInterface) {
            fingerprintSaveDialogInterface = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so the fragment keeps no reference to the old context.
        fingerprintSaveDialogInterface = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonLoginWithPassword.setOnClickListener {
            positiveButtonPressed()
        }

        // Set the text on the positive button based on the argument
        binding.buttonLoginWithPassword.text = getButtonText()
    }

    /**
     * true gives the cancel label; false or a missing flag gives the use-password label.
     * requireArguments throws if the fragment has no arguments bundle.
     */
    private fun getButtonText() = getString(
        when (requireArguments().getBoolean(ARGUMENT_FROM_SETTINGS, false)) {
            true -> R.string.btn_cancel
            false -> R.string.login_fingerprint_use_password
        }
    )

    override fun createPresenter(): FingerprintSaveDialogPresenter {
        return fingerprintSaveDialogPresenter
    }

    override fun onStart() {
        super.onStart()

        // Enforce the full screen width in the dialog
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onPause() {
        super.onPause()
        // Stops the fingerprint reader each time the fragment pauses.
        presenter.stopFingerprintReader()
    }

    override fun showAuthenticatedScreen() {
        binding.imageFingerprintIcon.setImageResource(R.drawable.ic_fingerprint_success)
        binding.textFingerprintStatus.setText(R.string.login_fingerprint_success)

        // The presenter is told only after the success icon and text are set.
        presenter.handleSuccess()
    }

    override fun showError() {
        // The no-argument overload reuses showError(message) with the generic auth-failed text.
        showError(getString(R.string.fingerprint_login_auth_failed_message))
    }

    override fun showError(message: String) {
        binding.imageFingerprintIcon.setImageResource(R.drawable.ic_fingerprint_error)
        binding.textFingerprintStatus.text = message
    }

    /**
     * Asks the host to disable fingerprint use before closing; with no host listener it only
     * closes.
     */
    fun positiveButtonPressed() {
        fingerprintSaveDialogInterface?.disableFingerprint()
        dismiss()
    }

    override fun disablePositiveButton() {
        binding.buttonLoginWithPassword.isEnabled = false
    }

    /**
     * Dismisses first, then tells the host to skip to login.
     */
    override fun dismissDialog() {
        dismiss()
        fingerprintSaveDialogInterface?.skipToLogin()
    }

    companion object {

        /**
         * Public because FingerprintSaveDialogModule reads the password under this key.
         */
        const val ARGUMENT_PASSWORD: String = "password"
        private const val ARGUMENT_FROM_SETTINGS: String = "from_settings"

        fun getInstance(password: String, fromSettings: Boolean): FingerprintSaveDialogFragment {
            return FingerprintSaveDialogFragment().apply {
                arguments = bundleOf(
                    ARGUMENT_PASSWORD to password,
                    ARGUMENT_FROM_SETTINGS to fromSettings
                )
            }
        }
    }
}
