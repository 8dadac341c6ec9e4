package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.mimelix.yellorecruiter.R;

/**
 * Event schedule row of a group of linked interview schedules, listed under the first one's
 * details.
 */
public class EventScheduleLinkedInterviewsViewHolder extends EventScheduleInterviewsViewHolder {

    /**
     * Uses the same layout as the plain interview row. bindBody in the parent tells linked groups
     * apart by item type.
     */
    public static EventScheduleLinkedInterviewsViewHolder getInstance(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_event_schedule, parent, false);
        return new EventScheduleLinkedInterviewsViewHolder(view);
    }

    /**
     * Private, so instances are created only through getInstance.
     */
    private EventScheduleLinkedInterviewsViewHolder(View itemView) {
        super(itemView);
    }
}
