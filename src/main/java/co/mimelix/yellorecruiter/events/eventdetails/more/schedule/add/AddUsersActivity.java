/*
 * Screen for adding staff or candidates to a session or an interview, driven by the presenter from
 * the base class through the overridden callbacks. The static builders put the event, the staff
 * flag, the session or interview and, optionally, the confirmation flag into the intent extras.
 * Tapping the search bar fades it out and then opens the search screen with a shared-element
 * transition. A RESULT_OK from that screen is passed back unchanged as this screen's result, and
 * this screen finishes. The no-results callbacks throw, because only the search screen is expected
 * to receive them.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.databinding.ActivitySessionAddAttendeesBinding;
import co.mimelix.yellorecruiter.utils.animation.FadeInAnimation;
import co.mimelix.yellorecruiter.utils.animation.FadeOutAnimation;
import co.mimelix.yellorecruiter.utils.animation.SharedElementTransitionCompat;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;

public class AddUsersActivity extends BaseAddUsersActivity {

    /**
     * Matched in onActivityResult to recognise a return from the search screen started by either
     * search method.
     */
    private static final int REQUEST_USER_SEARCH = 34532;

    @BindView(R.id.frame_text_search) FrameLayout searchFrameLayout;
    @BindView(R.id.text_search) TextView searchText;

    /**
     * String resource id set by setUpStaffLayout or setUpCandidateLayout; it stays 0 until one of
     * them has run.
     */
    private int defaultEmptyText;

    /**
     * Extras are keyed "event", "staff", "session" and "confirmation".
     */
    public static Intent getStartIntent(Context context, RC2Event event, RC2Session session, boolean isStaff, boolean allowConfirmation) {
        Intent intent = getBaseIntent(context, event, isStaff);
        intent.putExtra("session", session);
        intent.putExtra("confirmation", allowConfirmation);
        return intent;
    }

    /**
     * Puts no "confirmation" extra; the overload below adds it.
     */
    public static Intent getStartIntent(Context context, RC2Event event, RC2Interview interview, boolean isStaff) {
        Intent intent = getBaseIntent(context, event, isStaff);
        intent.putExtra("interview", interview);
        return intent;
    }

    public static Intent getStartIntent(Context context, RC2Event event, RC2Interview interview, boolean isStaff, boolean allowConfirmation) {
        Intent intent = getStartIntent(context, event, interview, isStaff);
        intent.putExtra("confirmation", allowConfirmation);
        return intent;
    }

    private static Intent getBaseIntent(Context context, RC2Event rc2Event, boolean isStaff) {
        Intent intent = new Intent(context, AddUsersActivity.class);
        intent.putExtra("event", rc2Event);
        intent.putExtra("staff", isStaff);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_close_24dp, android.R.color.white);

        // Arguments are multi-select true and alert icons false, so rows here never show the
        // missing-contact warning.
        AddAttendeeAdapter adapter = AddAttendeeAdapter.getAdapter(this, true, false, getSupportFragmentManager());
        setListAdapter(adapter);
        adapter.setItemSelectedListener(this);

        // The sheet's callbacks come back to this activity, and the sheet starts hidden.
        bottomSheet.setListener(this);
        bottomSheet.hide();

        emptySearchView.removeSearchIcon();
    }

    @Override
    protected View getContentView() {
        ActivitySessionAddAttendeesBinding binding = ActivitySessionAddAttendeesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The search methods fade this text out before leaving, so it is faded back in when the
        // screen returns.
        FadeInAnimation.start(searchText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the search request is forwarded, with its data unchanged. Every
        // result still reaches the base class.
        if (requestCode == REQUEST_USER_SEARCH && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes the bottom sheet first; the screen closes only when hide() returns false.
        if (!bottomSheet.hide()) {
            super.onBackPressed();
        }
    }

    @Override
    public void setUpStaffLayout(boolean isInterview) {
        if (getSupportActionBar() != null) {
            if (isInterview) {
                getSupportActionBar().setTitle(R.string.interview_add_staff_page_title);
            } else {
                getSupportActionBar().setTitle(R.string.session_schedule_add_staff);
            }
        }
        searchText.setText(R.string.searchbar_placeholder);
        defaultEmptyText = R.string.session_schedule_add_staff_empty;
    }

    @Override
    public void setUpCandidateLayout(boolean isInterview, boolean showCheckboxes) {
        if (getSupportActionBar() != null) {
            if (isInterview) {
                getSupportActionBar().setTitle(R.string.interview_add_candidate_page_title);
            } else {
                getSupportActionBar().setTitle(R.string.session_schedule_add_candidates);
            }
        }
        searchText.setText(R.string.searchbar_placeholder);
        defaultEmptyText = R.string.event_empty_candidates;
        // The checkbox area from the base layout is shown only when the caller asks for it.
        checkboxesLayout.setVisibility(showCheckboxes ? View.VISIBLE : View.GONE);
    }

    @Override
    public void startSessionSearch(RC2Event event, RC2Session rc2Session, boolean isStaff, boolean allowConfirmation) {
        Intent searchIntent = AddUsersSearchActivity.getStartIntent(this, event, rc2Session, isStaff, allowConfirmation);
        // The search screen opens only after the fade-out completes, and searchFrameLayout serves
        // as the shared element for the transition.
        FadeOutAnimation.start(searchText, () -> SharedElementTransitionCompat.startActivityForResult(
                this, searchIntent, searchFrameLayout, Integer.valueOf(REQUEST_USER_SEARCH)));
    }

    @Override
    public void startInterviewSearch(RC2Event event, RC2Interview rc2Interview, boolean isStaff, boolean allowConfirmation) {
        Intent searchIntent = AddUsersSearchActivity.getStartIntent(this, event, rc2Interview, isStaff, allowConfirmation);
        FadeOutAnimation.start(searchText, () -> SharedElementTransitionCompat.startActivityForResult(
                this, searchIntent, searchFrameLayout, Integer.valueOf(REQUEST_USER_SEARCH)));
    }

    @Override
    public int getDefaultEmptyText() {
        return defaultEmptyText;
    }

    @Override
    public void showNoResultsStaffLayout() {
        // Reaching this method throws IllegalStateException.
        throw new IllegalStateException("Should not call this in non-search screen");
    }

    @Override
    public void showNoResultsCandidateLayout() {
        throw new IllegalStateException("Should not call this in non-search screen");
    }

    @Override
    public void showOfflineUserError(String userName) {
        AlertDialogFragment.getInstance(-1, getString(R.string.batch_action_select_offline_candidate_title),
                getString(R.string.scheduling_offline_candidate, userName), null, null)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void showInterviewerConfirmationDialog(int dialogId) {
        // The dialogId is handed to the dialog so that positiveButtonPressed and
        // negativeButtonPressed can return it to the presenter.
        AlertDialogFragment.getInstance(dialogId, getString(R.string.staff_slot_confirmation_title),
                getString(R.string.staff_slot_confirmation_message),
                getString(R.string.staff_slot_confirmation_send_button),
                getString(R.string.staff_slot_confirmation_not_send_button))
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void positiveButtonPressed(int dialogId, Bundle extras) {
        getPresenter().dialogPositiveButtonPressed(dialogId);
    }

    @Override
    public void negativeButtonPressed(int dialogId, Bundle extras) {
        getPresenter().dialogNegativeButtonPressed(dialogId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items.
        return true;
    }

    @OnClick(R.id.text_search)
    public void searchClicked() {
        getPresenter().searchClicked();
    }
}
