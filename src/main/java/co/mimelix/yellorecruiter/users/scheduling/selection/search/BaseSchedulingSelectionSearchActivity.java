/*
 * Runs a searchable, selectable list of interviews or sessions whose logic lives in
 * SchedulingSelectionSearchPresenter. onCreate builds an ActivitySearchAdapter over the bound list
 * and empty views, then asks the presenter to set up the layout. The presenter calls back into
 * setupScheduleLayout or setupSessionLayout, which install a subclass-supplied adapter pre-marked
 * with the already selected items. Query events from the search view go to the presenter, whose
 * results return through showResults, the empty-state methods and scrollToItem. A back press goes
 * through the presenter, which calls goBack with the selection to return as the activity result.
 */
package co.mimelix.yellorecruiter.users.scheduling.selection.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter;
import co.mimelix.yellorecruiter.base.search.ActivitySearchAdapter;
import co.mimelix.yellorecruiter.databinding.ActivityInviteSelectionSearchBinding;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.invite.selection.lists.InviteAdapter;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;
import co.mimelix.yellorecruiter.utils.animation.FadeInAnimation;
import co.mimelix.yellorecruiter.utils.animation.FadeOutAnimation;
import co.mimelix.yellorecruiter.utils.animation.SharedElementTransitionCompat;
import co.mimelix.yellorecruiter.views.ClearToggleSearchView;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;
import co.mimelix.yellorecruiter.views.StickyHeadersScrollListener;

import com.google.android.material.appbar.AppBarLayout;
import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Base Activity for searching sessions and interviews that can be interacted with.
 */
