/*
 * Runs the event search step of the invite flow. createPresenter reads a SchedulingManager from
 * the launching intent and hands it to the presenter, which then calls back into the view methods
 * here to show dialogs or move to the next screen. The scheduling options dialog is added under a
 * fixed tag while options load; later calls find it by that tag to fill it in or dismiss it. Email
 * templates picked in the template dialog come back through onItemsSaved and go to the presenter.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.search

import android.content.Context
import android.content.Intent

import androidx.annotation.StringRes

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogFragment.OnItemsSavedListener
import co.mimelix.yellorecruiter.events.eventsearch.EventSearchAdapter
import co.mimelix.yellorecruiter.users.email.template.EmailTemplateDialogFragment
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager
import co.mimelix.yellorecruiter.users.scheduling.invite.selection.InviteSelectionActivity
import co.mimelix.yellorecruiter.users.scheduling.invite.selection.confirmation.InviteConfirmationActivity
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOption
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDialogFragment
import co.mimelix.yellorecruiter.users.scheduling.search.BaseSchedulingEventSearchActivity

import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2EmailTemplate

class InviteEventSearchActivity :
    BaseSchedulingEventSearchActivity<InviteEventSearchView, InviteEventSearchPresenter>(),
    InviteEventSearchView,
    SchedulingOptionsDialogFragment.SchedulingOptionsListener,
    OnItemsSavedListener<RC2EmailTemplate> {

    override fun createPresenter(): InviteEventSearchPresenter {
        // getStartIntent only calls attachIntentExtras, so this key must match whatever that base
        // helper writes. If the extra is missing, the null is passed on to the presenter
        // unchanged.
        val schedulingManager = intent.getParcelableExtra<SchedulingManager>("scheduling_manager")
        return InviteEventSearchPresenter(schedulingManager)
    }

    override fun createListAdapter(): EventSearchAdapter {
        return EventSearchAdapter.getAdapter(this, this)
    }

    override fun setupStickyHeaders() {
        // intentionally empty, no need for implementation in this case
    }

    override fun inviteEvent(schedulingManager: SchedulingManager) {
        // A direct invite skips the options dialog and selection screens and opens confirmation
        // with the manager as it was given.
        startActivity(InviteConfirmationActivity.getStartIntent(this, schedulingManager))
    }

    override fun showNoRSVP() {
        // The dialog is shown with a null tag, so it cannot be found again by tag the way the
        // scheduling options dialog can.
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.invite_event_no_rsvp_title),
            getString(R.string.invite_event_no_rsvp_message),
            null,
            null
        ).show(supportFragmentManager, null)
    }

    override fun showIsPastError() {
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.invite_to_past_event_title),
            getString(R.string.invite_to_past_event_message),
            null,
            null
        ).show(supportFragmentManager, null)
    }

    override fun showEmailTemplateDialog() {
        // This activity implements OnItemsSavedListener<RC2EmailTemplate>, and onItemsSaved below
        // passes the saved templates to the presenter.
        EmailTemplateDialogFragment.getInstance(null, false, false)
            .show(supportFragmentManager, null)
    }

    override fun showSchedulingOptionsLoading() {
        // It is added under TAG_SCHEDULING_OPTIONS_DIALOG so showScheduleOptions and
        // dismissSchedulingOptionsDialog can find it later. Those calls only have an effect after
        // this one. ScheduleActivity passes true to getInstance here, and this screen passes
        // false.
        SchedulingOptionsDialogFragment.getInstance(false)
            .show(supportFragmentManager, TAG_SCHEDULING_OPTIONS_DIALOG)
    }

    override fun onSchedulingOptionClicked(selectedSchedulingOption: SchedulingOption) {
        presenter.onSchedulingOptionClicked(selectedSchedulingOption)
    }

    /**
     * If no fragment with the tag is present, or it is not a SchedulingOptionsDialogFragment, the
     * as? cast yields null and nothing is dismissed.
     */
    override fun dismissSchedulingOptionsDialog() {
        (supportFragmentManager.findFragmentByTag(TAG_SCHEDULING_OPTIONS_DIALOG) as? SchedulingOptionsDialogFragment)?.dismiss()
    }

    /**
     * Interview and session selection both open the same InviteSelectionActivity with the manager
     * unchanged.
     */
    override fun showInterviewSelection(schedulingManager: SchedulingManager) {
        startActivity(InviteSelectionActivity.getStartIntent(this, schedulingManager))
    }

    override fun showSessionSelection(schedulingManager: SchedulingManager) {
        startActivity(InviteSelectionActivity.getStartIntent(this, schedulingManager))
    }

    override fun showAttachToEvent(schedulingManager: SchedulingManager) {
        // The invite flow does not support attaching to an event. The presenter must never pick
        // this path, because calling it throws.
        throw UnsupportedOperationException("Inviting should not be able to attach to events.")
    }

    /**
     * The options are sent to the dialog opened by showSchedulingOptionsLoading. If that dialog is
     * gone or was never added, the options are dropped without error.
     */
    override fun showScheduleOptions(schedulingOptions: Set<SchedulingOption>) {
        (supportFragmentManager.findFragmentByTag(TAG_SCHEDULING_OPTIONS_DIALOG) as? SchedulingOptionsDialogFragment)
            ?.showSchedulingOptions(schedulingOptions)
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

    @StringRes
    override fun getEmptyResultsStringResource(): Int {
        // This message is shown when the event search returns no results.
        return R.string.scheduling_event_search_empty
    }

    override fun showOfflineSchedulingError() {
        AlertDialogFragment
            .getOfflineInstance(R.string.send_invites_offline_error)
            .show(supportFragmentManager, null)
    }

    override fun onItemsSaved(position: Int, selectedItems: Set<RC2EmailTemplate>) {
        // position is ignored. The whole saved set is passed on, even if it is empty.
        presenter.onEmailTemplateSelected(selectedItems)
    }

    companion object {
        /**
         * Shared by the show, fill and dismiss calls so they all address the same dialog instance.
         */
        private const val TAG_SCHEDULING_OPTIONS_DIALOG = "tag_scheduling_options_dialog"

        @JvmStatic
        fun getStartIntent(context: Context, schedulingManager: SchedulingManager): Intent {
            val intent = Intent(context, InviteEventSearchActivity::class.java)
            // The manager is attached by the base class helper, and createPresenter reads it back.
            attachIntentExtras(intent, schedulingManager)
            return intent
        }
    }
}
