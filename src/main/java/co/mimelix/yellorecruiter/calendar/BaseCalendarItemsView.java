/*
 * Declares the screen operations the calendar items presenter drives: list, empty, error and
 * loading states, navigation to the schedule, session and add-candidate screens, and item
 * highlighting. BaseCalendarItemsView$$State implements it and gives each command the strategy
 * class named here.
 */
package co.mimelix.yellorecruiter.calendar;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

@CreateViewState
public interface BaseCalendarItemsView extends BaseView {

    @StateStrategyType(SkipStrategy.class)
    void showList(List<ScheduleItem> items);

    /**
     * Unannotated, like showLoading, so its state command uses AddToEndStrategy; past is true when
     * midnight today is after the event end.
     */
    void showEmpty(boolean past);

    @StateStrategyType(SkipStrategy.class)
    void showError(Throwable throwable);

    void showLoading();

    @StateStrategyType(SkipStrategy.class)
    void showAddCandidate(RC2Event event, RC2Interview interview);

    @StateStrategyType(SkipStrategy.class)
    void showSchedule(RC2Event event, RC2Interview interview);

    @StateStrategyType(SkipStrategy.class)
    void showSession(RC2Event event, RC2Session session);

    /**
     * Called after a click with setSelected, or after a reload finds the earlier selection again.
     */
    @StateStrategyType(SkipStrategy.class)
    void showSelected(ScheduleItem selectedScheduleItem);

}
