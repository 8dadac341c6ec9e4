/*
 * Presenter for a date-paged event list: it keeps the selected date, loads the events for a date
 * range around it plus the set of days that have events, and drives the view through connectivity
 * checks and error states. The view-state lifecycle calls getEvents, which has DateUtils build a
 * range around selectedDate, records that range in downloadedDates and subscribes to two Rx
 * streams feeding onNext/onError and eventDays. Date changes from the scroller, pager, calendar or
 * Today button go through dateSelected, which fetches again only when needsRefresh finds the date
 * outside every downloaded range. DateUtils holds the current range as shared state, so
 * generateDateRange must run before its start and end are read. Subscriptions live in
 * compositeDisposable and are cleared on detach.
 */
package co.mimelix.yellorecruiter.events.eventlist

import android.annotation.SuppressLint

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.base.NavigationActivity
import co.mimelix.yellorecruiter.base.NavigationPresenter
import co.mimelix.yellorecruiter.models.widgets.WidgetClick
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.tasks.EventRepository
import co.mimelix.yellorecruiter.utils.Analytics
import co.mimelix.yellorecruiter.utils.isTimerStarted
import co.mimelix.yellorecruiter.utils.stopTimer
import co.mimelix.yellorecruiter.utils.EventPreferences
import co.mimelix.yellorecruiter.utils.LocalDatePair
import co.mimelix.yellorecruiter.utils.RxTransformer
import co.mimelix.yellorecruiter.utils.isTokenExpiredException

import com.pridenor.rc2module.models.PermissionContract
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.utils.DateUtils
import com.pridenor.rc2module.utils.RetrofitUtils
import com.pridenor.rc2module.utils.preferences.UserPreferences

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import org.joda.time.LocalDate

