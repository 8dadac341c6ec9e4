/*
 * Lists schedule items with date header rows, choosing one of three row types per item and binding
 * each to a matching holder. Header grouping compares item dates, and the one adapter, created
 * with deselection allowed, serves both interview and session lists.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.lists;

import android.content.Context;
import android.view.ViewGroup;

import co.mimelix.yellorecruiter.base.scheduling.SchedulingHeaderViewHolder;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapter;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder;
import co.mimelix.yellorecruiter.calendar.items.DateCalendarItem;
import co.mimelix.yellorecruiter.views.StickyHeadersScrollListener;

import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;

public class InviteAdapter extends SelectionListAdapter<ScheduleItem, SelectionListAdapterViewHolder>
        implements StickyHeadersScrollListener.StickyHeadersInterface<ScheduleItem> {
    /**
     * DateCalendarItem rows are HEADER, RC2Session rows SESSION, and every other item,
     * LinkedInterviews included, INTERVIEW.
     */
    static final int HEADER = 1;
    static final int INTERVIEW = 2;
    static final int SESSION = 3;

    public static InviteAdapter getAdapter(Context context) {
        return new InviteAdapter(context, true);
    }

    InviteAdapter(Context context, boolean canDeselectItems) {
        super(context, canDeselectItems);
    }

    @Override
    public String getTextForHeader(Context context, ScheduleItem sched) {
        return DateCalendarItem.getDateCalendarItemString(context, sched, false);
    }

    @Override
    public boolean inSameHeaderGroup(ScheduleItem scheduleItem1, ScheduleItem scheduleItem2) {
        // Two items share a header when their date objects are equal, so items on the same date
        // sit under one header.
        return scheduleItem1.getDateObject().equals(scheduleItem2.getDateObject());
    }

    @Override
    public boolean shouldSkip(ScheduleItem item) {
        // Returns false for every item, so none is skipped.
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        ScheduleItem sched = get(position);
        if (sched instanceof DateCalendarItem)
            return HEADER;

        return sched instanceof RC2Session ? SESSION : INTERVIEW;
    }

    @Override
    public long getItemId(int position) {
        int viewType = getItemViewType(position);
        ScheduleItem item = get(position);

        // Header rows take their id from hashCode, other rows from their own getItemId.
        return viewType == HEADER ? item.hashCode() : item.getItemId();
    }

    @Override
    protected SelectionListAdapterViewHolder getViewHolder(ViewGroup parent, int viewType) {
        SelectionListAdapterViewHolder viewHolder;

        switch (viewType) {
            case HEADER:
                viewHolder = SchedulingHeaderViewHolder.getInstance(layoutInflater, parent);
                break;
            case SESSION:
                viewHolder =  InviteSessionViewHolder.getInstance(layoutInflater, parent);
                break;
            // Any view type other than HEADER or SESSION falls back to the interview holder.
            default:
                viewHolder = InviteInterviewViewHolder.getInstance(layoutInflater, parent);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SelectionListAdapterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ScheduleItem scheduleItem = get(position);
        // The base binding always runs first; each extra bind needs both holder and item to match,
        // so a mismatch leaves only the base binding. Interview holders get the item unchecked,
        // since bindBody handles both RC2Interview and LinkedInterviews.
        if (holder instanceof SchedulingHeaderViewHolder && scheduleItem instanceof DateCalendarItem)
            ((SchedulingHeaderViewHolder) holder).setDate(scheduleItem);
        else if (holder instanceof InviteInterviewViewHolder)
            ((InviteInterviewViewHolder) holder).bindBody(scheduleItem);
        else if (holder instanceof InviteSessionViewHolder && scheduleItem instanceof RC2Session)
            ((InviteSessionViewHolder) holder).bindBody((RC2Session) scheduleItem);
    }

    public void deselectItem(ScheduleItem item) {
        // Removes the item from the set returned by getSelected(); the fragment calls this when
        // the presenter refuses a selection.
        getSelected().remove(item);
    }
}
