/*
 * Base holder for schedule body rows. It binds the type text, the type image and the scheduling
 * view, and keeps the last bound ScheduleItem so click handlers and subclasses can read it.
 * isEnabled reports items on a past day as disabled.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.SchedulingView;

import com.pridenor.rc2module.models.ScheduleItem;

public abstract class EventScheduleBodyViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.event_schedule_type_text)
	protected TextView scheduleTypeText;
	@BindView(R.id.event_schedule_type_image)
	protected ImageView scheduleTypeImage;
	@BindView(R.id.view_scheduling)
	protected SchedulingView schedulingView;

	private ScheduleItem scheduleItem;

	protected EventScheduleBodyViewHolder(View itemView) {
		super(itemView);

		ButterKnife.bind(this, itemView);
	}

	/**
	 * An override must still store the item, because getScheduleItem and isEnabled read it.
	 */
	public void bindBody(ScheduleItem scheduleItem) {
		this.scheduleItem = scheduleItem;
	}

	public ScheduleItem getScheduleItem() {
		return scheduleItem;
	}

	protected boolean isEnabled() {
		// Throws if called before bindBody, because scheduleItem is still null then.
		return !scheduleItem.isPastDay();
	}
}
