/*
 * Provides a ScheduleItem that stands for a day heading in the calendar list, built from a date
 * string plus a past flag that isPast returns. It also builds the heading text: earlier today,
 * today or the weekday, then the month and day, plus the year when it differs from the current
 * year. The list adapter reuses that text for its sticky headers. The nested delegate claims
 * positions holding a DateCalendarItem, inflates item_my_agenda_date and writes the text into the
 * single TextView of the holder.
 */
package co.mimelix.yellorecruiter.calendar.items;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.calendar.CalendarItemListAdapter;
import co.mimelix.yellorecruiter.models.LinkedInterviews;
import co.mimelix.yellorecruiter.models.widgets.WidgetClick;
import co.mimelix.yellorecruiter.utils.AdapterDelegate;

import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;

@SuppressLint("ParcelCreator")
public class DateCalendarItem extends ScheduleItem {

    private final boolean isPast;

    public DateCalendarItem(String date) {
        this(date, false);
    }

    public DateCalendarItem(String date, boolean isPast) {
        super(date);
        this.isPast = isPast;
    }

    /**
     * Copies only the date, so the new item always has isPast false.
     */
    public static DateCalendarItem from(ScheduleItem scheduleItem) {
        return new DateCalendarItem(scheduleItem.getDate());
    }

    @Override
    public boolean isPast() {
        return isPast;
    }

    /**
     * Requires the exact same class, then superclass equality, then an equal isPast flag; hashCode
     * folds in isPast the same way so equal items hash equally.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        DateCalendarItem that = (DateCalendarItem) o;

        return isPast == that.isPast;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (isPast ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DateCalendarItem{" +
                "date=" + date +
                ", isPast=" + (isPast ? "true" : "false") +
                '}';
    }

    @Override
    public boolean isPastDay() {
        // Builds 23:59 on the item's date in the default time zone and counts the day as past only
        // once now has reached that minute. For an item dated the 10th, the result is false at
        // 23:58 on the 10th and true from 23:59. parseInt throws if a date part is not numeric.
        DateTime dateTime = new DateTime(
                Integer.parseInt(getYear()),
                Integer.parseInt(getMonthNum()),
                Integer.parseInt(getDay()),
                23,
                59);
        return dateTime.isBeforeNow() || dateTime.isEqualNow();
    }

    /**
     * Passes showEarlierToday as true.
     */
    public static String getDateCalendarItemString(Context context, ScheduleItem scheduleItem) {
        return getDateCalendarItemString(context, scheduleItem, true);
    }

    public static String getDateCalendarItemString(Context context, ScheduleItem scheduleItem, boolean showEarlierToday) {
        String dateText = "";
        // Any other ScheduleItem type gets an empty string.
        if (scheduleItem instanceof DateCalendarItem || scheduleItem instanceof RC2Interview || scheduleItem instanceof RC2Session || scheduleItem instanceof LinkedInterviews) {
            // For today's date this gives the earlier today string when showEarlierToday is set
            // and the item is past, and the today string otherwise. Any other date gives the
            // weekday name. The month, the day and, when the year differs from now, the year are
            // appended, as in "weekday, month day, year".
            dateText = DateUtils.isToday(scheduleItem.getDateObject()) ?
                    (showEarlierToday && scheduleItem.isPast()) ? context.getString(R.string.my_agenda_earlier_today) : context.getString(R.string.today) : scheduleItem.getDayOfWeekString();
            dateText += ", " + scheduleItem.getMonth();
            dateText += " " + scheduleItem.getDay();
            if (DateTime.now().getYear() != scheduleItem.getDateObject().getYear()) {
                dateText += ", " + scheduleItem.getYear();
            }
        }
        return dateText;
    }

    public static class DateCalendarItemAdapter extends AdapterDelegate<List<ScheduleItem>> {

        private final LayoutInflater layoutInflater;

        public DateCalendarItemAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public boolean isForViewType(List<ScheduleItem> items, int position) {
            // Chooses by runtime type alone, so only DateCalendarItem rows use this delegate.
            return items.get(position) instanceof DateCalendarItem;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, WidgetClick.ClickListener clickListener) {

            View dateLayout = layoutInflater.inflate(R.layout.item_my_agenda_date, parent, false);

            return new DateCalendarItemViewHolder(dateLayout);
        }

        @Override
        public void onBindViewHolder(List<ScheduleItem> items, int position, RecyclerView.ViewHolder holder, boolean isAdmin, boolean isStaff) {

            super.onBindViewHolder(items, position, holder, isAdmin, isStaff);

            DateCalendarItemViewHolder dateHolder = (DateCalendarItemViewHolder) holder;
            ScheduleItem scheduleItem = items.get(position);
            // Uses the two-argument overload, so date rows always allow the earlier today text,
            // unlike sticky headers, which follow showPast.
            dateHolder.date.setText(getDateCalendarItemString(dateHolder.date.getContext(), scheduleItem));
            // Suffixes the position so each date row gets a distinct content description.
            dateHolder.date.setContentDescription("text_date_calendar_item-" + position);
        }

        @Override
        public int getItemViewType() {
            return CalendarItemListAdapter.VIEW_DATE;
        }
    }

    /**
     * Holds the single date TextView, bound through ButterKnife in the constructor.
     */
    static class DateCalendarItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_date_calendar_item)
        TextView date;

        DateCalendarItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
