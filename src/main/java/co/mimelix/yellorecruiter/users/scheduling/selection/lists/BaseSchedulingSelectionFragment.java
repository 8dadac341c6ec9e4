/*
 * Fragment base that shows schedule items in a list under sticky date headers and lets the user
 * pick some of them, acting as the view its SchedulingSelectionPresenter drives. The presenter
 * pushes data, selections, counts and empty texts through the view callbacks, and the fragment
 * sends bottom bar and search clicks back to it. A subclass must call setSchedulingAdapter before
 * showData or updateSelectedItems run, since both use schedulingAdapter. Search fades the search
 * text out before the presenter is told, and the text fades back in on each resume.
 */
package co.mimelix.yellorecruiter.users.scheduling.selection.lists;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.invite.selection.confirmation.InviteConfirmationActivity;
import co.mimelix.yellorecruiter.utils.animation.FadeInAnimation;
import co.mimelix.yellorecruiter.utils.animation.FadeOutAnimation;
import co.mimelix.yellorecruiter.utils.animation.SharedElementTransitionCompat;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.LCERecyclerView;
import co.mimelix.yellorecruiter.views.StickyHeadersScrollListener;

import com.pridenor.rc2module.models.ScheduleItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseSchedulingSelectionFragment<A extends BaseRecyclerAdapter, P extends SchedulingSelectionPresenter<V>, V extends SchedulingSelectionView> extends BaseFragment<V, P> implements SchedulingSelectionView, BottomBar.OnBottomBarButtonClicked {

    /**
     * Bundle key under which getBaseBundle stores the SchedulingManager as a Parcelable.
     */
    protected static final String ARGUMENT_SCHEDULING_MANAGER = "scheduling_manager";

    /**
     * Distinct request codes let onActivityResult tell a search result from a confirmation result;
     * showConfirmation uses REQUEST_CONFIRM.
     */
    public static final int REQUEST_SEARCH = 123;
    public static final int REQUEST_CONFIRM = 124;

    @BindView(R.id.lcerecyclerview) protected LCERecyclerView recyclerView;
    @BindView(R.id.bottom_bar) BottomBar bottomBar;
    @BindView(R.id.frame_text_search) FrameLayout searchFrameLayout;
    @BindView(R.id.text_search) TextView searchText;
    @BindView(R.id.text_date_calendar_item) TextView dateCalendarItemText;
    @BindView(R.id.layout_date_calendar_item) View dateCalendarItemView;
    protected A schedulingAdapter;

    /**
     * Distance in pixels kept above an item scrolled to by scrollToItem, so the item sits below
     * the sticky date header and is not hidden by it.
     */
    private float headerOffset;

    protected static Bundle getBaseBundle(SchedulingManager schedulingManager) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_SCHEDULING_MANAGER, schedulingManager);
        return bundle;
    }

    /**
     * The search frame is the shared element, so the transition grows out of the search box into
     * the started activity.
     */
    protected void startSchedulingSearchActivity(Intent intent, Integer requestCode) {
        SharedElementTransitionCompat.startActivityForResult(this, intent, searchFrameLayout, requestCode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One line of medium text plus a keyline above and below; with a 16px text size and a 16px
        // keyline this gives 16 + 16 * 2 = 48px.
        headerOffset = getResources().getDimension(R.dimen.text_size_medium) + getResources().getDimension(R.dimen.component_keyline) * 2;

        bottomBar.addOnBottomBarButtonClickedListener(this);
        recyclerView.showLoading(false);
        // With clipping off, rows can scroll into the bottom padding instead of being cut off at
        // its edge.
        recyclerView.getRecyclerView().setClipToPadding(false);
        recyclerView.getRecyclerView().setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.lce_recyclerview_bottom_padding));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against the search text not being bound when the fragment resumes.
        if (searchText != null)
            FadeInAnimation.start(searchText);
    }

    public void reload() {
        getPresenter().loadData();
    }

    @Override
    public void showData(List<ScheduleItem> scheduleItems) {
        schedulingAdapter.setItems(scheduleItems);
        schedulingAdapter.notifyDataSetChanged();
        // Pull-to-refresh is switched off once content is shown, so reload is the only way to
        // fetch again.
        recyclerView.getRefreshLayout().setEnabled(false);
        // The listener updates the floating date header text and view from the rows as the list
        // scrolls.
        recyclerView.getRecyclerView().addOnScrollListener(new StickyHeadersScrollListener<>(recyclerView.getRecyclerView(), dateCalendarItemText, dateCalendarItemView));
        recyclerView.showContent();
    }

    @Override
    public void setSaveBarVisibility(boolean visible) {
        bottomBar.setVisibility(isVisibleOrGone(visible));
    }

    @Override
    public void updateSelectedCount(int selected) {
        // Formats the count into the count_selected string resource, for example 3 gives that text
        // with 3 filled in.
        bottomBar.setSubtext(getString(R.string.count_selected, selected));
    }

    @Override
    public void showConfirmation(SchedulingManager schedulingManager) {
        startActivityForResult(InviteConfirmationActivity.getStartIntent(getActivity(), schedulingManager), REQUEST_CONFIRM);
    }

    @Override
    public void clearSelections() {
        // An empty set makes the adapter mark no row as selected.
        updateSelectedItems(new HashSet<>());
    }

    @Override
    public void setInterviewEmptyText() {
        recyclerView.setEmptyText(getString(R.string.invite_interview_empty));
    }

    @Override
    public void setSessionEmptyText() {
        recyclerView.setEmptyText(getString(R.string.invite_session_empty));
    }

    @Override
    public void updateSelectedItems(Set<ScheduleItem> selectedScheduleItems) {
        schedulingAdapter.setSelected(selectedScheduleItems);
        schedulingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBottomBarButtonClicked(int index) {
        getPresenter().bottomButtonClicked(index);
    }

    @OnClick(R.id.text_search)
    public void searchClicked() {
        // The presenter is told only after the fade-out finishes, so the search text is already
        // hidden when the search activity starts its shared element transition.
        FadeOutAnimation.start(searchText, () -> getPresenter().searchClicked());
    }

    /**
     * Also hands the adapter to the list view, so it must run once the views are bound, that is,
     * after onViewCreated.
     */
    public void setSchedulingAdapter(A schedulingAdapter) {
        this.schedulingAdapter = schedulingAdapter;
        recyclerView.setAdapter(schedulingAdapter);
    }

    @Override
    public void scrollToItem(int index) {
        // The cast truncates the float offset, so 48.7 becomes 48 pixels.
        recyclerView.getLinearLayoutManager().scrollToPositionWithOffset(index, (int) headerOffset);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_invite_selection;
    }
}
