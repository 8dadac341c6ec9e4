/*
 * Confirmation screen shown before invitations are sent. It displays the event, the selected
 * interview or session slots, and an email template picker, and the bottom bar's primary button
 * sends. The presenter is built from the SchedulingManager parcelled into the start intent and
 * makes the decisions. The activity renders what it is told and reports clicks back. To remove a
 * row, the row's checkbox calls removeSchedule with the row index, and the positive button of the
 * remove-confirmation dialog calls removeScheduleConfirmed. Outcomes are sent back to the caller
 * through setSelectedResult or by navigating to event details.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.confirmation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.email.BaseEmailActivity;
import co.mimelix.yellorecruiter.databinding.ActivityInviteConfirmationBinding;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.models.LinkedInterviews;
import co.mimelix.yellorecruiter.users.UserProfileActivity;
import co.mimelix.yellorecruiter.users.email.template.EmailTemplateDialogFragment;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.utils.SnackbarOption;
import co.mimelix.yellorecruiter.utils.Util;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.ExpandableInvitesConfirmationView;
import co.mimelix.yellorecruiter.views.LoadingDialog;
import co.mimelix.yellorecruiter.views.SchedulingView;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.ArrayList;
import java.util.List;

public class InviteConfirmationActivity extends BaseEmailActivity<InviteConfirmationView, InviteConfirmationPresenter>
        implements InviteConfirmationView, BottomBar.OnBottomBarButtonClicked, ExpandableInvitesConfirmationView.InvitesConfirmationViewInterface {

    /**
     * Written by getStartIntent and read back as a Parcelable in createPresenter.
     */
    private static final String EXTRA_SCHEDULING_MANAGER = "scheduling_manager";
    /**
     * Key of the result extra that holds the selected ScheduleItem list for the calling screen.
     */
    public static final String EXTRA_SELECTED_ITEMS = "selected_items";

    /**
     * Tag used when showing the dialog that says at least one slot or session must stay.
     */
    public static final String TAG_SCHEDULE_NEEDED = "tag_schedule_needed";
    /**
     * positiveButtonPressed matches against this id; any other id goes to the base class.
     */
    static final int DIALOG_REMOVE_CONFIRMATION = 1;
    /**
     * Lets showInviting avoid stacking a second loading dialog and lets hideInviting find the one
     * to dismiss.
     */
    static final String TAG_INVITING_DIALOG = "inviting_dialog";

    @BindView(R.id.text_event_name) TextView eventNameTextView;
    @BindView(R.id.text_event_location) TextView eventLocation;
    @BindView(R.id.text_event_time) TextView eventTime;
    @BindView(R.id.view_schedule_divider) View scheduleDividerView;
    @BindView(R.id.scrollView) ScrollView scrollLayout;
    @BindView(R.id.bottom_bar) BottomBar bottomBar;
    @BindView(R.id.view_invite_confirmation) ExpandableInvitesConfirmationView inviteConfirmationView;

    public static Intent getStartIntent(Context context, SchedulingManager schedulingManager) {
        Intent intent = new Intent(context, InviteConfirmationActivity.class);
        // The manager must be Parcelable, because createPresenter reads it back with
        // getParcelableExtra.
        intent.putExtra(EXTRA_SCHEDULING_MANAGER, schedulingManager);
        return intent;
    }

    @Override
    public void setupDefaultLayout(String firstName) {
        // The action bar can be null, so titles are set only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.invite_confirmation_page_title);
            getSupportActionBar().setSubtitle(getString(R.string.invite_confirmation_page_subtitle, firstName));
        }
    }

    @Override
    public void setupBatchLayout(int size) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.invite_confirmation_page_title);
            getSupportActionBar().setSubtitle(getString(R.string.batch_action_inviting_confirmation_page_subtitle, size));
        }
    }

    @Override
    public void setScheduleViewListener() {
        inviteConfirmationView.setInvitesConfirmationViewInterface(this);
    }

    @Override
    public void setSelectedResult(List<ScheduleItem> scheduleItems) {
        Intent intent = new Intent();
        // Copied into an ArrayList because Intent.putExtra accepts an ArrayList but not a plain
        // List.
        ArrayList<ScheduleItem> selectedItems = new ArrayList<>(scheduleItems);
        intent.putExtra(EXTRA_SELECTED_ITEMS, selectedItems);
        // RESULT_OK with this intent is only delivered to the caller once the activity finishes.
        setResult(RESULT_OK, intent);
    }

    @Override
    protected View getContentView() {
        return ActivityInviteConfirmationBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public void positiveButtonPressed(int dialogId, Bundle arguments) {
        if (dialogId == DIALOG_REMOVE_CONFIRMATION) {
            getPresenter().removeScheduleConfirmed();
        } else {
            super.positiveButtonPressed(dialogId, arguments);
        }
    }

    @Override
    public InviteConfirmationPresenter createPresenter() {
        // If the extra is missing, null is passed to the presenter.
        SchedulingManager schedulingManager = getIntent().getParcelableExtra(EXTRA_SCHEDULING_MANAGER);
        return new InviteConfirmationPresenter(schedulingManager);
    }

    @Override
    public void setUpEvent(String event, String time, String location) {
        eventNameTextView.setText(event);
        eventTime.setText(time);
        eventLocation.setText(location);
    }

    @Override
    public void showScheduleItems(List<ScheduleItem> schedules) {
        scheduleDividerView.setVisibility(View.VISIBLE);
        inviteConfirmationView.show();
        boolean isSchedule = getPresenter().isSchedule();
        // The plural set depends on whether the presenter is handling interviews or sessions.
        // Example: 3 sessions selects the "other" form of invite_session_number_selected,
        // formatted with 3.
        int resId = isSchedule ? R.plurals.invite_interview_number_selected : R.plurals.invite_session_number_selected;
        inviteConfirmationView.setNumberOfSchedules(getResources().getQuantityString(resId, schedules.size(), schedules.size()));
        // Existing rows are cleared first, so calling this again rebuilds the list instead of
        // adding rows twice.
        inviteConfirmationView.clearItems();
        for (int i = 0, scheduleSize = schedules.size(); i < scheduleSize; i++) {
            final ScheduleItem schedule = schedules.get(i);
            // Each row is inflated with attachToRoot false and then added through addItem. Its
            // position i becomes the checkbox tag.
            View view = getLayoutInflater().inflate(R.layout.item_scheduling_invite, inviteConfirmationView, false);
            initializeCheckBox(view, schedules.size() > 1, i);
            SchedulingView schedulingView = view.findViewById(R.id.view_invite);
            initializeMainLayout(view, schedulingView, schedule);
            initializeLinkedLayout(schedulingView, schedule);
            inviteConfirmationView.addItem(view);
        }
    }

    @Override
    public void removeSchedule(int itemPosition, int numberOfSchedules) {
        boolean isSchedule = getPresenter().isSchedule();
        int resId = isSchedule ? R.plurals.invite_interview_number_selected : R.plurals.invite_session_number_selected;
        inviteConfirmationView.setNumberOfSchedules(getResources().getQuantityString(resId, numberOfSchedules, numberOfSchedules));
        // The transition starts before the removal so the row change animates inside the scroll
        // view.
        TransitionManager.beginDelayedTransition(scrollLayout);
        inviteConfirmationView.removeItemAtPosition(itemPosition, numberOfSchedules);
    }

    @Override
    public void showScheduleNeededError() {
        // Id -1 and null button labels are passed, so positiveButtonPressed never matches this
        // dialog. The title and message change with the interview or session mode.
        AlertDialogFragment.getInstance(
                -1,
                getString(getPresenter().isSchedule() ? R.string.invite_interview_needed :
                        R.string.invite_session_needed),
                getString(getPresenter().isSchedule() ? R.string.invite_candidate_removing_last_slot_message :
                        R.string.invite_candidate_removing_last_session_message),
                null,
                null).show(getSupportFragmentManager(), TAG_SCHEDULE_NEEDED);
    }

    @Override
    public void onBottomBarButtonClicked(int whichButton) {
        // Acts only on an enabled primary button. It is disabled at once to block a second tap,
        // then enabled again only if sendPressed returns false. Example: sendPressed returns true,
        // so the button stays disabled.
        if (whichButton == BottomBar.BUTTON_PRIMARY && bottomBar.isPrimaryButtonEnabled()) {
            bottomBar.setPrimaryButtonEnabled(false);
            bottomBar.setPrimaryButtonEnabled(!getPresenter().sendPressed());
        }
    }

    @Override
    public ViewGroup getRootView() {
        return scrollLayout;
    }

    @OnClick(R.id.layout_select_email_template)
    public void emailTemplateMenuClicked() {
        getPresenter().emailTemplateMenuClicked();
    }

    void initializeCheckBox(View checkboxLayout, final boolean moreThanOneItem, final int itemIndex) {
        CheckBox checkBox = checkboxLayout.findViewById(R.id.checkbox);
        checkBox.setPadding(
                0,
                0,
                Util.dpToPx(this, getResources().getDimension(R.dimen.tiny_margin)),
                0);
        // The row index is stored as the tag and read back inside the listener, so the presenter
        // receives the row's position.
        checkBox.setTag(itemIndex);
        checkBox.setButtonDrawable(
                ContextCompat.getDrawable(
                        this,
                        moreThanOneItem ? R.drawable.ic_remove_circle_red_24dp : R.drawable.ic_remove_circle_white_24dp));
        // Any change of checked state, checked or unchecked, asks the presenter to remove that
        // row.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> getPresenter().removeSchedule((Integer) checkBox.getTag()));
    }

    void initializeMainLayout(View parent, SchedulingView schedulingView, ScheduleItem schedule) {
        parent.findViewById(R.id.text_schedule_card).setBackground(ContextCompat.getDrawable(this, R.drawable.background_invite_schedule));
        schedulingView.setDetails(schedule);
        // Sessions show seat counts. Unlimited sessions show "∞" as the total and the filled
        // candidate slots as the filled count. Limited sessions show the open seats with a plural
        // form and filled over total slots.
        if (schedule instanceof RC2Session) {
            RC2Session session = (RC2Session) schedule;
            if (session.getCanHaveUnlimitedCandidates()) {
                schedulingView.setOpenSlots(getString(R.string.invite_session_seats_unlimited));
                schedulingView.setTotalSlots(getString(
                        R.string.invite_session_seats_total,
                        session.getFilledCandidateSlots().toString(),
                        "∞"));
            } else {
                schedulingView.setOpenSlots(getResources().getQuantityString(
                        R.plurals.invite_session_seats_open, session.getSlotsOpen(), session.getSlotsOpen()));
                schedulingView.setTotalSlots(getString(
                        R.string.invite_session_seats_total,
                        session.getFilledSlots().toString(),
                        Integer.toString(session.getTotalSlots())));
            }
        } else {
            // Interviews and other schedule items use the interview slot strings for open and
            // total slots.
            schedulingView.setOpenSlots(getResources().getQuantityString(
                    R.plurals.invite_interview_slots_open, schedule.getSlotsOpen(), schedule.getSlotsOpen()));
            schedulingView.setTotalSlots(getString(R.string.invite_interview_slots_total, schedule.getTotalSlots()));
        }
    }

    void initializeLinkedLayout(SchedulingView schedulingView, ScheduleItem schedule) {
        // The location is hidden and any linked schedules are removed before the linked interviews
        // of a LinkedInterviews item are added.
        schedulingView.hideLocation();
        schedulingView.removeAllLinkedSchedules();
        if (schedule instanceof LinkedInterviews) {
            schedulingView.addLinkedInterviews((LinkedInterviews) schedule);
        }
    }

    @Override
    public void showSuccess(RC2User rc2User, RC2Event event) {
        SnackbarOption option = SnackbarOption.getStringOption(R.string.invite_confirmed, rc2User.getFirstName());

        // On a phone, event details is started with CLEAR_TOP and the candidate profile opened
        // above it, so going back from the profile lands on event details. On other devices, only
        // event details opens, with a snackbar.
        if (isPhone()) {
            Intent homeIntent = new Intent(this, EventDetailsActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent candidateProfile = UserProfileActivity.getStartIntent(this, rc2User, event, option);
            startActivities(new Intent[]{homeIntent, candidateProfile});
        } else {
            Intent success = EventDetailsActivity.Companion.getSnackbarIntent(this, option)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(success);
        }
    }

    @Override
    public void showBatchSuccess(int invitedCount) {
        // The batch case always returns to event details with a generic success snackbar.
        SnackbarOption option = SnackbarOption.getStringOption(R.string.send_event_invite_success_message);
        Intent success = EventDetailsActivity.Companion.getSnackbarIntent(this, option)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(success);
    }

    @Override
    public void showOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.send_invites_offline_error).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showInviting() {
        // Shows the loading dialog only if one with this tag is not already showing.
        if (getSupportFragmentManager().findFragmentByTag(TAG_INVITING_DIALOG) == null) {
            LoadingDialog.getInstance(getString(R.string.invite_sending), null, false).show(getSupportFragmentManager(), TAG_INVITING_DIALOG);
        }
    }

    @Override
    public void hideInviting() {
        // findFragmentByTag returns null when no inviting dialog is shown, and then nothing is
        // dismissed.
        LoadingDialog dialog = (LoadingDialog) getSupportFragmentManager().findFragmentByTag(TAG_INVITING_DIALOG);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showErrorInviting() {
        AlertDialogFragment.getApiErrorInstance(R.string.send_event_invites_api_error).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showConflictInviting(int responseCode, String highlightedString) {
        // The response code is passed as the plural quantity, followed by the format arguments
        // null and the highlighted string.
        AlertDialogFragment.getInstance(
                -1,
                getString(R.string.invite_conflict_error_header),
                getResources().getQuantityString(
                        R.plurals.session_schedule_conflict_candidate_message,
                        responseCode,
                        null,
                        highlightedString),
                null,
                null).show(getSupportFragmentManager(), null);
    }

    @Override
    public void confirmRemoveSchedule() {
        getConfirmationDialog(
                DIALOG_REMOVE_CONFIRMATION,
                getString(R.string.candidate_invite_remove_schedule_title),
                getString(R.string.candidate_invite_remove_schedule)).show(getSupportFragmentManager(), null);
    }

    @Override
    public void confirmRemoveSession() {
        getConfirmationDialog(
                DIALOG_REMOVE_CONFIRMATION,
                getString(R.string.candidate_invite_remove_group_session_title),
                getString(R.string.candidate_invite_remove_group_session)).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showEmailTemplateDialog(RC2EmailTemplate emailTemplate, boolean isCreateEmailCapable) {
        EmailTemplateDialogFragment.getInstance(emailTemplate, isCreateEmailCapable, false).show(getSupportFragmentManager(), null);
    }

    /**
     * Builds a dialog with the given id and OK and Cancel labels taken from the RC2Module context.
     * confirmRemoveSchedule and confirmRemoveSession both call it with DIALOG_REMOVE_CONFIRMATION.
     */
    private AlertDialogFragment getConfirmationDialog(int dialogId, String title, CharSequence message) {
        return AlertDialogFragment.getInstance(
                dialogId,
                title,
                message,
                RC2Module.getContext().getString(R.string.btn_ok),
                RC2Module.getContext().getString(R.string.btn_cancel));
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getHomeButtonId() {
        return R.drawable.ic_arrow_back_white_24dp;
    }

    @Override
    protected int getHomeButtonColorId() {
        return android.R.color.white;
    }

    @Override
    public void showInvalidFromEmail() {
        // Id -1 and null buttons, so this dialog never reaches the remove branch of
        // positiveButtonPressed.
        AlertDialogFragment.getInstance(-1, getString(R.string.workflow_email_invalid_field),
                getString(R.string.invalid_email_error), null, null)
                .show(getSupportFragmentManager(), null);
    }
}
