/*
 * Drives the event search screen used while scheduling; it is the view for
 * ScheduleEventSearchPresenter and also listens to the scheduling options dialog. The presenter is
 * built from the SchedulingManager in the launching intent. The presenter asks for the options
 * dialog to be shown with loading, fills it through showScheduleOptions, and closes it through
 * dismissSchedulingOptionsDialog. Each of those steps finds the same dialog by tag. A tap in the
 * dialog comes back through onSchedulingOptionClicked to the presenter, which then opens selection
 * or confirmation, or reports an error.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.search

import android.content.Context
import android.content.Intent

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.events.eventsearch.EventSearchAdapter
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOption
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDialogFragment
import co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionActivity
import co.mimelix.yellorecruiter.users.scheduling.schedule.selection.confirmation.ScheduleConfirmationActivity
import co.mimelix.yellorecruiter.users.scheduling.search.BaseSchedulingEventSearchActivity

import com.pridenor.rc2module.fragments.AlertDialogFragment

class ScheduleEventSearchActivity :
    BaseSchedulingEventSearchActivity<ScheduleEventSearchView, ScheduleEventSearchPresenter>(), ScheduleEventSearchView, SchedulingOptionsDialogFragment.SchedulingOptionsListener {

    override fun createPresenter(): ScheduleEventSearchPresenter {
        // The presenter works on whatever manager the launching intent carries under this key.
        val schedulingManager = intent.getParcelableExtra<SchedulingManager>("scheduling_manager")
        return ScheduleEventSearchPresenter(schedulingManager)
    }

    override fun showSchedulingOptionsLoading() {
        // Passing true here is what the loading call uses. The tag lets later calls find this same
        // dialog instance.
        SchedulingOptionsDialogFragment.getInstance(true)
            .show(supportFragmentManager, TAG_SCHEDULING_OPTIONS_DIALOG)
    }

    /**
     * If no dialog with the tag is showing, the safe cast yields null and nothing happens.
     */
    override fun dismissSchedulingOptionsDialog() {
        (supportFragmentManager.findFragmentByTag(TAG_SCHEDULING_OPTIONS_DIALOG) as? SchedulingOptionsDialogFragment)?.dismiss()
    }

    override fun showInterviewSelection(schedulingManager: SchedulingManager) {
        // Interview and session selection both open ScheduleSelectionActivity with the manager
        // they are given.
        startActivity(ScheduleSelectionActivity.getStartIntent(this, schedulingManager))
    }

    override fun showSessionSelection(schedulingManager: SchedulingManager) {
        startActivity(ScheduleSelectionActivity.getStartIntent(this, schedulingManager))
    }

    override fun showAttachToEvent(schedulingManager: SchedulingManager) {
        startActivity(ScheduleConfirmationActivity.getStartIntent(this, schedulingManager))
    }

    /**
     * This fills the dialog opened by showSchedulingOptionsLoading. If that dialog is gone, the
     * options are silently dropped.
     */
    override fun showScheduleOptions(schedulingOptions: Set<SchedulingOption>) {
        (supportFragmentManager.findFragmentByTag(TAG_SCHEDULING_OPTIONS_DIALOG) as? SchedulingOptionsDialogFragment)?.showSchedulingOptions(schedulingOptions)
    }

    override fun showNoSchedulesOrSessionsError() {
        // Error dialogs are shown without a tag, so nothing later looks them up or dismisses them.
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.event_schedule_empty_title),
            getString(R.string.event_schedule_empty), null, null
        )
            .show(supportFragmentManager, null)
    }

    override fun onSchedulingOptionClicked(selectedSchedulingOption: SchedulingOption) {
        presenter.onSchedulingOptionClicked(selectedSchedulingOption)
    }

    override fun showOfflineSchedulingError() {
        AlertDialogFragment.getOfflineInstance(R.string.schedule_offline_error)
                .show(supportFragmentManager, null)
    }

    override fun showIsPastError() {
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.invite_to_past_event_title),
            getString(R.string.scheduling_to_past_event_message), null, null
        )
            .show(supportFragmentManager, null)
    }

    override fun createListAdapter(): EventSearchAdapter {
        return EventSearchAdapter.getAdapter(this, this)
    }

    override fun getEmptyResultsStringResource(): Int {
        return R.string.scheduling_event_search_empty
    }

    /**
     * This overrides the base hook with a no-op, so this screen sets up no sticky headers.
     */
    override fun setupStickyHeaders() {}

    companion object {

        private const val TAG_SCHEDULING_OPTIONS_DIALOG = "tag_scheduling_options_dialog"

        @JvmStatic
        fun getStartIntent(
            context: Context,
            schedulingManager: SchedulingManager
        ): Intent {
            // The base class's attachIntentExtras writes the manager into the new intent; also
            // then returns that intent.
            return Intent(context, ScheduleEventSearchActivity::class.java).also {
                attachIntentExtras(
                    it,
                    schedulingManager
                )
            }
        }
    }
}
