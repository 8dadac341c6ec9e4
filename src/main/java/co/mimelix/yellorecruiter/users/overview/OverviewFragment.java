/*
 * Shows a candidate's overview screen as the passive view of OverviewPresenter. The presenter
 * calls the OverviewView methods to switch between loading and content and to show or hide each
 * section. The fragment sends clicks, dialog callbacks and activity results back to the presenter.
 * Arguments written by getInstance are read again in createPresenter, which also builds the
 * background work that records or deletes a check-in. The app bar fade animator is created in
 * onCreate and attached in onViewCreated. Taps on the document, evaluation and details cards come
 * back through onLatestItemClick as LatestItemClick values.
 */
package co.mimelix.yellorecruiter.users.overview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.documents.DocumentViewerActivity;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.events.eventdetails.checkin.CheckInWorkUseCase;
import co.mimelix.yellorecruiter.events.eventdetails.checkin.CheckInWorker;
import co.mimelix.yellorecruiter.events.eventdetails.checkin.DeleteCheckInWorker;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.users.contact.UserProfileContactBottomSheetDialogFragment;
import co.mimelix.yellorecruiter.users.details.UserDetailsActivity;
import co.mimelix.yellorecruiter.users.documents.UserDocumentsActivity;
import co.mimelix.yellorecruiter.users.documents.addresume.AddResumeActivity;
import co.mimelix.yellorecruiter.users.forms.FormsActivity;
import co.mimelix.yellorecruiter.users.forms.formselection.FormSelectionActivity;
import co.mimelix.yellorecruiter.users.forms.viewform.ViewFormActivity;
import co.mimelix.yellorecruiter.users.overview.views.CandidateHeaderView;
import co.mimelix.yellorecruiter.users.overview.views.CheckInConfirmDialogFragment;
import co.mimelix.yellorecruiter.users.overview.views.CheckInSuccessFragment;
import co.mimelix.yellorecruiter.users.overview.views.DetailsView;
import co.mimelix.yellorecruiter.users.overview.views.LatestDocumentView;
import co.mimelix.yellorecruiter.users.overview.views.LatestEvaluationView;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.invite.InviteActivity;
import co.mimelix.yellorecruiter.users.scheduling.schedule.ScheduleActivity;
import co.mimelix.yellorecruiter.utils.animation.transition.FadeTransition;
import co.mimelix.yellorecruiter.utils.permissions.PermissionDialogFragment;
import co.mimelix.yellorecruiter.views.CustomSnackbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.utils.DateUtils;

import java.util.List;
import java.util.Map;

