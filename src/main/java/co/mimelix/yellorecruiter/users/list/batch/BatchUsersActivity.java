/*
 * Lets the user pick several of an event's candidates and run one action on all of them: e-mail,
 * export, invite, schedule or check-in. BatchUsersPresenter owns the rules: which menu items are
 * visible, the selection checks and the offline checks. It answers through the many BatchUsersView
 * callbacks, which open dialogs or the next screen. AttendeeListAdapter holds the selection. Row
 * taps, the select-all box and search query events all flow into the presenter, and the menu
 * actions send it a copy of the current selection. Confirmations come back through
 * positiveButtonPressed, keyed by dialog id. The type parameters and getMenuRes let a subclass
 * bring its own view, presenter and menu.
 */
package co.mimelix.yellorecruiter.users.list.batch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.MenuRes;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.databinding.ActivityBatchUsersBinding;
import co.mimelix.yellorecruiter.events.attendees.AttendeeListAdapter;
import co.mimelix.yellorecruiter.events.eventdetails.checkin.CheckInDialogFragment;
import co.mimelix.yellorecruiter.events.eventdetails.export.ExportDialogFragment;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.email.UserEmailActivity;
import co.mimelix.yellorecruiter.users.list.batch.search.BatchSearchView;
import co.mimelix.yellorecruiter.users.scheduling.invite.InviteActivity;
import co.mimelix.yellorecruiter.users.scheduling.schedule.ScheduleActivity;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.utils.UserSortType;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Batch screen: several of an event's candidates are picked (with search and select-all) and then
 * e-mailed, exported, invited, scheduled or checked in together.
 */
