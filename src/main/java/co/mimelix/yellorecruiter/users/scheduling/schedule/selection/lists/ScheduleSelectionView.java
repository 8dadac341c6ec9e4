/*
 * Declares the schedule selection view contract, adding three callbacks to the shared scheduling
 * selection contract; ScheduleSelectionView$$State implements it and relays each call to attached
 * views.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.lists;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.selection.lists.SchedulingSelectionView;

@CreateViewState
public interface ScheduleSelectionView extends SchedulingSelectionView {

    @StateStrategyType(SkipStrategy.class)
    void showDeletedError();

    @StateStrategyType(SkipStrategy.class)
    void startConfirmation(SchedulingManager schedulingManager);

    /**
     * Carries no strategy annotation; the State class tags its command with AddToEndStrategy.
     */
    void userAlreadyAttached(String firstName);
}
