/*
 * Screen where the user searches interviews and sessions to invite to, built on the shared
 * scheduling search activity. Both result lists use the invite adapter and send taps to the
 * presenter's inviteSelected. The submit button goes to the presenter, which answers through the
 * show callbacks here with alert dialogs, the email template picker or the confirmation screen.
 * Once a template is picked, onItemsSaved hands it back to the presenter, which opens confirmation
 * with a manager carrying that template.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.search;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapter;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder;
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogFragment;
import co.mimelix.yellorecruiter.users.email.template.EmailTemplateDialogFragment;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.invite.selection.confirmation.InviteConfirmationActivity;
import co.mimelix.yellorecruiter.users.scheduling.invite.selection.lists.InviteAdapter;
import co.mimelix.yellorecruiter.users.scheduling.selection.search.BaseSchedulingSelectionSearchActivity;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.Set;

public class InviteSelectionSearchActivity extends BaseSchedulingSelectionSearchActivity<InviteSelectionSearchPresenter, InviteSelectionSearchView> implements
        InviteSelectionSearchView, SelectionListDialogFragment.OnItemsSavedListener<RC2EmailTemplate>
{
    /**
     * Passes the manager to attachIntentExtras; createPresenter expects a SchedulingManager parcel
     * under scheduling_manager in this intent.
     */
    public static Intent getStartIntent(Context context, SchedulingManager schedulingManager)
    {
        Intent intent = new Intent(context, InviteSelectionSearchActivity.class);
        BaseSchedulingSelectionSearchActivity.attachIntentExtras(intent, schedulingManager);
        return intent;
    }

    /**
     * Builds the presenter from the SchedulingManager parcel under scheduling_manager; the cast
     * assumes that extra holds one.
     */
    @Override
    public InviteSelectionSearchPresenter createPresenter()
    {
        return new InviteSelectionSearchPresenter((SchedulingManager) getIntent().getParcelableExtra("scheduling_manager"));
    }

    /**
     * The cast gives the method reference a parameterized listener type, since the adapter is held
     * as a raw SelectionListAdapter; interview rows and session rows both report to
     * inviteSelected.
     */
    @Override
    protected BaseRecyclerAdapter<ScheduleItem, SelectionListAdapterViewHolder> getInterviewAdapter()
    {
        SelectionListAdapter adapter = InviteAdapter.getAdapter(this);
        adapter.setItemSelectedListener((SelectionListAdapter.ItemSelectedListener<ScheduleItem>) getPresenter()::inviteSelected);
        return adapter;
    }

    @Override
    protected BaseRecyclerAdapter<ScheduleItem, SelectionListAdapterViewHolder> getSessionAdapter()
    {
        SelectionListAdapter adapter = InviteAdapter.getAdapter(this);
        adapter.setItemSelectedListener((SelectionListAdapter.ItemSelectedListener<ScheduleItem>) getPresenter()::inviteSelected);
        return adapter;
    }

    @Override
    public int getDefaultEmptyText()
    {
        return R.string.interviews_search_background;
    }

    @OnClick(R.id.text_submit)
    public void submitClicked()
    {
        getPresenter().submitClicked();
    }

    @Override
    public void showConfirmation(SchedulingManager schedulingManager)
    {
        startActivity(InviteConfirmationActivity.getStartIntent(this, schedulingManager));
    }

    /**
     * Each alert below passes -1 and two nulls to getInstance and is shown with no fragment tag.
     * Only the title and message strings differ, and the two no-availability alerts share a title
     * but not a message.
     */
    @Override
    public void showSessionPast()
    {
        AlertDialogFragment.getInstance(-1,
                getString(R.string.invite_to_past_session_title),
                getString(R.string.invite_to_past_session_message),
                null,
                null).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showSessionFull()
    {
        AlertDialogFragment.getInstance(-1,
                getString(R.string.invite_no_availability_title),
                getString(R.string.invite_session_no_availability_message),
                null,
                null).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showInterviewPast()
    {
        AlertDialogFragment.getInstance(-1,
                getString(R.string.invite_to_past_interview_title),
                getString(R.string.invite_to_past_interview_message),
                null,
                null).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showSlotsFull()
    {
        AlertDialogFragment.getInstance(-1,
                getString(R.string.invite_no_availability_title),
                getString(R.string.invite_schedule_no_availability_message),
                null,
                null).show(getSupportFragmentManager(), null);
    }

    /**
     * The presenter shows this before opening the template dialog, and again before confirmation,
     * whenever no connection is found.
     */
    @Override
    public void showOfflineError()
    {
        AlertDialogFragment.getOfflineInstance(R.string.send_invites_offline_error).show(getSupportFragmentManager(), null);
    }

    /**
     * Opens the template picker, whose saved selection comes back through onItemsSaved.
     */
    @Override
    public void showEmailTemplateDialog()
    {
        EmailTemplateDialogFragment.getInstance(null, false, false).show(getSupportFragmentManager(), null);
    }

    /**
     * The picker type is ignored; the presenter throws unless the set holds exactly one template.
     */
    @Override
    public void onItemsSaved(int pickerType, Set<RC2EmailTemplate> selectedTemplates)
    {
        getPresenter().onEmailTemplateSelected(selectedTemplates);
    }
}
