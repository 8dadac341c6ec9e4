/*
 * Sets the header holder's date field from the view with id text_date_calendar_item, failing if
 * that view is missing or is not a TextView, and clears the field on unbind.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class EventScheduleHeaderViewHolder_ViewBinding implements Unbinder {
	private EventScheduleHeaderViewHolder target;

	public EventScheduleHeaderViewHolder_ViewBinding(EventScheduleHeaderViewHolder target, View source) {
		this.target = target;

		target.date = Utils.findRequiredViewAsType(source, R.id.text_date_calendar_item, "field 'date'", TextView.class);
	}

	@Override
	public void unbind() {
		EventScheduleHeaderViewHolder target = this.target;
		// A second unbind throws, because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.date = null;
	}
}
