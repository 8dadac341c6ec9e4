/*
 * Shows one interview slot and lets the user add or remove its candidate and interviewers, acting
 * as the view of SlotDetailPresenter. Clicks and long presses go to the presenter, which calls
 * back the SlotDetailView methods to fill the layout, open dialogs or start other screens.
 * Confirmation dialogs carry this fragment's request codes, and positiveButtonPressed maps each
 * code to a presenter confirmation. Adding opens AddUsersActivity for a result. On RESULT_OK the
 * slot's people are reloaded and any snackbar passed back is shown. The arguments bundle always
 * holds the slot currently displayed.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.slotdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.databinding.FragmentSlotDetailBinding;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add.AddUsersActivity;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.SessionScheduleAttendeesFragment;
import co.mimelix.yellorecruiter.users.UserProfileActivity;
import co.mimelix.yellorecruiter.users.email.UserEmailActivity;
import co.mimelix.yellorecruiter.users.list.item.UserItemView;
import co.mimelix.yellorecruiter.utils.SnackbarOption;
import co.mimelix.yellorecruiter.views.CustomSnackbar;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;

import java.util.Collections;
import java.util.List;

/**
 * One interview slot: its time, the booked candidate and the interviewers. A tap on a person
 * e-mails them (or opens the candidate), a long press removes them from the slot.
 */
