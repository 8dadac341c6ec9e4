/*
 * Shows schedule items in a list where date items become header rows and everything else becomes a
 * session row with a slot button. Tapping that button reports the session bound to the row to the
 * listener. The adapter also gives the sticky header text for an item and groups items under one
 * header when their date objects are equal.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.lists;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter;
import co.mimelix.yellorecruiter.base.scheduling.SchedulingHeaderViewHolder;
import co.mimelix.yellorecruiter.calendar.items.DateCalendarItem;
import co.mimelix.yellorecruiter.views.StickyHeadersScrollListener;

import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;

public class ScheduleSessionAdapter extends BaseRecyclerAdapter<ScheduleItem, RecyclerView.ViewHolder>
        implements StickyHeadersScrollListener.StickyHeadersInterface<ScheduleItem> {
    /**
     * These values are the view types.
     */
    static final int BODY = 2;
    /**
     * View type for date header rows; every other item gets BODY.
     */
    static final int HEADER = 1;
    /**
     * Must be set before any slot button is tapped, since the click handler calls it without a
     * null check.
     */
    ScheduleSelectedInterface listener;

    public static ScheduleSessionAdapter getAdapter(Context context) {
        return new ScheduleSessionAdapter(context);
    }

    ScheduleSessionAdapter(Context context) {
        super(context);
    }

    public void setListener(ScheduleSelectedInterface listener) {
        this.listener = listener;
    }

    public int getItemViewType(int index) {
        // The type is chosen by the item's class alone: a DateCalendarItem gives HEADER, any other
        // item gives BODY.
        return get(index) instanceof DateCalendarItem ? HEADER : BODY;
    }

    @Override
    public boolean shouldSkip(ScheduleItem scheduleItem) {
        // No item is ever skipped by this adapter.
        return false;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Every type other than HEADER is built as a session row.
        if (type != HEADER) {
            ScheduleSessionViewHolder holder = ScheduleSessionViewHolder.getInstance(this.layoutInflater, parent);
            // The session is read from the holder when the click happens, so it reflects whatever
            // row the recycled holder is bound to at that moment; the second argument is always
            // null.
            holder.scheduleSlotButton.setOnClickListener(v -> listener.scheduleSelected(holder.getSession(), null));
            return holder;
        }
        return SchedulingHeaderViewHolder.getInstance(this.layoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ScheduleItem scheduleItem = get(position);
        // Both item and holder types are checked, so a mismatched pair binds nothing and the row
        // keeps its earlier content.
        if ((scheduleItem instanceof DateCalendarItem) && (viewHolder instanceof SchedulingHeaderViewHolder)) {
            ((SchedulingHeaderViewHolder) viewHolder).setDate(scheduleItem);
        } else if ((scheduleItem instanceof RC2Session) && (viewHolder instanceof ScheduleSessionViewHolder)) {
            ((ScheduleSessionViewHolder) viewHolder).bindBody((RC2Session) scheduleItem);
        }
    }

    @Override
    public String getTextForHeader(Context cxt, ScheduleItem item) {
        // The header text comes from the item's date, with false passed as the third argument.
        return DateCalendarItem.getDateCalendarItemString(cxt, item, false);
    }

    @Override
    public boolean inSameHeaderGroup(ScheduleItem item1, ScheduleItem item2) {
        // Two items share a sticky header only when their date objects are equal by equals.
        return item1.getDateObject().equals(item2.getDateObject());
    }
}
