/*
 * Shows a list of ScheduleItem objects as date header rows and clickable body rows, and gives
 * StickyHeadersScrollListener the header text and date grouping it needs. The view type for a
 * position is the ordinal of EventScheduleType.of(item): DATE gets a header holder, INTERVIEW and
 * LINKED_INTERVIEWS each get their own body holder, and any other type gets a sessions holder.
 * When a body row is tapped, the listener is asked first, and the item is selected only if it
 * returns true. During binding, selected rows are painted with events_selected and all others
 * white.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter;
import co.mimelix.yellorecruiter.calendar.items.DateCalendarItem;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.EventScheduleInterviewsViewHolder;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.EventScheduleLinkedInterviewsViewHolder;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.EventScheduleSessionsViewHolder;
import co.mimelix.yellorecruiter.views.StickyHeadersScrollListener;

import com.pridenor.rc2module.models.ScheduleItem;

public class EventScheduleAdapter extends BaseRecyclerAdapter<ScheduleItem, RecyclerView.ViewHolder> implements StickyHeadersScrollListener.StickyHeadersInterface<ScheduleItem> {
	public static EventScheduleAdapter getAdapter(Context context, EventScheduleAdapterInterface listener) {
		return new EventScheduleAdapter(context, listener);
	}

	private EventScheduleAdapterInterface listener;

	EventScheduleAdapter(Context context, EventScheduleAdapterInterface listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	public boolean shouldSkip(ScheduleItem scheduleItem) {
		return false;
	}

	@Override
	public int getItemViewType(int position) {
		// View types are enum ordinals, and onCreateViewHolder compares against the same ordinals,
		// so the two sides stay in step if the enum order changes.
		return EventScheduleType.of(get(position)).ordinal();
	}

	@Override
	public String getTextForHeader(Context context, ScheduleItem scheduleItem) {
		// The sticky header text passes false as the third argument, while
		// EventScheduleHeaderViewHolder uses the two-argument form.
		return DateCalendarItem.getDateCalendarItemString(context, scheduleItem, false);
	}

	@Override
	public boolean inSameHeaderGroup(ScheduleItem lastHeaderObject, ScheduleItem thisObject) {
		// Two items belong to the same sticky header group when their date objects are equal; a
		// null date on the last header item makes this call throw.
		return lastHeaderObject.getDateObject().equals(thisObject.getDateObject());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == EventScheduleType.DATE.ordinal()) {
			return EventScheduleHeaderViewHolder.getInstance(layoutInflater, parent);
		}
		else {
			EventScheduleBodyViewHolder eventScheduleBodyViewHolder;

			if (viewType == EventScheduleType.INTERVIEW.ordinal()) {
				eventScheduleBodyViewHolder = EventScheduleInterviewsViewHolder.getInstance(layoutInflater, parent);
			}
			else if (viewType == EventScheduleType.LINKED_INTERVIEWS.ordinal()) {
				eventScheduleBodyViewHolder = EventScheduleLinkedInterviewsViewHolder.getInstance(layoutInflater, parent);
			}
			else {
				// Every type other than DATE, INTERVIEW and LINKED_INTERVIEWS ends up here.
				eventScheduleBodyViewHolder = EventScheduleSessionsViewHolder.getInstance(layoutInflater, parent);
			}

			// The click listener is set once per holder and reads the holder's current item when
			// clicked, so it still points to the right item after the holder is rebound to another
			// position.
			eventScheduleBodyViewHolder.itemView.setOnClickListener(v -> {
				// Selection changes only when the listener accepts the tapped item by returning
				// true.
				if (listener.onScheduleSelected(eventScheduleBodyViewHolder.getScheduleItem()))
					setSelected(eventScheduleBodyViewHolder.getScheduleItem(), false);
			});

			return eventScheduleBodyViewHolder;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final ScheduleItem scheduleItem = get(position);

		if (holder instanceof EventScheduleHeaderViewHolder) {
			EventScheduleHeaderViewHolder eventScheduleHeaderViewHolder = (EventScheduleHeaderViewHolder) holder;
			eventScheduleHeaderViewHolder.bindBody(scheduleItem);
		}
		else if (holder instanceof EventScheduleBodyViewHolder) {
			EventScheduleBodyViewHolder eventScheduleBodyViewHolder = (EventScheduleBodyViewHolder) holder;

			eventScheduleBodyViewHolder.bindBody(scheduleItem);

			// The background is set in both branches because holders are recycled; without the
			// white branch, a reused row would keep an old highlight.
			if (isSelected(scheduleItem)) {
				Context context = holder.itemView.getContext();
				eventScheduleBodyViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.events_selected));
			}
			else {
				eventScheduleBodyViewHolder.itemView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	/**
	 * Implemented by the owner; it decides whether a tapped schedule item becomes selected.
	 */
	public interface EventScheduleAdapterInterface {
		boolean onScheduleSelected(ScheduleItem scheduleItem);
	}
}
