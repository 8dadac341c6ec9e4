/*
 * Screen where the user types a query and sees matching events grouped under date headers. The
 * activity builds an ActivitySearchAdapter around the bound list and empty views, installs the
 * event list adapter, and adds sticky headers when that adapter supports them. Query text events
 * from the search view go to the presenter. The presenter calls back here to show loading, set
 * data, scroll to today's date header, or open an event. The list adapter comes from
 * createListAdapter and the empty-results text from getEmptyResultsStringResource, both of which
 * subclasses can override.
 */
package co.mimelix.yellorecruiter.events.eventsearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.base.search.ActivitySearchAdapter;
import co.mimelix.yellorecruiter.databinding.ActivityEventSearchBinding;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.models.widgets.WidgetClick;
import co.mimelix.yellorecruiter.models.widgets.Widgetable;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;
import co.mimelix.yellorecruiter.views.ClearToggleSearchView;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.pridenor.rc2module.fragments.AlertDialogFragment;

import java.util.List;

/**
 * Generic over view and presenter types so subclasses can widen both while reusing this screen's
 * behaviour.
 */
public class EventSearchActivity<V extends EventSearchView, P extends EventSearchPresenter<V>>
        extends BaseActivity<V, P> implements EventSearchView, WidgetClick.ClickListener, ActivitySearchAdapter.SearchableActivity {

    /**
     * Owns the search menu, close button, query text and empty layout. It is created in onCreate,
     * so it is null before then.
     */
    private ActivitySearchAdapter<EventSearchActivity<V, P>, EventSearchAdapter> activitySearchAdapter;

    @BindView(R.id.lceview)
    LCERecyclerView recyclerView;

    @BindView(R.id.layout_empty)
    EmptySearchView emptySearchView;

    /**
     * Always targets this class, not a subclass, even when called through one.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, EventSearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // recyclerView and emptySearchView must be bound by the time super.onCreate returns,
        // because the next lines hand them to the search adapter.
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
        activitySearchAdapter = new ActivitySearchAdapter<>(this, recyclerView, emptySearchView);
        // Set before setupStickyHeaders, which reads this adapter back to decide on the layout
        // manager.
        activitySearchAdapter.setListAdapter(createListAdapter());
        setupStickyHeaders();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return activitySearchAdapter.onCreateOptionsMenu(menu);
    }

    @Override
    protected View getContentView() {
        return ActivityEventSearchBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public P createPresenter() {
        //noinspection unchecked
        return (P) new EventSearchPresenter<V>();
    }

    @Override
    public void showLoading() {
        recyclerView.showLoading(false);
    }

    @Override
    public void showContent() {
        recyclerView.showContent();
    }

    @Override
    public void setData(List<Widgetable> eventList) {
        EventSearchAdapter adapter = activitySearchAdapter.getListAdapter();
        if(adapter != null){
            adapter.setEvents(eventList);
        }
        if (eventList.isEmpty()) {
            // An empty result replaces the default background text with the empty-results message.
            emptySearchView.setSearchInfoText(getEmptyResultsStringResource());
        }
    }

    @Override
    public void onWidgetClicked(WidgetClick widgetClick) {
        getPresenter().onWidgetClicked(widgetClick);
    }

    @Override
    public void showEvent(Integer eventId, String eventName) {
        startActivity(EventDetailsActivity.Companion.getStartIntent(this, eventId, eventName, false));
        // Closing the search screen after launching details means Back from the details screen
        // does not return to these results.
        finish();
    }

    @Override
    public void showOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.search_offline_error).show(getSupportFragmentManager(), null);
    }

    @Override
    public void scrollToDate(int position) {
        // position comes from the presenter's getScrollPosition and can be -1 when the list is
        // empty.
        recyclerView.getRecyclerView().scrollToPosition(position);
    }

    protected void setupStickyHeaders() {
        EventSearchAdapter adapter = activitySearchAdapter.getListAdapter();
        // Adapters that are not StickyHeaderHandler keep the RecyclerView's existing layout
        // manager, so headers then scroll normally.
        if (adapter instanceof StickyHeaderHandler) {
            StickyLayoutManager layoutManager =
                    new StickyLayoutManager(this, (StickyHeaderHandler) adapter);
            recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        }
    }

    /**
     * Override point for a different list adapter. The default returns EventIndexSearchAdapter,
     * passing this activity both as context and as click listener.
     */
    protected EventSearchAdapter createListAdapter() {
        return new EventIndexSearchAdapter(this, this);
    }

    @Override
    public void restoreSearchQuery() {
        getPresenter().restoreSearchQuery();
    }

    @Override
    public void onSearchViewCreated(ClearToggleSearchView searchView) {
        // Turns the search view's text changes into an observable the presenter subscribes to.
        getPresenter().subscribeToQueryEvents(GenericSearchViewQueryTextEvent.queryTextChangeEvents(searchView));
    }

    @Override
    public void showCloseButton(boolean animate) {
        activitySearchAdapter.showCloseButton(animate);
    }

    @Override
    public void setSearchQuery(CharSequence searchQuery) {
        activitySearchAdapter.setSearchQuery(searchQuery);
    }

    @Override
    public void showEmptyLayout() {
        activitySearchAdapter.showEmptyLayout();
    }

    @Override
    public int getDefaultEmptyText() {
        return R.string.event_search_background;
    }

    /**
     * Shown in the empty view only after a search returns no events.
     */
    protected int getEmptyResultsStringResource() {
        return R.string.event_search_empty;
    }
}
