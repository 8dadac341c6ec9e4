/*
 * A schedule entry that stands for a "view past items" row. It always reports itself as past, and
 * toString shows only its date. Its adapter delegate claims such entries under view type 4 and
 * inflates a fixed row. It sets no data and wires no click, even when a listener is supplied.
 */
package co.mimelix.yellorecruiter.calendar.items;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.models.widgets.WidgetClick;
import co.mimelix.yellorecruiter.utils.AdapterDelegate;

import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

@SuppressLint("ParcelCreator")
public class ViewPastItemsCalendarItem extends ScheduleItem {

    public ViewPastItemsCalendarItem(String date) {
        super(date);
    }

    @Override public String toString() {
        return getClass().getSimpleName() + "{" +
                "date=" + date +
                '}';
    }

    /**
     * Always past, whatever date it was built with.
     */
    @Override public boolean isPast() {
        return true;
    }

    public static class ViewPastItemsCalendarItemAdapter extends AdapterDelegate<List<ScheduleItem>> {
        private final LayoutInflater layoutInflater;

        public ViewPastItemsCalendarItemAdapter(Context context) {
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public boolean isForViewType(List<ScheduleItem> items, int position) {
            // Matches only entries of this exact class or its subclasses.
            return items.get(position) instanceof ViewPastItemsCalendarItem;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, @Nullable WidgetClick.ClickListener widgetClickListener) {
            final View view = this.layoutInflater.inflate(R.layout.item_calendar_items_view_past, parent, false);
            return new ViewPastItemsCalendarItemViewHolder(view);
        }

        @Override
        public int getItemViewType() {
            // View type 4 is reserved for this row among the calendar delegates.
            return 4;
        }
    }

    public static class ViewPastItemsCalendarItemViewHolder extends RecyclerView.ViewHolder {

        public ViewPastItemsCalendarItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
