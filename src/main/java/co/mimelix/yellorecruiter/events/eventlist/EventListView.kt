/*
 * Declares every call a presenter can make on the event list screen: loading and refreshing data,
 * moving between dates, showing the calendar, search, event creation and the various error
 * messages. Navigation calls come from NavigationView. Some methods are annotated with
 * SkipStrategy and the rest have no annotation. The matching state class mirrors this by giving
 * SkipStrategy commands to the annotated methods and AddToEndStrategy commands to the others, so
 * changing an annotation here means changing that class to match.
 */
package co.mimelix.yellorecruiter.events.eventlist

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.NavigationView
import co.mimelix.yellorecruiter.utils.LocalDatePair
import com.pridenor.rc2module.models.RC2Event
import org.joda.time.LocalDate

@CreateViewState
interface EventListView : NavigationView {

    fun loadData(pullToRefresh: Boolean)
    fun scroll(direction: EventViewPager.Direction)
    /**
     * Sends the events together with the date they belong to in one call, so the view never gets a
     * list without its date.
     */
    fun setData(events: List<RC2Event>, selectedDate: LocalDate)
    fun setDate(readableDate: String)
    @StateStrategyType(SkipStrategy::class)
    fun setDateScroller(selectedDate: LocalDate)
    fun setViewPagerDate(selectedDate: LocalDate)
    fun showLoading(pullToRefresh: Boolean)
    @StateStrategyType(SkipStrategy::class)
    fun showCalendar(selectedDate: LocalDate, eventDays: List<LocalDate>, downloadedDates: List<LocalDatePair>)
    @StateStrategyType(SkipStrategy::class)
    fun showOfflineRefreshError()
    @StateStrategyType(SkipStrategy::class)
    fun showGenericRefreshError()
    fun showContent()
    fun showToday(show: Boolean)
    fun updateAdapterDate(date: LocalDate)
    fun updateToday()
    @StateStrategyType(SkipStrategy::class)
    fun showAccessEventOfflineError()
    @StateStrategyType(SkipStrategy::class)
    fun showGenericLoadingError()
    @StateStrategyType(SkipStrategy::class)
    fun showOfflineLoadingError()
    @StateStrategyType(SkipStrategy::class)
    fun showSearch()
    @StateStrategyType(SkipStrategy::class)
    fun showOfflineSearchError()
    @StateStrategyType(SkipStrategy::class)
    fun showOfflineCreateEventError()
    @StateStrategyType(SkipStrategy::class)
    fun showCreateEvent(defaultEventDate: String)
    /**
     * eventId is nullable, so implementations must handle a null id; eventName is always passed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showEvent(eventId: Int?, eventName: String)
    @StateStrategyType(SkipStrategy::class)
    fun enableCreateEventIndexButton()
}
