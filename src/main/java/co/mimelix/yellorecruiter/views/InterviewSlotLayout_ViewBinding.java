/*
 * Attaches the five child views an InterviewSlotLayout uses, looking up each one by id under
 * source and checking its type, and clears them on unbind. A missing id or a view of another type
 * stops construction with an exception naming the field, so the slot layout must be inflated
 * before this runs.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class InterviewSlotLayout_ViewBinding implements Unbinder {
    private InterviewSlotLayout target;

    public InterviewSlotLayout_ViewBinding(final InterviewSlotLayout target) {
        this(target, target);
    }

    public InterviewSlotLayout_ViewBinding(final InterviewSlotLayout target, final View source) {
        this.target = target;
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
        target.layoutPastSlotTimes = Utils.findRequiredViewAsType(source, R.id.layout_past_slot_times, "field 'layoutPastSlotTimes'", LinearLayout.class);
        target.layoutFutureSlotTimes = Utils.findRequiredViewAsType(source, R.id.layout_future_slot_times, "field 'layoutFutureSlotTimes'", LinearLayout.class);
        target.layoutTimeLine = Utils.findRequiredViewAsType(source, R.id.layout_time_line, "field 'layoutTimeLine'", LinearLayout.class);
        target.textLinkedInterviewHeader = Utils.findRequiredViewAsType(source, R.id.text_linked_interview_header, "field 'textLinkedInterviewHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling target before the fields makes a repeated unbind fail at once with
        // IllegalStateException.
        final InterviewSlotLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutHeader = null;
        target.layoutPastSlotTimes = null;
        target.layoutFutureSlotTimes = null;
        target.layoutTimeLine = null;
        target.textLinkedInterviewHeader = null;
    }
}
