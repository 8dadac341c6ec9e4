/*
 * Screen contract for views that draw a whole state object; each render call is tagged
 * SkipStrategy.
 */
package co.mimelix.yellorecruiter.base;

import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.state.State;

public interface ReduxView<S extends State> extends BaseView {

    @StateStrategyType(SkipStrategy.class)
    void render(S newState);
}
