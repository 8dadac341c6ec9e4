/*
 * Opens the scheduling selection screen for the schedule flow. It supplies the single and batch
 * titles from string resources and the list fragment, and leaves the shared behaviour to
 * BaseSchedulingSelectionActivity.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection;

import android.content.Context;
import android.content.Intent;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.schedule.selection.lists.ScheduleSelectionFragment;
import co.mimelix.yellorecruiter.users.scheduling.selection.BaseSchedulingSelectionActivity;
import co.mimelix.yellorecruiter.users.scheduling.selection.SchedulingSelectionPresenter;
import co.mimelix.yellorecruiter.users.scheduling.selection.lists.BaseSchedulingSelectionFragment;

public class ScheduleSelectionActivity extends BaseSchedulingSelectionActivity<SchedulingSelectionPresenter> {
    /**
     * The manager reaches the activity as intent extras written by attachIntentExtras, so a caller
     * needs only a context and the manager.
     */
    public static Intent getStartIntent(final Context context, final SchedulingManager manager) {
        final Intent intent = new Intent(context, ScheduleSelectionActivity.class);

        attachIntentExtras(intent, manager);

        return intent;
    }

    @Override
    protected String getTitleString(final String firstName) {
        // Puts the first name into schedule_title; getBatchTitleString below does the same with
        // the candidate count in batch_action_scheduling_page_title.
        return getString(R.string.schedule_title, firstName);
    }

    @Override
    protected String getBatchTitleString(final int numberOfCandidates) {
        return getString(R.string.batch_action_scheduling_page_title, numberOfCandidates);
    }

    @Override
    protected BaseSchedulingSelectionFragment createSchedulingSelectionFragment(final SchedulingManager manager) {
        return ScheduleSelectionFragment.getInstance(manager);
    }
}
