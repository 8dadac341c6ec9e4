/*
 * Declares the schedule search screen's view calls beyond those of SearchView and gives each a
 * state strategy with @StateStrategyType. EventScheduleSearchView$$State passes each call on with
 * a command that uses that same strategy.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.search;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.SearchView;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

@CreateViewState
public interface EventScheduleSearchView extends SearchView {

    @StateStrategyType(KeepLastStrategy.class)
    void setUpLayout();

    @StateStrategyType(KeepLastStrategy.class)
    void showLoading();

    @StateStrategyType(KeepLastStrategy.class)
    void showContent();

    @StateStrategyType(KeepLastStrategy.class)
    void setData(List<ScheduleItem> data);

    @StateStrategyType(KeepLastStrategy.class)
    void setEmptyText();

    @StateStrategyType(SkipStrategy.class)
    void showScheduleItemDetails(RC2Event rc2Event, ScheduleItem scheduleItem);

    @StateStrategyType(SkipStrategy.class)
    void showOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void showGenericError();

    @StateStrategyType(SkipStrategy.class)
    void showSelected(ScheduleItem item);

    @StateStrategyType(KeepLastStrategy.class)
    void deselectItem();

    /**
     * The parameter names differ from those in EventScheduleSearchView$$State, which uses opened,
     * event and interviewSlot; only the order and types tie the two together.
     */
    @StateStrategyType(SkipStrategy.class)
    void toggleRightSidePanel(boolean isOpen, RC2Event rc2Event, RC2Interview rc2Interview);
}
