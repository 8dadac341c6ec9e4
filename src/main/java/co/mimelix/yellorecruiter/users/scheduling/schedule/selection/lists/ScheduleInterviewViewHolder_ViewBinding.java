/*
 * Binds the six @BindView fields of ScheduleInterviewViewHolder from its item view by id, with
 * type checks, and clears them in unbind. A missing id or a wrong view type makes the lookup
 * throw, so the item layout must contain all six views. unbind works once per binding, and a
 * second call throws IllegalStateException.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.lists;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.SchedulingView;

public class ScheduleInterviewViewHolder_ViewBinding implements Unbinder {
    private ScheduleInterviewViewHolder target;

    /**
     * Reached through ButterKnife.bind(this, itemView) in the holder's constructor, with the item
     * view as the source.
     */
    public ScheduleInterviewViewHolder_ViewBinding(ScheduleInterviewViewHolder target, View source) {
        this.target = target;

        target.interviewSchedulingView = Utils.findRequiredViewAsType(source, R.id.view_schedule_interview, "field 'interviewSchedulingView'", SchedulingView.class);
        target.scheduleSlotsScroll = Utils.findRequiredViewAsType(source, R.id.scroll_schedule_slots, "field 'scheduleSlotsScroll'", HorizontalScrollView.class);
        target.scheduleSlotsLayout = Utils.findRequiredViewAsType(source, R.id.layout_schedule_slots, "field 'scheduleSlotsLayout'", LinearLayout.class);
        target.linkedInterviewsText = Utils.findRequiredViewAsType(source, R.id.text_linked_interviews, "field 'linkedInterviewsText'", TextView.class);
        target.scheduleEmptyText = Utils.findRequiredViewAsType(source, R.id.text_schedule_empty, "field 'scheduleEmptyText'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.view_card, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        ScheduleInterviewViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind stops at the guard above.
        this.target = null;

        target.interviewSchedulingView = null;
        target.scheduleSlotsScroll = null;
        target.scheduleSlotsLayout = null;
        target.linkedInterviewsText = null;
        target.scheduleEmptyText = null;
        target.cardView = null;
    }
}
