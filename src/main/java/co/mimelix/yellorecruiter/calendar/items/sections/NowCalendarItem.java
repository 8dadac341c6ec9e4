/*
 * Section header entry for current items. It never reports itself as past.
 */
package co.mimelix.yellorecruiter.calendar.items.sections;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class NowCalendarItem extends SectionCalendarItem {

    public NowCalendarItem(String date) {
        super(date);
    }

    @Override
    public boolean isPast() {
        return false;
    }

}
