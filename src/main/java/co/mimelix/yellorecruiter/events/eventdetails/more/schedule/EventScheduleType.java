/*
 * Classifies schedule items into the kinds that EventScheduleUseCase groups and orders within each
 * day.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule;

import co.mimelix.yellorecruiter.calendar.items.DateCalendarItem;
import co.mimelix.yellorecruiter.models.LinkedInterviews;

import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;

enum EventScheduleType {
    DATE,
    INTERVIEW, //enum values are in the order used for sorting
    LINKED_INTERVIEWS,
    SESSION;

    /**
     * Maps an item to its kind by runtime type. Anything else throws with the item's class name,
     * so the grouping in splitByType fails on unknown types.
     */
    public static EventScheduleType of(final ScheduleItem eventScheduleItem) {
        if (eventScheduleItem instanceof DateCalendarItem) {
            return DATE;
        } else if (eventScheduleItem instanceof RC2Interview) {
            return INTERVIEW;
        } else if (eventScheduleItem instanceof LinkedInterviews) {
            return LINKED_INTERVIEWS;
        } else if (eventScheduleItem instanceof RC2Session) {
            return SESSION;
        } else {
            throw new UnsupportedOperationException("This type is not an EventScheduleType: " + eventScheduleItem.getClass().getSimpleName());
        }
    }
}
