/*
 * Shows one interview schedule, either a single interview or a linked group, as a list row.
 * bindBody fills the SchedulingView details, a linked-count label and a horizontal row with one
 * button per open slot. Each button reports the schedule and the slot to the listener set by
 * setSlotSelectedListener. A linked group takes its open slots from its first interview. A past
 * schedule shows no slot row, and a schedule with no open slots shows an unavailable message
 * instead.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.models.LinkedInterviews;
import co.mimelix.yellorecruiter.utils.Util;
import co.mimelix.yellorecruiter.views.SchedulingView;

import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.ScheduleItem;

public class ScheduleInterviewViewHolder extends RecyclerView.ViewHolder {
    /**
     * The item from the latest bindBody, returned by getScheduleItem; null until the first bind.
     */
    private ScheduleItem scheduleItem;
    /**
     * Read when a slot button is clicked rather than when the button is made, so it must be set
     * before the user can tap a slot.
     */
    private ScheduleSelectedInterface listener;

    @BindView(R.id.view_schedule_interview) SchedulingView interviewSchedulingView;
    @BindView(R.id.scroll_schedule_slots) HorizontalScrollView scheduleSlotsScroll;
    @BindView(R.id.layout_schedule_slots) LinearLayout scheduleSlotsLayout;
    @BindView(R.id.text_linked_interviews) TextView linkedInterviewsText;
    @BindView(R.id.text_schedule_empty) TextView scheduleEmptyText;
    @BindView(R.id.view_card) CardView cardView;

    public static ScheduleInterviewViewHolder getInstance(LayoutInflater layoutInflater, ViewGroup parent){
        View view = layoutInflater.inflate(R.layout.item_scheduling_schedule_interview, parent, false);
        return new ScheduleInterviewViewHolder(view);
    }

    /**
     * Private so getInstance is the only way to build a holder; it inflates without attaching to
     * the parent, which RecyclerView requires.
     */
    private ScheduleInterviewViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindBody(ScheduleItem scheduleItem) {
        this.scheduleItem = scheduleItem;

        interviewSchedulingView.setDetails(scheduleItem, scheduleItem instanceof LinkedInterviews);
        // Holders are recycled, so old linked schedules and slot buttons must be cleared here or
        // they would pile up across items.
        interviewSchedulingView.removeAllLinkedSchedules();
        scheduleSlotsLayout.removeAllViews();

        Context context = itemView.getContext();
        RC2Interview interview;
        // Anything that is not an RC2Interview is cast to LinkedInterviews, so only these two item
        // types may be passed in.
        if(scheduleItem instanceof RC2Interview){
            interview = (RC2Interview) scheduleItem;
            linkedInterviewsText.setVisibility(View.GONE);
        }else{
            LinkedInterviews linkedInterviews = (LinkedInterviews) scheduleItem;
            interview = linkedInterviews.getFirstInterview();
            linkedInterviewsText.setVisibility(View.VISIBLE);
            linkedInterviewsText.setText(context.getString(R.string.mes_item_linked_schedule_label, linkedInterviews.getSize()));
        }
        // Counts the slots of the interview shown, e.g. 2 open slots selects the plural form for a
        // quantity of 2 and formats 2 into it.
        int openSlots = interview.getOpenInterviewSlots().size();
        interviewSchedulingView.setOpenSlots(context.getResources().getQuantityString(R.plurals.invite_interview_slots_open, openSlots, openSlots));
        // The past check comes first, so a past schedule shows no buttons even if it still has
        // open slots.
        if(scheduleItem.isPast()){
            scheduleEmptyText.setVisibility(View.GONE);
            scheduleSlotsScroll.setVisibility(View.GONE);
            interviewSchedulingView.setSlotCountPast(itemView.getResources().getString(R.string.schedule_slots_past));
        }
        else if(openSlots == 0){
            scheduleEmptyText.setText(R.string.schedule_slots_unavailable);
            scheduleSlotsScroll.setVisibility(View.GONE);
            scheduleEmptyText.setVisibility(View.VISIBLE);
        }else{
            scheduleEmptyText.setVisibility(View.GONE);
            scheduleSlotsScroll.setVisibility(View.VISIBLE);
            for (RC2Interview openSlot : interview.getOpenInterviewSlots()) {
                addOpenSlot(scheduleItem, openSlot);
            }
        }
        interviewSchedulingView.showInPast(scheduleItem.isPast());
    }

    void setSlotSelectedListener(ScheduleSelectedInterface listener){
        this.listener = listener;
    }

    public ScheduleItem getScheduleItem() {
        return scheduleItem;
    }

    private void addOpenSlot(final ScheduleItem scheduleItem, final ScheduleItem slot) {
        // Inflated with no root; the button gets its layout params from the LinearLayout when it
        // is added.
        Button button = (Button) LayoutInflater.from(itemView.getContext()).inflate(R.layout.button_schedule_slot, null);
        button.setText(slot.getTimeFormattedString());
        button.setOnClickListener(v -> listener.scheduleSelected(scheduleItem, slot));

        // Puts an 8dp spacer before every button except the first: 3 slots give button, spacer,
        // button, spacer, button. This works because the layout is empty when the first slot is
        // added.
        if (scheduleSlotsLayout.getChildCount() > 0) {
            View spacer = new Space(itemView.getContext());
            spacer.setMinimumWidth(Util.dpToPx(itemView.getContext(), 8));
            scheduleSlotsLayout.addView(spacer);
        }
        scheduleSlotsLayout.addView(button);
    }
}
