/*
 * Hosts the fingerprint login dialog: this view shows the scan status while
 * FingerprintLoginDialogPresenter runs the reader and decrypts the saved password. Scanning starts
 * in onResume and is cancelled in onPause, so it starts over each time the dialog returns to the
 * foreground. On success the password goes to the host activity and the button is disabled. After
 * the presenter's delay, the dialog dismisses itself and asks the host to log in. The host gets
 * these calls only if it implements FingerprintLoginDialogInterface; otherwise they are skipped.
 */
package co.mimelix.yellorecruiter.login.fingerprintlogin

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseDialogFragment2
import co.mimelix.yellorecruiter.databinding.FragmentFingerprintSaveDialogBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FingerprintLoginDialogFragment :
    BaseDialogFragment2<FingerprintLoginDialogView, FingerprintLoginDialogPresenter>(), FingerprintLoginDialogView {
    /**
     * Filled by the injection in onAttach and handed out through createPresenter as this view's
     * presenter.
     */
    @Inject lateinit var fingerprintLoginDialogPresenter: FingerprintLoginDialogPresenter
    private var fingerprintSaveDialogInterface: FingerprintLoginDialogInterface? = null

    private var _binding: FragmentFingerprintSaveDialogBinding? = null
    /**
     * Throws if it is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    interface FingerprintLoginDialogInterface {
        fun fillInPassword(password: String)
        fun login()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
        // A host that does not implement the interface leaves the callback null, so fillInPassword
        // and login do nothing.
        if (context is FingerprintLoginDialogInterface) {
            fingerprintSaveDialogInterface = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        fingerprintSaveDialogInterface = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentFingerprintSaveDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Choosing password login only closes the dialog, because dismiss by itself never calls
        // login on the host.
        binding.buttonLoginWithPassword.setOnClickListener { dismiss() }
    }

    override fun createPresenter(): FingerprintLoginDialogPresenter {
        return fingerprintLoginDialogPresenter
    }

    override fun onStart() {
        super.onStart()
        if (dialog?.window != null) {
            // Widens the dialog to full width while its height still wraps the content.
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.loadPassword()
    }

    override fun onPause() {
        super.onPause()
        // Clearing here also cancels a delayed dismiss queued by handleSuccess, so pausing within
        // that second leaves the dialog open.
        presenter.stopFingerprintReader()
    }

    override fun showAuthenticatedScreen(password: String) {
        binding.imageFingerprintIcon.setImageResource(R.drawable.ic_fingerprint_success)
        binding.textFingerprintStatus.setText(R.string.login_fingerprint_success)

        // An empty decrypted password is not pushed into the host's field, but the success flow
        // still goes on to the delayed login.
        if (!TextUtils.isEmpty(password)) {
            fingerprintSaveDialogInterface?.fillInPassword(password)
        }
        presenter.handleSuccess()
    }

    override fun showError() {
        showError(getString(R.string.fingerprint_login_auth_failed_message))
    }

    override fun showError(message: String) {
        binding.imageFingerprintIcon.setImageResource(R.drawable.ic_fingerprint_error)
        binding.textFingerprintStatus.text  = message
    }

    override fun showFatalError() {
        binding.textTitle.text = getString(R.string.fingerprint_login_auth_fatal_error_title)
        // Reuses showError for the error icon and status line, then also replaces the title and
        // the description text.
        showError(getString(R.string.fingerprint_login_auth_fatal_error_detail))
        binding.textDescription.setText(R.string.fingerprint_login_auth_fatal_error_message)
    }

    override fun disablePositiveButton() {
        binding.buttonLoginWithPassword .isEnabled = false
    }

    override fun dismissDialog() {
        // Dismisses first, then starts the host's login, which uses the password filled in earlier
        // by showAuthenticatedScreen.
        dismiss()
        fingerprintSaveDialogInterface?.login()
    }

}
