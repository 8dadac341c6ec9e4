/*
 * Lists schedules to choose from and passes each slot tap to ScheduleSelectionPresenter, which it
 * builds from the SchedulingManager stored in its arguments. setInterviewAdapter and
 * setSessionAdapter install one of two adapters, and both report taps back through
 * scheduleSelected. startConfirmation opens ScheduleConfirmationActivity for a result. If that
 * activity cancels with the forbidden-error marker, this fragment finishes its host activity.
 * Offline, already-attached and deleted-schedule errors appear as dialogs in the child fragment
 * manager.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.lists;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.schedule.selection.confirmation.ScheduleConfirmationActivity;
import co.mimelix.yellorecruiter.users.scheduling.schedule.selection.search.ScheduleSelectionSearchActivity;
import co.mimelix.yellorecruiter.users.scheduling.selection.lists.BaseSchedulingSelectionFragment;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.ScheduleItem;

public class ScheduleSelectionFragment extends BaseSchedulingSelectionFragment<BaseRecyclerAdapter<ScheduleItem, RecyclerView.ViewHolder>,
        ScheduleSelectionPresenter, ScheduleSelectionView> implements ScheduleSelectionView, ScheduleSelectedInterface {

    /**
     * onActivityResult finishes the host only when the extra named ON_RESULT_FORBIDDEN_ERROR holds
     * exactly this value.
     */
    static final int DIALOG_FORBIDDEN_ERROR = 89042;
    static final String ON_RESULT_FORBIDDEN_ERROR = "on_result_forbidden_error";
    static final int REQUEST_CODE_SCHEDULED_CANDIDATE = 80;

    public static ScheduleSelectionFragment getInstance(SchedulingManager schedulingManager){
        ScheduleSelectionFragment fragment = new ScheduleSelectionFragment();
        // createPresenter reads the manager back from these arguments under "scheduling_manager".
        Bundle bundle = getBaseBundle(schedulingManager);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showSearch(SchedulingManager schedulingManager) {
        Intent intent= ScheduleSelectionSearchActivity.getStartIntent(getActivity(), schedulingManager);
        startSchedulingSearchActivity(intent, 123);
    }

    @Override
    public ScheduleSelectionPresenter createPresenter() {
        // Relies on getInstance having set the arguments; a fragment built any other way has none
        // to read.
        return new ScheduleSelectionPresenter((SchedulingManager) getArguments().getParcelable("scheduling_manager"));
    }

    @Override
    public void setInterviewAdapter() {
        ScheduleInterviewAdapter adapter = ScheduleInterviewAdapter.getAdapter(getContext());
        // Set before the adapter is installed because the adapter hands its listener to each
        // holder when it creates it; holders created earlier would keep a null listener.
        adapter.setListener(this);
        setSchedulingAdapter(adapter);
    }

    @Override
    public void setSessionAdapter() {
        ScheduleSessionAdapter adapter = ScheduleSessionAdapter.getAdapter(getContext());
        adapter.setListener(this);
        setSchedulingAdapter(adapter);
    }

    @Override
    public void scheduleSelected(ScheduleItem schedule, ScheduleItem slot) {
        // Both adapters route slot taps here, and the presenter decides what follows.
        getPresenter().itemSelected(schedule, slot);
    }

    @Override
    public void showOfflineError() {
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.getOfflineInstance(R.string.schedule_offline_error);
        alertDialogFragment.show(getChildFragmentManager(), null);
    }

    @Override
    public void userAlreadyAttached(String name) {
        AlertDialogFragment fragment = AlertDialogFragment.getInstance(-1,
                getString(R.string.master_event_schedule_candidate_schedule_conflict_header),
                getString(R.string.schedule_candidate_already_attached_error, name), null,
                null);
        fragment.show(getChildFragmentManager(), null);
    }

    @Override
    public void startConfirmation(SchedulingManager schedulingManager) {
        Intent intent = ScheduleConfirmationActivity.getStartIntent(getContext(), schedulingManager);
        // The outcome comes back through onActivityResult under REQUEST_CODE_SCHEDULED_CANDIDATE.
        startActivityForResult(intent, REQUEST_CODE_SCHEDULED_CANDIDATE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold. RESULT_CANCELED with the extra set to 89042 finishes the
        // host. RESULT_OK, a null intent or a missing extra (read as -1) leaves the screen open.
        if (requestCode == REQUEST_CODE_SCHEDULED_CANDIDATE && resultCode == Activity.RESULT_CANCELED && data != null
                && data.getIntExtra(ON_RESULT_FORBIDDEN_ERROR,-1) == DIALOG_FORBIDDEN_ERROR) {
            getActivity().finish();
        }
    }

    @Override
    public void showDeletedError() {
        AlertDialogFragment fragment = AlertDialogFragment.getApiErrorInstance(R.string.event_schedule_load_session_deleted_error);
        fragment.show(getChildFragmentManager(), null);
    }

}
