/*
 * Declares the schedule event search screen by combining the base search view with the
 * scheduling-options view and adding showIsPastError.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.search;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsView;
import co.mimelix.yellorecruiter.users.scheduling.search.BaseSchedulingEventSearchView;

@CreateViewState
public interface ScheduleEventSearchView extends BaseSchedulingEventSearchView, SchedulingOptionsView {
    void showIsPastError();
}
