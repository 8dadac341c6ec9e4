/*
 * Hosts the event list screen as a thin view layer that forwards every user action to the injected
 * EventListPresenter and renders what it sends back. The layout is inflated in getContentView, and
 * setupInterface then wires in the date scroller, view pager and toolbar. Date scroller picks,
 * calendar picks, pager swipes and widget clicks all reach the presenter, which calls back into
 * methods such as setData, setDate, showToday and scroll. Errors appear as AlertDialogFragment
 * dialogs on the support fragment manager. The loading and refresh variants first switch the pager
 * back to its content view.
 */
package co.mimelix.yellorecruiter.events.eventlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.ActivityHelpers
import co.mimelix.yellorecruiter.base.NavigationActivity
import co.mimelix.yellorecruiter.databinding.ActivityEventListBinding
import co.mimelix.yellorecruiter.events.create.CreateEventActivity
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity
import co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarFragment
import co.mimelix.yellorecruiter.events.eventsearch.EventSearchActivity
import co.mimelix.yellorecruiter.models.widgets.WidgetClick
import co.mimelix.yellorecruiter.utils.LocalDatePair
import co.mimelix.yellorecruiter.views.DateScrollerView

import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2Event

import dagger.android.AndroidInjection

import javax.inject.Inject

import org.joda.time.LocalDate

