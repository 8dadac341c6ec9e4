/*
 * Runs the screen where users are picked and added to a session or an interview slot. It only acts
 * as the presenter's view and leaves every decision to the presenter. onCreate wires the search
 * adapter, bottom sheet, bottom bar, check boxes and warning icons to presenter calls.
 * createPresenter reads the intent extras and builds the session presenter when a "session" extra
 * is present, otherwise the interview one. The list adapter is not made here: it arrives through
 * setUpAttendeeAdapter, which the session presenter calls in start, and every method that uses
 * getListAdapter relies on that. A successful add finishes the activity with RESULT_OK and a
 * snackbar option for the caller.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.base.search.ActivitySearchAdapter;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapter;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add.usersdialog.SimpleUser;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.slotdetail.add.InterviewAddUsersPresenter;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.SessionScheduleAttendeesFragment;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;
import co.mimelix.yellorecruiter.utils.SnackbarOption;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BottomSheet;
import co.mimelix.yellorecruiter.views.ClearToggleSearchView;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shared part of the add-users screens (list and search): the selectable user list, the bottom
 * sheet with the add button and the confirmation check boxes, and the presenter built from the
 * intent (a session or an interview slot).
 */
public abstract class BaseAddUsersActivity extends BaseActivity<AddUsersView, AddUsersPresenter<AddUsersView>>
        implements AddUsersView, ActivitySearchAdapter.SearchableActivity,
        SelectionListAdapter.ItemSelectedListener<RC2User>, BottomSheet.BottomSheetListener {

    /** Request code of the overbooking dialog; its positive answer posts anyway. */
    static final int DIALOG_EXCEEDING_SEATS = 634;

    /**
     * These fields are filled by BaseAddUsersActivity_ViewBinding, which throws if any id is
     * missing from the layout, and they are set back to null on unbind.
     */
    @BindView(R.id.lceview) LCERecyclerView recyclerView;
    @BindView(R.id.layout_empty) EmptySearchView emptySearchView;
    @BindView(R.id.bottomsheet_add_attendee) BottomSheet bottomSheet;
    @BindView(R.id.bottom_bar) BottomBar bottomBar;
    @BindView(R.id.layout_checkboxes) View checkboxesLayout;
    @BindView(R.id.checkbox_add_candidate_email_confirmation) CheckBox emailConfirmationCheckbox;
    @BindView(R.id.checkbox_add_candidate_text_confirmation) CheckBox textConfirmationCheckbox;
    @BindView(R.id.image_email_warning) ImageView emailWarningImage;
    @BindView(R.id.image_text_warning) ImageView textWarningImage;

    /**
     * Holds the recycler view, the empty view and the list adapter. setListAdapter and
     * getListAdapter delegate to it, so it must be built before either is called.
     */
    protected ActivitySearchAdapter<BaseAddUsersActivity, AddAttendeeAdapter> activitySearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The listeners below dereference the bound view fields, so those fields must already be
        // set when super.onCreate returns.
        super.onCreate(savedInstanceState);
        activitySearchAdapter = new ActivitySearchAdapter<>(this, recyclerView, emptySearchView);
        bottomSheet.setListener(this);
        // The presenter gets a new set copied from the adapter's selection, so later taps do not
        // change the set it received.
        bottomBar.addOnBottomBarButtonClickedListener(buttonId ->
                getPresenter().bottomBarClicked(buttonId, new HashSet<>(getListAdapter().getSelected())));
        // Check box changes go to the presenter as they happen. CompoundButton also calls this
        // listener when setChecked really changes the state, so presenter-driven changes come back
        // here too.
        emailConfirmationCheckbox.setOnCheckedChangeListener((button, checked) -> getPresenter().emailCheckedChanged(checked));
        textConfirmationCheckbox.setOnCheckedChangeListener((button, checked) -> getPresenter().textCheckedChanged(checked));
        emailWarningImage.setOnClickListener(v -> getPresenter().emailWarningClicked());
        textWarningImage.setOnClickListener(v -> getPresenter().textWarningClicked());
    }

    /**
     * Booleans missing from the intent default to false. For example, an intent with "session" and
     * "staff" set to true gives a SessionAddUsersPresenter for staff. Without "session", the
     * "interview" extra is read instead.
     */
    @Override
    public AddUsersPresenter<AddUsersView> createPresenter() {
        Intent intent = getIntent();
        RC2Event event = intent.getParcelableExtra("event");
        boolean isStaff = intent.getBooleanExtra("staff", false);
        boolean isSearch = intent.getBooleanExtra("is_search", false);
        boolean showConfirmation = intent.getBooleanExtra("confirmation", false);
        // Only the presence of the key decides the branch, not its value.
        if (intent.hasExtra("session")) {
            RC2Session session = intent.getParcelableExtra("session");
            return new SessionAddUsersPresenter(event, session, isStaff, isSearch, showConfirmation);
        }
        RC2Interview interview = intent.getParcelableExtra("interview");
        return new InterviewAddUsersPresenter(event, interview, isStaff, isSearch, showConfirmation);
    }

    protected void setListAdapter(AddAttendeeAdapter adapter) {
        activitySearchAdapter.setListAdapter(adapter);
    }

    protected AddAttendeeAdapter getListAdapter() {
        return activitySearchAdapter.getListAdapter();
    }

    // region AddUsersView

    @Override
    public void showLoading() {
        recyclerView.showLoading(false);
    }

    @Override
    public void showAttendees(List<RC2User> userList) {
        // Needs the adapter from setUpAttendeeAdapter. It replaces the items and then switches the
        // LCE view from loading to content.
        getListAdapter().setItems(userList);
        recyclerView.showContent();
    }

    @Override
    public void showBottomSheet(int numSelected) {
        bottomSheet.show();
    }

    @Override
    public void hideBottomSheet() {
        bottomSheet.hide();
    }

    @Override
    public void clearSelection() {
        // Clears the adapter's selection and hides the sheet in the same step.
        getListAdapter().deselectItems();
        bottomSheet.hide();
    }

    @Override
    public void showConflictError(String name, boolean isInterview) {
        AlertDialogFragment.getGenericApiErrorInstance().show(getSupportFragmentManager(), null);
    }

    @Override
    public void finishWithConfirmation(boolean isSession, int slotsRemaining, String name) {
        // The name fills the placeholder of the success string.
        finishWithSnackbar(SnackbarOption.getStringOption(R.string.add_users_success_message_name, name));
    }

    @Override
    public void finishWithConfirmation(boolean isSession) {
        finishWithSnackbar(SnackbarOption.getStringOption(R.string.add_users_success_message));
    }

    /**
     * Returns the snackbar option under the attendees fragment's key, which callers read in
     * onActivityResult (SlotDetailFragment does so for REQUEST_ADD_USERS), and then closes the
     * screen.
     */
    private void finishWithSnackbar(SnackbarOption snackbarOption) {
        Intent data = new Intent();
        data.putExtra(SessionScheduleAttendeesFragment.ARGUMENT_SNACKBAR_OPTIONS, snackbarOption);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void setUpBottomSheetForSession() {
        bottomBar.setPrimaryButtonText(R.string.btn_submit);
    }

    @Override
    public void setUpBottomSheetForInterview(boolean isStaff) {
        bottomBar.setPrimaryButtonText(R.string.btn_submit);
    }

    @Override
    public void setUpAttendeeAdapter(boolean isMultiSelect, boolean showAlertIcon) {
        // Builds a new adapter on each call and registers this activity as its listener, so
        // selection changes come back through itemSelected.
        AddAttendeeAdapter adapter = AddAttendeeAdapter.getAdapter(this, isMultiSelect, showAlertIcon, getSupportFragmentManager());
        adapter.setItemSelectedListener(this);
        setListAdapter(adapter);
    }

    @Override
    public void setEmailConfirmationChecked(boolean checked) {
        emailConfirmationCheckbox.setChecked(checked);
    }

    @Override
    public void setTextConfirmationChecked(boolean checked) {
        textConfirmationCheckbox.setChecked(checked);
    }

    @Override
    public void showOfflineError(boolean isStaff) {
        AlertDialogFragment.getOfflineInstance(R.string.event_schedule_offline_error).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showGenericError() {
        AlertDialogFragment.getGenericApiErrorInstance().show(getSupportFragmentManager(), null);
    }

    @Override
    public void setSelectedUsers(Set<RC2User> users) {
        // Does nothing when users is null or when no adapter has been set up yet.
        if (users != null && getListAdapter() != null) {
            getListAdapter().setSelected(users);
        }
    }

    @Override
    public void showExceedingSeatsAlert(int filledSlots, int total) {
        // Example: with 8 of 10 seats filled, the message gets 10 as the total and 2 as the seats
        // left. The DIALOG_EXCEEDING_SEATS request code lets its answer be told apart from other
        // dialogs.
        AlertDialogFragment.getInstance(DIALOG_EXCEEDING_SEATS,
                getString(R.string.session_schedule_exceeding_seats_title),
                getString(R.string.session_schedule_exceeding_seats_message, total, total - filledSlots),
                getString(R.string.btn_yes),
                getString(R.string.btn_no))
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void disableEmailConfirmation() {
        // Unchecks before disabling, so a disabled box never shows as checked. If the box was
        // checked, the uncheck also reaches the presenter through the change listener.
        emailConfirmationCheckbox.setChecked(false);
        emailConfirmationCheckbox.setEnabled(false);
    }

    @Override
    public void modifyEmailConfirmationView(boolean enabled) {
        // Only changes whether the box can be tapped; its checked state stays as it is.
        emailConfirmationCheckbox.setEnabled(enabled);
    }

    @Override
    public void disableTextConfirmation() {
        textConfirmationCheckbox.setChecked(false);
        textConfirmationCheckbox.setEnabled(false);
    }

    @Override
    public void modifyTextConfirmationView(boolean enabled) {
        textConfirmationCheckbox.setEnabled(enabled);
    }

    @Override
    public void deselectUser(RC2User rc2User) {
        getListAdapter().setSelected(rc2User, true);
    }

    @Override
    public void showMissingEmail(boolean show) {
        // GONE rather than INVISIBLE, so a hidden warning takes no space in the row.
        emailWarningImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMissingPhone(boolean show) {
        textWarningImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Lists the users by name under the explanation.
     */
    @Override
    public void showUsersDialog(String title, String info, List<SimpleUser> simpleUsers) {
        // Each user becomes one "first last" line. With two users, the dialog shows the info text,
        // a blank line, then one name per line. With an empty list, only the info and two newlines
        // remain. Id -1 and null buttons make the dialog purely informative.
        List<String> names = new ArrayList<>();
        for (SimpleUser user : simpleUsers) {
            names.add(user.getFirstName() + " " + user.getLastName());
        }
        AlertDialogFragment.getInstance(-1, title, info + "\n\n" + TextUtils.join("\n", names), null, null)
                .show(getSupportFragmentManager(), null);
    }

    // endregion

    // region SearchView

    @Override
    public void showEmptyLayout() {
        // The search-view calls in this region forward to the search adapter, which owns the
        // search widgets.
        activitySearchAdapter.showEmptyLayout();
    }

    @Override
    public void setSearchQuery(CharSequence query) {
        activitySearchAdapter.setSearchQuery(query);
    }

    @Override
    public void showCloseButton(boolean show) {
        activitySearchAdapter.showCloseButton(show);
    }

    @Override
    public void onSearchViewCreated(ClearToggleSearchView searchView) {
        // Hands the search view's query-change stream to the presenter, which subscribes to it.
        getPresenter().subscribeToQueryEvents(GenericSearchViewQueryTextEvent.queryTextChangeEvents(searchView));
    }

    @Override
    public void restoreSearchQuery() {
        getPresenter().restoreQuery();
    }

    // endregion

    @Override
    public void itemSelected(RC2User user, boolean isSelected) {
        // Passes the toggled user together with a copy of the adapter's whole current selection.
        getPresenter().itemSelected(user, isSelected, new HashSet<>(getListAdapter().getSelected()));
    }

    @Override
    public void bottomSheetShown() {
    }

    @Override
    public void bottomSheetDismissed(boolean drag) {
        // Only a drag clears the selection through the presenter. A dismissal reported with drag
        // false changes nothing here.
        if (drag) {
            getPresenter().clearClicked();
        }
    }
}
