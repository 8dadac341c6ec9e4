/*
 * View commands for the scheduling-options dialog. A presenter can dismiss the dialog, show a
 * loading state, list the available options or report that the event has no schedules or sessions.
 * It can also open the attach-to-event, session or interview flow, handing over the
 * SchedulingManager. Each method carries the same SkipStrategy state-strategy annotation.
 */
package co.mimelix.yellorecruiter.users.scheduling.options;

import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import java.util.Set;

public interface SchedulingOptionsView {

    @StateStrategyType(SkipStrategy.class)
    void dismissSchedulingOptionsDialog();

    @StateStrategyType(SkipStrategy.class)
    void showScheduleOptions(Set<SchedulingOption> schedulingOptions);

    @StateStrategyType(SkipStrategy.class)
    void showSchedulingOptionsLoading();

    @StateStrategyType(SkipStrategy.class)
    void showNoSchedulesOrSessionsError();

    @StateStrategyType(SkipStrategy.class)
    void showAttachToEvent(SchedulingManager schedulingManager);

    @StateStrategyType(SkipStrategy.class)
    void showSessionSelection(SchedulingManager schedulingManager);

    @StateStrategyType(SkipStrategy.class)
    void showInterviewSelection(SchedulingManager schedulingManager);
}
