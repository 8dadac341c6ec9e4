/*
 * Shows the email screen for sending one message to a set of users, optionally tied to an event.
 * Callers build the launch Intent with getStartIntent, and createPresenter reads the same extras
 * back to build a UserEmailPresenter, which then drives this screen through the UserEmailView
 * callbacks. Sending starts from the bottom bar's primary button. Picking a template over unsaved
 * edits opens a yes/no dialog whose buttons call back into the presenter. After a successful send
 * the screen starts the event details screen with a success snackbar.
 */
package co.mimelix.yellorecruiter.users.email;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.email.BaseEmailActivity;
import co.mimelix.yellorecruiter.databinding.ActivityUserEmailBinding;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.utils.SnackbarOption;
import co.mimelix.yellorecruiter.utils.windowinsets.WindowInsetsCompat;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
public class UserEmailActivity extends BaseEmailActivity<UserEmailView, UserEmailPresenter> implements UserEmailView, BottomBar.OnBottomBarButtonClicked
{
    /**
     * Request code of the change-template confirmation dialog; both button callbacks compare
     * against it, so buttons of other dialogs never reach the presenter's template methods.
     */
    private static final int DIALOG_CHANGE_TEMPLATE_WITH_EDITS = 7839;
    /**
     * Extra keys written by getStartIntent and read by createPresenter; the two must stay
     * identical or the presenter gets no users or event.
     */
    protected static final String EXTRA_EVENT = "event";
    protected static final String EXTRA_USERS = "users";

    @BindView(R.id.layout_root) View rootLayout;
    @BindView(R.id.toolbar) BrandedToolbar toolbar;
    @BindView(R.id.bottom_bar) BottomBar bottomBar;

    /**
     * The set is copied into an ArrayList for the Intent, and createPresenter wraps it back in a
     * HashSet; the event extra is simply left out when null, so the presenter later receives null.
     */
    public static Intent getStartIntent(Context context, Set<RC2User> users, @Nullable RC2Event rc2Event)
    {
        Intent intent = new Intent(context, UserEmailActivity.class);
        intent.putExtra(EXTRA_USERS, new ArrayList<>(users));
        if (rc2Event != null)
        {
            intent.putExtra(EXTRA_EVENT, rc2Event);
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        WindowInsetsCompat.fitSystemWindows(rootLayout);
    }

    @Override
    protected int getToolbarId()
    {
        return R.id.toolbar;
    }

    @Override
    public void setupToolbar(boolean isAdmin, @Nullable RC2Event rc2Event)
    {
        // The recipient word in the title depends on isAdmin: the staff label for admins, the
        // candidate header otherwise, inserted into the email title format.
        String candidateTerm = getString(isAdmin ? R.string.session_schedule_staff_label : R.string.interview_slot_detail_candidate_header);
        // The action bar can be absent, so the title is set only when it exists.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(getString(R.string.scheduled_candidate_options_email, candidateTerm));
        }
        if (rc2Event != null)
        {
            // The event is added to the toolbar only when the screen was opened for an event.
            toolbar.addEvent(this, rc2Event, true);
        }
    }

    @Override
    public void showEmailSent(int numberOfUsers, String name)
    {
        hideKeyboard();

        // The plural message is picked by numberOfUsers; the presenter passes a name only for a
        // single recipient, e.g. 1 user gives their first name and 4 users give null.
        Intent eventsScreen = EventDetailsActivity.Companion.getSnackbarIntent(this, SnackbarOption.getPluralOption(R.plurals.email_candidate_success_message, numberOfUsers, name));
        // CLEAR_TOP makes an event details screen already in the back stack come to the front,
        // removing the activities above it, including this one.
        eventsScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(eventsScreen);
    }

    @Override
    protected View getContentView()
    {
        return ActivityUserEmailBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public UserEmailPresenter createPresenter()
    {
        return new UserEmailPresenter(new HashSet<>(getIntent().getParcelableArrayListExtra(EXTRA_USERS)), getIntent().getParcelableExtra(EXTRA_EVENT));
    }

    @Override
    public void onBottomBarButtonClicked(int barButton)
    {
        // Only the primary button counts, and only while enabled, so repeated taps during a send
        // are ignored.
        if (barButton == BottomBar.BUTTON_PRIMARY && bottomBar.isPrimaryButtonEnabled())
        {
            // Disabled first, then re-enabled only if sendPressed returns false; when it returns
            // true the button stays disabled.
            bottomBar.setPrimaryButtonEnabled(false);
            bottomBar.setPrimaryButtonEnabled(!getPresenter().sendPressed());
        }
    }

    @OnClick(R.id.layout_select_email_template)
    public void emailTemplateMenuClicked()
    {
        getPresenter().showEmailTemplateDialog();
    }

    @Override
    protected int getHomeButtonId()
    {
        return R.drawable.ic_close_24dp;
    }

    @Override
    protected int getHomeButtonColorId()
    {
        return android.R.color.white;
    }

    @Override
    public void positiveButtonPressed(int requestCode, Bundle extras)
    {
        // The base class handles its own dialogs first; this override only adds the
        // template-change case.
        super.positiveButtonPressed(requestCode, extras);
        if (requestCode == DIALOG_CHANGE_TEMPLATE_WITH_EDITS)
        {
            // "Yes" applies the templates the presenter held back while asking.
            getPresenter().changeTemplate();
        }
    }

    @Override
    public void negativeButtonPressed(int requestCode, Bundle extras)
    {
        super.negativeButtonPressed(requestCode, extras);
        if (requestCode == DIALOG_CHANGE_TEMPLATE_WITH_EDITS)
        {
            // "No" drops the held-back templates, so the current edits stay.
            getPresenter().cancelTemplateChange();
        }
    }

    @Override
    public void showChangeTemplatesWithEditDialog()
    {
        AlertDialogFragment.getInstance(DIALOG_CHANGE_TEMPLATE_WITH_EDITS,
                                        getString(R.string.change_template_with_edits_title),
                                        getString(R.string.change_template_with_edits_message),
                                        getString(R.string.btn_yes),
                                        getString(R.string.btn_no))
                           .show(getSupportFragmentManager(), null);
    }

    @Override
    public void showInvalidFromEmail() {
        // Request code -1 and null button labels: neither button override reacts to -1, so this
        // dialog only informs.
        AlertDialogFragment.getInstance(-1, getString(R.string.workflow_email_invalid_field),
                getString(R.string.invalid_email_error), null, null)
                .show(getSupportFragmentManager(), null);
    }
}
