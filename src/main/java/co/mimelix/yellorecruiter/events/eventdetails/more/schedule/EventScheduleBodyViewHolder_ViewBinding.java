/*
 * Finds the three views that EventScheduleBodyViewHolder marks with @BindView inside the row view
 * and assigns them to the holder's protected fields; unbind sets them back to null. Each lookup is
 * required and typed, so a missing id or a view of the wrong class fails when the holder is
 * created.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.SchedulingView;

public class EventScheduleBodyViewHolder_ViewBinding implements Unbinder {
	private EventScheduleBodyViewHolder target;

	public EventScheduleBodyViewHolder_ViewBinding(EventScheduleBodyViewHolder target, View source) {
		this.target = target;

		target.scheduleTypeImage = Utils.findRequiredViewAsType(source, R.id.event_schedule_type_image, "field 'scheduleTypeImage'", ImageView.class);
		target.scheduleTypeText = Utils.findRequiredViewAsType(source, R.id.event_schedule_type_text, "field 'scheduleTypeText'", TextView.class);
		target.schedulingView = Utils.findRequiredViewAsType(source, R.id.view_scheduling, "field 'schedulingView'", SchedulingView.class);
	}

	@Override
	public void unbind() {
		EventScheduleBodyViewHolder target = this.target;
		// Stops a second unbind after target has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields means the holder no longer refers to the row's views.
		target.scheduleTypeImage = null;
		target.scheduleTypeText = null;
		target.schedulingView = null;
	}
}