public class BatchUsersActivity<V extends BatchUsersView, P extends BatchUsersPresenter<V>> extends BaseActivity<V, P>
        implements BatchUsersView, BatchSearchView.Listener, AttendeeListAdapter.AttendeeListAdapterInterface,
        CheckInDialogFragment.CheckInInterface, ExportDialogFragment.ExportInterface {

    /**
     * Extra keys shared with subclasses; createPresenter reads the sort type as a Serializable,
     * while the event and user are Parcelables.
     */
    protected static final String EXTRA_EVENT = "event";
    protected static final String EXTRA_USER = "user";
    protected static final String EXTRA_SORT_TYPE = "sort_type";

    /**
     * Dialog ids that positiveButtonPressed matches on; dialogs shown with -1 match neither, so
     * their buttons trigger nothing here.
     */
    static final int DIALOG_CHECK_IN = 3501;
    static final int DIALOG_SOME_WITHOUT_EMAIL = 3502;

    protected BatchSearchView batchSearchView;
    protected CheckBox selectAllCheckbox;
    protected View selectAllLayout;
    protected LCERecyclerView recyclerView;
    protected AttendeeListAdapter adapter;

    /** Set while the code changes the select-all box, so the change is not taken as a click. */
    private boolean settingSelectAll;

    public static Intent getStartIntent(Context context, RC2Event event, RC2User user, UserSortType sortType) {
        Intent intent = new Intent(context, BatchUsersActivity.class);
        intent.putExtra(EXTRA_EVENT, event);
        intent.putExtra(EXTRA_USER, user);
        intent.putExtra(EXTRA_SORT_TYPE, sortType);
        return intent;
    }

    /**
     * The views are pulled out of the binding into protected fields so subclasses can reach them.
     */
    @Override
    protected View getContentView() {
        ActivityBatchUsersBinding binding = ActivityBatchUsersBinding.inflate(getLayoutInflater());
        batchSearchView = binding.batchSearchView;
        selectAllCheckbox = binding.checkboxSelectAll;
        selectAllLayout = binding.layoutSelectAll;
        recyclerView = binding.lcerecyclerview;
        return binding.getRoot();
    }

    /**
     * The adapter is put in multi-select mode with checkboxes, and pull-to-refresh is turned off.
     * The select-all listener passes !settingSelectAll, so the presenter can tell a user tap from
     * a programmatic change. The final sizeChanged puts the starting count in the title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_close_24dp, android.R.color.white);

        adapter = AttendeeListAdapter.getAdapter(this);
        adapter.setMultiSelect(true);
        adapter.setShowCheckbox(true);
        adapter.setListener(this);
        recyclerView.setPullToRefresh(false);
        recyclerView.setAdapter(adapter);

        batchSearchView.setListener(this);
        selectAllCheckbox.setOnCheckedChangeListener((button, checked) ->
                getPresenter().onSelectAllCheckBoxClicked(!settingSelectAll, checked, adapter.getFilteredItems()));
        sizeChanged();
    }

    /**
     * The cast to P is unchecked; a subclass using another presenter type must override this, or
     * it will fail where P is used as that type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public P createPresenter() {
        Intent intent = getIntent();
        return (P) new BatchUsersPresenter<V>(intent.getParcelableExtra(EXTRA_EVENT),
                intent.getParcelableExtra(EXTRA_USER), (UserSortType) intent.getSerializableExtra(EXTRA_SORT_TYPE));
    }

    @MenuRes
    protected int getMenuRes() {
        return R.menu.menu_batch_users;
    }

    /**
     * Visibility comes from the presenter each time the menu is built. The check-in item is not
     * toggled here, so it keeps the visibility set in the menu resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(getMenuRes(), menu);
        setMenuVisibility(menu, R.id.action_email, getPresenter().isEmailVisible());
        setMenuVisibility(menu, R.id.action_export, getPresenter().isExportVisible());
        setMenuVisibility(menu, R.id.action_invite, getPresenter().isInviteVisible());
        setMenuVisibility(menu, R.id.action_schedule, getPresenter().isScheduleVisible());
        return true;
    }

    /**
     * Skips ids the inflated menu lacks, so a subclass menu without some of these items still
     * works.
     */
    protected void setMenuVisibility(Menu menu, int itemId, boolean visible) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            item.setVisible(visible);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selection is copied into a new set before it is handed on, so later changes to the
        // adapter's selection do not change what the action received.
        Set<RC2User> selected = getSelectedUsers();
        int id = item.getItemId();
        if (id == R.id.action_email) {
            getPresenter().emailClicked(selected);
        } else if (id == R.id.action_export) {
            getPresenter().exportClicked(selected);
        } else if (id == R.id.action_invite) {
            getPresenter().inviteClicked(selected);
        } else if (id == R.id.action_schedule) {
            getPresenter().scheduleClicked(selected);
        } else if (id == R.id.action_check_in) {
            // Check-in first asks the presenter for a confirmation; the actual check-in runs only
            // from positiveButtonPressed.
            getPresenter().checkInCandidatesConfirm(selected);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    protected Set<RC2User> getSelectedUsers() {
        return new HashSet<>(adapter.getSelected());
    }

    @Override
    public void positiveButtonPressed(int dialogId, Bundle extras) {
        if (dialogId == DIALOG_CHECK_IN) {
            getPresenter().checkInCandidates();
        } else if (dialogId == DIALOG_SOME_WITHOUT_EMAIL) {
            // Continuing past the "some have no e-mail" warning re-reads the current selection
            // rather than reusing the set from the menu tap.
            getPresenter().goToEmailScreen(getSelectedUsers());
        }
    }

    // region AttendeeListAdapterInterface

    /**
     * A tap toggles the user in the selection.
     */
    @Override
    public void onAttendeeClick(RC2User user) {
        // The current state is passed to setSelected, and userSelected is given its opposite,
        // which is the row's new state.
        boolean wasSelected = adapter.isSelected(user);
        adapter.setSelected(user, wasSelected);
        getPresenter().userSelected(user, !wasSelected);
    }

    @Override
    public void onAttendeeLongPress(RC2User user) {
        onAttendeeClick(user);
    }

    // endregion

    @Override
    public void onSearchViewAdded(Observable<GenericSearchViewQueryTextEvent> queryEvents) {
        getPresenter().subscribeToQueryEvents(queryEvents);
    }

    /**
     * Only records RESULT_OK for the caller; the screen stays open, unlike exportSent, which
     * closes it.
     */
    @Override
    public void batchCheckInCandidates(int numCandidates) {
        setResult(RESULT_OK);
    }

    @Override
    public void exportSent() {
        finish();
    }

    // region BatchUsersView

    @Override
    public void showLoading() {
        recyclerView.showLoading(false);
    }

    @Override
    public void showAttendees(List<RC2User> attendees) {
        adapter.setItems(attendees);
        recyclerView.showContent();
    }

    /**
     * Selects the user passed in the start intent; a null user leaves the selection empty.
     */
    @Override
    public void selectDefaultSelected(RC2User user) {
        if (user != null) {
            adapter.setSelected(user, false);
        }
    }

    /**
     * The title shows the selection count, for example "3 selected"; with no action bar the count
     * is not shown.
     */
    @Override
    public void sizeChanged() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.count_selected, adapter.getSelected().size()));
        }
    }

    /**
     * Takes only the adapter's filtered items, so with a search active just the matching users are
     * selected.
     */
    @Override
    public void selectAll() {
        adapter.setSelected(new HashSet<>(adapter.getFilteredItems()));
    }

    @Override
    public void clearAll() {
        // deselectItems is followed by a full redraw so every row's checkbox shows it is cleared.
        adapter.deselectItems();
        adapter.notifyDataSetChanged();
    }

    /**
     * The flag stays true only during setChecked, so the checked-change listener it fires reports
     * this as not user-driven; it has to be reset afterwards or later real taps would be missed.
     */
    @Override
    public void setSelectAllCheckboxChecked(boolean checked) {
        settingSelectAll = true;
        selectAllCheckbox.setChecked(checked);
        settingSelectAll = false;
    }

    @Override
    public void showGenericError() {
        AlertDialogFragment.getGenericApiErrorInstance().show(getSupportFragmentManager(), null);
    }

    @Override
    public void showOfflineError() {
        AlertDialogFragment.getOfflineInstance().show(getSupportFragmentManager(), null);
    }

    @Override
    public void showCheckInOfflineError() {
        AlertDialogFragment.getOfflineInstance().show(getSupportFragmentManager(), null);
    }

    @Override
    public void showCheckInSelectionError() {
        showSelectionError();
    }

    @Override
    public void checkInCandidatesConfirmDialog() {
        AlertDialogFragment.getInstance(DIALOG_CHECK_IN, getString(R.string.mark_candidate_checked),
                getString(R.string.count_selected, adapter.getSelected().size()),
                getString(R.string.btn_yes), getString(R.string.btn_no))
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void checkInCandidates(RC2Event event, Set<RC2User> selected) {
        CheckInDialogFragment.Companion.getInstance(event, selected).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showEmail(Set<RC2User> selected, RC2Event event) {
        startActivity(UserEmailActivity.getStartIntent(this, selected, event));
    }

    @Override
    public void showEmailSelectionError(boolean isStaff) {
        showSelectionError();
    }

    @Override
    public void showInvite(SchedulingManager schedulingManager) {
        startActivity(InviteActivity.getStartIntent(this, schedulingManager));
    }

    @Override
    public void showInviteOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.send_invites_offline_error).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showInviteSelectionError() {
        showSelectionError();
    }

    @Override
    public void showExport(RC2Event event, Set<RC2User> selected) {
        ExportDialogFragment.getInstance(event, selected).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showExportOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.batch_export_data_offline_error).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showExportSelectionError() {
        showSelectionError();
    }

    /**
     * Shown with id -1 and no buttons; it is only a notice and offers no way to carry on.
     */
    @Override
    public void showNoCandidatesSelectedHaveEmails() {
        AlertDialogFragment.getInstance(-1, getString(R.string.candidate_profile_no_email_address_title),
                getString(R.string.candidate_profile_no_email_address_emailing_message), null, null)
                .show(getSupportFragmentManager(), null);
    }

    /**
     * "Continue" maps to DIALOG_SOME_WITHOUT_EMAIL, which goes on to the e-mail screen; the count
     * parameter is not used in the dialog.
     */
    @Override
    public void showSomeCandidatesHaveNoEmails(String usersWithMissingEmail, int userWithMissingEmailCount) {
        AlertDialogFragment.getInstance(DIALOG_SOME_WITHOUT_EMAIL, getString(R.string.candidate_profile_no_email_address_title),
                usersWithMissingEmail, getString(R.string.btn_continue), getString(R.string.cancel))
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void showSchedule(SchedulingManager schedulingManager) {
        startActivity(ScheduleActivity.getStartIntent(this, schedulingManager));
    }

    @Override
    public void showScheduleOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.schedule_offline_error).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showEmailOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.sending_email_offline_error).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showScheduleSelectionError() {
        showSelectionError();
    }

    @Override
    public void showOfflineDataError(String firstName) {
        AlertDialogFragment.getInstance(-1, getString(R.string.batch_action_select_offline_candidate_title),
                getString(R.string.scheduling_offline_candidate, firstName), null, null)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void deselectItem(RC2User item) {
        adapter.setSelected(item, true);
    }

    /**
     * Unlike selectAll, this also refreshes the title count.
     */
    @Override
    public void selectItems(List<RC2User> users) {
        adapter.setSelected(new HashSet<>(users));
        sizeChanged();
    }

    @Override
    public void showCloseButton() {
        batchSearchView.showCloseButton();
    }

    @Override
    public void hideCloseButton() {
        batchSearchView.hideCloseButton();
    }

    @Override
    public void showSelectAllLayout() {
        selectAllLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSelectAllLayout() {
        selectAllLayout.setVisibility(View.GONE);
    }

    @Override
    public void restoreLastQuery(CharSequence lastQuery) {
        batchSearchView.restoreQuery(lastQuery, false);
    }

    // endregion

    protected void showSelectionError() {
        AlertDialogFragment.getInstance(-1, getString(R.string.missing_selection_requirement_error_title),
                getString(R.string.count_selected, 0), null, null)
                .show(getSupportFragmentManager(), null);
    }
}