public abstract class BaseSchedulingSelectionSearchActivity<
        P extends SchedulingSelectionSearchPresenter<V>,
        V extends SchedulingSelectionSearchView>
        extends BaseActivity<V, P>
        implements SchedulingSelectionSearchView, ActivitySearchAdapter.SearchableActivity {

    /**
     * Key under which goBack returns the selected ScheduleItems in the result intent.
     */
    public static final String EXTRA_SELECTED_ITEMS = "selected_items";
    /**
     * Key read by createPresenter; if attachIntentExtras was not used on the launch intent, the
     * presenter receives a null manager.
     */
    public static final String EXTRA_SCHEDULING_MANAGER = "scheduling_manager";

    /**
     * These names and types must match the assignments in
     * BaseSchedulingSelectionSearchActivity_ViewBinding.
     */
    @BindView(R.id.appbar) AppBarLayout appBarLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.lceview) LCERecyclerView recyclerView;
    @BindView(R.id.layout_empty) EmptySearchView emptySearchView;
    @BindView(R.id.layout_save_shadow) View layoutSaveShadow;
    @BindView(R.id.layout_save) View layoutSave;
    @BindView(R.id.text_selected_count) TextView selectedTextCount;
    @BindView(R.id.text_date_calendar_item) TextView dateCalendarItemText;
    @BindView(R.id.layout_date_calendar_item) View dateCalendarItemView;

    /**
     * Owns the search menu, the list adapter and the switch to the empty view; its list adapter
     * stays null until setupLayout runs, hence the null checks in showResults and deselectItem.
     */
    private ActivitySearchAdapter<BaseSchedulingSelectionSearchActivity<P, V>, BaseRecyclerAdapter<ScheduleItem, ?>> activitySearchAdapter;

    /**
     * The offset of the height of the date view and the padding
     */
    float headerOffset;

    public static void attachIntentExtras(Intent startIntent, SchedulingManager schedulingManager) {
        startIntent.putExtra(EXTRA_SCHEDULING_MANAGER, schedulingManager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cache offset
        headerOffset = getResources().getDimension(R.dimen.text_size_medium)
                + getResources().getDimension(R.dimen.component_keyline) * 2;

        activitySearchAdapter = new ActivitySearchAdapter<>(this, recyclerView, emptySearchView);
        setupToolbar(R.id.toolbar, true);

        FadeInAnimation.start(toolbar);

        // Must come after activitySearchAdapter is built, because the presenter's setupLayout
        // leads to setupLayout here, which calls activitySearchAdapter.setListAdapter.
        getPresenter().setupLayout();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return activitySearchAdapter.onCreateOptionsMenu(menu);
    }

    /**
     * Does not finish directly; the presenter replies with goBack, passing the current selection.
     */
    @Override
    public void onBackPressed() {
        getPresenter().onBackPressed();
    }

    @Override
    public void goBack(final List<ScheduleItem> scheduleItems) {
        // The result is set and the activity finished only once the toolbar fade-out completes.
        FadeOutAnimation.start(toolbar, () -> {
            // Prepare result
            Intent intent = new Intent();
            // The selection is copied into a new ArrayList, so the result holds the items as they
            // were at this moment.
            intent.putExtra(EXTRA_SELECTED_ITEMS, new ArrayList<>(scheduleItems));
            setResult(Activity.RESULT_OK, intent);
            // Exit activity
            SharedElementTransitionCompat.finish(BaseSchedulingSelectionSearchActivity.this, appBarLayout);
        });
    }

    @Override protected View getContentView() {
        return ActivityInviteSelectionSearchBinding.inflate(getLayoutInflater()).getRoot();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public P createPresenter() {
        SchedulingManager schedulingManager = getIntent().getParcelableExtra(EXTRA_SCHEDULING_MANAGER);
        // An unchecked cast: the base presenter class is always created here, whatever P a
        // subclass declares.
        return (P) new SchedulingSelectionSearchPresenter<>(schedulingManager);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setupScheduleLayout(List<ScheduleItem> interviews) {
        setupLayout(getInterviewAdapter(), R.string.interviews_search_background, interviews);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setupSessionLayout(List<ScheduleItem> sessions) {
        setupLayout(getSessionAdapter(), R.string.session_search_background, sessions);
    }

    /**
     * Marks the previous selection in the adapter, with duplicates collapsing in the HashSet. Each
     * call adds one more sticky-header scroll listener to the same RecyclerView.
     */
    private void setupLayout(BaseRecyclerAdapter adapter, @StringRes int textId, List<ScheduleItem> selected) {
        activitySearchAdapter.setListAdapter(adapter);
        adapter.setSelected(new HashSet<>(selected));
        emptySearchView.setSearchInfoText(textId);
        recyclerView.getRecyclerView()
                .addOnScrollListener(new StickyHeadersScrollListener(
                        recyclerView.getRecyclerView(), dateCalendarItemText, dateCalendarItemView));
    }

    /**
     * Subclasses supply the adapters that render and toggle interview and session rows.
     */
    protected abstract BaseRecyclerAdapter getInterviewAdapter();

    protected abstract BaseRecyclerAdapter getSessionAdapter();

    /**
     * {@inheritDoc}
     */
    @Override
    public void showEmptySchedule() {
        emptySearchView.setSearchInfoText(R.string.invite_interview_search_empty);
        recyclerView.showEmptyView();
        // The sticky date header is hidden because there are no rows for it to label.
        dateCalendarItemView.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showEmptySession() {
        emptySearchView.setSearchInfoText(R.string.invite_session_search_empty);
        recyclerView.showEmptyView();
        dateCalendarItemView.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showEmptyLayout() {
        activitySearchAdapter.showEmptyLayout();
        dateCalendarItemView.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showResults(List<ScheduleItem> results) {
        BaseRecyclerAdapter adapter = activitySearchAdapter.getListAdapter();
        // The adapter is null if setupLayout never ran, which happens when the manager is neither
        // interview nor session type; results are then dropped, but the content view is still
        // shown.
        if (adapter != null) {
            adapter.clearItems();
            adapter.addItems(results);
        }
        recyclerView.showContent(false);
        dateCalendarItemView.setVisibility(View.VISIBLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSaveBarVisibility(boolean visible) {
        // The save bar and its shadow are always shown or hidden together.
        int visibility = visible ? View.VISIBLE : View.GONE;
        layoutSave.setVisibility(visibility);
        layoutSaveShadow.setVisibility(visibility);
    }

    @Override
    public void deselectItem(ScheduleItem item) {
        BaseRecyclerAdapter adapter = activitySearchAdapter.getListAdapter();
        // Only an InviteAdapter can undo a selection; with any other adapter, a rejected item
        // stays checked in the list.
        if (adapter instanceof InviteAdapter) {
            ((InviteAdapter) adapter).deselectItem(item);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateSelectedCount(int size) {
        selectedTextCount.setText(getString(R.string.count_selected, size));
    }

    /**
     * {@inheritDoc}
     */
    @Override public void showSlotsFull() {}

    /**
     * {@inheritDoc}
     */
    @Override public void showInterviewPast() {}

    /**
     * {@inheritDoc}
     */
    @Override public void showSessionPast() {}

    /**
     * {@inheritDoc}
     */
    @Override public void showSessionFull() {}

    /**
     * {@inheritDoc}
     */
    @Override
    public void showOfflineSearchError() {
        AlertDialogFragment.getOfflineInstance(R.string.search_offline_error).show(getSupportFragmentManager(), null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void restoreSearchQuery() {
        getPresenter().restoreSearchQuery();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSearchViewCreated(ClearToggleSearchView searchMenuItem) {
        // Hands the search view's text-change stream to the presenter, which subscribes to it
        // through its search use case.
        getPresenter().subscribeToQueryEvents(
                GenericSearchViewQueryTextEvent.queryTextChangeEvents(searchMenuItem));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showCloseButton(boolean visible) {
        activitySearchAdapter.showCloseButton(visible);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSearchQuery(CharSequence lastQuery) {
        activitySearchAdapter.setSearchQuery(lastQuery);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void scrollToItem(int position) {
        // Scrolls the target row to headerOffset pixels below the top so the sticky date header
        // does not cover it. For example, if the text size were 16 and the keyline 16, the offset
        // would be 16 + 16 * 2 = 48, truncated to an int.
        recyclerView.getLinearLayoutManager().scrollToPositionWithOffset(position, (int) headerOffset);
    }
}
