/*
 * Screen contract for drawer screens, implemented by NavigationActivity and by
 * NavigationView$$State, which records each call. The four navigation and offline-error calls
 * carry SkipStrategy; setupHeader and addNavigationItem use the default.
 */
package co.mimelix.yellorecruiter.base;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;

@CreateViewState
public interface NavigationView extends BaseView {

    void setupHeader(String clientName);

    void addNavigationItem(NavigationActivity.NavigationMenuItem item);

    @StateStrategyType(SkipStrategy.class)
    void showGoToEventsOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void goToEvents();

    @StateStrategyType(SkipStrategy.class)
    void showGoToEvalsOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void goToEvals();
}
