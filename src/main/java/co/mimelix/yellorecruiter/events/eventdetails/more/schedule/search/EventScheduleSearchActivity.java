/*
 * Shows a searchable list of one event's schedule items and acts as the view for a presenter that
 * runs the searches. The search adapter holds the options-menu search view, the list adapter and
 * the empty view. Query text from that search view goes to the presenter, which calls back into
 * showLoading, setData, showEmptyLayout and showContent. Layouts differ: where the inline details
 * view or the drawer exists, selections and slot details open in place; otherwise a selected item
 * starts a separate screen. A sticky date header above the list follows scrolling and is hidden
 * while loading or when no items are shown.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter;
import co.mimelix.yellorecruiter.base.search.ActivitySearchAdapter;
import co.mimelix.yellorecruiter.databinding.ActivityEventScheduleSearchBinding;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsFragmentInterface;
import co.mimelix.yellorecruiter.events.eventdetails.more.ScheduleErrorUtil;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.EventScheduleAdapter;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.EventScheduleIntentLoader;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.InterviewScheduleFragment;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.slotdetail.SlotDetailFragment;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;
import co.mimelix.yellorecruiter.utils.animation.FadeInAnimation;
import co.mimelix.yellorecruiter.utils.animation.SharedElementTransitionCompat;
import co.mimelix.yellorecruiter.views.ClearToggleSearchView;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;
import co.mimelix.yellorecruiter.views.StickyHeadersScrollListener;
import co.mimelix.yellorecruiter.views.eventschedule.EventScheduleDetailsView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

/**
 * Searches the schedule of an event.
 */
