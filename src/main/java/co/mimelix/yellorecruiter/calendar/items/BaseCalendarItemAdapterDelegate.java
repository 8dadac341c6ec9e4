/*
 * Holds the binding shared by timed calendar rows. From the ScheduleItem at the position it fills
 * the title, start time, end time and location of a BaseCalendarItemViewHolder, tags views with
 * content descriptions that end in the position, greys out past items and toggles the selection
 * highlight. Subclasses supply the view type test, the holder and the type id. Selection state
 * comes from a SelectedCalendarItemListener, which CalendarItemListAdapter supplies as itself.
 */
package co.mimelix.yellorecruiter.calendar.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.models.widgets.WidgetClick;
import co.mimelix.yellorecruiter.utils.AdapterDelegate;

import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

public abstract class BaseCalendarItemAdapterDelegate extends AdapterDelegate<List<ScheduleItem>> {

    @FunctionalInterface
    public interface SelectedCalendarItemListener {
        boolean isSelected(ScheduleItem item);
    }

    protected final LayoutInflater layoutInflater;
    /**
     * May be null; then binding never touches the highlight, so a recycled holder keeps whatever
     * it showed before.
     */
    private SelectedCalendarItemListener listener;
    private boolean showPast;

    BaseCalendarItemAdapterDelegate(Context context, SelectedCalendarItemListener listener, boolean showPast) {
        layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
        this.showPast = showPast;
    }

    @Override
    public abstract boolean isForViewType(List<ScheduleItem> items, int position);

    @Override
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, WidgetClick.ClickListener clickListener);

    @Override
    public void onBindViewHolder(List<ScheduleItem> items, int position, final RecyclerView.ViewHolder holder, boolean isAdmin, boolean isStaff) {

        super.onBindViewHolder(items, position, holder, isAdmin, isStaff);

        // Requires each subclass's onCreateViewHolder to return a BaseCalendarItemViewHolder, or
        // this cast throws ClassCastException.
        BaseCalendarItemViewHolder baseHolder = (BaseCalendarItemViewHolder) holder;
        ScheduleItem item = items.get(position);

        baseHolder.titleView.setText(item.getName());
        baseHolder.timeStartView.setText(item.getStartTimeFormattedString(false));
        baseHolder.timeEndView.setText(item.getEndTimeFormattedString());
        baseHolder.locationView.setText(item.getLocation(holder.itemView.getContext()));
        // Content descriptions carry the position, so each row gets distinct values; position 3
        // gives "base_calendar_item_location-3".
        baseHolder.locationView.setContentDescription("base_calendar_item_location-" + position);
        // outterLL is an optional binding and is null when the layout lacks that view.
        if (baseHolder.outterLL != null) {
            baseHolder.outterLL.setContentDescription("base_calendar_item_outter_ll-" + position);
        }
        baseHolder.layoutItemBackground.setContentDescription("base_calendar_item_root_child-" + position);
        baseHolder.titleView.setContentDescription("base_calendar_item_title_view-" + position);
        baseHolder.timeStartView.setContentDescription("base_calendar_item_time_start-" + position);
        baseHolder.timeEndView.setContentDescription("base_calendar_item_time_end-" + position);
        baseHolder.timeStartEndHolderRL.setContentDescription("base_calendar_item_time_start_end_holder-" + position);
        // Both branches set colours, because holders are recycled and a reused holder would
        // otherwise stay grey. With showPast false, past items are never greyed.
        if (showPast && item.isPast()) {
            baseHolder.greyOut();
        } else {
            baseHolder.resetColor();
        }

        if (listener != null) {
            if (listener.isSelected(item)) {
                baseHolder.select();
            } else {
                baseHolder.deselect();
            }
        }
    }

    @Override
    public abstract int getItemViewType();
}
