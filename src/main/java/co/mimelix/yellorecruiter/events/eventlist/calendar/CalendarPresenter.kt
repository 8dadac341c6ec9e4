package co.mimelix.yellorecruiter.events.eventlist.calendar

import co.mimelix.yellorecruiter.base.RxPresenter
import co.mimelix.yellorecruiter.events.eventlist.isDateBetweenPair
import co.mimelix.yellorecruiter.utils.LocalDatePair

import com.github.sundeepk.compactcalendarview.domain.CalendarDayEvent

import org.joda.time.LocalDate

/**
 * Month calendar of the event list: marks the days that have events and hands a picked day back.
 * Offline, only days inside an already downloaded range can be picked.
 */
class CalendarPresenter(
        private var selectedDate: LocalDate,
        private val eventDays: Set<LocalDate>,
        private val downloadedDates: List<LocalDatePair>,
        private val eventColor: Int
) : RxPresenter<CalendarView, Any>() {

    override fun onNewViewStateInstance() {
        super.onNewViewStateInstance()
        viewState.setupInterface(selectedDate)
        viewState.updateHeader(selectedDate)
        // Each event day is marked at local midnight as epoch milliseconds, the unit the calendar
        // view takes.
        viewState.showEvents(eventDays.map {
            CalendarDayEvent(it.toDateTimeAtStartOfDay().millis, eventColor)
        })
    }

    fun monthScrolled(firstDayOfMonth: LocalDate) {
        viewState.updateHeader(firstDayOfMonth)
    }

    fun daySelected(date: LocalDate) {
        // Offline, a day outside every downloaded range is refused, and the calendar is moved back
        // to the previous selection so the refused day does not stay highlighted.
        if (!isConnectedToInternet && downloadedDates.none { it.isDateBetweenPair(date) }) {
            viewState.updateCalendar(selectedDate)
            viewState.showOfflineError()
            return
        }
        // The selection changes only after the check passes, so a refused pick keeps the old day.
        selectedDate = date
        viewState.changeDate(date)
    }
}
