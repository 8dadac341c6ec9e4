/*
 * Binds one interview row, or the first interview of a linked group, into a SchedulingView with
 * slot counts and an enabled look. A row is enabled only when its interview has open slots and is
 * not past; disabled rows are dimmed.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder;
import co.mimelix.yellorecruiter.models.LinkedInterviews;
import co.mimelix.yellorecruiter.views.SchedulingView;

import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.ScheduleItem;

public class InviteInterviewViewHolder extends SelectionListAdapterViewHolder {
    @BindView(R.id.view_invite) SchedulingView interviewSchedulingView;

    public static InviteInterviewViewHolder getInstance(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_scheduling_invite, parent, false);
        return new InviteInterviewViewHolder(itemView);
    }

    private InviteInterviewViewHolder(View itemView) {
        super(itemView);
    }

    public void bindBody(ScheduleItem item) {
        // Holders are reused for different rows, so linked rows from an earlier bind are cleared
        // before anything is added.
        interviewSchedulingView.removeAllLinkedSchedules();

        // For a LinkedInterviews group the first interview supplies the details, the slot counts
        // and the enabled state of the whole row, its linked rows included.
        RC2Interview sched = item instanceof LinkedInterviews ? ((LinkedInterviews) item).getFirstInterview() : (RC2Interview) item;

        if (item instanceof LinkedInterviews) {
            LinkedInterviews linkedItem = (LinkedInterviews) item;
            interviewSchedulingView.addLinkedInterviews(linkedItem, isEnabled(sched));
        }

        interviewSchedulingView.setDetails(sched, item instanceof LinkedInterviews);

        Context context = itemView.getContext();
        // Past interviews show only the past text; otherwise open and total counts are set, e.g. 3
        // open of 5 total gives the plural string with 3 and the total string with 5.
        if (sched.isPast())
            interviewSchedulingView.setSlotCountPast(context.getString(R.string.schedule_slots_past));
        else {
            int numOpenSlots = sched.getOpenInterviewSlots().size();

            interviewSchedulingView.setOpenSlots(context.getResources().getQuantityString(R.plurals.invite_interview_slots_open,
                    numOpenSlots, numOpenSlots));
            interviewSchedulingView.setTotalSlots(context.getString(R.string.invite_interview_slots_total, sched.getTotalSlots()));
        }

        setEnabled(isEnabled(sched));
    }

    public void setEnabled(boolean isEnabled) {
        // Disabled rows draw the checkbox at half opacity.
        getCheckBox().setAlpha(isEnabled ? 1.0f : 0.5f);
        interviewSchedulingView.setEnabled(isEnabled);
    }

    private boolean isEnabled(RC2Interview interview) {
        return !interview.getOpenInterviewSlots().isEmpty() && !interview.isPast();
    }
}
