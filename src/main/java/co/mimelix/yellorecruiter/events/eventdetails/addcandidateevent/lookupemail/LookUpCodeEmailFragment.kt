/*
 * Shows an input where the user types an email address or code to look up a candidate, acting as
 * the view half of LookUpCodePresenter. Keyboard actions, the public lookUpEmailOrYelloCode call
 * and checkbox taps go to the presenter. The presenter answers through the LookUpEmailView methods
 * here to toggle loading, show an error, open an existing-profile dialog or report the result.
 * Results and checkbox changes reach the host only if its context implements Listener, and
 * positive dialog presses come back through onDialogPositiveButtonPressed keyed by dialog id. The
 * binding exists only from onCreateView on, so view calls before that throw.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseFragment
import co.mimelix.yellorecruiter.databinding.FragmentLookUpCodeEmailBinding
import co.mimelix.yellorecruiter.utils.SimpleTextWatcher
import co.mimelix.yellorecruiter.utils.animation.transition.FadeTransition

import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.RC2User

class LookUpCodeEmailFragment : BaseFragment<LookUpEmailView, LookUpCodePresenter>(), LookUpEmailView {
    private var _binding: FragmentLookUpCodeEmailBinding? = null
    /**
     * Non-null view of _binding; the !! throws if it is read before onCreateView has set it.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Dialog ids passed to AlertDialogFragment and matched in onDialogPositiveButtonPressed;
         * both existing-profile dialogs share the first id, so their Yes button takes the same
         * presenter path.
         */
        const val DIALOG_EXISTING_PROFILE = 876
        const val DIALOG_EMAIL_DENIED_GO_BACK = 8859

        @JvmStatic
        fun getInstance(): LookUpCodeEmailFragment {
            return LookUpCodeEmailFragment()
        }
    }

    override fun createPresenter() = LookUpCodePresenter()

    internal var listener: Listener? = null

    /**
     * Keeps the host as listener only when it implements Listener; otherwise listener stays null
     * and every listener?. call below does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentLookUpCodeEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Picks the title and hints from the presenter before any input is handled.
        isYelloCodeAvailable(presenter.isYelloCodeAvailable())

        // Only the Next action starts a lookup and consumes the event; other actions return false
        // so the keyboard's default handling still runs.
        binding.editTextEmailOrCode.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                presenter.lookUpEmailOrYelloCode(textView.text)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Clears any shown error as soon as the user starts editing, before the text changes.
        binding.editTextEmailOrCode.addTextChangedListener(object : SimpleTextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                super.beforeTextChanged(charSequence, i, i1, i2)
                hideOrResetError()
            }
        })

        binding.editTextEmailOrCode.requestFocus()
        showKeyboard()

        // isPressed separates user taps from the programmatic setAddMultipleCandidatesCheckbox
        // call, so only taps notify the presenter and host, while the fade follows the checked
        // state either way.
        binding.checkboxAddMultipleCandidates.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            if (button.isPressed) {
                presenter.onAddMultipleCandidatesCheckChanged(isChecked)
                listener?.onAddMultipleCandidatesCheckChanged(isChecked)
            }

            // Animate text showing when selecting Mass Add
            FadeTransition.from(binding.layoutLookUpEmail)
                .fade(binding.textGotIt, isChecked)
                .start()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_look_up_code_email
    }

    /**
     * Lets the host start a lookup with the current input, the same call the Next action makes.
     */
    fun lookUpEmailOrYelloCode() {
        presenter.lookUpEmailOrYelloCode(binding.editTextEmailOrCode.text)
    }

    /**
     * When false, both the input layout hint and the field hint use email_address_label; when
     * true, each of the three texts uses its code variant.
     */
    private fun isYelloCodeAvailable(isAvailable: Boolean) {
        binding.textLookUpEmailTitle.text = if (isAvailable) {
            getString(R.string.add_candidate_email_code_lookup_page)
        } else {
            getString(R.string.add_candidate_email_lookup_page)
        }

        binding.layoutInputEmailAddress.hint = if (isAvailable) {
            getString(R.string.email_address_with_code_label)
        } else {
            getString(R.string.email_address_label)
        }

        binding.editTextEmailOrCode.hint = if (isAvailable) {
            getString(R.string.email_address_with_code_hint)
        } else {
            getString(R.string.email_address_label)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so callbacks after detach go nowhere.
        listener = null
    }

    override fun showErrorYelloCodeOrEmailRequired() {
        showError(
            getString(R.string.required_field_error_title),
            getString(R.string.missing_required_email_or_yello_code)
        )
    }

    override fun showErrorEmailRequired() {
        showError(
            getString(R.string.required_field_error_title),
            getString(R.string.missing_required_email)
        )
    }


    override fun showErrorValidEmailRequired() {
        showError(getString(R.string.invalid_field_title), getString(R.string.invalid_email_message))
    }

    /**
     * Disables the field so the text cannot change during a lookup; stopLoading undoes both steps.
     */
    override fun showLoading() {
        binding.editTextEmailOrCode.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun showProfileAlreadyExists(firstName: String) {
        AlertDialogFragment.getInstance(
            DIALOG_EXISTING_PROFILE,
            getString(R.string.add_candidate_profile_exists_title),
            getString(R.string.add_candidate_profile_exists_message, firstName),
            getString(R.string.btn_yes),
            getString(R.string.btn_no)
        ).show(childFragmentManager, null)
    }

    override fun showProfileYelloCodeExists(firstName: String) {
        AlertDialogFragment.getInstance(
            DIALOG_EXISTING_PROFILE,
            getString(R.string.add_candidate_profile_exists_title),
            getString(R.string.add_candidate_profile_yello_code_message, firstName),
            getString(R.string.btn_yes),
            getString(R.string.btn_no)
        ).show(childFragmentManager, null)
    }

    override fun setAddMultipleCandidatesCheckbox(isChecked: Boolean) {
        binding.checkboxAddMultipleCandidates.isChecked = isChecked
    }

    override fun onLookedUp(user: RC2User?, candidate: Candidate?, email: String, lookupCode: String) {
        // Forwards the presenter's result unchanged; lookupCode becomes the Listener's yelloCode
        // argument.
        listener?.onLookedUp(user, candidate, email, lookupCode)
    }

    override fun stopLoading() {
        binding.editTextEmailOrCode.isEnabled = true
        binding.progressBar.visibility = View.GONE
    }

    override fun showAPIError() {
        showError(
            getString(R.string.api_error_title),
            getString(R.string.add_candidate_api_error)
        )
    }

    override fun showOfflineError() {
        showError(
            getString(R.string.title_no_connection),
            getString(R.string.add_candidate_api_error)
        )
    }

    override fun showYelloCodeNotFoundError() {
        showError(
            getString(R.string.yello_code_not_found_title),
            getString(R.string.yello_code_not_found_message)
        )
    }

    /**
     * Calls stopLoading first, so any error also re-enables input and hides the progress bar, then
     * fills both texts before fading them in.
     */
    private fun showError(title: String, message: String) {
        stopLoading()
        binding.textErrorOops.text = title
        binding.textLookUpEmailMessage.text = message

        FadeTransition.from(binding.layoutLookUpEmail)
            .fadeIn(binding.textErrorOops)
            .fadeIn(binding.textLookUpEmailMessage)
            .start()
    }

    private fun hideOrResetError() {
        // Returns early unless an error text is visible, so typing with no error shown does not
        // restart the fade-out on each keystroke.
        if (binding.textErrorOops.visibility != View.VISIBLE && binding.textLookUpEmailMessage.visibility != View.VISIBLE) return

        binding.textErrorOops.text = ""
        binding.textLookUpEmailMessage.text = ""

        FadeTransition.from(binding.layoutLookUpEmail)
            .fadeOut(binding.textErrorOops)
            .fadeOut(binding.textLookUpEmailMessage)
            .start()
    }

    /**
     * Returns true for the two ids this screen owns after passing the press to the presenter, and
     * false for any other id.
     */
    fun onDialogPositiveButtonPressed(dialogId: Int): Boolean {
        return when (dialogId) {
            DIALOG_EXISTING_PROFILE -> {
                presenter.existingCandidateYesClicked()
                true
            }
            DIALOG_EMAIL_DENIED_GO_BACK -> {
                presenter.addStaffGoBackClicked()
                true
            }
            else -> false
        }
    }

    interface Listener {
        fun onAddMultipleCandidatesCheckChanged(isChecked: Boolean)
        fun onLookedUp(user: RC2User?, candidate: Candidate?, email: String, yelloCode: String)
    }
}
