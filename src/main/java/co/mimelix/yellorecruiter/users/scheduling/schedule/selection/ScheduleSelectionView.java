/*
 * Declares the schedule selection view by adding two removal calls to SchedulingSelectionView;
 * ScheduleSelectionView$$State records and forwards each call.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.yellorecruiter.users.scheduling.selection.SchedulingSelectionView;

@CreateViewState
public interface ScheduleSelectionView extends SchedulingSelectionView {

    @Deprecated
    void removeInterviews();

    @Deprecated
    void removeSessions();
}
