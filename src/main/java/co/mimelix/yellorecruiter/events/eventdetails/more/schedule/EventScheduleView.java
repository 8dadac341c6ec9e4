/*
 * Declares the schedule screen's own view calls, beyond those inherited from BaseView, and pairs
 * each with a strategy class through StateStrategyType. EventScheduleView$$State implements this
 * interface and wraps each call in a command built with the same strategy class named here.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

@CreateViewState
public interface EventScheduleView extends BaseView
{
    /**
     * This method and showItems are the only ones here that use KeepLastStrategy; every other
     * method declared here uses SkipStrategy.
     */
    @StateStrategyType(KeepLastStrategy.class)
    void showLoading(boolean pullToRefresh);

    @StateStrategyType(KeepLastStrategy.class)
    void showItems(List<ScheduleItem> scheduleItems, int todayIndex);

    @StateStrategyType(SkipStrategy.class)
    void goToScheduleItem(RC2Event event, ScheduleItem scheduleItem);

    @StateStrategyType(SkipStrategy.class)
    void showOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void showGenericError();

    @StateStrategyType(SkipStrategy.class)
    void showSelected(ScheduleItem scheduleItem);

    @StateStrategyType(SkipStrategy.class)
    void showFab(boolean allowCreation);

    @StateStrategyType(SkipStrategy.class)
    void requestUpdates();
}
