/*
 * Shows session schedule items in a calendar list. The delegate claims RC2Session entries and
 * inflates the session row. When a listener is given, it wires a row click that reports the
 * holder's current session. Each bind stores the session on the holder and tags the row root for
 * accessibility lookups.
 */
package co.mimelix.yellorecruiter.calendar.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.models.widgets.WidgetClick;

import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

public final class SessionCalendarItem {

    /**
     * The private constructor stops instantiation; the class only groups the adapter and holder.
     */
    private SessionCalendarItem() {}

    public static class SessionCalendarItemAdapter extends BaseCalendarItemAdapterDelegate {

        public SessionCalendarItemAdapter(Context context, SelectedCalendarItemListener selectedCalendarItemListener,
                                          boolean skipSelection) {
            super(context, selectedCalendarItemListener, skipSelection);
        }

        @Override
        public boolean isForViewType(List<ScheduleItem> items, int position) {
            // Claims any position whose item is an RC2Session.
            return items.get(position) instanceof RC2Session;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          @Nullable WidgetClick.ClickListener widgetClickListener) {
            final View view = this.layoutInflater.inflate(R.layout.item_calendar_items_session, parent, false);
            final SessionCalendarItemViewHolder sessionCalendarItemViewHolder = new SessionCalendarItemViewHolder(view);
            if (widgetClickListener != null) {
                sessionCalendarItemViewHolder.itemView.setOnClickListener(
                        v -> widgetClickListener.onWidgetClicked(WidgetClick.getSessionClick(sessionCalendarItemViewHolder.getSession())));
            }

            return sessionCalendarItemViewHolder;
        }

        @Override
        public void onBindViewHolder(List<ScheduleItem> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                     boolean isSelected, boolean areMoreItems) {
            super.onBindViewHolder(items, position, holder, isSelected, areMoreItems);
            SessionCalendarItemViewHolder sessionCalendarItemViewHolder = (SessionCalendarItemViewHolder) holder;
            // The cast assumes isForViewType already matched this position to an RC2Session.
            sessionCalendarItemViewHolder.setSession((RC2Session) items.get(position));
            // The description carries the position, giving for example
            // "item_calendar_items_session-2" at position 2.
            sessionCalendarItemViewHolder.rootLL.setContentDescription("item_calendar_items_session-" + position);
        }

        @Override
        public int getItemViewType() {
            // View type 0 is the session row's type among the calendar delegates.
            return 0;
        }
    }


    private static class SessionCalendarItemViewHolder extends BaseCalendarItemViewHolder {
        LinearLayout rootLL;

        private RC2Session session;

        SessionCalendarItemViewHolder(View itemView) {
            super(itemView);
            // This view is looked up directly rather than through annotation binding; findViewById
            // returns null if the layout has no such id.
            rootLL =
                    itemView.findViewById(R.id.item_title_location_root_ll);
        }

        public RC2Session getSession() {
            return session;
        }

        public void setSession(RC2Session session) {
            this.session = session;
        }
    }
}
