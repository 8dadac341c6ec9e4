/*
 * Screen where a recruiter picks an event to invite one or more candidates to, driven by an
 * InvitePresenter built from the SchedulingManager carried in the start intent. The presenter
 * decides what happens and calls back into the view methods here to set titles, open the search,
 * selection or confirmation screens, or show alert dialogs. The scheduling options dialog is first
 * shown in a loading state under a fixed tag, then found again by that tag to be filled with
 * options or dismissed. Picks made in that dialog and in the email template dialog come back
 * through listener callbacks and are passed on to the presenter.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogFragment
import co.mimelix.yellorecruiter.users.email.template.EmailTemplateDialogFragment
import co.mimelix.yellorecruiter.users.scheduling.BaseSchedulingActivity
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager
import co.mimelix.yellorecruiter.users.scheduling.invite.search.InviteEventSearchActivity
import co.mimelix.yellorecruiter.users.scheduling.invite.selection.InviteSelectionActivity
import co.mimelix.yellorecruiter.users.scheduling.invite.selection.confirmation.InviteConfirmationActivity
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOption
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDialogFragment
import co.mimelix.yellorecruiter.utils.animation.SharedElementTransitionCompat

import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2EmailTemplate

import java.util.Locale

class InviteActivity : BaseSchedulingActivity<InviteView, InvitePresenter>(),
    InviteView,
    SchedulingOptionsDialogFragment.SchedulingOptionsListener,
    SelectionListDialogFragment.OnItemsSavedListener<RC2EmailTemplate> {

    override fun createPresenter(): InvitePresenter {
        // If the intent has no "scheduling_manager" extra, getParcelableExtra returns null and the
        // presenter is built with null; getStartIntent attaches the manager through
        // attachIntentExtras.
        return InvitePresenter(intent.getParcelableExtra<SchedulingManager>("scheduling_manager"))
    }

    /**
     * Single-candidate title: the first name is formatted into the title and is also used as the
     * footer label.
     */
    override fun setupDefaultLayout(firstName: String) {
        setupLayout(R.string.invite_title, firstName)
    }

    /**
     * Batch title: the candidate count is formatted into the title, and the footer uses a generic
     * label instead.
     */
    override fun setupBatchLayout(amount: Int) {
        setupLayout(R.string.batch_action_inviting_page_title, amount)
    }

    /**
     * titleArgs must hold at least one value, because titleArgs[0] is read for the footer label;
     * both callers pass exactly one.
     */
    private fun setupLayout(actionBarTitleResId: Int, vararg titleArgs: Any) {
        val actionBar = supportActionBar
        actionBar?.title = getString(actionBarTitleResId, *titleArgs)
        actionBar?.setSubtitle(R.string.invite_schedule_page_subtitle)

        // The type of the first argument tells the two callers apart. With "Ana" the footer names
        // Ana. With the Int 3 from a batch, the footer uses the candidates page title, lowercased.
        val allEventsLabel = if (titleArgs[0] is String) {
            titleArgs[0] as String
        } else {
            // Lowercased with the device locale so the label fits inside the footer sentence.
            getString(R.string.session_details_candidates_page_title).toLowerCase(Locale.getDefault())
        }
        setFooterInstructionsText(getString(R.string.invite_schedule_search_for_other_event, allEventsLabel))
    }

    override fun startSearchActivity(schedulingManager: SchedulingManager) {
        // searchFrameLayout is the shared element, so the search box carries over into the search
        // screen's transition.
        SharedElementTransitionCompat.startActivity(
            this,
            InviteEventSearchActivity.getStartIntent(this, schedulingManager),
            searchFrameLayout
        )
    }

    override fun inviteEvent(schedulingManager: SchedulingManager) {
        startActivity(InviteConfirmationActivity.getStartIntent(this, schedulingManager))
    }

    override fun showNoRSVP() {
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.invite_event_no_rsvp_title),
            getString(R.string.invite_event_no_rsvp_message),
            null,
            null
        )
            .show(supportFragmentManager, null)
    }

    override fun showOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.send_invites_offline_error)
            .show(supportFragmentManager, null)
    }

    override fun showAPIError() {
        AlertDialogFragment.getApiErrorInstance(R.string.schedule_api_error)
            .show(supportFragmentManager, null)
    }

    override fun showIsPastError() {
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.invite_to_past_event_title),
            getString(R.string.invite_to_past_event_message),
            null,
            null
        )
            .show(supportFragmentManager, null)
    }

    override fun showEmailTemplateDialog() {
        EmailTemplateDialogFragment.getInstance(null, false, false)
            .show(supportFragmentManager, null)
    }

    override fun showSchedulingOptionsLoading() {
        SchedulingOptionsDialogFragment.getInstance(false)
            .show(supportFragmentManager, TAG_SCHEDULING_OPTIONS_DIALOG)
    }

    /**
     * Finds the dialog by its tag, so this does nothing if no options dialog is attached.
     */
    override fun dismissSchedulingOptionsDialog() {
        (supportFragmentManager.findFragmentByTag(
            TAG_SCHEDULING_OPTIONS_DIALOG
        ) as? SchedulingOptionsDialogFragment)?.dismiss()
    }

    /**
     * Interview and session selection open the same screen; the two calls differ only in the
     * manager they pass along.
     */
    override fun showInterviewSelection(schedulingManager: SchedulingManager) {
        startActivity(InviteSelectionActivity.getStartIntent(this, schedulingManager))
    }

    override fun showSessionSelection(schedulingManager: SchedulingManager) {
        startActivity(InviteSelectionActivity.getStartIntent(this, schedulingManager))
    }

    override fun showAttachToEvent(schedulingManager: SchedulingManager) {
        // Throws UnsupportedOperationException, so the presenter must never route the invite flow
        // to attaching.
        throw UnsupportedOperationException("Inviting should not be able to attach to events.")
    }

    /**
     * Fills the dialog opened by showSchedulingOptionsLoading. If that dialog is gone, for example
     * dismissed or not yet added, the options are dropped.
     */
    override fun showScheduleOptions(schedulingOptions: Set<SchedulingOption>) {
        (supportFragmentManager.findFragmentByTag(
            TAG_SCHEDULING_OPTIONS_DIALOG
        ) as? SchedulingOptionsDialogFragment)?.showSchedulingOptions(schedulingOptions)
    }

    override fun showNoSchedulesOrSessionsError() {
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.event_schedule_empty_title),
            getString(R.string.event_schedule_empty),
            null,
            null
        ).show(supportFragmentManager, null)
    }

    override fun onSchedulingOptionClicked(selectedSchedulingOption: SchedulingOption) {
        presenter.onSchedulingOptionClicked(selectedSchedulingOption)
    }

    /**
     * requestCode is ignored, so a selection from any email template dialog is treated as the
     * template to use.
     */
    override fun onItemsSaved(requestCode: Int, selectedItems: Set<RC2EmailTemplate>) {
        presenter.onEmailTemplateSelected(selectedItems)
    }

    companion object {

        /**
         * Shared by show, find and dismiss, so the loading dialog and the later updates reach the
         * same fragment.
         */
        private const val TAG_SCHEDULING_OPTIONS_DIALOG = "tag_scheduling_options_dialog"

        @JvmStatic
        fun getStartIntent(context: Context, schedulingManager: SchedulingManager): Intent {
            val intent = Intent(context, InviteActivity::class.java)
            attachIntentExtras(intent, schedulingManager)
            return intent
        }
    }
}
