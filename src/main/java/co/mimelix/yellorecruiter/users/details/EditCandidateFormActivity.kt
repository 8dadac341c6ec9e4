/*
 * Hosts the collect form fragment in edit mode for one candidate and hands the edited candidate
 * back to the caller. The activity owns the toolbar, the bottom bar's submit button and the form
 * picker, while the fragment owns the fields. Submit calls into the fragment, which reports back
 * through onCandidateAdded, and there the result is set and the screen finishes. A form chosen in
 * the picker dialog arrives in onItemsSaved and is passed to the fragment, and the fragment names
 * its chosen form through onCollectFormSelected.
 */
package co.mimelix.yellorecruiter.users.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseSimpleActivity
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogFragment
import co.mimelix.yellorecruiter.databinding.ActivityEditCandidateFormBinding
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.CollectFormFragment
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.collectformselection.CollectFormSelectionDialogFragment
import com.pridenor.rc2module.models.RC2Form
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.models.toRC2Candidate

/**
 * Edits a candidate's details through the collect form in edit mode; the saved candidate goes
 * back to the caller under EXTRA_USER.
 */
class EditCandidateFormActivity : BaseSimpleActivity(),
    CollectFormFragment.CollectFormFragmentInterface,
    CollectFormFragment.CollectFormErrorInterface,
    SelectionListDialogFragment.OnItemsSavedListener<RC2Form> {

    companion object {
        /**
         * Public because UserDetailsActivity reads the edited candidate back under this key from
         * the result intent.
         */
        const val EXTRA_USER = "user"
        private const val EXTRA_EVENT_ID = "event_id"
        private const val TAG_COLLECT_FORM = "collect_form"

        @JvmStatic
        fun getStartIntent(context: Context, user: RC2User, eventId: Int): Intent =
            Intent(context, EditCandidateFormActivity::class.java)
                .putExtra(EXTRA_USER, user)
                .putExtra(EXTRA_EVENT_ID, eventId)
    }

    private lateinit var binding: ActivityEditCandidateFormBinding

    override fun getContentView(): Int = R.layout.activity_edit_candidate_form

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditCandidateFormBinding.bind(findViewById<View>(R.id.layout_root))
        setupToolbar(R.id.toolbar, true)
        setHomeButtonImage(R.drawable.ic_close_24dp, android.R.color.white)

        // The user extra is required, and a missing one throws here; a missing event id reads as
        // -1.
        val user = intent.getParcelableExtra<RC2User>(EXTRA_USER)!!
        val eventId = intent.getIntExtra(EXTRA_EVENT_ID, -1)
        supportActionBar?.title = user.fullName

        // After recreation the fragment manager restores the tagged form, so a new one is added
        // only when none is attached yet; replacing it again would discard the restored fragment.
        if (collectForm() == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.framelayout,
                    CollectFormFragment.getEditUserDetailsInstance(eventId, user.toRC2Candidate(), user.emailAddress, true),
                    TAG_COLLECT_FORM
                )
                .commit()
        }

        binding.bottomBar.setPrimaryButtonText(R.string.btn_submit)
        binding.bottomBar.addOnPrimaryButtonClickedListener { collectForm()?.submitClicked() }
        binding.layoutSelectCollectForm.setOnClickListener {
            CollectFormSelectionDialogFragment.getAddCandidateInstance(eventId, collectForm()?.selectedCollectForm)
                .show(supportFragmentManager, null)
        }
    }

    /**
     * Safe cast: null when no fragment has the tag or it is another type, which turns the callers'
     * ?. calls into no-ops.
     */
    private fun collectForm() = supportFragmentManager.findFragmentByTag(TAG_COLLECT_FORM) as? CollectFormFragment<*, *>

    override fun onCollectFormSelected(formName: String) {
        binding.textCollectFormName.text = formName
    }

    override fun onDefaultCollectFormLoaded() {
    }

    /**
     * closeAfterCollecting is not consulted: a saved edit always ends the screen with RESULT_OK.
     */
    override fun onCandidateAdded(collectFormResponse: RC2User, closeAfterCollecting: Boolean) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_USER, collectFormResponse))
        finish()
    }

    override fun onDisclaimerErrorScroll(offset: Int) {
        // The form fragment sits inside the activity's scroll view, so scrolling to a failing
        // disclaimer happens here.
        binding.scrollCollectForm.smoothScrollTo(0, offset)
    }

    override fun onItemsSaved(requestCode: Int, selectedItems: Set<RC2Form>) {
        collectForm()?.formSelected(selectedItems)
    }
}
