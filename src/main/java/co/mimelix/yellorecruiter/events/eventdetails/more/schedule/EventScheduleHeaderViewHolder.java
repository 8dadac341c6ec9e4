/*
 * Holder for a schedule date header row. It inflates item_event_schedule_date, binds its date text
 * and shows the formatted date of the bound ScheduleItem. Instances can only be made through
 * getInstance, because the constructor is private.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.calendar.items.DateCalendarItem;

import com.pridenor.rc2module.models.ScheduleItem;

public class EventScheduleHeaderViewHolder extends RecyclerView.ViewHolder {
	public static EventScheduleHeaderViewHolder getInstance(LayoutInflater layoutInflater, ViewGroup parent) {
		// attachToRoot is false because RecyclerView adds the row to the parent itself.
		View view = layoutInflater.inflate(R.layout.item_event_schedule_date, parent, false);
		return new EventScheduleHeaderViewHolder(view);
	}

	@BindView(R.id.text_date_calendar_item)
	TextView date;

	private EventScheduleHeaderViewHolder(View view) {
		super(view);

		ButterKnife.bind(this, view);
	}

	public void bindBody(ScheduleItem scheduleItem) {
		// Uses the two-argument formatter, unlike the adapter's sticky header text, which passes
		// false.
		date.setText(DateCalendarItem.getDateCalendarItemString(itemView.getContext(), scheduleItem));
	}
}