public class EventScheduleSearchActivity extends BaseActivity<EventScheduleSearchView, EventScheduleSearchPresenter>
        implements EventScheduleSearchView, EventScheduleAdapter.EventScheduleAdapterInterface,
                           EventDetailsFragmentInterface, InterviewScheduleFragment.InterviewScheduleDetailsInterface,
                           ActivitySearchAdapter.SearchableActivity {
    /**
     * Key under which getStartIntent stores the event and createPresenter reads it back.
     */
    static final String EXTRA_EVENT = "event";
    static final String EXTRA_SCHEDULE_TYPE = "scheduletype";
    /**
     * Tag used to find and reuse the slot detail fragment in the drawer panel, so repeated
     * openings update one fragment instead of stacking new ones.
     */
    static final String TAG_SCHEDULE_DETAILS_FRAGMENT = "schedule_details_fragment";

    @BindView(R.id.appbar) AppBarLayout appBarLayout;
    @BindView(R.id.lceview) LCERecyclerView recyclerView;
    @BindView(R.id.layout_empty) EmptySearchView emptySearchView;
    @BindView(R.id.toolbar) View toolbar;

    // Calendar item
    @BindView(R.id.layout_date_calendar_item) View dateCalendarItemView;
    @BindView(R.id.text_date_calendar_item) TextView dateCalendarItemText;

    /**
     * Optional in the binding, so it is null in layouts without an inline details pane; every use
     * checks for null and falls back to another path.
     */
    @BindView(R.id.view_event_schedule_details) EventScheduleDetailsView eventScheduleDetailsView;
    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view) NavigationView kioskModeView;

    /**
     * Holds the search menu, list adapter and empty view, so most view calls from the presenter
     * are forwarded here.
     */
    private ActivitySearchAdapter<EventScheduleSearchActivity, BaseRecyclerAdapter<ScheduleItem, ?>>
            activitySearchAdapter;

    /**
     * The event is stored as a Parcelable extra, and the presenter cannot be built without it.
     */
    public static Intent getStartIntent(Context context, RC2Event event) {
        Intent intent = new Intent(context, EventScheduleSearchActivity.class);
        intent.putExtra(EXTRA_EVENT, event);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySearchAdapter = new ActivitySearchAdapter<>(this, recyclerView, emptySearchView);
        setupToolbar(R.id.toolbar, true);
        FadeInAnimation.start(toolbar);

        // The drawer exists only in some layouts.
        if (drawerLayout != null) {
            drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerClosed(View drawerView) {
                    // Hides the keyboard when the drawer closes, so it does not stay up after slot
                    // details are dismissed.
                    hideKeyboard();
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                }
            });

            // Users cannot swipe the drawer open; in this class it opens only through
            // toggleRightSidePanel.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // Keep the sticky date header in sync with the scrolled list.
        recyclerView.getRecyclerView().addOnScrollListener(new StickyHeadersScrollListener<>(
                recyclerView.getRecyclerView(), dateCalendarItemText, dateCalendarItemView));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu creation is delegated so that the search adapter can create and wire the search
        // view.
        return activitySearchAdapter.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with a fade-out of the app bar and toolbar before
        // finishing.
        SharedElementTransitionCompat.finishWithFadeOut(this, appBarLayout, toolbar);
    }

    @Override
    protected View getContentView() {
        return ActivityEventScheduleSearchBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public EventScheduleSearchPresenter createPresenter() {
        // Reads the event passed in by getStartIntent; if the activity was started without it, the
        // presenter gets null.
        return new EventScheduleSearchPresenter(getIntent().getParcelableExtra(EXTRA_EVENT));
    }

    @Override
    public void showCloseButton(boolean showCloseButton) {
        activitySearchAdapter.showCloseButton(showCloseButton);
    }

    @Override
    public void showEmptyLayout() {
        activitySearchAdapter.showEmptyLayout();
        // The selection is cleared only when the inline details view exists, because the presenter
        // keeps a selection only in that case.
        if (eventScheduleDetailsView != null) {
            eventScheduleDetailsView.hide();
            getPresenter().onEmptyLayoutShown();
        }
        // With no rows there is no date to show, so the sticky header is hidden.
        dateCalendarItemView.setVisibility(View.GONE);
    }

    @Override
    public void setSearchQuery(CharSequence charSequence) {
        activitySearchAdapter.setSearchQuery(charSequence);
    }

    @Override
    public int getDefaultEmptyText() {
        // Resource for the empty view's text before any results; setEmptyText later swaps in a
        // different message.
        return R.string.event_schedule_search_background;
    }

    @Override
    public void setUpLayout() {
        // Called by the presenter for a new view state, so the list adapter is set once per fresh
        // state.
        activitySearchAdapter.setListAdapter(EventScheduleAdapter.getAdapter(this, this));
    }

    @Override
    public void showLoading() {
        // Hides the sticky header during loading so that it does not show a date for stale rows.
        dateCalendarItemView.setVisibility(View.GONE);
        recyclerView.showLoading(false);
    }

    @Override
    public void showContent() {
        recyclerView.showContent();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setData(List<ScheduleItem> scheduleItemList) {
        BaseRecyclerAdapter<ScheduleItem, ?> adapter = activitySearchAdapter.getListAdapter();
        if (adapter != null) {
            // The adapter is null until setUpLayout has run, so the update is skipped before then.
            adapter.setItems(scheduleItemList);
        }
        // The list must not be null, because isEmpty is called on it; the presenter always passes
        // a collected list.
        dateCalendarItemView.setVisibility(isVisibleOrGone(!scheduleItemList.isEmpty()));
    }

    @Override
    public void setEmptyText() {
        emptySearchView.setSearchInfoText(R.string.my_agenda_search_empty);
    }

    @Override
    public void showScheduleItemDetails(RC2Event event, ScheduleItem scheduleItem) {
        // Hides the keyboard and clears search focus first, so the details are not covered by the
        // keyboard.
        hideKeyboard();
        activitySearchAdapter.clearFocus();
        if (eventScheduleDetailsView != null) {
            // The empty view is hidden so that it does not overlap the details panel.
            emptySearchView.setVisibility(View.GONE);
            eventScheduleDetailsView.show();
            eventScheduleDetailsView.setContent(event, scheduleItem);
        } else {
            // With no inline details view, the item opens in a separate activity.
            startActivity(EventScheduleIntentLoader.getStartIntent(this, event, scheduleItem));
        }
    }

    @Override
    public void showOfflineError() {
        co.mimelix.yellorecruiter.events.eventdetails.more.ScheduleErrorUtil.showOfflineError(getSupportFragmentManager());
    }

    @Override
    public void showGenericError() {
        ScheduleErrorUtil.showGenericError(getSupportFragmentManager());
    }

    /**
     * Re-highlights the stored selection after a view-state restore and scrolls the list so the
     * row just above the selected item is at the top.
     */
    @Override
    public void showSelected(ScheduleItem scheduleItem) {
        //noinspection unchecked
        BaseRecyclerAdapter<ScheduleItem, ?> adapter = activitySearchAdapter.getListAdapter();
        if (adapter != null) {
            adapter.setSelected(scheduleItem, false);
            recyclerView.getLinearLayoutManager()
                    .scrollToPositionWithOffset(adapter.findItemPosition(scheduleItem) - 1, 0);
        }
    }

    @Override
    public void deselectItem() {
        //noinspection unchecked
        BaseRecyclerAdapter<ScheduleItem, ?> adapter = activitySearchAdapter.getListAdapter();
        if (adapter != null) {
            adapter.deselectItems();
            // Redraws every row so that a previously highlighted item loses its selected look.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onScheduleSelected(ScheduleItem scheduleItem) {
        // The result comes from the presenter: false when running as a phone, true after it has
        // stored the selection.
        return getPresenter().scheduleSelected(scheduleItem);
    }

    @Override
    public void toggleRightSidePanel(boolean showSlotDetails, RC2Event event, RC2Interview interview) {
        // Without a drawer in this layout, the request is ignored.
        if (drawerLayout != null) {
            if (showSlotDetails) {
                drawerLayout.openDrawer(GravityCompat.END);
                // The fragment is set up after the drawer is asked to open, so its content arrives
                // while the panel slides in.
                setupScheduleDetails(event, interview);
            } else {
                drawerLayout.closeDrawer(GravityCompat.END);
            }
        }
    }

    @Override
    public void showSlotDetails(RC2Event event, RC2Interview interview) {
        getPresenter().showSlotDetails(event, interview);
    }

    private void setupScheduleDetails(RC2Event event, RC2Interview interview) {
        // Reuses a fragment already attached under the tag; if there is none, a new one is built
        // with the event and interview.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_SCHEDULE_DETAILS_FRAGMENT);
        if (fragment == null) {
            fragment = SlotDetailFragment.getInstance(event, interview);
        } else if (interview != null && fragment instanceof SlotDetailFragment) {
            ((SlotDetailFragment) fragment).newSlotAttached(event, interview);
        }

        // commitNow runs the transaction at once, so the fragment can be found by its tag on the
        // next call.
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_kiosk, fragment,
                TAG_SCHEDULE_DETAILS_FRAGMENT).commitNow();
    }

    @Override
    public void restoreSearchQuery() {
        getPresenter().restoreSearchQuery();
    }

    @Override
    public void onSearchViewCreated(ClearToggleSearchView searchViewCompat) {
        // Turns the search view's text changes into an observable that the presenter passes to its
        // debounced search use case.
        getPresenter().subscribeToQueryEvents(GenericSearchViewQueryTextEvent.queryTextChangeEvents(searchViewCompat));
    }
}
