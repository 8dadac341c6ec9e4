/*
 * Shows the candidates stored offline for one event and lets the user sync them. The event travels
 * in the start intent's extra and is read back when the presenter is created. The presenter then
 * pushes OfflineCandidatesState objects into render, which drives the list, a syncing dialog, the
 * offline look of the list and bottom bar, and a sync result dialog. Candidate taps, bottom bar
 * presses and dialog confirmations are forwarded to the presenter. goToUserProfile and exit are
 * the view calls that open a profile or close the screen.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.offlinecandidates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.databinding.ActivityOfflineCandidatesBinding;
import co.mimelix.yellorecruiter.events.attendees.AttendeeListAdapter;
import co.mimelix.yellorecruiter.models.MessageState;
import co.mimelix.yellorecruiter.users.UserProfileActivity;
import co.mimelix.yellorecruiter.utils.offline.OfflineActivityDelegate;
import co.mimelix.yellorecruiter.utils.offline.OfflineActivityDelegateImpl;
import co.mimelix.yellorecruiter.utils.offline.OfflineView;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.LCERecyclerView;
import co.mimelix.yellorecruiter.views.LoadingDialog;
import co.mimelix.yellorecruiter.views.MessageStateDialog;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;

public class OfflineCandidatesActivity
        extends BaseActivity<OfflineCandidatesView, OfflineCandidatesPresenter>
        implements OfflineCandidatesView,
        AttendeeListAdapter.AttendeeListAdapterInterface,
        BottomBar.OnBottomBarButtonClicked,
        OfflineView {

    /**
     * Request id given to the success dialog, so positiveButtonPressed can tell it apart from the
     * error dialog, which is shown with -1.
     */
    static final Integer DIALOG_SYNC_SUCCESS = 1;

    private static final String EXTRA_EVENT = "event";

    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;
    @BindView(R.id.list_offline_candidates)
    LCERecyclerView listOfflineCandidates;
    @BindView(R.id.toolbar)
    BrandedToolbar toolbar;

    private AttendeeListAdapter offlineListAdapter;
    private OfflineActivityDelegate offlineActivityDelegate;

    /**
     * Fragment tag for the syncing dialog; showing and dismissing both look the dialog up by this
     * tag, which keeps a single dialog across repeated renders.
     */
    private static final String TAG_DIALOG_SYNCING = "dialog_syncing";

    /**
     * The event must go under EXTRA_EVENT because createPresenter reads that same key; without it
     * getParcelableExtra returns null and the presenter is built with a null event.
     */
    public static Intent getStartIntent(Context context, RC2Event event) {
        Intent intent = new Intent(context, OfflineCandidatesActivity.class);
        intent.putExtra(EXTRA_EVENT, event);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_arrow_back_white_24dp, android.R.color.white);
        offlineActivityDelegate = new OfflineActivityDelegateImpl(this);
        // Must run before any render that reaches the list or the offline toggles, since those
        // dereference offlineListAdapter.
        setupOfflineCandidateList();
    }

    @Override
    protected View getContentView() {
        ActivityOfflineCandidatesBinding binding = ActivityOfflineCandidatesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public OfflineCandidatesPresenter createPresenter() {
        RC2Event event = getIntent().getParcelableExtra(EXTRA_EVENT);
        return OfflineCandidatesPresenter.Companion.defaultInstance(event);
    }

    @Override
    public void render(OfflineCandidatesState state) {
        if (state.isInvalidated()) {
            if (state.isLoadingCandidates()) {
                loadingCandidates();
            } else {
                addOfflineCandidates(state.getOfflineCandidates());
            }

            if (state.isSyncingCandidates()) {
                syncingCandidateData();
            } else {
                finishedSyncingCandidateData();
            }

            if(state.isOffline()) {
                showOffline();
            } else {
                hideOffline();
            }

            displaySyncMessage(state.getSyncMessage());
        }
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void goToUserProfile(RC2User candidate, RC2Event event) {
        startActivity(UserProfileActivity.getStartIntent(this, candidate, event));
    }

    private void displaySyncMessage(MessageState syncMessage) {
        // Only Success and Error messages open a dialog; any other MessageState shows nothing, and
        // so does null, because instanceof is false for null.
        boolean isSuccess = syncMessage instanceof MessageState.Success;

        if(isSuccess || syncMessage instanceof MessageState.Error) {
        final MessageStateDialog syncSuccessDialog = new MessageStateDialog(syncMessage, this);
            if (isSuccess) {
                syncSuccessDialog.show(DIALOG_SYNC_SUCCESS, getSupportFragmentManager());
            } else {
                syncSuccessDialog.show(-1,
                        getSupportFragmentManager());
            }
        }
    }

    private void loadingCandidates() {
        listOfflineCandidates.showLoading(false);
    }

    private void addOfflineCandidates(List<RC2User> candidates) {
        offlineListAdapter.setItems(candidates);
        listOfflineCandidates.showContent(true);
    }

    private void syncingCandidateData() {
        // Avoids stacking a second dialog when one with this tag is already attached, since render
        // can report syncing several times in a row.
        if (getSupportFragmentManager().findFragmentByTag(TAG_DIALOG_SYNCING) != null) {
            return;
        }
        LoadingDialog.getInstance(getString(R.string.syncing_candidate_data),
                null, false).show(getSupportFragmentManager(), TAG_DIALOG_SYNCING);
    }

    private void finishedSyncingCandidateData() {
        DialogFragment loadingDialog = (DialogFragment) getSupportFragmentManager()
                .findFragmentByTag(TAG_DIALOG_SYNCING);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void hideOffline() {
        offlineActivityDelegate.hideOffline();
        offlineListAdapter.setOffline(false);
        bottomBar.setPrimaryButtonEnabled(true);
    }

    private void showOffline() {
        // While offline, the adapter gets its offline look and the bottom bar's primary button is
        // disabled; hideOffline reverses both. onBottomBarButtonClicked sends syncClicked for any
        // button id.
        offlineActivityDelegate.showOffline(false);
        offlineListAdapter.setOffline(true);
        bottomBar.setPrimaryButtonEnabled(false);
    }

    @Override
    public void positiveButtonPressed(int i, Bundle bundle) {
        getPresenter().positiveButtonPressed();
        if(i == DIALOG_SYNC_SUCCESS) {
            getPresenter().syncSuccessClicked();
        }
    }

    @Override
    public void onAttendeeClick(RC2User attendee) {
        getPresenter().candidateClicked(attendee);
    }

    @Override
    public void onAttendeeLongPress(RC2User candidate) {

    }

    @Override
    public void onBottomBarButtonClicked(int id) {
        getPresenter().syncClicked();
    }

    void setupOfflineCandidateList() {
        // Checkboxes and pull to refresh are turned off, and the list starts in the online look
        // until showOffline changes it.
        offlineListAdapter = AttendeeListAdapter.getAdapter(this);
        offlineListAdapter.setListener(this);
        offlineListAdapter.setOffline(false);
        offlineListAdapter.setShowCheckbox(false);

        listOfflineCandidates.setPullToRefresh(false);
        listOfflineCandidates.setAdapter(offlineListAdapter);
    }

    @Override
    public BrandedToolbar getToolbar() {
        return this.toolbar;
    }

    @Override
    public void setStatusBarColor(BrandedToolbar toolbar, int color) {
        // color is a color resource id, resolved to an actual color value before it reaches the
        // toolbar.
        toolbar.setStatusBarColor(ContextCompat.getColor(this, color));
    }

}
