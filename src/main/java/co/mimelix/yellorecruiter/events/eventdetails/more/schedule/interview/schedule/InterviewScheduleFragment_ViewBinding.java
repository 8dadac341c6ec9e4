/*
 * Wires each annotated view field of InterviewScheduleFragment to its view under the given source
 * and clears them all on unbind. Lookups go through ButterKnife's Utils: findRequiredView accepts
 * any view, while findRequiredViewAsType also checks the expected class. A missing id fails during
 * construction with the quoted field name in the error.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

import com.google.android.material.appbar.AppBarLayout;

public class InterviewScheduleFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null; that null marks the binding as released.
     */
    private InterviewScheduleFragment target;

    public InterviewScheduleFragment_ViewBinding(InterviewScheduleFragment target, View source) {
        this.target = target;

        // headerContent, loadingLayout and noSlots are bound as plain View, so no type check
        // applies to them.
        target.headerContent = Utils.findRequiredView(source, R.id.stuff, "field 'headerContent'");
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", ViewGroup.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
        target.layoutInterviewSchedules = Utils.findRequiredViewAsType(source, R.id.layout_interview_schedules, "field 'layoutInterviewSchedules'", LinearLayout.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'headerLayout'", AppBarLayout.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textInterviewLocation = Utils.findRequiredViewAsType(source, R.id.text_interview_location, "field 'textInterviewLocation'", TextView.class);
        target.textOpenSlots = Utils.findRequiredViewAsType(source, R.id.text_open_slots, "field 'textOpenSlots'", TextView.class);
        target.textTotalSlots = Utils.findRequiredViewAsType(source, R.id.text_total_slots, "field 'textTotalSlots'", TextView.class);
        target.noSlots = Utils.findRequiredView(source, R.id.no_slots, "field 'noSlots'");
    }

    @Override
    public void unbind() {
        InterviewScheduleFragment target = this.target;
        // Unbinding twice throws, since the first call clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is set back to null, so the fragment holds no view
        // references after unbinding.
        target.headerContent = null;
        target.rootLayout = null;
        target.swipeRefreshLayout = null;
        target.loadingLayout = null;
        target.layoutInterviewSchedules = null;
        target.headerLayout = null;
        target.textTitle = null;
        target.textTime = null;
        target.textInterviewLocation = null;
        target.textOpenSlots = null;
        target.textTotalSlots = null;
        target.noSlots = null;
    }
}
