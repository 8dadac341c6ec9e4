/*
 * Renders a session row in the event schedule list. It inflates the shared schedule row layout and
 * lets the base holder fill the common fields. It then sets a people icon and the session label,
 * and fills the scheduling view with seat counts.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.EventScheduleBodyViewHolder;

import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;

public class EventScheduleSessionsViewHolder extends EventScheduleBodyViewHolder {

    /**
     * Inflates with attachToRoot false, so the caller's list attaches the row itself.
     */
    public static EventScheduleSessionsViewHolder getInstance(LayoutInflater layoutInflater,
                                                              ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_event_schedule, parent, false);
        return new EventScheduleSessionsViewHolder(view);
    }

    private EventScheduleSessionsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindBody(ScheduleItem item) {
        super.bindBody(item);
        scheduleTypeImage.setImageResource(R.drawable.ic_social_people_dark_blue_24dp);
        scheduleTypeText.setText(R.string.mes_item_session_label);

        // The cast assumes this holder is only bound to session items; any other ScheduleItem
        // subtype would throw ClassCastException here.
        RC2Session session = (RC2Session) item;
        schedulingView.setDetails(session);
        schedulingView.setEnabled(isEnabled());
        Context context = itemView.getContext();
        // Unlimited sessions show the unlimited text for open seats and pass an infinity symbol as
        // the total. For example, 3 filled candidates give "3" and "∞" to the total-seats string.
        if (session.getCanHaveUnlimitedCandidates()) {
            schedulingView.setOpenSlots(context.getString(R.string.invite_session_seats_unlimited));
            String symbol = "\u221E"; //unicode infinite symbol
            schedulingView.setTotalSlots(context.getString(R.string.invite_session_seats_total,
                    session.getFilledCandidateSlots().toString(), symbol));
        } else {
            // The open-seat count is passed twice: first to choose the plural form, then as the
            // format argument. For example, 1 selects the singular form and prints 1.
            schedulingView.setOpenSlots(context.getResources().getQuantityString(R.plurals.invite_session_seats_open,
                    session.getSlotsOpen(), session.getSlotsOpen()));
            schedulingView.setTotalSlots(context.getString(
                    R.string.invite_session_seats_total,
                    session.getFilledSlots().toString(),
                    Integer.toString(session.getTotalSlots())));
        }
    }
}
