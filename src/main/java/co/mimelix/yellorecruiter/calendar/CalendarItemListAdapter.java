/*
 * Feeds a RecyclerView from a flat list of ScheduleItem rows, handing view type choice, holder
 * creation and binding to an AdapterDelegatesManager that holds one delegate per row kind. It also
 * answers the sticky header scroll listener: which item sits at an index, which items to skip,
 * what header text to show and whether two items share a date. Selection lives in a single field.
 * The session and interview delegates read it back through isSelected, because the adapter passes
 * itself to them as their SelectedCalendarItemListener. The Builder collects the flags before
 * construction. The list is swapped wholesale by setScheduleItems or clearItems, and each swap is
 * followed by a full refresh.
 */
package co.mimelix.yellorecruiter.calendar;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.calendar.items.BaseCalendarItemAdapterDelegate;
import co.mimelix.yellorecruiter.calendar.items.DateCalendarItem;
import co.mimelix.yellorecruiter.calendar.items.InterviewCalendarItem;
import co.mimelix.yellorecruiter.calendar.items.SessionCalendarItem;
import co.mimelix.yellorecruiter.calendar.items.ViewPastItemsCalendarItem;
import co.mimelix.yellorecruiter.calendar.items.sections.SectionCalendarItem;
import co.mimelix.yellorecruiter.models.widgets.WidgetClick;
import co.mimelix.yellorecruiter.utils.AdapterDelegatesManager;
import co.mimelix.yellorecruiter.utils.ClearItems;
import co.mimelix.yellorecruiter.views.StickyHeadersScrollListener;

import com.pridenor.rc2module.models.ScheduleItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CalendarItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeadersScrollListener.StickyHeadersInterface<ScheduleItem>, ClearItems, BaseCalendarItemAdapterDelegate.SelectedCalendarItemListener {

    /**
     * View type ids. Each delegate reports one of these from getItemViewType; for example,
     * DateCalendarItemAdapter returns VIEW_DATE, which is 2.
     */
    public static final int VIEW_SESSION = 0;
    public static final int VIEW_INTERVIEW = 1;
    public static final int VIEW_DATE = 2;
    public static final int VIEW_SECTION = 3;
    public static final int VIEW_PAST_ITEMS = 4;

    /**
     * Compared with equals in isSelected; null means no row is highlighted.
     */
    ScheduleItem selectedScheduleItem;
    /**
     * Cached result of findTodayPosition, where -1 means not yet worked out; setScheduleItems
     * resets it so the next call rescans.
     */
    int todayPosition;
    private final boolean showPast;

    protected List<ScheduleItem> scheduleItems = new ArrayList<>();
    AdapterDelegatesManager<List<ScheduleItem>> delegates = new AdapterDelegatesManager<>();

    private CalendarItemListAdapter(Builder builder) {

        showPast = builder.showPast;

        delegates.setListener(builder.clickListener);
        // The session and interview delegates get this adapter as their selection listener, so
        // their highlight follows selectedScheduleItem. showPast decides whether they grey out
        // past items.
        delegates.addDelegate(new SessionCalendarItem.SessionCalendarItemAdapter(builder.context, this, showPast));
        delegates.addDelegate(new InterviewCalendarItem.InterviewCalendarItemAdapter(builder.context, this, builder.isStaff, builder.canAddCandidates, showPast));
        delegates.addDelegate(new DateCalendarItem.DateCalendarItemAdapter(builder.context));
        delegates.addDelegate(new SectionCalendarItem.SectionCalendarItemAdapter(builder.context));
        delegates.addDelegate(new ViewPastItemsCalendarItem.ViewPastItemsCalendarItemAdapter(builder.context));
    }

    /**
     * Holds the caller's list reference as given, then refreshes every row.
     */
    public void setScheduleItems(List<ScheduleItem> scheduleItems) {
        todayPosition = -1;
        this.scheduleItems = scheduleItems;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so rows on screen keep their highlight until they are next bound.
     */
    public void deselectItem() {
        selectedScheduleItem = null;
    }

    /**
     * Rebinds every row so both the old and the new selection redraw.
     */
    public void setSelected(ScheduleItem scheduleItem) {
        selectedScheduleItem = scheduleItem;
        notifyDataSetChanged();
    }

    @Override
    public ScheduleItem get(int i) {
        return scheduleItems.get(i);
    }

    @Override
    public boolean shouldSkip(ScheduleItem item) {
        return item instanceof ViewPastItemsCalendarItem;
    }

    @Override
    public String getTextForHeader(Context context, ScheduleItem item) {
        // Uses the same text as date rows, but passes showPast as showEarlierToday. With showPast
        // false, a past item dated today gets the plain today text instead of the earlier today
        // text.
        return DateCalendarItem.getDateCalendarItemString(context, item, showPast);
    }

    @Override
    public boolean inSameHeaderGroup(ScheduleItem item1, ScheduleItem item2) {
        // Two rows fall under one header when their getDateObject values are equal by equals.
        return item1.getDateObject().equals(item2.getDateObject());
    }

    @Override
    public int getItemViewType(int position) {
        return delegates.getItemViewType(scheduleItems, position);
    }

    @Override
    public int getItemCount() {
        return scheduleItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.onBindViewHolder(scheduleItems, position, holder);
    }

    /**
     * Returns the index of the first ViewPastItemsCalendarItem, or 0 if there is none. For [date,
     * session, viewPast, session] the result is 2. The value is cached until setScheduleItems is
     * called again.
     */
    public int findTodayPosition() {
        if (todayPosition == -1) {
            todayPosition = 0;
            for (int i = 0, itemsSize = scheduleItems.size(); i < itemsSize; i++) {
                if (scheduleItems.get(i) instanceof ViewPastItemsCalendarItem) {
                    todayPosition = i;
                    break;
                }
            }
        }
        return todayPosition;
    }

    @Override
    public void clearItems() {
        // Swaps in an immutable empty list, so new rows must come through setScheduleItems.
        scheduleItems = Collections.emptyList();
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelected(ScheduleItem item) {
        // Calls equals on the item, so the item must be non-null; with no selection it compares
        // against null and returns false.
        return item.equals(selectedScheduleItem);
    }

    /**
     * Defaults are isStaff false, canAddCandidates true and showPast true; each setter returns the
     * builder for chaining.
     */
    public static class Builder {
        private final Context context;
        private final WidgetClick.ClickListener clickListener;
        private boolean isStaff = false;
        private boolean canAddCandidates = true;
        private boolean showPast = true;

        public Builder(Context context, WidgetClick.ClickListener clickListener) {
            this.context = context;
            this.clickListener = clickListener;
        }

        /**
         * Same as calling the constructor; it exists as a static entry point.
         */
        public static Builder getAdapter(Context context, WidgetClick.ClickListener clickListener) {
            return new Builder(context, clickListener);
        }

        public Builder isStaff(boolean isStaff) {
            this.isStaff = isStaff;
            return this;
        }

        public Builder canAddCandidates(boolean canAddCandidates) {
            this.canAddCandidates = canAddCandidates;
            return this;
        }

        public Builder showPast(boolean showPast) {
            this.showPast = showPast;
            return this;
        }

        public CalendarItemListAdapter build() {
            return new CalendarItemListAdapter(this);
        }
    }
}
