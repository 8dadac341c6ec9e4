/*
 * Section header for upcoming items that also carries a minute count. Equality and hash both
 * combine the parent's state with that count.
 */
package co.mimelix.yellorecruiter.calendar.items.sections;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class UpNextCalendarItem extends SectionCalendarItem {

    private final int minutesUntilNextEvent;

    public UpNextCalendarItem(String date, int minutesUntilNextEvent) {
        super(date);
        this.minutesUntilNextEvent = minutesUntilNextEvent;
    }

    public int getMinutesUntilNextEvent() {
        return minutesUntilNextEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an UpNextCalendarItem never equals an instance of a
        // different subclass.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Parent state must match first; only then are the minute counts compared.
        if (!super.equals(o)) {
            return false;
        }

        UpNextCalendarItem that = (UpNextCalendarItem) o;

        return minutesUntilNextEvent == that.minutesUntilNextEvent;
    }

    @Override
    public int hashCode() {
        // Mixes the parent hash with the minutes, so items that differ only in minutes usually
        // hash apart.
        return super.hashCode() * 31 + minutesUntilNextEvent;
    }

    @Override
    public boolean isPast() {
        // Never reported as past.
        return false;
    }

}
