/*
 * Declares the calls the presenter makes on the selection screen and, through its annotations, the
 * strategy that SchedulingSelectionView$$State gives each call's command; @CreateViewState marks
 * it for such a state class.
 */
package co.mimelix.yellorecruiter.users.scheduling.selection;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

@CreateViewState
public interface SchedulingSelectionView extends BaseView {
    /* Setup */
    @StateStrategyType(KeepLastStrategy.class)
    void setupSingleHeader(String intervieweeFirstname);

    /**
     * The four setup calls use KeepLastStrategy, and the state class passes the same class to each
     * command.
     */
    @StateStrategyType(KeepLastStrategy.class)
    void setupBatchHeader(int numUsers);

    @StateStrategyType(KeepLastStrategy.class)
    void setUpToolbar(boolean setupTabs);

    @StateStrategyType(KeepLastStrategy.class)
    void setupLayout(SchedulingManager schedulingManager);

    /* Loading */
    @StateStrategyType(SkipStrategy.class)
    void showWarning();

    /**
     * showWarning and loadDetails use SkipStrategy.
     */
    @StateStrategyType(SkipStrategy.class)
    void loadDetails();

    /* Helpers */
    void setupInterviewSubtitle();

    /**
     * Neither subtitle method is annotated, and their commands use AddToEndStrategy.
     */
    void setupScheduleSubtitle();
}