open class EventListPresenter constructor(
        private val userPreferences: UserPreferences,
        private val analytics: Analytics,
        private val environmentRepository: EnvironmentRepository,
        private val eventRepository: EventRepository,
        private val transformer: RxTransformer
) : EriksenBasePresenter<EventListView>(), NavigationPresenter<EventListView> {
    /**
     * Millisecond timestamp of the last accepted widget click; starting at 0 lets the first click
     * always pass the debounce.
     */
    private var lastTimeWidgetClicked: Long = 0

    var selectedDate: LocalDate = LocalDate()
        protected set
    /**
     * Every range requested so far, appended in getEvents and never removed here; a refresh
     * appends its range again, so entries can repeat.
     */
    val downloadedDates = ArrayList<LocalDatePair>()
    /**
     * Range covered by the last event-days request; null forces the next getEventDaysObservable
     * call to fetch again.
     */
    protected var eventDaysDownloaded: LocalDatePair? = null
    /**
     * Days known to have events, accumulated across responses and handed to the calendar.
     */
    protected val eventDays = ArrayList<LocalDate>()

    /**
     * Used to determine whether or not the Server or offline errors should be displayed.
     */
    protected var pullToRefresh: Boolean = false

    private val compositeDisposable = CompositeDisposable()
    /**
     * Keeps the offline loading error to one showing; date-driven refreshes reset it so a newly
     * needed range can report it again.
     */
    protected var hasShownOfflineError = false

    /**
     * Reads the permission on every access, so it follows permission changes without caching.
     */
    val isCreateEventVisible: Boolean
        get() = userPreferences.hasUserPermission(PermissionContract.EVENTS.PROFILE, PermissionContract.TYPES.CREATE)

    /**
     * A past selection falls back to today; a selection two days ago yields today's API date,
     * while today or a future date is kept.
     */
    private val defaultEventDate: String
        get() {
            val now = LocalDate()
            val isPastDate = selectedDate.isBefore(now)

            return DateUtils.getApiDateFormat(if (isPastDate) now else selectedDate)
        }

    /**
     * Runs once per presenter construction, so any existing EventPreferences instance is destroyed
     * before this list is used.
     */
    init {
        EventPreferences.destroyInstance()
    }

    /**
     * clear() disposes pending requests but leaves the composite usable for subscriptions made
     * after the view reattaches.
     */
    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        compositeDisposable.clear()
    }

    /**
     * A fresh view state clears the event analytics properties, builds navigation items according
     * to permissions and starts a normal load.
     */
    public override fun onNewViewStateInstance() {
        super.onNewViewStateInstance()

        analytics.setUserProperty("Event ID", null)
        analytics.setUserProperty("Event Name", null)
		
        viewState?.run {
            setupHeader(userPreferences.getClientConfiguration("client_name"))
            addNavigationItem(NavigationActivity.NavigationMenuItem.HOME)
            if (userPreferences.hasUserPermission(PermissionContract.EVENTS.PROFILE, PermissionContract.TYPES.VIEW)) {
                addNavigationItem(NavigationActivity.NavigationMenuItem.EVENT)
            }
            if (userPreferences.hasUserPermission(PermissionContract.WORKFLOWS.TYPES_EVALUATIONS, PermissionContract.TYPES.VIEW)) {
                addNavigationItem(NavigationActivity.NavigationMenuItem.EVALUATIONS)
            }
        }

        getEvents(false, false)
    }

    /**
     * isRestored = true makes an offline load show content instead of the offline loading error.
     */
    override fun onRestoredViewState() {
        super.onRestoredViewState()

        analytics.setUserProperty("Event ID", null);
        analytics.setUserProperty("Event Name", null);

        viewState?.updateToday()
        viewState?.showToday(LocalDate.now() == selectedDate)
        getEvents(pullToRefresh = false, isRestored = true)
    }

    @SuppressLint("CheckResult")
    open fun getEvents(pullToRefresh: Boolean, isRestored: Boolean) {
        // Offline pull-to-refresh fails fast without changing pullToRefresh or showing the loader.
        if (!environmentRepository.isConnectedToInternet() && pullToRefresh) {
            viewState?.showOfflineRefreshError()
            return
        }

        this.pullToRefresh = pullToRefresh
        viewState?.showLoading(pullToRefresh)

        // generateDateRange sets shared state in DateUtils, so it must run before the start and
        // end getters.
        DateUtils.generateDateRange(selectedDate)
        val startDate = DateUtils.getStartDateObject()
        val endDate = DateUtils.getEndDateObject()

        getEvents(pullToRefresh, startDate, endDate, isRestored)
    }

    @SuppressLint("CheckResult")
    protected fun getEvents(pullToRefresh: Boolean, startDate: LocalDate, endDate: LocalDate, isRestored: Boolean) {

        // A reversed range is rejected with an exception rather than requested.
        if (startDate.isAfter(endDate)) {
            throw UnsupportedOperationException("startDate must be before endDate")
        }

        if (!environmentRepository.isConnectedToInternet()) {
            // Only the first non-restored offline load shows the error; later ones just show the
            // existing content, and the flag is set either way.
            if (!hasShownOfflineError && !isRestored) {
                viewState?.showOfflineLoadingError()
            } else {
                viewState?.showContent()
            }
            hasShownOfflineError = true
            return
        }

        // The range is recorded before the request completes, so needsRefresh treats it as
        // downloaded even if the request later fails.
        downloadedDates.add(LocalDatePair(startDate, endDate))
        this.pullToRefresh = pullToRefresh

        val eventDaysObservable = getEventDaysObservable(startDate, endDate)


        val eventDaysDisposable = eventDaysObservable
                .compose(transformer.applySingleIoSchedulers())
                .subscribe(Consumer { this.eventDays.addAll(it) }, Consumer { eventDaysDownloaded = null })

        // Sorts by UTC start, then by lower-cased name; two 9:00 events "beta" and "Alpha" come
        // out as Alpha, beta.
        val daysDisposable = eventRepository.eventsForDates(startDate, endDate, pullToRefresh)
                .toSortedList { event1, event2 ->
                    var comparatorResult = event1.getUTCStartDateObject().compareTo(event2.getUTCStartDateObject())
                    if (comparatorResult == 0) {
                        comparatorResult = event1.eventName.toLowerCase().compareTo(event2.eventName.toLowerCase())
                    }
                    comparatorResult
                }
                .compose(transformer.applySingleIoSchedulers())
                .subscribe({ this.onNext(it) }, { this.onError(it) })

        // Both subscriptions join the composite so detachView cancels them.
        compositeDisposable.add(daysDisposable)
        compositeDisposable.add(eventDaysDisposable)
    }

    private fun startOfYear() = LocalDate().dayOfYear().withMinimumValue()

    private fun endOfYear() = LocalDate().dayOfYear().withMaximumValue()

    /**
     * Fetches only when no range is cached or the request extends past it. The fetched range
     * covers two years either side of the current year, from January 1 of Y-2 to December 31 of
     * Y+2. Otherwise it emits an empty list, which adds nothing to eventDays.
     */
    protected fun getEventDaysObservable(startDate: LocalDate, endDate: LocalDate): Single<List<LocalDate>> {
        return if (eventDaysDownloaded == null || startDate.isBefore(eventDaysDownloaded!!.first) || endDate.isAfter(eventDaysDownloaded!!.second)) {
            val beginningOfYear = startOfYear().minusYears(eventDaysLimit)
            val endOfYear = endOfYear().plusYears(eventDaysLimit)

            eventDaysDownloaded = LocalDatePair(beginningOfYear, endOfYear)
            eventRepository.eventDays(eventDaysDownloaded!!.first, eventDaysDownloaded!!.second)
        } else {
            Single.just(emptyList())
        }
    }

    fun onError(throwable: Throwable) {

        // Token expiry triggers logout but does not return, so an error is still shown below.
        if (isTokenExpiredException(throwable)) {
            viewState?.logout(true)
        }
        val errorCode = RetrofitUtils.getErrorCode(throwable)

        if (pullToRefresh) {
            // An error code of -1 is treated as offline; pullToRefresh chooses the refresh or the
            // loading variant of each message.
            if (errorCode == -1) {
                viewState?.showOfflineRefreshError()
            } else {
                viewState?.showGenericRefreshError()
            }
        } else {
            if (errorCode == -1) {
                viewState?.showOfflineLoadingError()
            } else {
                viewState?.showGenericLoadingError()
            }
        }
    }

    fun onNext(data: List<RC2Event>) {
        viewState?.setData(data, selectedDate)
        viewState?.showContent()
    }

    open fun dateSelected(date: LocalDate, source: DateSource) {

        // The comparison uses the old selectedDate, so it must run before the assignment.
        val isDateBefore = selectedDate > date
        val isDateAfter = selectedDate < date
        selectedDate = date

        // The calendar path checks for a refresh without requiring DateUtils to hold a range
        // already.
        if (source === DateSource.CALENDAR) {
            checkForRefreshFromCalendar(date)
        } else {
            checkForRefresh(date)
        }

        val formattedDay = DateUtils.getReadableDateFromObject(date, true, true)

        viewState?.setDate(formattedDay)
        viewState?.showToday(date == LocalDate())
        viewState?.updateAdapterDate(date)

        // Today syncs both the scroller and the pager; the scroller tracks analytics and scrolls
        // the pager only when the date actually changed; pager and calendar picks update the
        // scroller only.
        when (source) {
            DateSource.TODAY -> {
                viewState?.setDateScroller(date)
                viewState?.setViewPagerDate(date)
            }
            DateSource.DATESCROLLER -> {
                if (isDateBefore || isDateAfter) {
                    analytics.trackAction(Analytics.SCREEN.EVENT_SCROLLER)
                }
                when {
                    isDateBefore -> viewState?.scroll(EventViewPager.Direction.LEFT)
                    isDateAfter -> viewState?.scroll(EventViewPager.Direction.RIGHT)
                }
                viewState?.setViewPagerDate(selectedDate)
            }
            else -> {
                viewState?.setDateScroller(date)
            }
        }

        if (isCreateEventVisible) {
            viewState?.enableCreateEventIndexButton()
        }
    }

    /**
     * Does nothing until DateUtils holds a range, i.e. until getEvents has run once.
     */
    protected fun checkForRefresh(date: LocalDate) {

        val currentStartDate = DateUtils.getStartDateObject()
        val currentEndDate = DateUtils.getEndDateObject()

        if (currentStartDate != null && currentEndDate != null) {

            if (needsRefresh(date)) {

                DateUtils.generateDateRange(date)
                val newStartDate = DateUtils.getStartDateObject()
                val newEndDate = DateUtils.getEndDateObject()

                hasShownOfflineError = false

                viewState?.showLoading(false)
                getEvents(pullToRefresh = false, startDate = newStartDate!!, endDate = newEndDate!!, isRestored = false)
            }
        }
    }

    /**
     * Whether the date lies outside every range downloaded so far.
     */
    protected fun needsRefresh(newDate: LocalDate): Boolean {
        // With no ranges downloaded, the loop is skipped and true is returned.
        for (datePair in downloadedDates) {
            if (datePair.isDateBetweenPair(newDate)) {
                return false
            }
        }
        return true
    }

    /**
     * Unlike checkForRefresh, it does not require DateUtils to already hold a range.
     */
    protected fun checkForRefreshFromCalendar(date: LocalDate) {
        if (needsRefresh(date)) {
            hasShownOfflineError = false
            viewState?.showLoading(false)

            DateUtils.generateDateRange(date)
            val newStartDate = DateUtils.getStartDateObject()
            val newEndDate = DateUtils.getEndDateObject()

            getEvents(pullToRefresh = false, startDate = newStartDate, endDate = newEndDate, isRestored = false)
        }
    }

    fun goToToday() {
        dateSelected(LocalDate(), DateSource.TODAY)
    }

    fun onWidgetClicked(widgetClick: WidgetClick) {

        // A click within 500 ms of the last accepted one is dropped without moving the timestamp;
        // accepted at 1000, 1300 is ignored and 1600 passes.
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastTimeWidgetClicked < debounceThreshold) {
            return
        } else {
            lastTimeWidgetClicked = currentTimeMillis
        }

        if (environmentRepository.isConnectedToInternet()) {

            val event = widgetClick.event

            analytics.setUserProperty("Event ID", event.eventId)
            analytics.setUserProperty("Event Name", event.eventName)

            val optionals = mutableMapOf<String, Any>()
            // The login-to-selection time is attached only while that timer is running, and
            // reading it stops the timer.
            if (isTimerStarted(timeSinceLoginKey)) {
                optionals["Time from login"] = stopTimer(timeSinceLoginKey)
            }
            analytics.trackAction(Analytics.ACTION.SELECT_EVENT, optionals)
            viewState?.showEvent(event.eventId, event.eventName)
        } else {
            viewState?.showAccessEventOfflineError()
        }

    }

    fun swipeDetected(direction: EventViewPager.Direction) {
        val date: LocalDate
        // A LEFT swipe moves one day forward, any other direction one day back.
        if (direction === EventViewPager.Direction.LEFT) {
            date = selectedDate.plusDays(1)
        } else {
            date = selectedDate.minusDays(1)
        }

        // Offline and outside the downloaded ranges, the date is refused and the scroller and
        // pager snap back to selectedDate.
        if (!environmentRepository.isConnectedToInternet() && needsRefresh(date)) {
            viewState?.showOfflineLoadingError()
            viewState?.setDateScroller(selectedDate)
            viewState?.setViewPagerDate(selectedDate)
            return
        }
        dateSelected(date, DateSource.VIEWPAGER)
    }

    fun showCalendar() {
        // Passes the presenter's own lists, not copies.
        viewState?.showCalendar(selectedDate, eventDays, downloadedDates)
    }

    fun onSearchClicked() {
        if (!environmentRepository.isConnectedToInternet()) {
            viewState?.showOfflineSearchError()
            return
        }

		viewState?.showSearch()
    }

    fun onCreateEventToolbarClicked() {
        onCreateEventClicked("Toolbar")
    }

    fun onCreateEventIndexClicked() {
        onCreateEventClicked("Index")
    }

    /**
     * source labels the entry point in the create-event analytics.
     */
    private fun onCreateEventClicked(source: String) {
        if (!environmentRepository.isConnectedToInternet()) {
            viewState?.showOfflineCreateEventError()
        } else {
            analytics.trackCreateEventEvent(source)
            viewState?.showCreateEvent(defaultEventDate)
        }
    }

    override fun goToEvents() {
        if (!environmentRepository.isConnectedToInternet()) {
            viewState?.showGoToEventsOfflineError()
        } else {
            viewState?.goToEvents()
        }
    }

    override fun goToEvals() {
        if (!environmentRepository.isConnectedToInternet()) {
            viewState?.showGoToEvalsOfflineError()
        } else {
            viewState?.goToEvals()
        }
    }

    override fun trackScreen() {
        analytics.trackAction(Analytics.SCREEN.EVENT_LIST)
    }

    /**
     * Which control changed the date; dateSelected uses it to pick the refresh check and which
     * widgets to sync.
     */
    enum class DateSource {
        VIEWPAGER,
        DATESCROLLER,
        CALENDAR,
        TODAY
    }

    companion object {
        /**
         * Public key of the timer read in onWidgetClicked; debounceThreshold is in milliseconds
         * and eventDaysLimit counts years.
         */
        const val timeSinceLoginKey = "time_since_login";
        private const val eventDaysLimit = 2;
        private const val debounceThreshold = 500
    }
}
