/*
 * Callback for a slot tap: it receives the schedule row's item and the open slot tapped within it.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.lists;

import com.pridenor.rc2module.models.ScheduleItem;

public interface ScheduleSelectedInterface {
    void scheduleSelected(ScheduleItem schedule, ScheduleItem slot);
}
