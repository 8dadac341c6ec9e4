/*
 * Fills the shared schedule row layout with an interview schedule's details and its slot counts.
 * bindBody lets the base class bind the common parts first. It then removes linked schedules left
 * over from an earlier bind, because a recycled holder may show a single interview after a linked
 * group. A LinkedInterviews item is shown through its first interview plus its linked list. Any
 * other item is cast to RC2Interview, so it must be one.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.EventScheduleBodyViewHolder;
import co.mimelix.yellorecruiter.models.LinkedInterviews;

import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.ScheduleItem;

/**
 * Event schedule row of an interview schedule (or, through the subclass, a group of linked ones):
 * its details and how many slots are open.
 */
public class EventScheduleInterviewsViewHolder extends EventScheduleBodyViewHolder {

    /**
     * Inflates without attaching, as a RecyclerView expects; the parent only supplies the layout
     * parameters.
     */
    public static EventScheduleInterviewsViewHolder getInstance(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_event_schedule, parent, false);
        return new EventScheduleInterviewsViewHolder(view);
    }

    /**
     * Protected so the linked-interviews subclass can reuse this binding.
     */
    protected EventScheduleInterviewsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindBody(ScheduleItem item) {
        super.bindBody(item);
        scheduleTypeImage.setImageResource(R.drawable.ic_event_light_blue_24dp);
        schedulingView.removeAllLinkedSchedules();

        RC2Interview interview;
        if (item instanceof LinkedInterviews) {
            LinkedInterviews linkedInterviews = (LinkedInterviews) item;
            interview = linkedInterviews.getFirstInterview();
            scheduleTypeText.setText(R.string.mes_item_linked_schedule_label);
            schedulingView.addLinkedInterviews(linkedInterviews, isEnabled());
            schedulingView.setDetails(interview, true);
        } else {
            interview = (RC2Interview) item;
            scheduleTypeText.setText(R.string.mes_item_interview_label);
            schedulingView.setDetails(interview);
        }
        bindSlots(interview);
    }

    /**
     * Past interviews show a past label instead of the slot counts.
     */
    private void bindSlots(RC2Interview interview) {
        Context context = itemView.getContext();
        if (interview.isPast()) {
            schedulingView.setSlotCountPast(context.getString(R.string.schedule_slots_past));
        } else {
            // Example: 1 open slot picks the singular plural form and 3 picks the plural form; the
            // count also fills the placeholder.
            int openSlots = interview.getSlotsOpen();
            schedulingView.setOpenSlots(context.getResources().getQuantityString(R.plurals.invite_interview_slots_open,
                    openSlots, openSlots));
            schedulingView.setTotalSlots(context.getString(R.string.invite_interview_slots_total, interview.getTotalSlots()));
        }
        // Set after both branches, so a recycled row never keeps the previous item's enabled
        // state.
        schedulingView.setEnabled(isEnabled());
    }
}
