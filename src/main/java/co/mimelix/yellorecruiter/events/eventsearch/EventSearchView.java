/*
 * Declares the event search screen's view calls and marks the ones that take a non-default state
 * strategy for EventSearchView$$State.
 */
package co.mimelix.yellorecruiter.events.eventsearch;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.SearchView;
import co.mimelix.yellorecruiter.models.widgets.Widgetable;

import java.util.List;

@CreateViewState
public interface EventSearchView extends SearchView {

    void showLoading();

    void showContent();

    void setData(List<Widgetable> data);

    void showEvent(Integer eventId, String eventName);

    /**
     * Annotated with SkipStrategy; unannotated methods here get AddToEndStrategy in the state
     * class.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void showOfflineError();

    @StateStrategyType(value = SkipStrategy.class)
    void scrollToDate(int scrollPosition);
}
