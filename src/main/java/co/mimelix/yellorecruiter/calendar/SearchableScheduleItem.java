/*
 * Pairs a ScheduleItem with a count, which SearchableScheduleItemPredicate reads through
 * getUserCount, and passes the name and location of the wrapped item through for text matching.
 */
package co.mimelix.yellorecruiter.calendar;

import com.pridenor.rc2module.models.ScheduleItem;

class SearchableScheduleItem {

    private final ScheduleItem scheduleItem;
    private final int count;

    SearchableScheduleItem(ScheduleItem scheduleItem, int count) {
        this.scheduleItem = scheduleItem;
        this.count = count;
    }

    int getUserCount() {
        return count;
    }

    public ScheduleItem getScheduleItem() {
        return scheduleItem;
    }

    public String getName() {
        return scheduleItem.getName();
    }

    public String getLocation() {
        return scheduleItem.getLocation();
    }
}