public class SlotDetailFragment extends BaseFragment<SlotDetailView, SlotDetailPresenter>
        implements SlotDetailView, AlertDialogFragment.AlertDialogInterface {

    /**
     * Argument keys used by getInstance, createPresenter and newSlotAttached alike.
     */
    static final String ARGUMENT_EVENT = "event";
    static final String ARGUMENT_INTERVIEW = "interview";

    /**
     * Request codes for the add-users screen and this fragment's dialogs. They must all differ so
     * onActivityResult and positiveButtonPressed can tell them apart.
     */
    static final int REQUEST_ADD_USERS = 7421;
    static final int DIALOG_REMOVE_USER = 7422;
    static final int DIALOG_ADD_CANDIDATE_PAST = 7423;
    static final int DIALOG_ADD_STAFF_PAST = 7424;

    /**
     * Set in onCreateView. Every view method reads through it, so those methods must run only
     * while the view exists.
     */
    private FragmentSlotDetailBinding binding;

    public static SlotDetailFragment getInstance(RC2Event event, RC2Interview interview) {
        SlotDetailFragment fragment = new SlotDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_EVENT, event);
        args.putParcelable(ARGUMENT_INTERVIEW, interview);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_slot_detail;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view comes from the binding, which keeps typed references to the child views used
        // below.
        binding = FragmentSlotDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.buttonAddCandidate.setOnClickListener(v -> getPresenter().addCandidateClicked());
        binding.candidateItem.setOnClickListener(v -> getPresenter().onCandidateClicked());
        binding.viewExit.setOnClickListener(v -> closePanel());
    }

    @Override
    public SlotDetailPresenter createPresenter() {
        // Both parcelables must be in the arguments. Because newSlotAttached rewrites them, a
        // recreated fragment builds its presenter for the latest slot.
        return new SlotDetailPresenter(getArguments().getParcelable(ARGUMENT_EVENT),
                getArguments().getParcelable(ARGUMENT_INTERVIEW));
    }

    /**
     * Shows another slot in this same panel.
     */
    public void newSlotAttached(RC2Event event, RC2Interview interview) {
        // The bundle is updated along with the presenter, so recreation restores this slot rather
        // than the first one shown.
        getArguments().putParcelable(ARGUMENT_EVENT, event);
        getArguments().putParcelable(ARGUMENT_INTERVIEW, interview);
        getPresenter().newSlotAttached(event, interview);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add reloads the slot; a cancelled add screen changes nothing.
        if (requestCode == REQUEST_ADD_USERS && resultCode == Activity.RESULT_OK) {
            getPresenter().setUpCandidateAndStaff();
            // Read under the same key the add-users screen writes. data may be null, and then no
            // snackbar is shown.
            SnackbarOption option = data == null ? null : data.getParcelableExtra(SessionScheduleAttendeesFragment.ARGUMENT_SNACKBAR_OPTIONS);
            if (option != null) {
                option.showSnackbar(binding.getRoot(), getResources());
            }
        }
    }

    /**
     * On tablets the slot sits in a side panel of the host's drawer; the exit button closes it.
     */
    private void closePanel() {
        // Walks up the parents until it finds a DrawerLayout. With none, as on a phone screen, the
        // host activity is finished instead.
        ViewParent parent = binding.getRoot().getParent();
        while (parent != null && !(parent instanceof DrawerLayout)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((DrawerLayout) parent).closeDrawer(GravityCompat.END);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Builds a new row for one person. A tap e-mails only when canEmail is true, and a long press
     * always asks to remove the person. Returning true consumes the long press, so no click
     * follows it.
     */
    private UserItemView userView(RC2User user, boolean canEmail) {
        UserItemView userItemView = new UserItemView(getContext());
        userItemView.attachUser(user, 0);
        if (canEmail) {
            userItemView.setOnClickListener(v -> getPresenter().emailUserClicked(user));
        }
        userItemView.setOnLongClickListener(v -> {
            getPresenter().removeUserClicked(user);
            return true;
        });
        return userItemView;
    }

    // region SlotDetailView

    @Override
    public void setStartTime(String startTime) {
        binding.textStartTime.setText(startTime);
    }

    @Override
    public void setEndTime(String endTime) {
        binding.textEndTime.setText(endTime);
    }

    @Override
    public void showCandidate(RC2User candidate, boolean canEmail) {
        // The candidate row comes from the layout and is reused. Each call replaces its long-press
        // listener so removal targets the current candidate. Its tap listener was set once in
        // onViewCreated.
        binding.candidateItem.attachUser(candidate, 0);
        binding.candidateItem.setOnLongClickListener(v -> {
            getPresenter().removeUserClicked(candidate);
            return true;
        });
        binding.candidateItem.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddCandidate() {
        binding.buttonAddCandidate.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddCandidate() {
        binding.buttonAddCandidate.setVisibility(View.GONE);
    }

    /**
     * Lists the interviewers, followed by the button that adds more.
     */
    @Override
    public void showInterviewers(List<RC2User> interviewers, boolean canEmail) {
        // Old rows are removed first so repeated calls do not stack. The add button is recreated
        // on each call and always sits last.
        binding.layoutInterviewers.removeAllViews();
        for (RC2User interviewer : interviewers) {
            binding.layoutInterviewers.addView(userView(interviewer, canEmail));
        }
        Button addStaffButton = new Button(getContext());
        addStaffButton.setText(R.string.interview_add_staff_page_title);
        addStaffButton.setOnClickListener(v -> getPresenter().addStaffClicked());
        binding.layoutInterviewers.addView(addStaffButton);
    }

    @Override
    public void setTitleLayoutVisibility(boolean visibility) {
        binding.layoutTitle.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearInterviewers() {
        binding.layoutInterviewers.removeAllViews();
    }

    @Override
    public void hideCandidate() {
        binding.candidateItem.setVisibility(View.GONE);
    }

    @Override
    public void showOfflineError() {
        // Dialogs go through the child fragment manager, which ties them to this fragment.
        AlertDialogFragment.getOfflineInstance(R.string.interview_slot_detail_offline_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void showGenericError() {
        AlertDialogFragment.getGenericApiErrorInstance().show(getChildFragmentManager(), null);
    }

    @Override
    public void candidateRemoved() {
        CustomSnackbar.make(binding.getRoot(), R.string.remove_success_message, -1).show();
    }

    @Override
    public void interviewerRemoved() {
        CustomSnackbar.make(binding.getRoot(), R.string.remove_success_message, -1).show();
    }

    @Override
    public void removeCandidateConfirmation(String name) {
        // Both removal dialogs use DIALOG_REMOVE_USER. removeUserConfirmed takes no user, so the
        // presenter must hold the one picked in removeUserClicked. Quantity 1 picks the singular
        // title.
        AlertDialogFragment.getInstance(DIALOG_REMOVE_USER,
                getResources().getQuantityString(R.plurals.remove_candidate_title, 1),
                getString(R.string.candidate_invite_remove_schedule, name),
                getString(R.string.event_schedule_remove_confirmation),
                getString(R.string.cancel))
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void removeInterviewerConfirmation(String name, boolean isLastInterviewer) {
        AlertDialogFragment.getInstance(DIALOG_REMOVE_USER,
                getString(R.string.session_remove_staff_title),
                getString(R.string.candidate_invite_remove_schedule, name),
                getString(R.string.event_schedule_remove_confirmation),
                getString(R.string.cancel))
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showRemoveUserOfflineError(boolean isStaff) {
        // Shows the same dialog as showOfflineErrorRemoveUser.
        showOfflineErrorRemoveUser(isStaff);
    }

    @Override
    public void showInterviewPastWarning() {
        showInterviewPastWarning(DIALOG_ADD_CANDIDATE_PAST);
    }

    /** Adding to a slot that has ended asks first; the dialog's id tells which add goes on. */
    private void showInterviewPastWarning(int dialogId) {
        // Example: an add-staff tap on an ended slot shows this dialog with DIALOG_ADD_STAFF_PAST,
        // and continuing then calls addStaffConfirmed.
        AlertDialogFragment.getInstance(dialogId,
                getString(R.string.interview_ended_confirm_add_title),
                getString(R.string.interview_ended_confirm_add_message),
                getString(R.string.confirm_continue_button),
                getString(R.string.cancel))
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void startAddCandidate(RC2Event event, RC2Interview interviewSlot, boolean showConfirmationOptions) {
        // Candidates are added with staff set to false and the confirmation options passed on; the
        // result returns to onActivityResult.
        startActivityForResult(AddUsersActivity.getStartIntent(getContext(), event, interviewSlot, false, showConfirmationOptions), REQUEST_ADD_USERS);
    }

    @Override
    public void startAddStaff(RC2Event event, RC2Interview interviewSlot) {
        // Staff use the overload without confirmation options. Both adds share REQUEST_ADD_USERS,
        // so either one reloads the slot.
        startActivityForResult(AddUsersActivity.getStartIntent(getContext(), event, interviewSlot, true), REQUEST_ADD_USERS);
    }

    @Override
    public void startSendEmail(RC2User candidate, RC2Event event) {
        startActivity(UserEmailActivity.getStartIntent(getContext(), Collections.singleton(candidate), event));
    }

    @Override
    public void showInterviewPastWarningStaff() {
        showInterviewPastWarning(DIALOG_ADD_STAFF_PAST);
    }

    @Override
    public void showCandidateSlotFull() {
        // Id -1 with no buttons makes an informative dialog; positiveButtonPressed acts on no such
        // code.
        AlertDialogFragment.getInstance(-1,
                getString(R.string.schedule_candidate_interview_no_longer_available_title),
                getString(R.string.schedule_slots_unavailable), null, null)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showEmailSuccess(String candidateName) {
        // Quantity 1 picks the singular message, which is filled with the candidate's name.
        CustomSnackbar.make(binding.getRoot(), getResources().getQuantityString(R.plurals.email_candidate_success_message, 1, candidateName), -1).show();
    }

    @Override
    public void showNoEmailAddressError() {
        AlertDialogFragment.getInstance(-1,
                getString(R.string.candidate_profile_no_email_address_title),
                getString(R.string.candidate_profile_no_email_address_emailing_message),
                getString(R.string.btn_ok), null)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showOfflineErrorRemoveUser(boolean isStaff) {
        // Staff and candidates get different offline messages.
        int res = isStaff ? R.string.interview_remove_staff_offline_error : R.string.remove_candidate_offline_error;
        AlertDialogFragment.getOfflineInstance(res).show(getChildFragmentManager(), null);
    }

    @Override
    public void showOfflineErrorEmail() {
        AlertDialogFragment.getOfflineInstance(R.string.sending_email_offline_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void showOfflineErrorScheduleUser() {
        AlertDialogFragment.getOfflineInstance(R.string.schedule_offline_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void showCandidateProfile(RC2User user, RC2Event event) {
        startActivity(UserProfileActivity.getStartIntent(getContext(), user, event, false));
    }

    @Override
    public void showNoOneToAddError() {
        AlertDialogFragment.getInstance(-1,
                getString(R.string.session_schedule_all_staff_added_title),
                getString(R.string.session_schedule_all_staff_added), null, null)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showNoCandidatesLeftToAddError() {
        AlertDialogFragment.getInstance(-1,
                getString(R.string.session_schedule_all_candidate_added_title),
                getString(R.string.session_schedule_all_candidate_added), null, null)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showPermissionDenied() {
        AlertDialogFragment.getPermissionDeniedInstance(R.string.access_permission_denied_access_level_needed)
                .show(getChildFragmentManager(), null);
    }

    // endregion

    @Override
    public void positiveButtonPressed(int requestCode, Bundle arguments) {
        // Any other code, such as the -1 of informative dialogs, does nothing.
        if (requestCode == DIALOG_REMOVE_USER) {
            getPresenter().removeUserConfirmed();
        } else if (requestCode == DIALOG_ADD_CANDIDATE_PAST) {
            getPresenter().addCandidateConfirmed();
        } else if (requestCode == DIALOG_ADD_STAFF_PAST) {
            getPresenter().addStaffConfirmed();
        }
    }

    /**
     * Cancelling any of these dialogs leaves the slot unchanged.
     */
    @Override
    public void negativeButtonPressed(int requestCode, Bundle arguments) {
    }
}
