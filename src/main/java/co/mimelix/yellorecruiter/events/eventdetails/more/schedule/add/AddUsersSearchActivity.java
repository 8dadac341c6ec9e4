/*
 * Search version of the add-users screen. Its static builders create intents that always mark the
 * screen as a search and carry the event, the staff flag, and either a session or an interview,
 * with an optional confirmation flag. The layout setup callbacks record which empty-search text to
 * use, and the no-results callbacks set the empty view's text before showing it. A back press
 * first tries to collapse the bottom sheet. Dialog answers go to the presenter, except a positive
 * answer to the offline dialog, which closes the screen.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.databinding.ActivitySessionAddAttendeesSearchBinding;
import co.mimelix.yellorecruiter.utils.animation.FadeInAnimation;
import co.mimelix.yellorecruiter.utils.animation.SharedElementTransitionCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;

public class AddUsersSearchActivity extends BaseAddUsersActivity {

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    View toolbar;

    /**
     * Holds a string resource id, not text. It stays 0 until setUpStaffLayout or
     * setUpCandidateLayout runs, so getDefaultEmptyText returns 0 before then.
     */
    private int emptySearchString;

    public static Intent getStartIntent(Context context,
            RC2Event event,
            RC2Session session,
            boolean isStaffSearch,
            boolean showConfirmationOptions
    ) {
        // Only this overload and the five-argument interview overload write the "confirmation"
        // extra. The four-argument interview intent has none.
        Intent intent = getBaseIntent(context, event, isStaffSearch);
        intent.putExtra("session", session);
        intent.putExtra("confirmation", showConfirmationOptions);
        return intent;
    }

    public static Intent getStartIntent(
            Context context,
            RC2Event event,
            RC2Interview interview,
            boolean isStaffSearch) {
        Intent intent = getBaseIntent(context, event, isStaffSearch);
        intent.putExtra("interview", interview);
        return intent;
    }

    public static Intent getStartIntent(Context context,
            RC2Event event,
            RC2Interview interview,
            boolean isStaffSearch,
            boolean showOptions) {
        // Reuses the four-argument builder, so the result differs from it only by the added
        // "confirmation" extra.
        Intent startIntent = getStartIntent(context, event, interview, isStaffSearch);
        startIntent.putExtra("confirmation", showOptions);
        return startIntent;
    }

    private static Intent getBaseIntent(Context context,
            RC2Event event,
            boolean isStaffSearch) {
        Intent intent = new Intent(context, AddUsersSearchActivity.class);
        intent.putExtra("event", event);
        intent.putExtra("staff", isStaffSearch);
        // Every builder goes through here, so "is_search" is true on every intent this class
        // creates.
        intent.putExtra("is_search", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
        FadeInAnimation.start(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search adapter builds the menu, and its return value decides whether the menu is
        // shown.
        return activitySearchAdapter.onCreateOptionsMenu(menu);
    }

    @Override
    public int getDefaultEmptyText() {
        return emptySearchString;
    }

    @Override
    protected View getContentView() {
        return ActivitySessionAddAttendeesSearchBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public void setUpStaffLayout(boolean isSchedule) {
        // isSchedule is ignored. A staff search only chooses its empty-search text.
        emptySearchString = R.string.session_schedule_search_staff_background;
    }

    @Override
    public void showNoResultsStaffLayout() {
        emptySearchView.setSearchInfoText(R.string.staff_search_empty);
        recyclerView.showEmptyView();
    }

    @Override
    public void setUpCandidateLayout(boolean isSchedule, boolean showConfirmation) {
        // The confirmation checkboxes appear only for candidate searches opened with
        // showConfirmation true.
        checkboxesLayout.setVisibility(showConfirmation ? View.VISIBLE : View.GONE);
        emptySearchString = R.string.candidate_search_background;
    }

    @Override
    public void showNoResultsCandidateLayout() {
        emptySearchView.setSearchInfoText(R.string.candidate_search_empty);
        recyclerView.showEmptyView();
    }

    @Override
    public void onBackPressed() {
        // The screen finishes with the fade-out only when hide() returns false. Otherwise this
        // back press just collapses the sheet.
        if (!bottomSheet.hide()) {
            SharedElementTransitionCompat.finishWithFadeOut(AddUsersSearchActivity.this, appBarLayout, toolbar);
        }
    }

    @Override
    public void startSessionSearch(RC2Event event,
            RC2Session session,
            boolean isStaffSearch,
            boolean showConfirmationOptions) {
        // This screen is already the search screen, so both search-launch callbacks throw instead
        // of opening another search.
        throw new UnsupportedOperationException("This activity should not start a search " +
                "activity.");
    }

    @Override
    public void startInterviewSearch(RC2Event event,
            RC2Interview interview,
            boolean isStaffSearch,
            boolean showConfirmationOptions) {
        throw new UnsupportedOperationException("This activity should not start a search " +
                "activity.");
    }

    @Override
    public void setUpAttendeeAdapter(boolean isStaffSearch, boolean showOptions) {
        super.setUpAttendeeAdapter(isStaffSearch, showOptions);
        // The scroll listener is attached after the base setup, which is where the attendee
        // adapter is set up.
        recyclerView.setSearchScrollListener(activitySearchAdapter);
    }

    @Override
    public void showOfflineUserError(String firstName) {
        AlertDialogFragment fragment = AlertDialogFragment.getInstance(-1, getString(R.string.batch_action_select_offline_candidate_title),
                getString(R.string.scheduling_offline_candidate, firstName), null, null);
        fragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showInterviewerConfirmationDialog(int tag) {
        AlertDialogFragment fragment = AlertDialogFragment.getInstance(tag, getString(R.string.staff_slot_confirmation_title),
                getString(R.string.staff_slot_confirmation_message), getString(R.string.staff_slot_confirmation_send_button),
                getString(R.string.staff_slot_confirmation_not_send_button));

        fragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void positiveButtonPressed(int requestCode, Bundle args) {
        // The offline dialog closes the screen through the same path as back. All other codes go
        // to the presenter.
        if (requestCode == AlertDialogFragment.OFFLINE_DIALOG) {
            onBackPressed();
        } else {
            getPresenter().dialogPositiveButtonPressed(requestCode);
        }
    }

    @Override
    public void negativeButtonPressed(int requestCode, Bundle args) {
        // Every negative answer goes to the presenter, the offline dialog's included.
        getPresenter().dialogNegativeButtonPressed(requestCode);
    }


}
