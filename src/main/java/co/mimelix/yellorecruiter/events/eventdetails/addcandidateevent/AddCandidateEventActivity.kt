/*
 * Drives a two-step add-candidate flow from AddCandidateEventState snapshots: render swaps the
 * step fragment only when the step changes, while the primary bottom button is enabled whenever
 * loading is off and calls into whichever step fragment is shown. Lookup results and collect-form
 * callbacks go to the presenter. The added user and a success snackbar option are kept in fields
 * and returned to the caller by exit, with RESULT_OK only if a user was added.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseActivity
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogFragment
import co.mimelix.yellorecruiter.databinding.ActivityAddCandidateEventBinding
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.CollectFormFragment
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.collectformselection.CollectFormSelectionDialogFragment
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpCodeEmailFragment
import co.mimelix.yellorecruiter.utils.SnackbarOption

import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2Form
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.models.toRC2Candidate

/**
 * Adds a candidate to an event in two steps: look the candidate up by e-mail or code, then fill in
 * the event's collect form. The added candidate goes back to the event details screen.
 */
class AddCandidateEventActivity : BaseActivity<AddCandidateEventView, AddCandidateEventPresenter>(),
        AddCandidateEventView,
        LookUpCodeEmailFragment.Listener,
        CollectFormFragment.CollectFormFragmentInterface,
        CollectFormFragment.CollectFormErrorInterface,
        SelectionListDialogFragment.OnItemsSavedListener<RC2Form> {

    companion object {
        /**
         * EXTRA_USER is the key EventDetailsActivity reads from this screen's result.
         */
        const val EXTRA_EVENT = "event"
        const val EXTRA_USER = "user"

        private const val TAG_STEP_FRAGMENT = "add_candidate_step"
        private const val TAG_COLLECT_FORM_SELECTION = "collect_form_selection"
        /**
         * Lets positiveButtonPressed tell the saved-offline dialog from dialogs owned by the
         * lookup fragment.
         */
        private const val DIALOG_SAVED_OFFLINE = 6712

        @JvmStatic
        fun getStartIntent(context: Context, event: RC2Event): Intent =
                Intent(context, AddCandidateEventActivity::class.java).putExtra(EXTRA_EVENT, event)
    }

    private lateinit var binding: ActivityAddCandidateEventBinding

    /**
     * Read from the intent on each access; the !! throws if the screen was started without
     * EXTRA_EVENT, and createPresenter depends on it.
     */
    private val event: RC2Event
        get() = intent.getParcelableExtra(EXTRA_EVENT)!!

    /**
     * Null before the first render, so the first state always installs a step fragment.
     */
    private var shownStep: AddCandidateEventStep? = null
    private var addedUser: RC2User? = null
    private var snackbarOption: SnackbarOption? = null

    override fun getContentView(): View {
        // onCreate's listeners use binding, which exists only once this has run.
        binding = ActivityAddCandidateEventBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(R.id.toolbar, true)
        supportActionBar?.title = getString(R.string.add_candidate)

        binding.layoutSelectCollectForm.setOnClickListener { showCollectFormSelectionDialog() }
        // The one primary button acts on whichever step fragment is shown; with no fragment yet,
        // the tap does nothing.
        binding.bottomBar.addOnPrimaryButtonClickedListener {
            when (val fragment = stepFragment()) {
                is LookUpCodeEmailFragment -> fragment.lookUpEmailOrYelloCode()
                is CollectFormFragment<*, *> -> fragment.submitClicked()
            }
        }
    }

    override fun createPresenter(): AddCandidateEventPresenter = AddCandidateEventPresenter(event)

    override fun onBackPressed() {
        // On the collect-form step back goes to the presenter; on the lookup step it leaves the
        // screen with whatever result is held.
        if (shownStep == AddCandidateEventStep.STEP_TWO_COLLECT_FORM) {
            presenter.onGoBackPressed()
        } else {
            exit()
        }
    }

    private fun stepFragment() = supportFragmentManager.findFragmentByTag(TAG_STEP_FRAGMENT)

    // MARK: AddCandidateEventView //

    override fun render(newState: AddCandidateEventState) {
        // Updated on every render, even when the step is unchanged.
        binding.bottomBar.setPrimaryButtonEnabled(!newState.loadingVisible)
        // A repeated step keeps the current fragment, so input already typed is not lost.
        if (newState.step == shownStep) return
        shownStep = newState.step

        val fragment = when (newState.step) {
            AddCandidateEventStep.STEP_ONE_EMAIL -> LookUpCodeEmailFragment.getInstance()
            AddCandidateEventStep.STEP_TWO_COLLECT_FORM -> {
                // Uses the looked-up candidate, or else converts the existing profile user into
                // one.
                val candidate: Candidate = newState.candidate ?: newState.existingProfileUser.toRC2Candidate()
                // A non-empty lookup code selects the code-lookup form; otherwise the plain form
                // is built with the e-mail address.
                if (newState.lookupCode.isNotEmpty()) {
                    CollectFormFragment.getCodeLookUpInstance(newState.eventId, candidate, newState.emailAddress, newState.lookupCode)
                } else {
                    CollectFormFragment.getInstance(newState.eventId, candidate, newState.emailAddress, false)
                }
            }
        }
        val collectFormStep = newState.step == AddCandidateEventStep.STEP_TWO_COLLECT_FORM
        binding.layoutSelectCollectForm.visibility = if (collectFormStep) View.VISIBLE else View.GONE
        binding.bottomBar.setPrimaryButtonText(if (collectFormStep) R.string.btn_submit else R.string.btn_continue)
        supportFragmentManager.beginTransaction()
                .replace(R.id.frameLayout, fragment, TAG_STEP_FRAGMENT)
                .commit()
    }

    override fun exit() {
        val result = Intent()
        addedUser?.let { result.putExtra(EXTRA_USER, it) }
        snackbarOption?.let { result.putExtra(EventDetailsActivity.EXTRA_SNACKBAR_OPTIONS, it) }
        // A snackbar without a user is still attached, but the caller only reads it from OK
        // results.
        setResult(if (addedUser != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, result)
        finish()
    }

    override fun showCollectFormSelectionDialog() {
        // Null on the lookup step, where no collect form is shown.
        val selectedForm = (stepFragment() as? CollectFormFragment<*, *>)?.selectedCollectForm
        CollectFormSelectionDialogFragment.getAddCandidateInstance(event.eventId.toInt(), selectedForm)
                .show(supportFragmentManager, TAG_COLLECT_FORM_SELECTION)
    }

    override fun showAddCandidateError() {
        AlertDialogFragment.getApiErrorInstance(R.string.add_candidate_api_error).show(supportFragmentManager, null)
    }

    override fun showCandidateSavedOfflineDialog() {
        AlertDialogFragment.getInstance(DIALOG_SAVED_OFFLINE, getString(R.string.title_no_connection),
                getString(R.string.add_candidate_saved_offline_message), null, null)
                .show(supportFragmentManager, null)
    }

    /**
     * Records the user and leaves, so the user travels back to the event screen as the result.
     */
    override fun goToUserProfile(rc2User: RC2User, rc2Event: RC2Event) {
        addedUser = rc2User
        exit()
    }

    override fun setSnackbarOption(rc2User: RC2User) {
        addedUser = rc2User
        // Builds the success message with the user's first name; it is only delivered later, when
        // exit runs.
        snackbarOption = SnackbarOption.getStringOption(R.string.add_candidate_event_success, rc2User.firstName)
    }

    override fun positiveButtonPressed(dialogId: Int, extras: Bundle?) {
        val fragment = stepFragment()
        // The saved-offline dialog is handled first; other dialog ids reach the lookup fragment
        // only while it is shown.
        if (dialogId == DIALOG_SAVED_OFFLINE) {
            presenter.onOfflineDialogConfirmationDismissed()
        } else if (fragment is LookUpCodeEmailFragment) {
            fragment.onDialogPositiveButtonPressed(dialogId)
        }
    }

    // MARK: LookUpCodeEmailFragment.Listener //

    override fun onAddMultipleCandidatesCheckChanged(isChecked: Boolean) {
        presenter.onAddMultipleCandidatesCheckChanged(isChecked)
    }

    override fun onLookedUp(user: RC2User?, candidate: Candidate?, email: String, yelloCode: String) {
        presenter.onLookedUp(user, candidate, email, yelloCode)
    }

    // MARK: CollectFormFragment interfaces //

    override fun onCollectFormSelected(formName: String) {
        binding.textCollectFormName.text = formName
    }

    override fun onDefaultCollectFormLoaded() {
        presenter.onDefaultCollectFormLoaded()
    }

    override fun onCandidateAdded(collectFormResponse: RC2User, closeAfterCollecting: Boolean) {
        // Stored before the presenter call so an exit it triggers already returns this user.
        addedUser = collectFormResponse
        presenter.onCandidateAdded(collectFormResponse, closeAfterCollecting)
    }

    override fun onDisclaimerErrorScroll(offset: Int) {
        // Scrolls vertically to the offset given by the form, leaving the horizontal position at
        // 0.
        binding.scrollView.smoothScrollTo(0, offset)
    }

    // MARK: SelectionListDialogFragment.OnItemsSavedListener //

    override fun onItemsSaved(requestCode: Int, selections: Set<RC2Form>) {
        (stepFragment() as? CollectFormFragment<*, *>)?.formSelected(selections)
    }
}
