/*
 * Shows the schedule confirmation screen and implements the ScheduleConfirmationView calls that
 * the presenter makes. The scheduling manager arrives as a parcelable intent extra, and
 * createPresenter passes it to ConfirmationPresenterLoader to obtain the presenter. The presenter
 * then fills in candidates, interviewers, linked slots, errors and dialogs through the view
 * methods. User input flows back through the bottom bar, the show-all link and the dialog button
 * callbacks. Navigation methods use FLAG_ACTIVITY_CLEAR_TOP to return to an activity already in
 * the task, and exit reports a forbidden error to the caller through setResult.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.confirmation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.databinding.ActivityScheduleConfirmationBinding;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails.sessionattendees.AttendeeListActivity;
import co.mimelix.yellorecruiter.users.UserProfileActivity;
import co.mimelix.yellorecruiter.users.list.batch.BatchUsersActivity;
import co.mimelix.yellorecruiter.users.list.item.UserItemView;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.utils.SnackbarOption;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BottomSheet;
import co.mimelix.yellorecruiter.views.InterviewSessionHeader;
import co.mimelix.yellorecruiter.views.LoadingDialog;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.Set;

public class ScheduleConfirmationActivity
        extends BaseActivity<ScheduleConfirmationView, BaseScheduleConfirmationPresenter<ScheduleConfirmationView, ? extends ScheduleItem>>
        implements ScheduleConfirmationView, BottomBar.OnBottomBarButtonClicked {

    /**
     * Used both as the forbidden dialog's id, so its button presses reach the presenter with this
     * value, and as the value exit puts in the result extra.
     */
    static final int DIALOG_FORBIDDEN_ERROR = 89042;
    /**
     * Tag of the conflict error dialog fragment, public so code outside this class can find that
     * fragment.
     */
    public static final String TAG_SCHEDULE_CONFIRMATION_CONFLICT_ERROR =
            "tag_schedule_confirmation_conflict_error";
    /**
     * Result extra key under which exit stores DIALOG_FORBIDDEN_ERROR for the calling activity.
     */
    static final String ON_RESULT_FORBIDDEN_ERROR = "on_result_forbidden_error";
    /**
     * Shared by showSubmitting and hideSubmitting so both address the same single loading dialog.
     */
    static final String TAG_SUBMITTING_DIALOG = "submitting_dialog";
    /**
     * getStartIntent writes the manager under this key and createPresenter reads it back, so both
     * must use the same key.
     */
    static final String EXTRA_SCHEDULING_MANAGER = "scheduling_manager";

    @BindView(R.id.text_candidate)
    TextView candidateTextView;
    @BindView(R.id.layout_candidates)
    LinearLayout candidatesLayout;
    @BindView(R.id.checkbox_add_candidate_email_confirmation)
    CheckBox emailConfirmationCheckBox;
    @BindView(R.id.bottom_bar)
    BottomBar addCandidateBottomBar;
    @BindView(R.id.checkbox_add_candidate_text_confirmation)
    CheckBox textConfirmationCheckBox;
    @BindView(R.id.text_show_all_candidates)
    TextView showAllCandidatesText;
    @BindView(R.id.bottomsheet_add_candidate)
    BottomSheet addCandidateBottomSheet;
    @BindView(R.id.layout_schedule_details)
    LinearLayout scheduleDetailsLayout;
    @BindView(R.id.layout_interviewers)
    LinearLayout interviewersLayout;
    @BindView(R.id.text_linked_interviews)
    TextView linkedInterviewsText;
    @BindView(R.id.text_details_schedule_confirmation)
    TextView detailsText;
    @BindView(R.id.text_staff_interviewers)
    TextView staffInterviewersText;
    @BindView(R.id.text_empty_interviewers)
    TextView emptyInterviewersText;
    @BindView(R.id.text_schedule_slot_time)
    TextView scheduleSlotTimeText;
    @BindView(R.id.layout_schedule_confirm_interview)
    View scheduleConfirmLayout;
    @BindView(R.id.layout_event_confirm)
    View eventConfirmLayout;
    @BindView(R.id.image_event)
    View eventImageView;
    @BindView(R.id.text_event_name)
    TextView eventNameText;
    @BindView(R.id.text_event_time)
    TextView eventTimeText;
    @BindView(R.id.text_event_location)
    TextView eventLocationText;
    @BindView(R.id.header_interview_session)
    InterviewSessionHeader interviewSessionHeader;

    /**
     * The manager is later read with getParcelableExtra, so this overload stores it as a
     * Parcelable.
     */
    public static Intent getStartIntent(Context context, SchedulingManager schedulingManager) {
        Intent intent = new Intent(context, ScheduleConfirmationActivity.class);
        intent.putExtra(EXTRA_SCHEDULING_MANAGER, schedulingManager);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
    }

    @Override
    protected View getContentView() {
        // The binding object is not kept; only its root view is returned as the content.
        return ActivityScheduleConfirmationBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public BaseScheduleConfirmationPresenter<ScheduleConfirmationView, ? extends ScheduleItem> createPresenter() {
        // getParcelableExtra returns null when the extra is absent, so an intent not built by
        // getStartIntent gives the loader a null manager.
        return ConfirmationPresenterLoader.loadPresenter((SchedulingManager)
                getIntent().getParcelableExtra(EXTRA_SCHEDULING_MANAGER));
    }

    @Override
    public void setUpCandidatesLayout(int numberOfCandidates) {
        // More than one candidate switches to the plural header and the batch button label; for
        // example 3 gives the candidates page title, while 1 or 0 keeps the single-candidate
        // header and the default button text.
        if (numberOfCandidates > 1) {
            candidateTextView.setText(R.string.session_details_candidates_page_title);
            addCandidateBottomBar.setPrimaryButtonText(R.string.batch_schedule_candidates);
        } else {
            candidateTextView.setText(R.string.interview_slot_detail_candidate_header);
        }
        // Clears earlier rows so a repeated setup does not stack candidates; addCandidate then
        // appends one row per call.
        candidatesLayout.removeAllViews();
    }

    @Override
    public void addCandidate(RC2User user) {
        UserItemView userItemView = UserItemView.getInstance(this);
        // Every candidate row is attached with index 0, and its left radio button is hidden.
        userItemView.attachUser(user, 0);
        userItemView.showLeftRadioButton(false);
        candidatesLayout.addView(userItemView);
    }

    @Override
    public void showScheduleDetails(ScheduleItem scheduleItem) {
        interviewSessionHeader.setName(scheduleItem.getName());
        interviewSessionHeader.setLocation(scheduleItem.getLocation(this));
    }

    @Override
    public void showCandidatesPreview(int presentingCandidates) {
        showAllCandidatesText.setText(getString(R.string.session_details_show_all_candidates, presentingCandidates));
        showAllCandidatesText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBottomSheet() {
        addCandidateBottomSheet.show();
    }

    @Override
    public void hideInterviewSessionHeaderTime() {
        interviewSessionHeader.hideTime();
    }

    @Override
    public void hideInterviewSessionHeaderLocation() {
        interviewSessionHeader.hideLocation();
    }

    @Override
    public void hideInterviewersHeader() {
        staffInterviewersText.setVisibility(View.GONE);
        // With the header text gone, the interviewers list gets one keyline of top padding
        // instead.
        interviewersLayout.setPadding(0, getResources().getDimensionPixelSize(R.dimen.component_keyline),
                0, 0);
    }

    @Override
    public void hideInterviewers() {
        interviewersLayout.setVisibility(View.GONE);
    }

    @Override
    public void setSlotTime(String slotTime) {
        scheduleSlotTimeText.setText(slotTime);
    }

    @Override
    public void showTime(String formattedTime) {
        interviewSessionHeader.setTime(formattedTime);
    }

    @Override
    public void addInterviewer(RC2User user, int userCount) {
        // Rows are appended, so the presenter calls this once per interviewer in display order.
        interviewersLayout.addView(initializeUserItemView(user, userCount));
    }

    @Override
    public void showEmptyInterviewers() {
        emptyInterviewersText.setVisibility(View.VISIBLE);
    }

    /**
     * Each call appends two views to the details layout: a link spacer, then a full row for one
     * linked slot. The slot row gets the same margins and paddings that setLinkedInterviewPadding
     * applies to the main slot, so the rows line up when this is called once per linked interview.
     */
    @Override
    public void addLinkedInterviewSlot(RC2Interview linkedInterview) {
        // Inflated with a null parent and added afterwards, so its root layout params come from
        // addView's defaults.
        View verticalSpaceView = getLayoutInflater().inflate(R.layout.item_scheduling_interview_link, null);
        scheduleDetailsLayout.addView(verticalSpaceView);

        // inflate the linked interview layout
        View linkedInterviewView = getLayoutInflater()
                .inflate(R.layout.item_schedule_confirm_interview, null);

        TextView timeTextView = linkedInterviewView.findViewById(R.id.text_schedule_slot_time);
        timeTextView.setText(linkedInterview.getStartTimeFormattedString() +
                linkedInterview.getEndTimeFormattedString());

        // set padding values
        int keylineSpacing = getResources().getDimensionPixelSize(R.dimen.component_keyline);
        // Five keylines form the left indent that lines linked slots up under the link marker; a
        // single keyline is used on the right and vertically.
        int keylineSpacingX5 = getResources()
                .getDimensionPixelSize(R.dimen.component_keyline_x5);

        // set padding to interviewSessionHeader
        InterviewSessionHeader interviewSessionHeader =
                linkedInterviewView.findViewById(R.id.header_interview_session);
        // Time is hidden in this header because the slot time is already shown in the row's own
        // time text.
        interviewSessionHeader.setName(linkedInterview.getName());
        interviewSessionHeader.hideTime();
        interviewSessionHeader.setLocation(linkedInterview.getLocation(this));

        // The cast requires the header's parent in item_schedule_confirm_interview to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) interviewSessionHeader.getLayoutParams();
        layoutParams.setMargins(keylineSpacingX5, 0, keylineSpacing, 0);
        interviewSessionHeader.setLayoutParams(layoutParams);

        interviewSessionHeader.setPadding(0, keylineSpacing,
                keylineSpacing, keylineSpacing);

        // hide staffInterviewersText
        TextView staffInterviewersText = linkedInterviewView.findViewById(R.id.text_staff_interviewers);
        // This row's own interviewers header is hidden, so linked rows show the list without a
        // label.
        staffInterviewersText.setVisibility(View.GONE);

        LinearLayout interviewersLayout = linkedInterviewView.findViewById(R.id.layout_interviewers);
        interviewersLayout.setPadding(keylineSpacingX5, 0, 0, 0);
        // The list is indented by five keylines with padding here, whereas the main slot's list
        // gets a margin of the same size.
        initializeLinkedInterviewersLayout(interviewersLayout, linkedInterview, linkedInterviewView, keylineSpacing);

        scheduleDetailsLayout.addView(linkedInterviewView);
    }

    /**
     * Adds one row per interviewer of the linked slot, or, when it has none, shows that row's
     * empty text styled like the main empty text in setLinkedInterviewPadding.
     */
    void initializeLinkedInterviewersLayout(LinearLayout linkedInterviewersLayout, RC2Interview linkedInterview,
                                            View linkedInterviewView, int keylineSpacing) {
        if (linkedInterview.hasInterviewers()) {
            // The loop index is passed as the row's count value, so the first interviewer gets 0,
            // the next 1, and so on.
            for (int i = 0; i < linkedInterview.getInterviewers().size(); i++) {
                View userView = initializeUserItemView(linkedInterview.getInterviewers().get(i), i);
                // Removes the two-keyline side padding that initializeUserItemView set, so rows
                // sit flush with the indented list.
                userView.setPadding(0, 0, 0, 0);
                linkedInterviewersLayout.addView(userView);
            }
        } else {
            // set up emptyInterviewersText
            TextView emptyInterviewersText = linkedInterviewView.findViewById(R.id.text_empty_interviewers);
            // Padding and margins match the main slot's empty text so both read the same.
            emptyInterviewersText.setPadding(0, keylineSpacing,
                    keylineSpacing, keylineSpacing);

            LinearLayout.LayoutParams textLayoutParams = (LinearLayout.LayoutParams) emptyInterviewersText.getLayoutParams();
            textLayoutParams.setMargins(0, keylineSpacing, keylineSpacing, 0);
            emptyInterviewersText.setLayoutParams(textLayoutParams);
            emptyInterviewersText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Change details text label for linked interview view
     */
    @Override
    public void setLinkedInterviewDetailsText() {
        detailsText.setText(getString(R.string.schedule_details));
    }

    /**
     * Add padding to linked interviewers views
     */
    @Override
    public void setLinkedInterviewPadding() {
        // Uses the same dimensions as addLinkedInterviewSlot so the main slot aligns with the
        // appended linked slots.
        int keylineSpacing = getResources().getDimensionPixelSize(R.dimen.component_keyline);
        int keylineSpacingX5 = getResources()
                .getDimensionPixelSize(R.dimen.component_keyline_x5);

        // set padding to interviewSessionHeader
        LinearLayout.LayoutParams interviewLayoutParams = (LinearLayout.LayoutParams) interviewSessionHeader.getLayoutParams();
        interviewLayoutParams.setMargins(keylineSpacingX5, 0, keylineSpacing, 0);
        interviewSessionHeader.setLayoutParams(interviewLayoutParams);
        interviewSessionHeader.setPadding(0, keylineSpacing,
                keylineSpacing, keylineSpacing);

        // set padding to interviewerLayout
        LinearLayout.LayoutParams interviewerParams = (LinearLayout.LayoutParams) interviewersLayout.getLayoutParams();
        // The interviewers list is indented with a left margin of five keylines, matching the left
        // padding linked rows use.
        interviewerParams.setMargins(keylineSpacingX5, 0, 0, 0);
        interviewersLayout.setLayoutParams(interviewerParams);

        // set up emptyInterviewersText
        emptyInterviewersText.setPadding(0, keylineSpacing,
                keylineSpacing, keylineSpacing);

        LinearLayout.LayoutParams textLayoutParams = (LinearLayout.LayoutParams) emptyInterviewersText.getLayoutParams();
        textLayoutParams.setMargins(0, keylineSpacing, keylineSpacing, 0);
        emptyInterviewersText.setLayoutParams(textLayoutParams);
    }

    /**
     * Builds an interviewer row with its checkbox hidden and two keylines of padding on each side;
     * addLinkedInterviewSlot later clears that padding for linked rows.
     */
    private UserItemView initializeUserItemView(RC2User user, int userCount) {
        UserItemView userItemView = new UserItemView(this);
        userItemView.attachUser(user, userCount);
        userItemView.showLeftCheckbox(false);

        // set user profile padding
        int keylineSpacing = getResources().getDimensionPixelSize(R.dimen.component_keyline_x2);
        userItemView.setPadding(keylineSpacing, 0, keylineSpacing, 0);
        return userItemView;
    }

    @Override
    public void showOfflineError() {
        // Shown without a tag, so nothing here stops a second copy if this is called again.
        AlertDialogFragment.getOfflineInstance(R.string.schedule_offline_error)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void showNoPhoneNumberError(int candidates, String phoneNumber) {
        // The candidate count selects the plural form and is the first format argument, with the
        // contact value second; for example 2 selects the plural message with 2 and the given
        // number.
        String title = getString(R.string.candidate_profile_no_phone_number_title);
        String content = getResources()
                .getQuantityString(R.plurals.candidate_profile_no_phone_number_sending_text_confirmation_message,
                        candidates, candidates, phoneNumber);
        // Id -1 matches neither dialog id defined here, so its button presses need no presenter
        // handling.
        AlertDialogFragment.getInstance(-1, title, content, null, null)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void showNoEmailAddressError(int candidates, String emailAddress) {
        String title = getString(R.string.candidate_profile_no_email_address_title);
        String content = getResources()
                .getQuantityString(R.plurals.candidate_profile_no_email_address_sending_email_confirmation_message,
                        candidates, candidates, emailAddress);
        AlertDialogFragment.getInstance(-1, title, content, null, null)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void returnToUserProfile() {
        returnToActivity(new Intent(this, UserProfileActivity.class));
    }

    @Override
    public void returnToEventDetails() {
        returnToActivity(new Intent(this, EventDetailsActivity.class));
    }

    @Override
    public void returnToBatchSelect() {
        returnToActivity(new Intent(this, BatchUsersActivity.class));
    }

    @Override
    public void returnToUserProfileWithSuccess(SnackbarOption snackbarOption, RC2User user, RC2Event event) {
        // Builds a two-activity stack: event details brought to the top without animation, with
        // the user profile and its snackbar on top, so going back from the profile lands on event
        // details.
        startActivities(new Intent[]{new Intent(this, EventDetailsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                UserProfileActivity.getStartIntent(this, user, event, snackbarOption)});
    }

    @Override
    public void returnToEventDetailsWithSuccess(SnackbarOption snackbarOption) {
        returnToActivity(EventDetailsActivity.Companion.getSnackbarIntent(this, snackbarOption));
    }

    @Override
    public void showSubmitting() {
        // Prevents a second loading dialog when showSubmitting is called again before
        // hideSubmitting.
        if (getSupportFragmentManager().findFragmentByTag(TAG_SUBMITTING_DIALOG) == null) {
            LoadingDialog.getInstance(getString(R.string.event_schedule_adding_dialog), null,
                    false).show(getSupportFragmentManager(), TAG_SUBMITTING_DIALOG);
        }
    }

    @Override
    public void hideSubmitting() {
        LoadingDialog dialogFragment = (LoadingDialog) getSupportFragmentManager().findFragmentByTag(
                TAG_SUBMITTING_DIALOG);
        // Nothing to dismiss if the dialog was never shown or is already gone.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void disableEmailConfirmation(String message) {
        // The box stays clickable but is dimmed; the new listener replaces any earlier one, forces
        // the box back to unchecked and explains why, using the message as the format argument.
        emailConfirmationCheckBox.setAlpha(0.5f);
        emailConfirmationCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            compoundButton.setChecked(false);
            String title = getString(R.string.candidate_profile_no_email_address_title);
            String content =
                    getString(R.string.candidate_profile_no_email_address_sending_email_confirmation_message,
                            message);
            AlertDialogFragment.getInstance(-1, title, content, null, null)
                    .show(getSupportFragmentManager(), null);
        });
    }

    @Override
    public void disableTextConfirmation(String message) {
        // Same pattern as email: dimmed, kept clickable, forced unchecked, with the message
        // formatted into the no-phone-number text.
        textConfirmationCheckBox.setAlpha(0.5f);
        textConfirmationCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            compoundButton.setChecked(false);
            String title = getString(R.string.candidate_profile_no_phone_number_title);
            String content =
                    getString(R.string.candidate_profile_no_phone_number_sending_text_confirmation_message,
                            message);
            AlertDialogFragment.getInstance(-1, title, content, null, null)
                    .show(getSupportFragmentManager(), null);
        });
    }

    @Override
    public void showAllCandidates(RC2Event selectedEvent, Set<RC2User> candidates) {
        startActivity(AttendeeListActivity.getStartIntent(this, selectedEvent,
                candidates, false));
    }

    @Override
    public void hideScheduleConfirmLayout() {
        scheduleConfirmLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEventConfirmLayout(String imageUri, String eventName, String scheduletime) {
        // The event image is always hidden in this layout.
        eventConfirmLayout.setVisibility(View.VISIBLE);
        eventImageView.setVisibility(View.GONE);
        eventNameText.setText(imageUri);
        eventTimeText.setText(eventName);
        eventLocationText.setText(scheduletime);
    }

    @Override
    public void showNumberOfLinkedSchedules(int numberOfLinkedSchedules) {
        linkedInterviewsText.setVisibility(View.VISIBLE);
        linkedInterviewsText
                .setText(getString(R.string.mes_item_linked_schedule_label, numberOfLinkedSchedules));
    }

    @Override
    public void onBottomBarButtonClicked(int buttonId) {
        // Reads both checkbox states at click time, so the presenter gets the boxes exactly as the
        // user left them.
        getPresenter().bottomBarClicked(buttonId, emailConfirmationCheckBox.isChecked(),
                textConfirmationCheckBox.isChecked());
    }

    @OnClick(R.id.text_show_all_candidates)
    public void showAllCandidatesClicked() {
        getPresenter().showAllCandidatesClicked();
    }

    private void returnToActivity(Intent intent) {
        // If the target activity is already in the task, the activities above it are finished and
        // it comes to the front; otherwise a new instance is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void selectEmailConfirmation() {
        emailConfirmationCheckBox.setChecked(true);
    }

    @Override
    public void selectTextConfirmation() {
        textConfirmationCheckBox.setChecked(true);
    }

    @Override
    public void hideEmailConfirmation() {
        emailConfirmationCheckBox.setVisibility(View.GONE);
    }

    @Override
    public void showInterviewerConfirmationDialog(int dialogId) {
        // Positive and negative presses come back through positiveButtonPressed and
        // negativeButtonPressed with this dialogId, which is how the presenter tells the staff
        // dialog apart.
        AlertDialogFragment.getInstance(dialogId,
                getString(R.string.staff_slot_confirmation_title),
                getString(R.string.staff_slot_confirmation_message),
                getString(R.string.staff_slot_confirmation_send_button),
                getString(R.string.staff_slot_confirmation_not_send_button))
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideTextConfirmation() {
        textConfirmationCheckBox.setVisibility(View.GONE);
    }

    @Override
    public void showForbiddenError(String candidate) {
        AlertDialogFragment.getInstance(DIALOG_FORBIDDEN_ERROR,
                getString(R.string.schedule_candidate_interview_no_longer_available_title),
                getString(R.string.schedule_candidate_interview_no_longer_empty_message,
                        candidate), null, null)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void showConflictError() {
        // The tag lets other code find this dialog through the fragment manager.
        AlertDialogFragment.getInstance(-1,
                getString(R.string.schedule_conflict_header),
                getString(R.string.schedule_conflict_error), null, null)
                .show(getSupportFragmentManager(), TAG_SCHEDULE_CONFIRMATION_CONFLICT_ERROR);
    }

    @Override
    public void showConfirmationError() {
        AlertDialogFragment.getApiErrorInstance(R.string.schedule_api_error).show(getSupportFragmentManager(), null);
    }

    @Override
    public void exit() {
        // Every exit returns RESULT_CANCELED and carries DIALOG_FORBIDDEN_ERROR under
        // ON_RESULT_FORBIDDEN_ERROR before finishing.
        Intent onResultIntent = new Intent();
        onResultIntent.putExtra(ON_RESULT_FORBIDDEN_ERROR, DIALOG_FORBIDDEN_ERROR);
        setResult(Activity.RESULT_CANCELED, onResultIntent);
        finish();
    }

    @Override
    public void positiveButtonPressed(int dialogId, Bundle data) {
        // The Bundle is ignored; only the dialog id is passed on, and the presenter chooses its
        // action by that id.
        getPresenter().dialogPositiveButtonPressed(dialogId);
    }

    @Override
    public void negativeButtonPressed(int dialogId, Bundle data) {
        getPresenter().dialogNegativeButtonPressed(dialogId);
    }
}