public class OverviewFragment extends BaseFragment<OverviewView, OverviewPresenter>
        implements OverviewView, LatestItemClick.LatestItemClickListener,
        PermissionDialogFragment.PermissionDialogFragmentInterface, CheckInConfirmDialogFragment.OnCheckInConfirmListener {

    private static final String ARGUMENT_USER = "user";
    private static final String ARGUMENT_EVENT = "event";
    private static final String ARGUMENT_SHOW_SCHEDULING = "show_shceduling";
    public static final String EXTRA_CANDIDATE = "candidate";

    @BindView(R.id.layout_coordinator)
    ViewGroup coordinatorLayout;
    @BindView(R.id.view_quick_actions)
    View quickActionsView;

    @BindView(R.id.view_details)
    DetailsView detailsView;

    @BindView(R.id.view_latest_document)
    LatestDocumentView latestDocumentView;
    @BindView(R.id.layout_add_resume)
    View addResumeQuickAction;

    @BindView(R.id.layout_contact)
    View contactQuickAction;

    @BindView(R.id.view_latest_evaluation)
    LatestEvaluationView latestEvaluationView;
    @BindView(R.id.layout_evaluate)
    View evaluationQuickAction;

    @BindView(R.id.layout_schedule)
    View scheduleQuickAction;

    @BindView(R.id.layout_invite)
    View inviteQuickAction;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_loading)
    View loadingView;

    @BindView(R.id.layout_candidate_header)
    View candidateHeaderLayout;
    @BindView(R.id.view_candidate_header)
    CandidateHeaderView candidateHeaderView;

    @BindView(R.id.layout_content)
    View contentView;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.layout_appbar)
    AppBarLayout appBarLayout;
    /**
     * Created in onCreate so the host's listener is set before the view exists, and attached to
     * the app bar in onViewCreated.
     */
    AppBarFadeAnimator appBarFadeAnimator;

    /**
     * Used by goToDetails and matched in onActivityResult, where a returned candidate replaces the
     * presenter's user.
     */
    public static final int REQUEST_DETAILS = 23324;

    /**
     * A null user or event is simply not stored. createPresenter then reads it back as null and
     * uses an id of 0 in the check-in work data.
     */
    public static OverviewFragment getInstance(RC2User user, RC2Event event, boolean showScheduling) {
        final OverviewFragment fragment = new OverviewFragment();
        final Bundle args = new Bundle();
        if (user != null) args.putParcelable(ARGUMENT_USER, user);
        if (event != null) args.putParcelable(ARGUMENT_EVENT, event);
        args.putBoolean(ARGUMENT_SHOW_SCHEDULING, showScheduling);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBarFadeAnimator = AppBarFadeAnimator.getInstance();
        // If the host activity does not give a title view, the animator keeps a null listener and
        // every offset change returns early.
        if (getActivity() instanceof AppBarFadeAnimator.AppBarFadeAnimatorListener) {
            appBarFadeAnimator.setListener(((AppBarFadeAnimator.AppBarFadeAnimatorListener) getActivity()));
        }
    }

    @Override
    public OverviewPresenter createPresenter() {
        // These keys must match the ones written in getInstance; reading them assumes arguments
        // were set, as getInstance does.
        RC2Event event = getArguments().getParcelable(ARGUMENT_EVENT);
        RC2User user = getArguments().getParcelable(ARGUMENT_USER);
        int eventId = 0;
        int userId = 0;
        if (event != null) {
            eventId = event.getEventId();
        }
        if (user != null) {
            userId = user.getUserId();
        }
        // The check-in timestamp is taken now, when the presenter is created, not when the work
        // later runs or the switch is flipped.
        OneTimeWorkRequest.Builder checkInWork = new OneTimeWorkRequest.Builder(CheckInWorker.class)
                .setInputData(CheckInWorker.Companion.createWorkData(eventId, userId, DateUtils.getCurrentDateTimeForDatabase()));
        final OneTimeWorkRequest.Builder deleteCheckInWork = new OneTimeWorkRequest.Builder(DeleteCheckInWorker.class)
                .setInputData(DeleteCheckInWorker.Companion.createWorkData(eventId, userId));
        // Two use cases share the same WorkManager and ids but carry different requests: one
        // records the check-in and one deletes it.
        return new OverviewPresenter(user, event,
                getArguments().getBoolean(ARGUMENT_SHOW_SCHEDULING),
                new CheckInWorkUseCase(WorkManager.getInstance(), eventId, userId, checkInWork),
                new CheckInWorkUseCase(WorkManager.getInstance(), eventId, userId, deleteCheckInWork));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The candidate header is the dependency view, so the toolbar title starts to appear only
        // after half the header has scrolled away.
        appBarFadeAnimator.attach(appBarLayout, candidateHeaderLayout);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The method reference calls getPresenter() right here, so the presenter must already
        // exist when the view is created.
        swipeRefreshLayout.setOnRefreshListener(getPresenter()::refresh);

        // Switching off asks for confirmation first, and the answer comes back through
        // onPositiveCheck or onNegativeCheck. Switching on updates attendance at once and shows
        // the checked-in message.
        candidateHeaderView.setCheckedChangeListener(view1 -> {
            if (!((Switch) view1).isChecked()) {
                CheckInConfirmDialogFragment confirmDialog = CheckInConfirmDialogFragment.getInstance();
                // The dialog reports back through this public field rather than through arguments,
                // so the fragment sets it before showing the dialog.
                confirmDialog.listener = this;
                confirmDialog.show(getChildFragmentManager(), null);
            } else {
                presenter.updateCandidateAttendance();
                CheckInSuccessFragment.getInstance(getResources().getString(R.string.mark_candidate_checked)).show(getChildFragmentManager(), null);
            }
        });
    }

    @Override
    public void onPositiveCheck() {
        // Calls the same presenter update as switching on, but shows a different success text
        // after the user has confirmed.
        presenter.updateCandidateAttendance();
        CheckInSuccessFragment.getInstance(getResources().getString(R.string.mark_candidate_success)).show(getChildFragmentManager(), null);
    }

    @Override
    public void onNegativeCheck() {
        // The user cancelled the uncheck, so the switch is set back to checked to match the
        // unchanged attendance.
        candidateHeaderView.isChecked(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_overview;
    }

    /**
     * Handles only the add-resume and details request codes here; any other code goes to the base
     * class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ADD_RESUME) {
            if (resultCode == Activity.RESULT_OK) {
                showResumeAdded();
            }
        } else if (requestCode == REQUEST_DETAILS) {
            // A details result changes the presenter only when it is OK and actually carries a
            // candidate extra; otherwise the current user is kept.
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(EXTRA_CANDIDATE)) {
                getPresenter().setUser(data.getParcelableExtra(EXTRA_CANDIDATE));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showResumeAdded() {
        CustomSnackbar.make(loadingView, R.string.add_resume_success_message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Content is GONE while loading; showContent later fades it back in over the loading layout.
     */
    @Override
    public void showLoading() {
        coordinatorLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    /**
     * Only stops the pull-to-refresh spinner; the loading layout and the content visibility are
     * left as they are.
     */
    @Override
    public void stopLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideContent() {
        // INVISIBLE keeps the content's layout space. Because it is then not VISIBLE, the next
        // showContent fades it in again.
        contentView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateUserHeader(RC2User user) {
        candidateHeaderView.attachUser(user);
    }

    /**
     * The fade runs only when content is not already visible, so a refresh that ends with content
     * shown does not animate again. The user argument is not used here.
     */
    @Override
    public void showContent(RC2User user) {
        coordinatorLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        if (contentView.getVisibility() != View.VISIBLE) {
            // Forcing INVISIBLE first means the fade starts from hidden even if showLoading had
            // made the content GONE.
            contentView.setVisibility(View.INVISIBLE);

            FadeTransition.from(coordinatorLayout)
                    .fadeIn(contentView)
                    .fadeOut(loadingView)
                    .start();
        }
    }

    @Override
    public void onDocumentLoaded(RC2User user, RC2Document document, int documentCount) {
        // Passing this as the click listener sends card taps back through onLatestItemClick to the
        // presenter.
        latestDocumentView.setup(document, documentCount, user, this, false);
    }

    @Override
    public void goToSingleDocument(RC2Document document) {
        startActivity(DocumentViewerActivity.getStartIntent(getActivity(), document, null, null));
    }

    @Override
    public void goToAllDocuments(RC2User user, RC2Event event) {
        startActivity(UserDocumentsActivity.getStartIntent(getActivity(), user, event));
    }

    @Override
    public void setDocumentsVisibility(boolean enabled) {
        latestDocumentView.setVisibility(isVisibleOrGone(enabled));
    }

    @Override
    public void setDocumentAddVisible(boolean enabled) {
        // One visibility value drives both the quick-action button and the add control inside the
        // document card, so the two never disagree.
        int visibility = isVisibleOrGone(enabled);
        addResumeQuickAction.setVisibility(visibility);
        latestDocumentView.setAddVisibility(visibility);
    }

    /**
     * Request code for the add-resume screen; a RESULT_OK under it shows the snackbar from
     * showResumeAdded.
     */
    static final int REQUEST_ADD_RESUME = 342;

    /**
     * The flow runs: this click calls the presenter, the presenter calls addResume below to ask
     * for the camera permission, and permissionGranted reports back to the presenter.
     * startNewResume then opens the add-resume screen for a result.
     */
    @OnClick(R.id.layout_add_resume)
    public void addResumeClicked() {
        getPresenter().addResume();
    }

    @Override
    public void addResume() {
        // The dialog is shown with the child fragment manager. This fragment implements
        // PermissionDialogFragmentInterface, whose permissionGranted callback is defined below.
        PermissionDialogFragment.getInstanceCameraPermission().show(getChildFragmentManager(), null);
    }

    @Override
    public void permissionGranted() {
        getPresenter().cameraPermissionGranted();
    }

    @Override
    public void startNewResume(RC2User user, RC2Event event) {
        startActivityForResult(AddResumeActivity.getStartIntent(getActivity(), user, event), REQUEST_ADD_RESUME);
    }

    @Override
    public void goToFormSelection(EvaluationProcess process) {
        startActivity(FormSelectionActivity.getStartIntent(getActivity(), process));
    }

    @Override
    public void goToAllForms(EvaluationProcess process) {
        startActivity(FormsActivity.getStartIntent(getContext(), process));
    }

    @Override
    public void goToSingleForm(EvaluationProcess process) {
        startActivity(ViewFormActivity.getStartIntent(getContext(), process));
    }

    @Override
    public void showNoEmailTemplatesError() {
        AlertDialogFragment.getInstance(-1, getString(R.string.invite_candidate_no_email_templates_title),
                getString(R.string.invite_candidate_no_email_templates), null, null).show(getChildFragmentManager(), null);
    }

    @Override
    public void goToDetails(RC2User user, RC2Event event) {
        // Started for a result, so edits made on the details screen return under REQUEST_DETAILS.
        startActivityForResult(UserDetailsActivity.getStartIntent(getActivity(), user, event, true), REQUEST_DETAILS);
    }

    @Override
    public void onFormLoaded(RC2User user, RC2Evaluation evaluation, int evaluationCount) {
        // As with documents, this fragment is passed as the click listener for the evaluation
        // card.
        latestEvaluationView.setup(evaluation, evaluationCount, user, this, false);
    }

    @Override
    public void setEvaluationVisibility(boolean enabled) {
        latestEvaluationView.setVisibility(isVisibleOrGone(enabled));
    }

    @Override
    public void setAddEvaluationVisibility(boolean enabled) {
        int visibility = isVisibleOrGone(enabled);
        evaluationQuickAction.setVisibility(visibility);
        latestEvaluationView.setAddVisibility(visibility);
    }

    @Override
    public void setEvaluationEmptyText(String text) {
        latestEvaluationView.setEmptyText(text);
    }

    @Override
    public void onLatestItemClick(LatestItemClick itemClick) {
        // Every card click, whatever its type, goes to the presenter unchanged.
        getPresenter().onLatestItemClick(itemClick);
    }

    @Override
    public void onProfileFieldsLoaded(RC2User user, Map<Integer, List<RC2FieldAnswer>> fields) {
        // The details card also reports its taps to this fragment.
        detailsView.setup(fields, -1, user, this, true);
    }

    @OnClick(R.id.layout_schedule)
    public void scheduleCandidateClicked() {
        getPresenter().scheduleCandidate();
    }

    @Override
    public void setSchedulingVisibility(boolean enabled) {
        scheduleQuickAction.setVisibility(isVisibleOrGone(enabled));
    }

    @Override
    public void goToScheduleCandidate(SchedulingManager schedulingManager) {
        startActivity(ScheduleActivity.getStartIntent(getActivity(), schedulingManager));
    }

    @OnClick(R.id.layout_invite)
    public void inviteCandidateClicked() {
        getPresenter().inviteCandidate();
    }

    @Override
    public void setInviteVisibility(boolean enabled) {
        inviteQuickAction.setVisibility(isVisibleOrGone(enabled));
    }

    @Override
    public void goToInviteCandidate(SchedulingManager schedulingManager) {
        startActivity(InviteActivity.getStartIntent(getActivity(), schedulingManager));
    }

    @Override
    public void setQuickActionsVisibility(boolean enabled) {
        quickActionsView.setVisibility(isVisibleOrGone(enabled));
    }

    @Override
    public void scrollToTop() {
        // Expanding the app bar also moves its offset back to zero, so the animator fades the
        // toolbar title out again.
        scrollView.fullScroll(View.FOCUS_UP);
        appBarLayout.setExpanded(true);
    }

    @Override
    public void hideContactButton() {
        // Once hidden here, the contact button is never made visible again by any method in this
        // class.
        contactQuickAction.setVisibility(View.GONE);
    }

    @OnClick(R.id.layout_contact)
    public void onContact() {
        getPresenter().contactClicked();
    }

    @Override
    public void showNoCameraError() {
        AlertDialogFragment.getApiErrorInstance(R.string.title_generic_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void showOfflineError(int textId) {
        // The spinner is stopped as well, because a pull-to-refresh may still be showing when the
        // offline error arrives.
        AlertDialogFragment.getOfflineInstance(textId).show(getChildFragmentManager(), null);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showContactSheet(RC2User user, RC2Event event) {
        UserProfileContactBottomSheetDialogFragment.getInstance(event, user).show(getChildFragmentManager(), null);
    }

    @Override
    public void showScheduleOfflineUser(String firstName) {
        AlertDialogFragment.getInstance(-1, getString(R.string.batch_action_select_offline_candidate_title),
                getString(R.string.scheduling_offline_candidate, firstName), null, null).show(getChildFragmentManager(), null);
    }

    @Override
    public void showInviteOfflineUser(String firstName) {
        AlertDialogFragment.getInstance(-1, getString(R.string.batch_action_select_offline_candidate_title),
                getString(R.string.invite_offline_candidate, firstName), null, null).show(getChildFragmentManager(), null);
    }

    @Override
    public void showInviteUserNoEmail() {
        AlertDialogFragment.getInstance(-1, getString(R.string.candidate_profile_no_email_address_title),
                getString(R.string.candidate_profile_no_email_address_inviting), null, null).show(getChildFragmentManager(), null);
    }

    @Override
    public void updateCandidateCheckInStatus(boolean isCheckedIn) {
        // Only an EventDetailsActivity host receives the new status; with any other host the call
        // does nothing.
        if (getActivity() instanceof EventDetailsActivity) {
            ((EventDetailsActivity) getActivity()).updateCandidateCheckInStatus(isCheckedIn);
        }
    }


    /**
     * The add-form layout has no bound field, but a click on it still goes to the presenter.
     */
    @OnClick(R.id.layout_add_form)
    public void addForm() {
        getPresenter().addForm();
    }
}
