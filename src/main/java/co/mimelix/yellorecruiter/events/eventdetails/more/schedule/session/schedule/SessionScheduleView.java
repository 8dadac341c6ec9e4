/*
 * Declares the screen calls for a session schedule: offline and API errors, layout and header
 * setup, switching between loading and content, and the bottom bar. Each is tagged SkipStrategy,
 * and SessionScheduleView$$State builds a command with that same strategy for each.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;

/**
 * SessionScheduleView$$State in this package implements this interface and wraps every call in a
 * command.
 */
@CreateViewState
public interface SessionScheduleView extends BaseView {

    @StateStrategyType(SkipStrategy.class)
    void showOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void showApiError();

    @StateStrategyType(SkipStrategy.class)
    void setupLayout(RC2Event event, RC2Session session);

    @StateStrategyType(SkipStrategy.class)
    void setupHeader(String sessionName, String sessionTime, String sessionLocation, boolean isFirstLoad);

    @StateStrategyType(SkipStrategy.class)
    void showLoading();

    @StateStrategyType(SkipStrategy.class)
    void showContent();

    // BottomBar
    @StateStrategyType(SkipStrategy.class)
    void setupBar();

    /**
     * filledSeats is boxed and totalSeats is a String, while title is a plain int; the state class
     * forwards all three unchanged.
     */
    @StateStrategyType(SkipStrategy.class)
    void updateBottomBar(Integer filledSeats, String totalSeats, int title);

}
