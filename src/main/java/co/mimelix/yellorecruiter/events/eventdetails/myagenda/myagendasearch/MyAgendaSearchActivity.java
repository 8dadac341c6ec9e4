/*
 * Hosts a search over one event's agenda for one user, both passed in the start intent and handed
 * to the presenter. The presenter receives query text from the search view and answers through the
 * view callbacks for loading, list, empty and error states. Result rows go into a calendar item
 * list adapter that sits inside activitySearchAdapter, which also owns the options menu, the
 * search query and the close button. Item taps are forwarded to the presenter. Schedule and
 * session details open in place when the layout contains the optional details view, and start a
 * separate activity otherwise. An OK result from those activities reloads the last query.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.myagendasearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.base.search.ActivitySearchAdapter;
import co.mimelix.yellorecruiter.calendar.CalendarItemListAdapter;
import co.mimelix.yellorecruiter.databinding.ActivityMyAgendaSearchBinding;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsFragmentInterface;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.addcandidate.AddCandidateActivity;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.scheduledetails.ScheduleDetailsActivity;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails.SessionDetailsActivity;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;
import co.mimelix.yellorecruiter.utils.animation.FadeInAnimation;
import co.mimelix.yellorecruiter.utils.animation.SharedElementTransitionCompat;
import co.mimelix.yellorecruiter.views.AgendaItemDetailsView;
import co.mimelix.yellorecruiter.views.ClearToggleSearchView;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;
import co.mimelix.yellorecruiter.views.StickyHeadersScrollListener;

import com.google.android.material.appbar.AppBarLayout;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

import timber.log.Timber;

/**
 * Activity to search the MyAgenda of an event
 */
