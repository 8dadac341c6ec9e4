/*
 * Inflates the date header row of a scheduling list and writes a schedule item's formatted date
 * into its one text view. The constructor is private, so getInstance is the way to build it.
 * ButterKnife.bind fills the date field through the matching binding class, which throws if the
 * layout lacks that view.
 */
package co.mimelix.yellorecruiter.base.scheduling;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder;
import co.mimelix.yellorecruiter.calendar.items.DateCalendarItem;

import com.pridenor.rc2module.models.ScheduleItem;

/**
 * Used for headers Date headers
 */

public class SchedulingHeaderViewHolder extends SelectionListAdapterViewHolder {

    @BindView(R.id.text_date_calendar_item)
    TextView date;

    public static SchedulingHeaderViewHolder getInstance(final LayoutInflater inflater, final ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_calendar_items_date, parent, false);
        return new SchedulingHeaderViewHolder(view);
    }

    private SchedulingHeaderViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Formatting uses the row's own context, so callers pass only the schedule item.
     */
    public void setDate(ScheduleItem item) {
        date.setText(DateCalendarItem.getDateCalendarItemString(itemView.getContext(), item));
    }
}
