/*
 * Section header entry for later items. It never reports itself as past.
 */
package co.mimelix.yellorecruiter.calendar.items.sections;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class LaterCalendarItem extends SectionCalendarItem {

    public LaterCalendarItem(String date) {
        super(date);
    }

    @Override
    public boolean isPast() {
        return false;
    }

}
