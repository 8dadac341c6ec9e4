/*
 * Assigns a SchedulingView's session header, linked schedules list and two slot texts from their
 * ids, and clears all four on unbind.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

/**
 * This class offers a form of view binding. It will eliminate having to write
 * findViewById.
 */

public class SchedulingView_ViewBinding implements Unbinder {
    private SchedulingView target;

    public SchedulingView_ViewBinding(SchedulingView target) {
        // Passing the view as its source searches its own inflated children.
        this(target, target);
    }

    public SchedulingView_ViewBinding(SchedulingView target, View source) {
        this.target = target;

        // The header must be an InterviewSessionHeader, the list a LinearLayout and both slot
        // fields TextViews. A missing id or another view type makes the lookup throw, and the
        // quoted field name identifies which field failed.
        target.interviewSessionHeader = Utils.findRequiredViewAsType(source, R.id.header_interview_session, "field 'interviewSessionHeader'", InterviewSessionHeader.class);
        target.linkedSchedulesLayout = Utils.findRequiredViewAsType(source, R.id.layout_linked_schedules, "field 'linkedSchedulesLayout'", LinearLayout.class);
        target.openSlotsText = Utils.findRequiredViewAsType(source, R.id.text_open_slots, "field 'openSlotsText'", TextView.class);
        target.totalSlotsText = Utils.findRequiredViewAsType(source, R.id.text_total_slots, "field 'totalSlotsText'", TextView.class);
    }

    @Override
    public void unbind() {
        SchedulingView target = this.target;
        // A second unbind throws, because the first one has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.interviewSessionHeader = null;
        target.linkedSchedulesLayout = null;
        target.openSlotsText = null;
        target.totalSlotsText = null;
    }
}
