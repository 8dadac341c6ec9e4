package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.lists;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter;
import co.mimelix.yellorecruiter.base.scheduling.SchedulingHeaderViewHolder;
import co.mimelix.yellorecruiter.calendar.items.DateCalendarItem;
import co.mimelix.yellorecruiter.models.LinkedInterviews;
import co.mimelix.yellorecruiter.views.StickyHeadersScrollListener;

import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.ScheduleItem;

/**
 * Adapter that mixes date header rows with interview rows. Any item that is a DateCalendarItem is
 * drawn as a header.
 */
public class ScheduleInterviewAdapter extends BaseRecyclerAdapter<ScheduleItem, RecyclerView.ViewHolder> implements StickyHeadersScrollListener.StickyHeadersInterface<ScheduleItem> {
    static final int HEADER = 1;
    static final int BODY = 2;

    public static ScheduleInterviewAdapter getAdapter(Context context){
        return new ScheduleInterviewAdapter(context);
    }

    ScheduleSelectedInterface listener;

    ScheduleInterviewAdapter(Context context) {
        super(context);
    }

    public void setListener(ScheduleSelectedInterface listener) {
        this.listener = listener;
    }

    /**
     * Decides the type from the item class alone, so onCreateViewHolder and onBindViewHolder must
     * give DateCalendarItem the same meaning.
     */
    @Override
    public int getItemViewType(int position) {
        return get(position) instanceof DateCalendarItem ? HEADER : BODY;
    }

    @Override
    public String getTextForHeader(Context context, ScheduleItem item) {
        return DateCalendarItem.getDateCalendarItemString(context, item, false);
    }

    /**
     * Two items share a sticky header when their date objects are equal.
     */
    @Override
    public boolean inSameHeaderGroup(ScheduleItem currentItem, ScheduleItem otherItem) {
        return currentItem.getDateObject().equals(otherItem.getDateObject());
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only body holders get the slot listener, so setListener must be called before any rows
        // are created. Holders created earlier keep the old listener.
        if (viewType == HEADER) {
            return SchedulingHeaderViewHolder.getInstance(layoutInflater, parent);
        } else {
            final ScheduleInterviewViewHolder holder = ScheduleInterviewViewHolder.getInstance(layoutInflater, parent);
            holder.setSlotSelectedListener(listener);
            return holder;
        }
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScheduleItem scheduleItem = get(position);
        // Items that match neither branch, such as a body holder paired with some other
        // ScheduleItem subtype, are left unbound and keep whatever they showed before.
        if(scheduleItem instanceof DateCalendarItem && holder instanceof SchedulingHeaderViewHolder){
            ((SchedulingHeaderViewHolder) holder).setDate(scheduleItem);
        }else if(holder instanceof ScheduleInterviewViewHolder && (scheduleItem instanceof RC2Interview || scheduleItem instanceof LinkedInterviews)){
            ((ScheduleInterviewViewHolder) holder).bindBody(scheduleItem);
        }
    }

    /**
     * No item is ever skipped.
     */
    @Override
    public boolean shouldSkip(ScheduleItem scheduleItem) {
        return false;
    }

}
