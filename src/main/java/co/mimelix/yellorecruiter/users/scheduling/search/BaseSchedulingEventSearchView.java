/*
 * Extends EventSearchView with two error calls, each annotated SkipStrategy, the same strategy
 * their command classes in BaseSchedulingEventSearchView$$State pass to their constructors.
 */
package co.mimelix.yellorecruiter.users.scheduling.search;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.events.eventsearch.EventSearchView;

@CreateViewState
public interface BaseSchedulingEventSearchView extends EventSearchView {

    @StateStrategyType(SkipStrategy.class)
    void showAPIError();

    @StateStrategyType(SkipStrategy.class)
    void showOfflineSchedulingError();
}
