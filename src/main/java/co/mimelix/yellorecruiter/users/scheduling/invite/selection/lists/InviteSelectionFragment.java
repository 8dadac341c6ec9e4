/*
 * Hosts the invite selection list, passing user actions to InviteSelectionPresenter and showing
 * the dialogs and screens it asks for. Results from the search and confirmation screens replace
 * the presenter's selected items, and a template chosen in the dialog goes to
 * onEmailTemplateSelected. Selection changes on the adapter go through the presenter, which can
 * refuse one by calling deselectItem here.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.lists;

import android.app.Activity;
import android.content.Intent;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapter;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder;
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogFragment;
import co.mimelix.yellorecruiter.users.email.template.EmailTemplateDialogFragment;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchActivity;
import co.mimelix.yellorecruiter.users.scheduling.selection.lists.BaseSchedulingSelectionFragment;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class InviteSelectionFragment extends BaseSchedulingSelectionFragment<SelectionListAdapter<ScheduleItem, SelectionListAdapterViewHolder>,
        InviteSelectionPresenter, InviteSelectionView>
        implements InviteSelectionView, SelectionListDialogFragment.OnItemsSavedListener<RC2EmailTemplate> {

    /**
     * Arguments are built by getBaseBundle from the manager; createPresenter later reads a
     * SchedulingManager under "scheduling_manager" from them.
     */
    public static InviteSelectionFragment getInstance(SchedulingManager schedulingManager) {
        InviteSelectionFragment fragment = new InviteSelectionFragment();
        fragment.setArguments(getBaseBundle(schedulingManager));

        return fragment;
    }

    @Override
    public InviteSelectionPresenter createPresenter() {
        return new InviteSelectionPresenter(((SchedulingManager) getArguments().getParcelable("scheduling_manager")));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results from search or confirmation are handled here: the list under
        // "selected_items" replaces the presenter's selection, and anything else goes to the base
        // handling.
        if ((requestCode == REQUEST_SEARCH || requestCode == REQUEST_CONFIRM) && resultCode == Activity.RESULT_OK) {
            ArrayList scheduleItems = data.getParcelableArrayListExtra("selected_items");
            getPresenter().updateSelectedItems(scheduleItems);
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setInterviewAdapter() {
        // Interview and session lists use the same InviteAdapter, which picks row types per item.
        setSchedulingAdapter(InviteAdapter.getAdapter(getContext()));
    }

    @Override
    public void setSessionAdapter() {
        setSchedulingAdapter(InviteAdapter.getAdapter(getContext()));
    }

    @Override
    public void showData(List<ScheduleItem> scheduleItemList) {
        super.showData(scheduleItemList);

        // Set after the base showData, the listener sends each change to the presenter's
        // itemSelected, where a refused selection is undone.
        schedulingAdapter.setItemSelectedListener(
                getPresenter()::itemSelected);
    }

    @Override
    public void showSearch(SchedulingManager schedulingManager) {
        startSchedulingSearchActivity(InviteSelectionSearchActivity.getStartIntent(getActivity(),
                schedulingManager), REQUEST_SEARCH);
    }

    @Override
    public void showOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.send_invites_offline_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void showSessionPast() {
        AlertDialogFragment.getInstance(-1, getString(R.string.invite_to_past_session_title),
                getString(R.string.invite_to_past_session_message), null, null).show(getChildFragmentManager(), null);
    }

    @Override
    public void showSessionFull() {
        AlertDialogFragment.getInstance(-1, getString(R.string.invite_no_availability_title),
                getString(R.string.invite_session_no_availability_message), null, null).show(getChildFragmentManager(), null);
    }

    @Override
    public void deselectItem(ScheduleItem scheduleItem) {
        // Only InviteAdapter supports deselection; any other adapter is reported with
        // ClassCastException.
        if (schedulingAdapter instanceof InviteAdapter)
            ((InviteAdapter) schedulingAdapter).deselectItem(scheduleItem);
        else
            throw new ClassCastException(schedulingAdapter.toString() + " must be of type InviteAdapter");
    }

    @Override
    public void showEmailTemplateDialog() {
        // Templates saved in this dialog come back through onItemsSaved.
        EmailTemplateDialogFragment.getInstance(null, false, false).show(getChildFragmentManager(), null);
    }

    @Override
    public void showInterviewPast() {
        AlertDialogFragment.getInstance(-1, getString(R.string.invite_to_past_interview_title),
                getString(R.string.invite_to_past_interview_message), null, null).show(getChildFragmentManager(), null);
    }

    @Override
    public void showSlotsFull() {
        AlertDialogFragment.getInstance(-1, getString(R.string.invite_no_availability_title),
                getString(R.string.invite_schedule_no_availability_message), null, null).show(getChildFragmentManager(), null);
    }

    @Override
    public void onItemsSaved(int requestCode, Set<RC2EmailTemplate> emailTemplates) {
        // requestCode is ignored; the presenter requires exactly one template in the set.
        getPresenter().onEmailTemplateSelected(emailTemplates);
    }
}
