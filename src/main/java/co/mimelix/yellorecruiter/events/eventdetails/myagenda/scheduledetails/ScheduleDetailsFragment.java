package co.mimelix.yellorecruiter.events.eventdetails.myagenda.scheduledetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.databinding.FragmentScheduleDetailsBinding;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.addcandidate.AddCandidateActivity;
import co.mimelix.yellorecruiter.users.UserProfileActivity;
import co.mimelix.yellorecruiter.users.email.UserEmailActivity;
import co.mimelix.yellorecruiter.users.list.item.UserItemView;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;

import java.util.Collections;
import java.util.List;

/**
 * Details of one of my interview slots. A tap on the candidate opens the profile, a tap on an
 * interviewer e-mails them; an empty slot offers to add a candidate.
 */
public class ScheduleDetailsFragment extends BaseFragment<ScheduleDetailsView, ScheduleDetailsPresenter>
        implements ScheduleDetailsView {

    static final String ARGUMENT_EVENT = "event";
    static final String ARGUMENT_INTERVIEW = "interview";
    static final String ARGUMENT_SHOW_BANNER = "show_banner";

    static final int REQUEST_ADD_CANDIDATE = 8181;

    private FragmentScheduleDetailsBinding binding;

    public static ScheduleDetailsFragment getInstance(RC2Event event, RC2Interview interview, boolean showBanner) {
        ScheduleDetailsFragment fragment = new ScheduleDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_EVENT, event);
        args.putParcelable(ARGUMENT_INTERVIEW, interview);
        args.putBoolean(ARGUMENT_SHOW_BANNER, showBanner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_schedule_details;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScheduleDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.textAddCandidate.setOnClickListener(v -> getPresenter().addCandidateClicked());
    }

    @Override
    public ScheduleDetailsPresenter createPresenter() {
        return new ScheduleDetailsPresenter(getArguments().getParcelable(ARGUMENT_EVENT),
                getArguments().getParcelable(ARGUMENT_INTERVIEW), getArguments().getBoolean(ARGUMENT_SHOW_BANNER));
    }

    /**
     * A candidate added to the slot reloads it and tells the host that the agenda changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_CANDIDATE && resultCode == Activity.RESULT_OK) {
            getPresenter().loadParticipants();
            if (getActivity() instanceof ScheduleDetailsActivity) {
                getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }

    // region ScheduleDetailsView

    @Override
    public void setInterviewNameViewText(String text) {
        binding.scheduleDetailsHeader.setText(text);
    }

    @Override
    public void setDateViewText(String date, String startTime, String endTime) {
        binding.textDate.setText(String.format("%s, %s%s", date, startTime, endTime));
    }

    @Override
    public void setLocationViewText(String location) {
        binding.textLocation.setText(location);
    }

    @Override
    public void setupCandidate(RC2User candidate, int index) {
        binding.useritemCandidate.attachUser(candidate, index);
        binding.useritemCandidate.setOnClickListener(v -> getPresenter().candidateClicked(candidate));
        binding.useritemCandidate.setVisibility(View.VISIBLE);
        binding.textEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyCandidate() {
        binding.useritemCandidate.setVisibility(View.GONE);
        binding.textEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStaff(List<RC2User> interviewers) {
        binding.layoutStaff.removeAllViews();
        for (int i = 0; i < interviewers.size(); i++) {
            RC2User interviewer = interviewers.get(i);
            UserItemView userItemView = new UserItemView(getContext());
            userItemView.attachUser(interviewer, i);
            userItemView.setOnClickListener(v -> getPresenter().emailUserClicked(interviewer));
            binding.layoutStaff.addView(userItemView);
        }
    }

    @Override
    public void setUpBanner(RC2Interview interview) {
        binding.bannerView.setVisibility(View.VISIBLE);
        binding.bannerView.attachInterview(interview);
    }

    @Override
    public void showAddCandidateScreen(RC2Event event, RC2Interview interview) {
        startActivityForResult(AddCandidateActivity.getStartIntent(getContext(), event, interview), REQUEST_ADD_CANDIDATE);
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
    public void sendEmailToUser(RC2User user, RC2Event event) {
        startActivity(UserEmailActivity.getStartIntent(getContext(), Collections.singleton(user), event));
    }

    @Override
    public void showCandidateProfile(RC2User user, RC2Event event) {
        startActivity(UserProfileActivity.getStartIntent(getContext(), user, event, false));
    }

    @Override
    public void showOfflineAddCandidateError() {
        AlertDialogFragment.getOfflineInstance(R.string.add_candidate_offline_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void showNoCandidatesLeftToAddError() {
        AlertDialogFragment.getInstance(-1,
                getString(R.string.session_schedule_all_candidate_added_title),
                getString(R.string.session_schedule_all_candidate_added), null, null)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void setAddCandidateVisibility(boolean visible) {
        binding.textAddCandidate.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmailOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.sending_email_offline_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void showPermissionDenied() {
        AlertDialogFragment.getPermissionDeniedInstance(R.string.access_permission_denied_access_level_needed)
                .show(getChildFragmentManager(), null);
    }

    // endregion
}
