/*
 * Lists the calls a presenter can make on the calendar screen: redraw the calendar and header for
 * a date, show day events, change or set up the selected date, and report being offline. The
 * offline report alone carries SkipStrategy.
 */
package co.mimelix.yellorecruiter.events.eventlist.calendar;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.github.sundeepk.compactcalendarview.domain.CalendarDayEvent;

import java.util.List;

import org.joda.time.LocalDate;

@CreateViewState
public interface CalendarView extends BaseView {

    void updateCalendar(LocalDate selectedDate);

    void updateHeader(LocalDate selectedDate);

    void showEvents(List<CalendarDayEvent> calendarDayEvents);

    void changeDate(LocalDate selectedDate);

    void setupInterface(LocalDate selectedDate);

    /**
     * Overrides the default strategy for this one call; the matching command in
     * CalendarView$$State is built with SkipStrategy.
     */
    @StateStrategyType(SkipStrategy.class)
    void showOfflineError();
}
