package co.mimelix.yellorecruiter.base;

import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.utils.KeyboardListener;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Contract every MVP screen shares: logout and the keyboard commands.
 */
public interface BaseView extends MvpView, KeyboardListener {

    /**
     * Only logout carries a state strategy here; the keyboard commands come from KeyboardListener.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void logout(boolean sessionExpired);
}
