/*
 * Shows the signed-in staff member's agenda for one event as a date-grouped list with a sticky
 * date header. It also routes taps on agenda items to detail, add-candidate or search screens. The
 * presenter decides what to show and calls back through the MyAgendaView methods here.
 * setListAdapter must run before showList, scrollToNow or showSelected, since they use the adapter
 * it creates. A hosting activity that implements MyAgendaInterface can take over item taps and
 * control a "today" button; without one, taps open the detail screens. Results from the
 * add-candidate and schedule-details screens ask the presenter to reload the list at the current
 * scroll position.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.calendar.CalendarItemListAdapter;
import co.mimelix.yellorecruiter.events.eventdetails.DateScrollable;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.addcandidate.AddCandidateActivity;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.myagendasearch.MyAgendaSearchActivity;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.scheduledetails.ScheduleDetailsActivity;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails.SessionDetailsActivity;
import co.mimelix.yellorecruiter.utils.animation.SharedElementTransitionCompat;
import co.mimelix.yellorecruiter.views.EmptyRecyclerView;
import co.mimelix.yellorecruiter.views.StickyHeadersScrollListener;

import com.jakewharton.rxbinding2.view.RxView;
import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

public class MyAgendaFragment extends BaseFragment<MyAgendaView, MyAgendaPresenter> implements
        MyAgendaView, AlertDialogFragment.AlertDialogInterface, DateScrollable {
    // region Dialog Constants
    static final int DIALOG_ADD_CANDIDATE_PAST = 4994;
    // endregion

    // region OnActivityResult Request Codes
    protected final static int REQUEST_CODE_SCHEDULED_CANDIDATE = 8080;
    /**
     * Both request codes are handled in onActivityResult, and only a RESULT_OK reply triggers a
     * reload.
     */
    protected final static int REQUEST_CODE_SCHEDULE_CANDIDATE_DETAILS = 8081;
    // endregion

    // region Arguments Bundle
    // Event
    static final String ARGUMENT_EVENT = "event";

    // Add Candidate Dialog
    static final String BUNDLE_EVENT = "event";
    /**
     * Keys for the bundle that carries the event and interview through the past-interview dialog
     * and back into positiveButtonPressed.
     */
    static final String BUNDLE_INTERVIEW = "interview";
    // endregion

    //region Animation Constants
    private static final int ANIMATION_DURATION = 20;
    /**
     * Used as the property name for the fades; the duration above is in milliseconds.
     */
    private static final String ANIMATOR_PROPERTY_ALPHA = "alpha";
    //endregion

    public static MyAgendaFragment getInstance(@NonNull RC2Event event) {
        // The event is passed through arguments, so createPresenter can read it back after the
        // fragment is recreated.
        MyAgendaFragment fragment = new MyAgendaFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable(ARGUMENT_EVENT, event);
        fragment.setArguments(arguments);

        return fragment;
    }

    @BindView(R.id.layout_date_calendar_item) View dateCalendarItemView;
    @BindView(R.id.text_date_calendar_item) TextView dateCalendarItemText;
    @BindView(R.id.layout_loading_my_agenda) View loadingLayout;
    @BindView(R.id.layout_content_my_agenda) View contentLayout;
    @BindView(android.R.id.empty) View empty;
    @BindView(android.R.id.list) EmptyRecyclerView recyclerView;
    @BindView(R.id.text_empty_date) TextView emptyText;

    @BindView(R.id.view_my_agenda_search) View myAgendaSearch;
    @BindView(R.id.text_search) View myAgendaSearchText;
    @BindView(R.id.view_refresh) View myAgendaSearchRefresh;

    /**
     * Stays null until the presenter calls setListAdapter.
     */
    protected CalendarItemListAdapter myAgendaItemListAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_agenda;
    }

    @NonNull
    @Override
    public MyAgendaPresenter createPresenter() {
        // Relies on the arguments set by getInstance.
        RC2Event event = getArguments().getParcelable(ARGUMENT_EVENT);
        return new MyAgendaPresenter(event);
    }

    // region Agenda interface
    public interface MyAgendaInterface {
        /**
         * Callbacks a hosting activity can implement to show a "today" button, intercept item
         * selection and make list items selectable.
         */
        void showMyAgendaFab(boolean shouldShow);

        boolean agendaItemSelected(@Nullable RC2Event event, @NonNull ScheduleItem scheduleItem);

        boolean isAgendaAdapterSelectable();
    }

    /**
     * Null when the host does not implement the interface, or after detach; every use checks for
     * null first.
     */
    MyAgendaInterface myAgendaInterface;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof MyAgendaInterface) {
            myAgendaInterface = (MyAgendaInterface) activity;
        }
    }

    @Override
    public void requestUpdates() {
        // The presenter gets a stream of refresh-button clicks and decides how to react to them.
        getPresenter().subscribeToUpdates(RxView.clicks(myAgendaSearchRefresh));
    }

    @Override
    public void onDetach() {
        super.onDetach();

        myAgendaInterface = null;
    }
    // endregion

    // region MyAgendaView interface
    @Override
    public void showList(@NonNull List<ScheduleItem> scheduleItems) {
        // The loading view is hidden before the items are set, and the sticky header listener is
        // rebuilt for the new data. The list then jumps so today's position sits at the top with
        // no offset.
        loadingLayout.setVisibility(View.GONE);
        myAgendaItemListAdapter.setScheduleItems(scheduleItems);
        contentLayout.setVisibility(View.VISIBLE);

        setStickyHeadersScrollListeners();

        int itemPosition = myAgendaItemListAdapter.findTodayPosition();
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(itemPosition, 0);
    }

    @Override
    public void showEmpty(boolean isPast) {
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        // The empty view text depends on whether the event is past; for example, a past event gets
        // the "past" message instead of the "upcoming" one.
        empty.setVisibility(View.VISIBLE);
        int subtext = isPast ? R.string.my_agenda_items_empty_past : R.string.my_agenda_items_empty_upcoming;
        emptyText.setText(getResources().getString(subtext));
    }

    @Override
    public void showError(@NonNull Throwable throwable) {
        AlertDialogFragment.getApiErrorInstance(R.string.load_my_agenda_api_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (view != null) {
            // Lets the list swap to the empty view when it has no items.
            recyclerView.setEmptyView(empty);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Bottom padding with clipping off lets the last items scroll up past whatever sits at the
        // bottom of the screen while the padding area stays drawable.
        recyclerView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.my_agenda_bottom_padding));
        recyclerView.setClipToPadding(false);
    }
    // endregion

    // region Sticky Headers
    private void setStickyHeadersScrollListeners(){
        // Clearing first keeps repeated showList calls from stacking several header listeners on
        // the list.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new StickyHeadersScrollListener<ScheduleItem>(recyclerView, dateCalendarItemText, dateCalendarItemView));
    }
    // endregion

    // region Animation
    private void fadeInSearch() {
        // Skips the fade when the views are not bound, or when either view is already visible.
        // After searchClicked leaves both invisible, the next onResume passes this check and fades
        // them back in.
        if (myAgendaSearchText == null || myAgendaSearchText.getVisibility() == View.VISIBLE || myAgendaSearchRefresh.getVisibility() == View.VISIBLE) return;

        AnimatorSet animators = new AnimatorSet();
        ObjectAnimator searchAnimator = ObjectAnimator.ofFloat(myAgendaSearchText, ANIMATOR_PROPERTY_ALPHA, 0f, 1f);
        ObjectAnimator refreshAnimator = ObjectAnimator.ofFloat(myAgendaSearchRefresh, ANIMATOR_PROPERTY_ALPHA, 0f, 1f);
        // Both views fade from transparent to opaque together over 20 ms.
        animators.playTogether(searchAnimator, refreshAnimator);
        animators.setDuration(ANIMATION_DURATION);
        animators.setInterpolator(new DecelerateInterpolator());
        animators.addListener(new FadeInSearchAnimatorListener());
        animators.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        fadeInSearch();
    }

    private final class FadeInSearchAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
            // Visibility is switched on at the start so the fade can be seen while alpha rises
            // from 0.
            myAgendaSearchText.setVisibility(View.VISIBLE);
            myAgendaSearchRefresh.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {}

        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}
    }

    /**
     * The search and refresh views fade out first, and the search only starts once the fade ends.
     */
    @OnClick(R.id.view_my_agenda_search)
    public void searchClicked() {
        AnimatorSet animators = new AnimatorSet();
        ObjectAnimator searchAnimator = ObjectAnimator.ofFloat(myAgendaSearchText, ANIMATOR_PROPERTY_ALPHA, 1f, 0f);
        ObjectAnimator refreshAnimator = ObjectAnimator.ofFloat(myAgendaSearchRefresh, ANIMATOR_PROPERTY_ALPHA, 1f, 0f);
        animators.playTogether(searchAnimator, refreshAnimator);
        animators.setDuration(ANIMATION_DURATION);
        animators.setInterpolator(new AccelerateInterpolator());
        animators.addListener(new FadeOutSearchAnimatorListener());
        animators.start();
    }

    private final class FadeOutSearchAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {}

        @Override
        public void onAnimationEnd(Animator animation) {
            // INVISIBLE keeps their layout space and, because it is not VISIBLE, lets fadeInSearch
            // restore them on the next resume.
            myAgendaSearchText.setVisibility(View.INVISIBLE);
            myAgendaSearchRefresh.setVisibility(View.INVISIBLE);
            getPresenter().searchHit();
        }

        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}
    }

    @OnClick(R.id.view_refresh)
    public void refreshClicked() {
        getPresenter().refreshClicked();
    }
    // endregion

    // region Agenda Item Clicks
    @Override
    public void startSearchActivity(@NonNull RC2Event event, @NonNull RC2User currentUser) {
        // The search view is passed as the shared element for the transition into the search
        // screen.
        SharedElementTransitionCompat.startActivity(this, MyAgendaSearchActivity.getStartIntent(getContext(), event, currentUser), myAgendaSearch);
    }

    @Override
    public void setListAdapter(boolean canScheduleCandidates) {
        myAgendaItemListAdapter = CalendarItemListAdapter.Builder.getAdapter(getContext(),
                calendarItem -> {
                    // Selectability is read at click time, so a change in the host's state applies
                    // without rebuilding the adapter.
                    boolean isSelectable = myAgendaInterface != null && myAgendaInterface.isAgendaAdapterSelectable();
                    getPresenter().itemClicked(calendarItem, isSelectable);
                })
                .isStaff(true)
                .canAddCandidates(canScheduleCandidates)
                .build();
        recyclerView.setAdapter(myAgendaItemListAdapter);
    }

    /**
     * An interview that has already ended needs confirmation before adding a candidate. The event
     * and interview ride along in the dialog bundle so positiveButtonPressed can resume the flow.
     */
    @Override
    public void showAddCandidate(@NonNull RC2Event event, @NonNull RC2Interview interview) {
        // Check if the interview is in the past
        if (interview.isPast()) {
            AlertDialogFragment.getInstance(
                    DIALOG_ADD_CANDIDATE_PAST,
                    getString(R.string.interview_ended_confirm_add_title),
                    getString(R.string.interview_ended_confirm_add_message),
                    getString(R.string.confirm_continue_button),
                    getString(R.string.cancel),
                    getAlertDialogBundle(event, interview)).show(getChildFragmentManager(), null);
        } else {
            startAddCandidateScreen(event, interview);
        }
    }

    Bundle getAlertDialogBundle(@NonNull RC2Event event, RC2Interview interview) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_EVENT, event);
        bundle.putParcelable(BUNDLE_INTERVIEW, interview);
        return bundle;
    }

    void startAddCandidateScreen(@NonNull RC2Event event, @NonNull RC2Interview interview) {
        // Started for a result so that a successful add can show a confirmation and reload the
        // agenda.
        startActivityForResult(AddCandidateActivity.getStartIntent(getContext(), event, interview), REQUEST_CODE_SCHEDULED_CANDIDATE);
    }

    /**
     * Scrolls smoothly to today's position, adding a lead of up to two items when the list has to
     * move forward.
     */
    @Override
    public void scrollToNow() {
        int now = myAgendaItemListAdapter.findTodayPosition();

        // Add offset if necessary for view to have some insight
        int firstVisiblePosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // Example: with 20 items, lastCardPosition is 18. If today is at 10 and position 3 is
        // first visible, the target becomes 12. If today is at 18, the target is 19. If today is
        // past 18, or already above the first visible item, the target stays unchanged.
        if (firstVisiblePosition < now) {
            int lastCardPosition = myAgendaItemListAdapter.getItemCount() - 2;
            if (now < lastCardPosition) {
                // Keep offset
                now += 2;
            } else if (now == lastCardPosition) {
                // No really any offset needed at this point
                now += 1;
            }
        }

        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, now);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The first visible position is captured before the reload so the presenter can restore
        // the place in the list.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        if (requestCode == REQUEST_CODE_SCHEDULED_CANDIDATE && resultCode == Activity.RESULT_OK) {
            // Only the add-candidate result shows a confirmation; a details result just reloads.
            AddCandidateActivity.showAddCandidateConfirmation(contentLayout);
            getPresenter().scheduleUpdated(firstVisiblePosition);
        } else if (requestCode == REQUEST_CODE_SCHEDULE_CANDIDATE_DETAILS && resultCode == Activity.RESULT_OK){
            getPresenter().scheduleUpdated(firstVisiblePosition);
        }
    }
    // endregion

    @Override
    public void showSchedule(@NonNull RC2Event event, @NonNull RC2Interview interview) {
        // A host that handles the selection returns true, and the details screen is then skipped.
        if (myAgendaInterface != null && myAgendaInterface.agendaItemSelected(event, interview)) {
            return;
        }

        Intent intent = ScheduleDetailsActivity.getStartIntent(getActivity(), event, interview);
        // Started for a result so that changes made in the details screen reload the agenda.
        startActivityForResult(intent, REQUEST_CODE_SCHEDULE_CANDIDATE_DETAILS);
    }

    // region DateScrollable
    @Override
    public void showSession(@NonNull RC2Event event, @NonNull RC2Session session) {
        if (myAgendaInterface != null && myAgendaInterface.agendaItemSelected(event, session)) {
            return;
        }

        // Session details are opened without waiting for a result, so returning from them does not
        // reload the list.
        startActivity(SessionDetailsActivity.getStartIntent(getActivity(), event, session));
    }

    /**
     * The index is used directly as a list position and placed at the top with no offset.
     */
    @Override
    public void scrollTo(int dateIndex) {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(dateIndex, 0);
    }
    // endregion

    @Override
    public void showFab(boolean hasTodayInDates) {
        // Shows or hides the host's "today" button depending on whether today falls within the
        // event's dates.
        if (myAgendaInterface != null)
            myAgendaInterface.showMyAgendaFab(hasTodayInDates);
    }

    @Override
    public void showOfflineRefreshError() {
        AlertDialogFragment.getOfflineInstance(R.string.refresh_offline_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void showOfflineAddCandidateError() {
        AlertDialogFragment.getOfflineInstance(R.string.schedule_offline_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void showSelected(@NonNull ScheduleItem scheduleItem) {
        myAgendaItemListAdapter.setSelected(scheduleItem);
    }

    @Override
    public void positiveButtonPressed(int requestCode, Bundle bundle) {
        // Only the past-interview dialog is handled here; its bundle comes from
        // getAlertDialogBundle.
        if (requestCode == DIALOG_ADD_CANDIDATE_PAST) {
            RC2Event event = bundle.getParcelable(BUNDLE_EVENT);
            RC2Interview interview = bundle.getParcelable(BUNDLE_INTERVIEW);
            startAddCandidateScreen(event, interview);
        }
    }

    /**
     * Declining the past-interview dialog takes no further action here.
     */
    @Override
    public void negativeButtonPressed(int requestCode, Bundle bundle) {
        /* no-op */
    }
}
