/*
 * Lets the user pick one candidate of an event and schedule them into an interview slot. It reads
 * the event and interview from the launch extras, hands them to the presenter, and shows the
 * candidates in a selectable list that search view queries filter. Tapping a row goes through the
 * presenter, which opens a bottom sheet. The sheet's primary button passes the checkbox choices
 * back to the presenter. On success the screen returns RESULT_OK with the user under
 * EXTRA_SELECTED_USER and finishes, and failures appear as alert dialogs.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.addcandidate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SearchView;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapter;
import co.mimelix.yellorecruiter.databinding.ActivityAddCandidateBinding;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BottomSheet;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.CustomSnackbar;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;

import timber.log.Timber;

public class AddCandidateActivity extends BaseActivity<AddCandidateView, AddCandidatePresenter> implements AddCandidateView,
		SelectionListAdapter.ItemSelectedListener<RC2User>, BottomSheet.BottomSheetListener, BottomBar.OnBottomBarButtonClicked {

	/**
	 * Result extra key under which showScheduledCandidate returns the scheduled RC2User to the
	 * caller.
	 */
	public final static String EXTRA_SELECTED_USER = "selected_user";
	/**
	 * Dialog id for the slot-full alert, matched in positiveButtonPressed so that only that dialog
	 * closes the screen; the other alerts here use -1.
	 */
	private static final int DIALOG_SLOT_FULL = 234;

	// Intent extras
	private final static String EXTRA_EVENT = "event";
	private final static String EXTRA_INTERVIEW = "interview";

	// Views
	@BindView(R.id.toolbar) BrandedToolbar toolbar;
	@BindView(R.id.search_add_candidate) SearchView searchView;
	@BindView(R.id.lcerecyclerview) LCERecyclerView recyclerView;
	@BindView(R.id.bottomsheet_add_candidate) BottomSheet bottomSheet;
	@BindView(R.id.checkbox_add_candidate_text_confirmation) CheckBox textConfirmationCheckBox;
	@BindView(R.id.checkbox_add_candidate_email_confirmation) CheckBox emailConfirmationCheckBox;

	// Adapter
	AddCandidateAdapter addCandidateAdapter;

	/**
	 * Event and interview are put as extras because createPresenter reads them back through
	 * getEvent and getInterview when the presenter is built.
	 */
	public static Intent getStartIntent(Context context, RC2Event event, RC2Interview interview) {
		Intent intent = new Intent(context, AddCandidateActivity.class);
		intent.putExtra(EXTRA_EVENT, event);
		intent.putExtra(EXTRA_INTERVIEW, interview);
		return intent;
	}

	/**
	 * Static and takes any view, so the scheduled message can be shown on a screen other than this
	 * one; the dismiss action runs an empty handler.
	 */
	public static void showAddCandidateConfirmation(View view) {
		CustomSnackbar.make(view, R.string.add_candidate_scheduled, -1)
				.setAction(R.string.dismiss, v -> {
				}).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupToolbar(R.id.toolbar, true);
		setHomeButtonImage(R.drawable.ic_close_24dp, android.R.color.white);

		// The adapter reports row taps back to this activity, which forwards them to the
		// presenter; pull-to-refresh is turned off since nothing here handles a refresh.
		addCandidateAdapter = AddCandidateAdapter.getAdapter(this);
		addCandidateAdapter.setItemSelectedListener(this);
		recyclerView.setAdapter(addCandidateAdapter);
		recyclerView.setEmptyText(R.string.event_empty_candidates);
		recyclerView.getRefreshLayout().setEnabled(false);

		bottomSheet.setListener(this);
		// The sheet starts hidden and is opened only through showBottomSheet.
		bottomSheet.hide();

		// Looks up the platform search plate by resource name to clear its background;
		// getIdentifier returns 0 for an unknown name, and the null check covers the plate not
		// being found.
		int searchPlateId = getResources().getIdentifier("android:id/search_plate", null, null);

		View plate = searchView.findViewById(searchPlateId);
		if (plate != null) {
			plate.setBackgroundColor(Color.TRANSPARENT);
		}

		// Query text changes stream to the presenter, which filters the candidates and answers
		// through onBindResults.
		getPresenter().subscribeToQueryEvents(GenericSearchViewQueryTextEvent.queryTextChangeEvents(searchView));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// When hide() reports that it closed the open sheet, back only closes the sheet; otherwise
		// the screen handles back normally.
		if (!bottomSheet.hide()) {
			super.onBackPressed();
		}
	}

	@Override
	protected View getContentView() {
		ActivityAddCandidateBinding binding = ActivityAddCandidateBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	public AddCandidatePresenter createPresenter() {
		// The presenter needs both launch extras later, for the database query and the schedule
		// request.
		return new AddCandidatePresenter(getEvent(), getInterview());
	}

	@Override
	public void showLoading() {
		recyclerView.showLoading(false);
	}

	@Override
	public void showList(List<RC2User> list) {
		addCandidateAdapter.setItems(list);
		recyclerView.showContent();
	}

	@Override
	public void showEmptyLayout() {

	}

	@Override
	public void setEmptyText(CharSequence query) {
		// Puts the current query into the empty message, so an empty search result names what was
		// searched for.
		recyclerView.setEmptyText(getString(R.string.add_candidate_empty_search, query));
	}

	@Override
	public void setSearchQuery(CharSequence query) {

	}

	@Override
	public void showError(Throwable e) {
		Timber.e(e);
	}

	@Override
	public void showCloseButton(boolean visible) {

	}

	@Override
	public void showBottomSheet(boolean userOnline) {
		// Confirmation checkboxes show only when the presenter passes true, which it does for
		// interviews that are not past.
		int visibility = userOnline ? View.VISIBLE : View.GONE;
		emailConfirmationCheckBox.setVisibility(visibility);
		textConfirmationCheckBox.setVisibility(visibility);

		bottomSheet.show();
	}

	@Override
	public void showScheduledCandidate(RC2User scheduledUser) {
		// Returns the chosen user to the caller and closes the screen.
		setResult(RESULT_OK, getIntentWithScheduledCandidate(scheduledUser));
		finish();
	}

	@Override
	public void itemSelected(RC2User item, boolean selected) {
		// Forwards both select and deselect taps; the presenter acts only on selections.
		getPresenter().selectUser(item, selected);
	}

	@Override
	public void bottomSheetShown() {
		// Pads the list by the sheet's height so the checked row can scroll above the sheet;
		// getCheckedPosition needs a checked row, which exists when the sheet opened from a
		// selection.
		recyclerView.setPadding(0, 0, 0, bottomSheet.getHeight());
		recyclerView.getRecyclerView().smoothScrollToPosition(addCandidateAdapter.getCheckedPosition());
	}

	@Override
	public void bottomSheetDismissed(boolean canceled) {
		// Removes the padding and clears the presenter's selection, which also unchecks the
		// adapter rows, so a dismissed sheet leaves nothing selected.
		recyclerView.setPadding(0, 0, 0, 0);
		getPresenter().deselectUser();
	}

	@Override
	public void onBottomBarButtonClicked(int buttonId) {
		// The primary button schedules the candidate with the checkbox choices; the secondary
		// only closes the sheet.
		if (buttonId == BottomBar.BUTTON_PRIMARY) {
			getPresenter().scheduleCandidateClicked(emailConfirmationCheckBox.isChecked(), textConfirmationCheckBox.isChecked());
		} else if (buttonId == BottomBar.BUTTON_SECONDARY) {
			bottomSheet.hide();
		}
	}

	private RC2Event getEvent() {
		return getIntent().getParcelableExtra(EXTRA_EVENT);
	}

	private RC2Interview getInterview() {
		return getIntent().getParcelableExtra(EXTRA_INTERVIEW);
	}

	/**
	 * Reuses the launching intent, so the returned intent still carries the event and interview
	 * extras beside EXTRA_SELECTED_USER.
	 */
	Intent getIntentWithScheduledCandidate(RC2User scheduledUser) {
		Intent intent = getIntent();
		intent.putExtra(EXTRA_SELECTED_USER, scheduledUser);
		return intent;
	}

	@Override
	public void showNoPhoneNumberError(String firstName) {
		AlertDialogFragment.getInstance(-1,
				getString(R.string.candidate_profile_no_phone_number_title),
				getString(R.string.candidate_profile_no_phone_number_sending_text_confirmation_message, firstName), null, null)
				.show(getSupportFragmentManager(), null);
	}

	@Override
	public void showNoEmailAddressError(String firstName) {
		AlertDialogFragment.getInstance(-1,
				getString(R.string.candidate_profile_no_email_address_title),
				getString(R.string.candidate_profile_no_email_address_sending_email_confirmation_message, firstName), null, null)
				.show(getSupportFragmentManager(), null);
	}

	@Override
	public void showOfflineUserError(String firstName) {
		AlertDialogFragment.getInstance(-1,
				getString(R.string.batch_action_select_offline_candidate_title),
				getString(R.string.scheduling_offline_candidate, firstName), null, null)
				.show(getSupportFragmentManager(), null);
	}

	@Override
	public void showSlotFullError(String candidateName) {
		// Uses DIALOG_SLOT_FULL instead of -1 so that this dialog's positive button closes the
		// screen.
		AlertDialogFragment.getInstance(DIALOG_SLOT_FULL,
				getString(R.string.session_schedule_conflict_title),
				getString(R.string.schedule_candidate_interview_no_longer_empty_message, candidateName), null, null)
				.show(getSupportFragmentManager(), null);
	}

	@Override
	public void hideBottomSheet() {
		bottomSheet.hide();
	}

	@Override
	public void deselectItems() {
		addCandidateAdapter.deselectItems();
	}

	@Override
	public void positiveButtonPressed(int dialogId, Bundle extras) {
		// Only the slot-full dialog closes the screen here; every other dialog id falls through to
		// the base handling.
		if (dialogId == DIALOG_SLOT_FULL) {
			finish();
		} else {
			super.positiveButtonPressed(dialogId, extras);
		}
	}

	@Override
	public void showOfflineError() {
		AlertDialogFragment.getOfflineInstance(R.string.schedule_offline_error)
				.show(getSupportFragmentManager(), null);
	}

	@Override
	public void showConflictError(int numConflicts, String candidateName) {
		// The plural form is chosen by numConflicts, which is also the first format argument, with
		// the candidate name second; for example, the presenter's 409 path passes 1.
		AlertDialogFragment.getInstance(-1,
				getString(R.string.schedule_conflict_header),
				getResources().getQuantityString(R.plurals.session_schedule_conflict_candidate_message, numConflicts, numConflicts, candidateName),
				null, null).show(getSupportFragmentManager(), null);
	}
}
