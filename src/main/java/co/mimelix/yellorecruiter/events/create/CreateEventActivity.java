/*
 * Hosts a two-step event creation screen: a loading view is shown until the presenter has loaded
 * its data, then the information fragment (step 1) and the details fragment (step 2) take turns in
 * the same container. Every bottom bar click first disables the primary button and hands the
 * button index to the presenter. The presenter then calls back here to submit whichever fragment
 * is current. The fragments re-enable the button through the two enabled callbacks, and the
 * offline error re-enables it as well. Dialog positive presses with the exit or error request id
 * finish the activity.
 */
package co.mimelix.yellorecruiter.events.create;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.databinding.ActivityCreateEventBinding;
import co.mimelix.yellorecruiter.events.create.details.CreateEventDetailsFragment;
import co.mimelix.yellorecruiter.events.create.information.CreateEventInformationFragment;
import co.mimelix.yellorecruiter.models.NewEvent;
import co.mimelix.yellorecruiter.utils.Util;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2EventType;
import com.pridenor.rc2module.models.RC2TimeZone;

import java.util.List;

public class CreateEventActivity extends BaseActivity<CreateEventView, CreateEventPresenter>
        implements CreateEventView, BottomBar.OnBottomBarButtonClicked, CreateEventDetailsFragment.OnSubmitButtonEnabled, CreateEventInformationFragment.OnContinueButtonEnabled {
    /**
     * Fragment tags let the fragment manager find an existing fragment instead of creating a
     * second one.
     */
    static final String TAG_EVENT_INFORMATION = "event_information";
    static final String TAG_EVENT_DETAILS = "event_details";
    /**
     * Request id of the exit confirmation dialog, matched in positiveButtonPressed.
     */
    protected static final int DIALOG_EXIT = 624;
    private static final String EXTRA_DEFAULT_EVENT_DATE = "default_event_date";

    /**
     * The date goes into an extra that createPresenter reads back, so callers should start the
     * activity through this intent.
     */
    public static Intent getStartIntent(Context context, String defaultEventDate) {
        Intent intent = new Intent(context, CreateEventActivity.class);
        intent.putExtra(EXTRA_DEFAULT_EVENT_DATE, defaultEventDate);
        return intent;
    }

    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;
    /**
     * The fragment container; it is hidden while loading and holds whichever step is current.
     */
    @BindView(R.id.container)
    View eventInformationLayout;
    @BindView(R.id.view_loading)
    View loadingView;

    /**
     * Kept across page switches so the step 1 fragment, and the input it holds, is reused when the
     * user goes back from step 2.
     */
    protected CreateEventInformationFragment informationFragment;
    protected CreateEventDetailsFragment detailsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_close_24dp, android.R.color.white);
    }

    @Override
    protected View getContentView() {
        return ActivityCreateEventBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public CreateEventPresenter createPresenter() {
        // getStringExtra returns null if the extra is absent, and the presenter then receives a
        // null default date.
        return new CreateEventPresenter(getIntent().getStringExtra(EXTRA_DEFAULT_EVENT_DATE));
    }

    @Override
    public void onBackPressed() {
        // With no information fragment yet (still loading), the state counts as saved and back
        // exits without confirmation.
        boolean isSaved = informationFragment == null || informationFragment.isSaved();
        getPresenter().onBackPressed(isSaved);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        eventInformationLayout.setVisibility(View.GONE);
    }

    @Override
    public void setupSubtitle(int pageNumber) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(getString(R.string.multi_step_page_subtitle, pageNumber));
        }
    }

    @Override
    public void showEventInformation(List<RC2EventType> eventTypes, List<RC2TimeZone> timeZones, String defaultEventDate) {
        loadingView.setVisibility(View.GONE);
        eventInformationLayout.setVisibility(View.VISIBLE);
        bottomBar.setSecondaryButtonText(null);
        final Drawable blueRight = Util.getTintedDrawable(this, R.drawable.ic_chevron_right_gray_24dp, R.color.yello_blue);
        bottomBar.setPrimaryButtonDecoration(blueRight);
        bottomBar.setPrimaryButtonText(R.string.create_event_continue_action);

        // Lookup order is the field, then the fragment manager by tag, then a new instance, so an
        // existing fragment is never replaced by a fresh empty one.
        if (informationFragment == null) {
            informationFragment = (CreateEventInformationFragment) getSupportFragmentManager().findFragmentByTag(CreateEventActivity.TAG_EVENT_INFORMATION);
        }
        if (informationFragment == null) {
            informationFragment = CreateEventInformationFragment.getInstance(eventTypes, timeZones, defaultEventDate);
        }

        // Only a fragment that is not currently attached is put back into the container, so
        // repeated calls do not stack duplicate transactions.
        if (!informationFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, informationFragment, TAG_EVENT_INFORMATION)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onBottomBarButtonClicked(int buttonIndex) {
        hideKeyboard(this);
        // Disabling before the presenter acts blocks double submits; only the fragment callbacks
        // or the offline error turn the button back on.
        bottomBar.setPrimaryButtonEnabled(false);
        getPresenter().bottomBarClicked(buttonIndex);
    }

    @Override
    public void submitEventInformation() {
        // The presenter ignores a null form result, and the primary button then stays disabled
        // until a fragment re-enables it.
        getPresenter().eventInformationSubmitted(informationFragment.submitForm());
    }

    @Override
    public void showOfflineContinueError() {
        // Re-enabled so the user can retry once back online.
        bottomBar.setPrimaryButtonEnabled(true);
        final AlertDialogFragment dialogFragment = AlertDialogFragment.getOfflineInstance(R.string.create_event_continue_offline_error);
        dialogFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showEventDetails(NewEvent newEvent) {
        bottomBar.setSecondaryButtonText(R.string.go_back_button);
        bottomBar.setSecondaryButtonDecoration(ContextCompat.getDrawable(this, R.drawable.ic_chevron_left_gray_24dp_wrapper));
        bottomBar.setPrimaryButtonDecoration(null);
        bottomBar.setPrimaryButtonText(R.string.create_event_step_2_button);

        // When a fragment with this tag already exists it is reused as is and does not receive the
        // newEvent passed here.
        detailsFragment = (CreateEventDetailsFragment) getSupportFragmentManager().findFragmentByTag(TAG_EVENT_DETAILS);
        if (detailsFragment == null)
            detailsFragment = CreateEventDetailsFragment.getInstance(newEvent);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, detailsFragment, TAG_EVENT_DETAILS)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void submitEventDetails() {
        detailsFragment.submit();
    }

    @Override
    public void showExitConfirmation() {
        // The DIALOG_EXIT id routes the confirm press to exit() in positiveButtonPressed.
        AlertDialogFragment.getInstance(DIALOG_EXIT
                , getString(R.string.cancel_action_with_changes_title)
                , getString(R.string.create_event_confirm_leave)
                , getString(R.string.confirm_leave_button)
                , getString(R.string.cancel))
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void positiveButtonPressed(int requestId, Bundle response) {
        // Both the exit dialog and the error dialog close the activity; other ids go to the base
        // class.
        switch (requestId) {
            case DIALOG_EXIT:
            case AlertDialogFragment.ERROR_DIALOG:
                exit();
                break;
            default:
                super.positiveButtonPressed(requestId, response);
        }
    }

    @Override
    public void onSubmitButtonEnabled() {
        // Called by the details fragment; it shares the single primary button with step 1.
        bottomBar.setPrimaryButtonEnabled(true);
    }

    @Override
    public void onContinueButtonEnabled() {
        bottomBar.setPrimaryButtonEnabled(true);
    }

    @Override
    public void showLoadingError() {
        // The loading view set by showLoading stays visible, because nothing here hides it after
        // an error.
        final AlertDialogFragment dialogFragment = AlertDialogFragment.getApiErrorInstance(R.string.load_create_event_form_api_error_message);
        dialogFragment.show(getSupportFragmentManager(), null);
    }
}
