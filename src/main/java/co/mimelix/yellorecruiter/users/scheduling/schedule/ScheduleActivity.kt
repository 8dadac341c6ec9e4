/*
 * Opens the scheduling flow for one candidate or for a batch. createPresenter reads a
 * SchedulingManager from the launching intent. The presenter then calls setupDefaultLayout or
 * setupBatchLayout to set the titles, and later calls the view methods here to show errors or move
 * on to search, selection or confirmation. The scheduling options dialog is added under a fixed
 * tag while options load, then found by that tag to be filled or dismissed. Unlike the invite
 * search screen, attaching to an event is supported here and leads to
 * ScheduleConfirmationActivity.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule

import android.content.Context
import android.content.Intent

import androidx.annotation.StringRes

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.users.scheduling.BaseSchedulingActivity
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOption
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDialogFragment
import co.mimelix.yellorecruiter.users.scheduling.schedule.search.ScheduleEventSearchActivity
import co.mimelix.yellorecruiter.users.scheduling.schedule.selection.ScheduleSelectionActivity
import co.mimelix.yellorecruiter.users.scheduling.schedule.selection.confirmation.ScheduleConfirmationActivity
import co.mimelix.yellorecruiter.utils.animation.SharedElementTransitionCompat

import com.pridenor.rc2module.fragments.AlertDialogFragment

import java.util.Locale

class ScheduleActivity : BaseSchedulingActivity<ScheduleView, SchedulePresenter>(),
    ScheduleView,
    SchedulingOptionsDialogFragment.SchedulingOptionsListener {

    override fun createPresenter(): SchedulePresenter {
        // The key must match what attachIntentExtras writes in getStartIntent. If the extra is
        // missing, the null goes to the presenter unchanged.
        val schedulingManager = intent.getParcelableExtra<SchedulingManager>("scheduling_manager")
        return SchedulePresenter(schedulingManager)
    }

    override fun setupDefaultLayout(firstName: String) {
        setupLayout(R.string.schedule_title, firstName)
    }

    override fun setupBatchLayout(count: Int) {
        setupLayout(R.string.batch_action_scheduling_page_title, count)
    }

    /**
     * The argument is a String first name for a single candidate or an Int count for a batch. For
     * example, count 3 puts 3 into the batch title, and the footer then uses the lowercased
     * candidates title instead of a name.
     */
    private fun setupLayout(@StringRes mainTitle: Int, firstNameOrBatchNumber: Any) {
        // The Any value is passed as the format argument, so the title string resource must accept
        // either a name or a number in that slot.
        supportActionBar?.title = getString(mainTitle, firstNameOrBatchNumber)
        supportActionBar?.setSubtitle(R.string.invite_schedule_page_subtitle)
        // Only a String counts as a name. Every other type, including the Int batch count, falls
        // to the else branch, which lowercases the candidates title using the device default
        // locale.
        val candidates = when (firstNameOrBatchNumber) {
            is String -> firstNameOrBatchNumber
            else -> getString(R.string.session_details_candidates_page_title).toLowerCase(Locale.getDefault())
        }
        setFooterInstructionsText(getString(R.string.schedule_search_for_other_event, candidates))
    }

    override fun startSearchActivity(schedulingManager: SchedulingManager) {
        // searchFrameLayout comes from the base class and serves as the shared element, so the
        // search field animates into the search screen.
        SharedElementTransitionCompat.startActivity(
            this,
            ScheduleEventSearchActivity.getStartIntent(this, schedulingManager),
            searchFrameLayout
        )
    }

    override fun showOfflineError() {
        AlertDialogFragment
            .getOfflineInstance(R.string.schedule_offline_error)
            .show(supportFragmentManager, null)
    }

    override fun showSchedulingOptionsLoading() {
        // It is added under TAG_SCHEDULING_OPTIONS_DIALOG, so showScheduleOptions and
        // dismissSchedulingOptionsDialog only affect the dialog after this call. The invite search
        // screen passes false here instead of true.
        SchedulingOptionsDialogFragment.getInstance(true)
            .show(supportFragmentManager, TAG_SCHEDULING_OPTIONS_DIALOG)
    }

    /**
     * If no matching fragment is found, the as? cast gives null and the dismiss call is skipped.
     */
    override fun dismissSchedulingOptionsDialog() {
        (supportFragmentManager.findFragmentByTag(TAG_SCHEDULING_OPTIONS_DIALOG) as? SchedulingOptionsDialogFragment)?.dismiss()
    }

    /**
     * Interview and session selection both go through startScheduleSelectionActivity, so they open
     * the same screen with the same manager.
     */
    override fun showInterviewSelection(schedulingManager: SchedulingManager) {
        startScheduleSelectionActivity(schedulingManager)
    }

    override fun showSessionSelection(schedulingManager: SchedulingManager) {
        startScheduleSelectionActivity(schedulingManager)
    }

    private fun startScheduleSelectionActivity(schedulingManager: SchedulingManager) {
        startActivity(ScheduleSelectionActivity.getStartIntent(this, schedulingManager))
    }

    /**
     * If the tagged dialog is not present, the options are discarded without error.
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

    override fun showAttachToEvent(schedulingManager: SchedulingManager) {
        // Attaching to an event skips selection and goes straight to confirmation.
        startActivity(ScheduleConfirmationActivity.getStartIntent(this, schedulingManager))
    }

    override fun showAPIError() {
        AlertDialogFragment.getApiErrorInstance(R.string.schedule_api_error).show(supportFragmentManager, null)
    }

    override fun showIsPastError() {
        // The invite past-event title is reused here, with a message specific to scheduling.
        AlertDialogFragment.getInstance(
            -1, getString(R.string.invite_to_past_event_title),
            getString(R.string.scheduling_to_past_event_message),
            null, null
        ).show(supportFragmentManager, null)
    }

    override fun onSchedulingOptionClicked(selectedSchedulingOption: SchedulingOption) {
        // Called by the options dialog. The choice is passed straight to the presenter, which
        // decides which show method to call next.
        presenter.onSchedulingOptionClicked(selectedSchedulingOption)
    }

    companion object {
        /**
         * This has the same value as the tag in InviteEventSearchActivity, but each activity keeps
         * its own private copy for its own fragment manager.
         */
        private const val TAG_SCHEDULING_OPTIONS_DIALOG = "tag_scheduling_options_dialog"

        @JvmStatic
        fun getStartIntent(context: Context, schedulingManager: SchedulingManager): Intent {
            val intent = Intent(context, ScheduleActivity::class.java)
            // The manager is attached by the base class helper, and createPresenter reads it back.
            attachIntentExtras(intent, schedulingManager)
            return intent
        }
    }
}