public class MyAgendaSearchActivity extends BaseActivity<MyAgendaSearchView, MyAgendaSearchPresenter>
        implements
        MyAgendaSearchView,
        EventDetailsFragmentInterface,
        ActivitySearchAdapter.SearchableActivity {

    /**
     * Extra keys shared by getStartIntent and createPresenter; the two must stay in sync or the
     * presenter is built with a null event or user.
     */
    private static final String EXTRA_EVENT = "event";
    private static final String EXTRA_USER = "user";

    /**
     * Request codes let onActivityResult tell the add-candidate result apart from the
     * schedule-details result, so they must stay distinct.
     */
    protected static final int REQUEST_CODE_SCHEDULED_CANDIDATE = 8080;
    protected static final int REQUEST_CODE_SCHEDULE_CANDIDATE_DETAILS = 8081;
    static final String TAG_AGENDA_FRAGMENT = "agenda_fragment";

    @BindView(R.id.lceview) LCERecyclerView recyclerView;
    @BindView(R.id.layout_empty) EmptySearchView emptySearchView;
    @BindView(R.id.appbar) AppBarLayout appBarLayout;
    @BindView(R.id.toolbar) View toolbar;

    //ScheduleItem Date group header
    @BindView(R.id.text_date_calendar_item) TextView dateCalendarItemText;
    /**
     * Container of the sticky date header: showList makes it visible, while the loading, empty and
     * no-results states hide it.
     */
    @BindView(R.id.layout_date_calendar_item) View dateCalendarItemView;
    /**
     * Present only in layouts that include the details view; null means details open as separate
     * activities, non-null means they are shown in this view, and showEmptyLayout, showSchedule
     * and showSession all branch on it.
     */
    @Nullable @BindView(R.id.view_agenda_item_details) AgendaItemDetailsView agendaItemDetailsView;

    /**
     * The list adapter is installed only in showDefaultLayout, so every caller of getListAdapter
     * checks for null before using it.
     */
    private ActivitySearchAdapter<MyAgendaSearchActivity,CalendarItemListAdapter> activitySearchAdapter;



    /**
     * Both objects go in as parcelable extras that createPresenter reads back under the same keys.
     */
    public static Intent getStartIntent(Context context, RC2Event event, RC2User user) {
        Intent intent = new Intent(context, MyAgendaSearchActivity.class);
        intent.putExtra(EXTRA_EVENT, event);
        intent.putExtra(EXTRA_USER, user);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate because it takes recyclerView and emptySearchView, which
        // must already be bound here; created earlier, it would hold null views.
        activitySearchAdapter = new ActivitySearchAdapter<>(this, recyclerView, emptySearchView);
        setupToolbar(R.id.toolbar, true);
        FadeInAnimation.start(toolbar);

    }

    @Override protected View getContentView() {
        // Only the root of the inflated binding is kept; views are reached through the @BindView
        // fields, not through the binding object.
        return ActivityMyAgendaSearchBinding.inflate(getLayoutInflater()).getRoot();
    }

    /**
     * Reads back the event and user placed in the intent by getStartIntent.
     */
    @Override public MyAgendaSearchPresenter createPresenter() {
        return new MyAgendaSearchPresenter(
                (RC2Event) getIntent().getParcelableExtra(EXTRA_EVENT),
                (RC2User) getIntent().getParcelableExtra(EXTRA_USER)
        );
    }

    @Override public void showDefaultLayout(RC2User user, boolean canAddCandidates) {
        // Staff mode follows the user's admin type, the add-candidate flag comes from the
        // presenter's permission check, and past items are hidden; taps go to the presenter with a
        // flag that is true whenever the device is not a phone.
        CalendarItemListAdapter calendarItemListAdapter =
                CalendarItemListAdapter.Builder.getAdapter(this, tappedEvent -> getPresenter().itemClicked(
                        tappedEvent,
                        !isPhone()
                ))
                .isStaff(user.isAdminType())
                .canAddCandidates(canAddCandidates)
                .showPast(false)
                .build();
        this.activitySearchAdapter.setListAdapter(calendarItemListAdapter);
    }

    @Override
    public void scrollTo(int position) {
        // Receives the index that the presenter's onNext computes for the still-selected item.
        recyclerView.getRecyclerView().scrollToPosition(position);
    }

    @Override
    public void showSelected(ScheduleItem selectedCalendarItem) {
        CalendarItemListAdapter listAdapter =
                this.activitySearchAdapter.<CalendarItemListAdapter>getListAdapter();
        // Does nothing if showDefaultLayout has not yet installed a list adapter.
        if(listAdapter!=null){
            listAdapter.setSelected(selectedCalendarItem);
        }
    }

    @Override
    public void deselectItem() {
        CalendarItemListAdapter listAdapter =
                this.activitySearchAdapter.<CalendarItemListAdapter>getListAdapter();
        if(listAdapter!=null){
            listAdapter.deselectItem();
            // A full rebind makes sure the previously highlighted row is redrawn as unselected.
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyLayout(){
        activitySearchAdapter.showEmptyLayout();
        // Only layouts with the details view hide it and ask the presenter to clear its selection,
        // which calls back into deselectItem; single-pane layouts keep the presenter's selection.
        if (agendaItemDetailsView != null) {
            agendaItemDetailsView.hide();
            getPresenter().emptyLayoutShown();
        }
        dateCalendarItemView.setVisibility(View.GONE);
    }

    @Override public void onBackPressed() {
        // Closes with a fade-out of the app bar and toolbar instead of the default back behaviour,
        // the counterpart of the toolbar fade-in in onCreate.
        SharedElementTransitionCompat.finishWithFadeOut(this, appBarLayout, toolbar);
    }

    @Override public void showList(List<ScheduleItem> calendarItems) {
        CalendarItemListAdapter listAdapter =
                this.activitySearchAdapter.<CalendarItemListAdapter>getListAdapter();
        if(listAdapter!=null){
            listAdapter.setScheduleItems(calendarItems);
        }

        // Switches from the empty or loading state to content: the empty view is hidden and the
        // date header shown before the list is revealed.
        emptySearchView.setVisibility(View.GONE);
        dateCalendarItemView.setVisibility(View.VISIBLE);
        recyclerView.showContent();

        // Scroll listener for date group header
        StickyHeadersScrollListener stickyHeadersScrollListener = new StickyHeadersScrollListener<>(
                recyclerView.getRecyclerView(),
                dateCalendarItemText,
                dateCalendarItemView
        );
        // Clearing first stops listeners piling up, since showList runs once per result set and
        // would otherwise add another sticky-header listener each time.
        recyclerView.getRecyclerView().clearOnScrollListeners();
        recyclerView.getRecyclerView().addOnScrollListener(stickyHeadersScrollListener);
        // One synthetic scroll fills in the header for the current position without waiting for
        // the user to scroll.
        stickyHeadersScrollListener.forceScrollEvent();
    }

    @Override public void showEmpty(boolean regardlessOfDate) {
        showEmptyLayout();
        // showEmptyLayout has just set the header to GONE; it is set to INVISIBLE here instead,
        // and the empty view swaps its default background text for the no-results text.
        dateCalendarItemView.setVisibility(View.INVISIBLE);
        emptySearchView.setVisibility(View.VISIBLE);
        emptySearchView.setSearchInfoText(R.string.my_agenda_search_empty);
    }

    @Override public void showError(Throwable e) {
        // Errors are only logged; the screen stays in whatever state it was in.
        Timber.e(e);
    }

    @Override
    public void showLoading() {
        emptySearchView.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so the header keeps its space while results load.
        dateCalendarItemView.setVisibility(View.INVISIBLE);
        recyclerView.showLoading(false);
    }

    @Override
    public void showAddCandidate(RC2Event event, RC2Interview interview) {
        Intent intent = AddCandidateActivity.getStartIntent(this, event, interview);
        // The OK result comes back to onActivityResult under REQUEST_CODE_SCHEDULED_CANDIDATE.
        startActivityForResult(intent, REQUEST_CODE_SCHEDULED_CANDIDATE);
    }

    @Override
    public void showSchedule(RC2Event event, RC2Interview interview) {
        // The keyboard is hidden before the details appear, in either layout.
        hideKeyboard();
        if ( agendaItemDetailsView == null){
            Intent intent = ScheduleDetailsActivity.getStartIntent(this, event, interview);
            // Started for a result, so an OK on return reloads the list.
            startActivityForResult(intent, REQUEST_CODE_SCHEDULE_CANDIDATE_DETAILS);
        }else{
            emptySearchView.setVisibility(View.GONE);
            agendaItemDetailsView.show();
            agendaItemDetailsView.setContent(event, interview);
        }
    }

    @Override
    public void showSession(RC2Event event, RC2Session session) {
        hideKeyboard();
        if(agendaItemDetailsView == null){
            Intent intent = SessionDetailsActivity.getStartIntent(this, event, session);
            // Started without a result, so returning from a session never reloads the list.
            startActivity(intent);
        }else{
            emptySearchView.setVisibility(View.GONE);
            agendaItemDetailsView.show();
            agendaItemDetailsView.setContent(event, session);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; other result codes and other request codes leave the list as it
        // is.
        if (requestCode == REQUEST_CODE_SCHEDULED_CANDIDATE && resultCode == Activity.RESULT_OK) {
            // Search again to show the newly added candidate
            AddCandidateActivity.showAddCandidateConfirmation(recyclerView);
            getPresenter().reloadData();
        }else if (requestCode == REQUEST_CODE_SCHEDULE_CANDIDATE_DETAILS && resultCode == Activity.RESULT_OK){
            // Back from the details screen (single pane layout), refresh the list
            getPresenter().reloadData();
        }
    }

    @Override
    public void onSearchViewCreated(ClearToggleSearchView clearToggleSearchView) {
        // Feeds the search view's query text stream into the presenter's search use case, which is
        // what drives onQueryTextChange.
        getPresenter().subscribeToQueryEvents(
                GenericSearchViewQueryTextEvent.queryTextChangeEvents(clearToggleSearchView)
        );
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return activitySearchAdapter.onCreateOptionsMenu(menu);
    }

    @Override
    public void showCloseButton(boolean shouldShow) {
        activitySearchAdapter.showCloseButton(shouldShow);
    }

    @Override
    public void setSearchQuery(CharSequence charSequence) {
        activitySearchAdapter.setSearchQuery(charSequence);
    }

    @Override
    public void restoreSearchQuery() {
        // The presenter reads the use case's last query and hands it back through setSearchQuery
        // below.
        this.getPresenter().restoreSearchQuery();
    }

    @Override
    public int getDefaultEmptyText() {
        // Text the empty view shows before any search has results, as opposed to the no-results
        // text set in showEmpty.
        return R.string.my_agenda_search_background;
    }


}
