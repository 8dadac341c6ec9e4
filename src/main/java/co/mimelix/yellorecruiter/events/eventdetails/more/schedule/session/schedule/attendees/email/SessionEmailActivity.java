/*
 * Composes and sends an email to a set of event-session attendees, either staff or candidates, and
 * shows how many are selected. The presenter does the sending, and this screen reports the result
 * back to whoever launched it. A caller builds the launch intent with getStartIntent, and
 * createPresenter rebuilds the event, recipient set and staff flag from those extras. onCreate
 * then asks the presenter to set up the layout, and the presenter calls back into setUpLayout. A
 * send starts from the bottom bar's primary button, and success closes the screen with RESULT_OK.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.email.BaseEmailActivity;
import co.mimelix.yellorecruiter.databinding.ActivitySessionEmailBinding;
import co.mimelix.yellorecruiter.events.eventdetails.more.ScheduleErrorUtil;
import co.mimelix.yellorecruiter.utils.SnackbarOption;
import co.mimelix.yellorecruiter.utils.windowinsets.WindowInsetsCompat;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SessionEmailActivity extends
        BaseEmailActivity<SessionEmailView, SessionEmailPresenter> implements SessionEmailView,
        BottomBar.OnBottomBarButtonClicked {
    static final String EXTRA_EVENT = "event";
    static final String EXTRA_SESSION = "session";
    static final String EXTRA_USERS = "users";
    static final String EXTRA_STAFF = "staff";

    /**
     * The recipient set is copied into an ArrayList because intent extras carry lists, not sets;
     * createPresenter turns the list back into a HashSet.
     */
    public static Intent getStartIntent(@NonNull Context context, @NonNull RC2Event event, @NonNull RC2Session session, @NonNull Set<RC2User> users, boolean isStaff) {
        Intent intent = new Intent(context, SessionEmailActivity.class);
        intent.putExtra(EXTRA_EVENT, event);
        intent.putExtra(EXTRA_SESSION, session);
        intent.putExtra(EXTRA_USERS, new ArrayList<>(users));
        intent.putExtra(EXTRA_STAFF, isStaff);
        return intent;
    }

    @BindView(R.id.bottom_bar) BottomBar bottomBar;
    @BindView(R.id.layout_root) View rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowInsetsCompat.fitSystemWindows(rootLayout);
        getPresenter().setUpLayout();
    }

    @Override
    protected View getContentView() {
        return ActivitySessionEmailBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    @NonNull
    public SessionEmailPresenter createPresenter() {
        // A missing staff extra reads as false, so the candidate titles and plurals are used.
        return new SessionEmailPresenter(getIntent().getParcelableExtra(EXTRA_EVENT), new HashSet<>(getIntent().getParcelableArrayListExtra(EXTRA_USERS)), getIntent().getBooleanExtra(EXTRA_STAFF, false));
    }

    @Override
    public void setUpLayout(int numberSelected, boolean isStaff) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(isStaff ? R.string.email_staff_page_title : R.string.email_candidate_page_title);
        }
        // Example: with three staff selected, the staff plural is resolved for a quantity of 3,
        // and that phrase is placed into the "selected" string shown under the bottom bar.
        String numberText = getResources().getQuantityString((isStaff ? R.plurals.session_schedule_num_staff : R.plurals.session_schedule_num_candidates), numberSelected, numberSelected);
        String text = getString(R.string.session_schedule_email_selected, numberText);
        bottomBar.setSubtext(text);
    }

    @Override
    public void showEmailConfirmation(boolean isStaff, int total, @NonNull String firstName) {
        // The snackbar text is pluralised by the recipient total and filled with the first name.
        // It travels back to the launching screen under the "snackbar_options" key of the result
        // intent.
        SnackbarOption option = SnackbarOption.getPluralOption((isStaff ? R.plurals.session_email_staff_success_message : R.plurals.email_candidate_success_message), total, firstName);
        Intent intent = new Intent();
        intent.putExtra("snackbar_options", option);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showGenericError() {
        ScheduleErrorUtil.showGenericError(getSupportFragmentManager());
    }

    @Override
    public void onBottomBarButtonClicked(int buttonId) {
        if (buttonId == BottomBar.BUTTON_PRIMARY && bottomBar.isPrimaryButtonEnabled()) {
            // Disabling the button before asking the presenter to send stops a second tap from
            // starting a duplicate send. The button is turned back on only when sendPressed
            // returns false.
            bottomBar.setPrimaryButtonEnabled(false);

            boolean sending = getPresenter().sendPressed();
            bottomBar.setPrimaryButtonEnabled(!sending);
        }
    }

    @OnClick(R.id.layout_select_email_template)
    public void emailTemplateMenuClicked() {
        getPresenter().showEmailTemplateDialog();
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getHomeButtonId() {
        // The home button shows a close icon, tinted with the colour from getHomeButtonColorId.
        return R.drawable.ic_close_24dp;
    }

    @Override
    protected int getHomeButtonColorId() {
        return android.R.color.white;
    }

    @Override
    public void showInvalidFromEmail() {
        // Shown as a one-off alert with request code -1 and no button labels passed.
        AlertDialogFragment.getInstance(-1, getString(R.string.workflow_email_invalid_field),
                getString(R.string.invalid_email_error), null, null)
                .show(getSupportFragmentManager(), null);
    }
}
