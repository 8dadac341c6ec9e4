/*
 * Runs the search screen for picking an interview or session to schedule. It plugs
 * schedule-specific adapters into the base search activity and sends each row selection to the
 * presenter's scheduleSelected. It opens the confirmation screen for a result. The empty-list text
 * and the offline error dialog depend on the scheduling flow. The SchedulingManager travels in the
 * start intent and is read back from it when the empty text is chosen.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.search;

import android.content.Context;
import android.content.Intent;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.schedule.selection.confirmation.ScheduleConfirmationActivity;
import co.mimelix.yellorecruiter.users.scheduling.schedule.selection.lists.ScheduleInterviewAdapter;
import co.mimelix.yellorecruiter.users.scheduling.schedule.selection.lists.ScheduleSessionAdapter;
import co.mimelix.yellorecruiter.users.scheduling.selection.search.BaseSchedulingSelectionSearchActivity;
import co.mimelix.yellorecruiter.users.scheduling.selection.search.SchedulingSelectionSearchPresenter;
import co.mimelix.yellorecruiter.users.scheduling.selection.search.SchedulingSelectionSearchView;

import com.pridenor.rc2module.fragments.AlertDialogFragment;

public class ScheduleSelectionSearchActivity extends BaseSchedulingSelectionSearchActivity<SchedulingSelectionSearchPresenter<SchedulingSelectionSearchView>,SchedulingSelectionSearchView> {

    /**
     * Request code for starting the confirmation screen, so its result can be told apart from
     * others.
     */
    static final int REQUEST_CODE_SCHEDULED_CANDIDATE = 2632;

    public static Intent getStartIntent(Context context, SchedulingManager schedulingManager){
        Intent intent = new Intent(context, ScheduleSelectionSearchActivity.class);
        // Stores the manager under EXTRA_SCHEDULING_MANAGER; getDefaultEmptyText depends on it
        // being there.
        attachIntentExtras(intent,schedulingManager);
        return intent;
    }

    @Override
    protected BaseRecyclerAdapter getInterviewAdapter() {
        ScheduleInterviewAdapter adapter = ScheduleInterviewAdapter.getAdapter(this);
        // The presenter is cast to reach scheduleSelected, so tapping an interview row hands that
        // item to the presenter.
        adapter.setListener(((SchedulingSelectionSearchPresenter) getPresenter())::scheduleSelected);
        return adapter;
    }

    @Override
    protected BaseRecyclerAdapter getSessionAdapter() {
        ScheduleSessionAdapter adapter = ScheduleSessionAdapter.getAdapter(this);
        // Session rows use the same presenter callback as interview rows.
        adapter.setListener(((SchedulingSelectionSearchPresenter) getPresenter())::scheduleSelected);
        return adapter;
    }

    @Override
    public void showConfirmation(SchedulingManager schedulingManager) {
        Intent intent = ScheduleConfirmationActivity.getStartIntent(this,schedulingManager);
        startActivityForResult(intent, REQUEST_CODE_SCHEDULED_CANDIDATE);
    }

    @Override
    public int getDefaultEmptyText() {
        // Requires that the activity was started through getStartIntent, so the manager extra is
        // present.
        SchedulingManager schedulingManager = getIntent().getParcelableExtra(EXTRA_SCHEDULING_MANAGER);
        // A session-type manager shows the session search text; any other shows the interview
        // text.
        return schedulingManager.isSessionType() ? R.string.session_search_background : R.string.interviews_search_background;
    }

    @Override
    public void showOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.schedule_offline_error).show(getSupportFragmentManager(),null);
    }
}