class EventListActivity : NavigationActivity<EventListView, EventListPresenter>(),
        EventListView,
        WidgetClick.ClickListener,
        DateScrollerView.DateScrollerInterface,
        EventViewPager.EventViewPagerInterface,
        CalendarFragment.CalendarListener {

    /**
     * Filled by AndroidInjection in onCreate and handed to the base class through createPresenter.
     */
    @Inject
    lateinit var eventListPresenter: EventListPresenter

    /**
     * Assigned only in getContentView. Any access before that throws, because the property is
     * lateinit.
     */
    private lateinit var binding: ActivityEventListBinding

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, EventListActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so eventListPresenter is already set if the base
        // class calls createPresenter during that call. The FAB listener is attached after
        // super.onCreate, when binding is expected to exist.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding.fabGoToToday.setOnClickListener {
            presenter.goToToday()
        }
    }

    override fun getActionItem(): Int {
        return 2
    }

    override fun hasTabs(): Boolean {
        return false
    }

    override fun getContentView(): View {
        binding = ActivityEventListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupInterface() {
        super.setupInterface()
        // The date scroller view is moved into the toolbar. The activity registers itself as the
        // pager listener, so swipeDetected and onCreateEventClicked reach it, and as the scroller
        // interface, so dateSelected reaches it.
        binding.toolbar.addLayout(binding.datescrollview)
        binding.viewpager.setListener(this)
        binding.datescrollview.setup(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_event_list, menu)
        ActivityHelpers.tintMenu(this, menu, android.R.color.white)

        // Visibility is read from the presenter only when the menu is built. A change to
        // isCreateEventVisible later has no effect until the menu is recreated.
        menu.findItem(R.id.action_add_event).setVisible(presenter.isCreateEventVisible)

        return true
    }

    /**
     * Returns true for the four items handled here. Any other id falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {

            android.R.id.home -> {
                // Handle back arrow in toolbar
                finish()
                true
            }
            R.id.action_search -> {
                presenter.onSearchClicked()
                true
            }

            R.id.action_calendar -> {
                presenter.showCalendar()
                true
            }

            R.id.action_add_event -> {
                presenter.onCreateEventToolbarClicked()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun createPresenter(): EventListPresenter {
        return eventListPresenter
    }

    override fun showLoading(isLoading: Boolean) {
        binding.viewpager.showLoading(isLoading)
    }

    override fun showContent() {
        binding.viewpager.showContent()
    }

    /**
     * Each of the four loading and refresh error handlers calls showContent first, so the pager
     * stops showing its loading state behind the dialog.
     */
    override fun showGenericLoadingError() {
        binding.viewpager.showContent()
        AlertDialogFragment.getApiErrorInstance(R.string.events_load_api_error)
            .show(supportFragmentManager, null)
    }

    override fun showGenericRefreshError() {
        binding.viewpager.showContent()
        // The -1 and the two null arguments are passed to getInstance exactly as written.
        AlertDialogFragment.getInstance(
            -1,
            getString(R.string.api_error_title),
            getString(R.string.refresh_api_error),
            null,
            null
        ).show(supportFragmentManager, null)
    }

    override fun showOfflineLoadingError() {
        binding.viewpager.showContent()
        AlertDialogFragment.getOfflineInstance(R.string.events_view_offline_error)
            .show(supportFragmentManager, null)
    }

    override fun showOfflineRefreshError() {
        binding.viewpager.showContent()
        AlertDialogFragment.getOfflineInstance(R.string.refresh_offline_error)
            .show(supportFragmentManager, null)
    }

    /**
     * Unlike the loading errors, this one leaves the pager state as it is, because it is raised by
     * a tap on an already loaded list.
     */
    override fun showAccessEventOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.event_list_access_event_offline_error)
            .show(supportFragmentManager, null)
    }

    override fun setDate(readableDate: String) {
        binding.textDateCalendarItem.text = readableDate
    }

    /**
     * Shows either the go-to-today FAB or the "today" label, never both. On today the FAB is
     * hidden because tapping it would do nothing.
     */
    override fun showToday(isToday: Boolean) {
        if (isToday) {
            binding.fabGoToToday.hide()
            binding.textToday.visibility = View.VISIBLE
        } else {
            binding.fabGoToToday.show()
            binding.textToday.visibility = View.GONE
        }
    }

    /**
     * Forwards the swipe-to-refresh flag and always passes false as the second presenter argument.
     */
    override fun loadData(isSwipeToRefresh: Boolean) {
        presenter.getEvents(isSwipeToRefresh, false)
    }

    /**
     * The pager gets the full event list, and the scroller gets the set of dates that have events
     * plus the date to highlight.
     */
    override fun setData(events: List<RC2Event>, selectedDate: LocalDate) {
        binding.viewpager.setData(events)
        binding.datescrollview.onLoad(RC2Event.getDatesSet(events), selectedDate)
    }

    override fun updateToday() {
        binding.datescrollview.refreshToday()
    }

    override fun onWidgetClicked(widgetClick: WidgetClick) {
        presenter.onWidgetClicked(widgetClick)
    }

    override fun showSearch() {
        startActivity(EventSearchActivity.getStartIntent(this))
    }

    override fun showOfflineSearchError() {
        AlertDialogFragment.getOfflineInstance(R.string.search_offline_error)
            .show(supportFragmentManager, null)
    }

    override fun showOfflineCreateEventError() {
        AlertDialogFragment.getOfflineInstance(R.string.create_event_offline_error)
            .show(supportFragmentManager, null)
    }

    override fun showCreateEvent(defaultEventDate: String) {
        startActivity(CreateEventActivity.getStartIntent(this, defaultEventDate))
    }

    override fun showEvent(eventId: Int?, eventName: String) {
        startActivity(EventDetailsActivity.getStartIntent(this, eventId, eventName, false))
    }

    override fun enableCreateEventIndexButton() {
        binding.viewpager.enableCreateEventIndexButton()
    }

    /**
     * Moves the scroller to the given date and passes true as its second argument.
     */
    override fun setDateScroller(selectedDate: LocalDate) {
        binding.datescrollview.dateSelected(selectedDate, true)
    }

    /**
     * This and calendarDateSelected both call presenter.dateSelected. Only the DateSource tag
     * differs, so the presenter can tell whether the pick came from the scroller or the calendar
     * dialog.
     */
    override fun dateSelected(selectedDate: LocalDate) {
        presenter.dateSelected(selectedDate, EventListPresenter.DateSource.DATESCROLLER)
    }

    override fun calendarDateSelected(selectedDate: LocalDate) {
        presenter.dateSelected(selectedDate, EventListPresenter.DateSource.CALENDAR)
    }

    override fun swipeDetected(direction: EventViewPager.Direction) {
        presenter.swipeDetected(direction)
    }

    /**
     * Does the same as setViewPagerDate. Both reset the pager to the given date.
     */
    override fun updateAdapterDate(date: LocalDate) {
        binding.viewpager.resetDate(date)
    }

    override fun onCreateEventClicked() {
        presenter.onCreateEventIndexClicked()
    }

    override fun scroll(direction: EventViewPager.Direction) {
        binding.viewpager.setCurrentItem(direction, true)
    }

    override fun setViewPagerDate(selectedDate: LocalDate) {
        binding.viewpager.resetDate(selectedDate)
    }

    /**
     * eventDays is copied into a new HashSet before being passed to the calendar dialog, so
     * duplicate days collapse into one entry.
     */
    override fun showCalendar(selectedDate: LocalDate, eventDays: List<LocalDate>, downloadedDates: List<LocalDatePair>) {
        CalendarFragment
            .getInstance(selectedDate, HashSet(eventDays), downloadedDates)
            .show(supportFragmentManager, null)
    }
}
