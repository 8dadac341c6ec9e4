/*
 * Renders an interview schedule as one or more slot lists, driven by an InterviewSchedulePresenter
 * made from the event and either one interview or linked interviews in the arguments. The
 * presenter calls addScheduleLayout to open a new InterviewSlotLayout, and the add, show and hide
 * calls that follow act on that newest layout, split into past and future sections. Header text,
 * slot counts and the loading, empty or content states are set through the view methods, mostly
 * with fades. Slot taps and pull-to-refresh go to the presenter, and slot details open through the
 * host activity when it implements InterviewScheduleDetailsInterface.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.models.LinkedInterviews;
import co.mimelix.yellorecruiter.users.overview.AppBarFadeAnimator;
import co.mimelix.yellorecruiter.utils.animation.transition.FadeTransition;
import co.mimelix.yellorecruiter.views.InterviewSlotLayout;
import co.mimelix.yellorecruiter.views.InterviewSlotTime;

import com.google.android.material.appbar.AppBarLayout;
import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;

import java.util.ArrayList;
import java.util.List;

public class InterviewScheduleFragment
        extends BaseFragment<InterviewScheduleView, InterviewSchedulePresenter>
        implements InterviewScheduleView, InterviewSlotTime.InterviewSlotTimeClickListener {

    /**
     * These key values match the host activity's extra keys. Each getInstance stores the event
     * plus exactly one of the other two.
     */
    protected static final String EXTRA_EVENT = "event";
    protected static final String EXTRA_INTERVIEW = "interview";
    protected static final String EXTRA_LINKED_INTERVIEW = "linked_interview";

    @BindView(R.id.stuff)
    View headerContent;

    @BindView(R.id.layout_root)
    ViewGroup rootLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_loading)
    View loadingLayout;
    @BindView(R.id.layout_interview_schedules)
    LinearLayout layoutInterviewSchedules;
    @BindView(R.id.layout_appbar)
    AppBarLayout headerLayout;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_interview_location)
    TextView textInterviewLocation;
    @BindView(R.id.text_open_slots)
    TextView textOpenSlots;
    @BindView(R.id.text_total_slots)
    TextView textTotalSlots;
    @BindView(R.id.no_slots)
    View noSlots;

    /**
     * Holds one layout per addScheduleLayout call, in order. The last entry is the target of every
     * slot and visibility call, and resetView empties the list.
     */
    protected List<InterviewSlotLayout> interviewSlotLayouts = new ArrayList<>();

    /**
     * Set in onAttach only when the activity implements the interface and cleared in onDetach, so
     * it may be null.
     */
    protected InterviewScheduleDetailsInterface interviewScheduleDetailsInterface;

    /**
     * Fetched from AppBarFadeAnimator.getInstance in onAttach and attached to the header in
     * setInterviewName.
     */
    AppBarFadeAnimator appBarFadeAnimator;

    public static InterviewScheduleFragment getInstance(RC2Event event, RC2Interview interview) {

        InterviewScheduleFragment fragment = new InterviewScheduleFragment();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_EVENT, event);
        args.putParcelable(EXTRA_INTERVIEW, interview);
        fragment.setArguments(args);

        return fragment;
    }

    public static InterviewScheduleFragment getInstance(RC2Event event, LinkedInterviews linkedInterviews) {

        InterviewScheduleFragment fragment = new InterviewScheduleFragment();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_EVENT, event);
        args.putParcelable(EXTRA_LINKED_INTERVIEW, linkedInterviews);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pulling down asks the presenter to reload. The spinner is stopped by refreshComplete,
        // which is reached from resetView or showOfflineRefreshError.
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().onPullToRefresh());
    }

    @Override
    public InterviewSchedulePresenter createPresenter() {

        RC2Event event = getArguments().getParcelable(EXTRA_EVENT);

        // Uses the same rule as the activity: containsKey on EXTRA_INTERVIEW selects the
        // single-interview presenter.
        if (getArguments().containsKey(EXTRA_INTERVIEW)) {

            RC2Interview interview = getArguments().getParcelable(EXTRA_INTERVIEW);

            return new InterviewSchedulePresenter(event, interview);
        } else {

            LinkedInterviews linkedInterviews = getArguments().getParcelable(EXTRA_LINKED_INTERVIEW);

            return new InterviewSchedulePresenter(event, linkedInterviews);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_interview_schedule;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof InterviewScheduleDetailsInterface) {
            interviewScheduleDetailsInterface = (InterviewScheduleDetailsInterface) activity;
        }

        appBarFadeAnimator = AppBarFadeAnimator.getInstance();

        // The listener is set only when the host implements it, as InterviewScheduleActivity does.
        if (activity instanceof AppBarFadeAnimator.AppBarFadeAnimatorListener) {
            appBarFadeAnimator.setListener((AppBarFadeAnimator.AppBarFadeAnimatorListener) activity);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the details callback is dropped here; the fade animator and its listener are left
        // as they were.
        interviewScheduleDetailsInterface = null;
    }

    @Override
    public void addPastSlot(RC2Interview interview) {

        // Past slots lacking a candidate or interviewers are marked unfilled, where addFutureSlot
        // marks them open.
        InterviewSlotTime interviewSlotTime = getSlotTime(interview.getTruncatedTime());

        if (!interview.hasCandidate()) {
            interviewSlotTime.setCandidateUnfilled();
        } else {
            interviewSlotTime.setCandidate(interview.getCandidate());
        }

        if (!interview.hasInterviewers()) {
            interviewSlotTime.setStaffUnfilled();
        } else {
            interviewSlotTime.setStaff(interview.getInterviewers());
        }

        // Attaching the interview lets a tap report it back through onInterviewSlotTimeClicked.
        interviewSlotTime.setListener(this, interview);

        addPastSlot(interviewSlotTime);
    }

    @Override
    public void addPastSlotAsBreak(RC2Interview interview) {
        InterviewSlotTime interviewSlotTime = getSlotTime(interview.getTruncatedTime());
        // Break rows get a name but no listener, so they never reach onInterviewSlotTimeClicked.
        interviewSlotTime.setSlotAsBreak(interview.getBreakName());

        addPastSlot(interviewSlotTime);
    }

    @Override
    public void addScheduleLayout(String linkedInterviewName) {

        // Each call shows the refresh container, appends a new slot layout below any earlier ones
        // and makes it the current target.
        swipeRefreshLayout.setVisibility(View.VISIBLE);

        InterviewSlotLayout interviewSlotLayout = InterviewSlotLayout.getInstance(getContext());
        interviewSlotLayout.setLinkedInterviewHeaderText(linkedInterviewName);
        interviewSlotLayout.setDividerResId(getSlotDivider());

        layoutInterviewSchedules.addView(interviewSlotLayout);

        interviewSlotLayouts.add(interviewSlotLayout);
    }

    @Override
    public void hideTimeLine() {
        // Affects only the newest schedule layout.
        getCurrentInterviewSlotLayout().setTimeLineVisibility(View.GONE);
    }

    @Override
    public void showTimeLine() {
        getCurrentInterviewSlotLayout().setTimeLineVisibility(View.VISIBLE);
    }

    @Override
    public void hideFutureSlotTimes() {
        getCurrentInterviewSlotLayout().setFutureSlotTimesVisibility(View.GONE);
    }

    @Override
    public void showFutureSlotTimes() {
        getCurrentInterviewSlotLayout().setFutureSlotTimesVisibility(View.VISIBLE);
    }

    @Override
    public void startSlotDetails(RC2Event event, RC2Interview interview) {
        // Does nothing when no host callback is attached, for example after onDetach.
        if (interviewScheduleDetailsInterface != null) {
            interviewScheduleDetailsInterface.showSlotDetails(event, interview);
        }
    }

    @Override
    public void resetView() {
        // Both the tracking list and the views are cleared, so the next addScheduleLayout creates
        // the only entry again.
        interviewSlotLayouts.clear();
        layoutInterviewSchedules.removeAllViews();

        refreshComplete();
    }

    @Override
    public void showOfflineRefreshError() {
        // Stops the spinner after the dialog, because this error ends a pull-to-refresh.
        // showAccessSlotOffline and showGenericError leave the spinner alone.
        AlertDialogFragment.getOfflineInstance(R.string.refresh_offline_error)
                .show(getChildFragmentManager(), null);

        refreshComplete();
    }

    @Override
    public void showAccessSlotOffline() {
        AlertDialogFragment.getOfflineInstance(R.string.interview_slot_detail_offline_error)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showGenericError() {
        AlertDialogFragment.getApiErrorInstance(R.string.load_interview_detail_api_error)
                .show(getChildFragmentManager(), null);
    }

    /**
     * The RC2Interview overload ends here after building and filling the row.
     */
    protected void addPastSlot(InterviewSlotTime interviewSlotTime) {
        getCurrentInterviewSlotLayout().addPastSlot(interviewSlotTime);
    }

    @Override
    public void addFutureSlotAsBreak(RC2Interview interview) {
        InterviewSlotTime interviewSlotTime = getSlotTime(interview.getTruncatedTime());

        interviewSlotTime.setSlotAsBreak(interview.getBreakName());

        addFutureSlot(interviewSlotTime);
    }

    @Override
    public void addFutureSlot(RC2Interview interview) {

        // Future slots lacking a candidate or interviewers are shown as open rather than unfilled.
        InterviewSlotTime interviewSlotTime = getSlotTime(interview.getTruncatedTime());

        if (!interview.hasCandidate()) {
            interviewSlotTime.setCandidateOpen();
        } else {
            interviewSlotTime.setCandidate(interview.getCandidate());
        }

        if (!interview.hasInterviewers()) {
            interviewSlotTime.setStaffOpen();
        } else {
            interviewSlotTime.setStaff(interview.getInterviewers());
        }

        interviewSlotTime.setListener(this, interview);

        addFutureSlot(interviewSlotTime);
    }

    protected void addFutureSlot(InterviewSlotTime interviewSlotTime) {
        getCurrentInterviewSlotLayout().addFutureSlot(interviewSlotTime);
    }

    @Override
    public void setInterviewName(String name) {
        textTitle.setText(name);

        // The fade animator is attached only when a name is set, so this call must come after
        // onAttach and after the views are bound.
        appBarFadeAnimator.attach(headerLayout, headerContent);
    }

    @Override
    public void setInterviewTime(String interviewTime) {
        textTime.setText(interviewTime);
    }

    @Override
    public void setInterviewLocation(String interviewLocation) {
        textInterviewLocation.setText(interviewLocation);
    }

    @Override
    public void hideLocation() {
        textInterviewLocation.setVisibility(View.GONE);
    }

    @Override
    public void setSlotDetails(int slotsOpen, int totalSlots) {

        // Set slot counts
        textOpenSlots.setText(getResources().getQuantityString(R.plurals.invite_interview_slots_open, slotsOpen, slotsOpen));
        // The open count above uses slotsOpen twice: once to pick the plural form (1 picks the
        // singular form) and once as the format argument. The total uses a plain formatted string.
        textTotalSlots.setText(getString(R.string.invite_interview_slots_total, totalSlots));

        // Both count texts fade in inside the header once their text is set.
        FadeTransition
                .from(headerLayout)
                .fadeIn(textOpenSlots)
                .fadeIn(textTotalSlots)
                .start();
    }

    @Override
    public void setTimeTextVisibility(boolean visible) {
        // Hands the mapping from boolean to visibility to the base fragment's isVisibleOrGone.
        textTime.setVisibility(isVisibleOrGone(visible));
    }

    @Override
    public void showNoSlots() {
        // Fades out the loading view and fades in the empty view inside rootLayout; showSlots does
        // the same with the refresh container.
        FadeTransition
                .from(rootLayout)
                .fadeOut(loadingLayout)
                .fadeIn(noSlots)
                .start();
    }

    @Override
    public void showSlots() {
        FadeTransition
                .from(rootLayout)
                .fadeOut(loadingLayout)
                .fadeIn(swipeRefreshLayout)
                .start();
    }

    /**
     * Layout resource used as the divider in every new schedule layout.
     */
    protected Integer getSlotDivider() {
        return R.layout.view_row_divider;
    }

    protected InterviewSlotTime getSlotTime(String time) {
        InterviewSlotTime interviewSlotTime = InterviewSlotTime.getInstance(getContext());
        // Every row gets a minimum height of the x7 keyline and left padding of the x2 keyline,
        // with both dimensions truncated to whole pixels.
        interviewSlotTime.setMinimumHeight((int) getResources().getDimension(R.dimen.component_keyline_x7));
        interviewSlotTime.setPadding((int) getResources().getDimension(R.dimen.component_keyline_x2), 0, 0, 0);
        interviewSlotTime.setSlotTime(time);

        return interviewSlotTime;
    }

    private InterviewSlotLayout getCurrentInterviewSlotLayout() {
        // Returns the last layout added. With an empty list, as after resetView or before the
        // first addScheduleLayout, get(-1) throws IndexOutOfBoundsException, so a layout must be
        // added before any slot or visibility call.
        return interviewSlotLayouts.get(interviewSlotLayouts.size() - 1);
    }

    @Override
    public void onInterviewSlotTimeClicked(RC2Interview interview) {
        // Row taps go to the presenter unchanged.
        getPresenter().interviewSlotTimeClicked(interview);
    }

    protected void refreshComplete() {
        // Stops the pull-to-refresh indicator; it runs after a reset or an offline refresh
        // failure.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The host activity implements this to open one slot's details, and startSlotDetails forwards
     * through it.
     */
    public interface InterviewScheduleDetailsInterface {
        void showSlotDetails(RC2Event event, RC2Interview interview);
    }
}
