/*
 * Declares the schedule screen's view contract, adding showIsPastError to the methods of
 * BaseSchedulingView and SchedulingOptionsView, and is marked with @CreateViewState.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.users.scheduling.BaseSchedulingView;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsView;

@CreateViewState
public interface ScheduleView extends BaseSchedulingView, SchedulingOptionsView {

    /**
     * Matches the SkipStrategy that ShowIsPastErrorCommand passes to its superclass.
     */
    @StateStrategyType(SkipStrategy.class)
    void showIsPastError();
}
