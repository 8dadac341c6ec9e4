/*
 * Connects InterviewScheduleActivity's toolbar field to the R.id.toolbar view and clears it again
 * on unbind. The one-argument constructor searches the window's decor view.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public class InterviewScheduleActivity_ViewBinding implements Unbinder {
    private InterviewScheduleActivity target;

    public InterviewScheduleActivity_ViewBinding(InterviewScheduleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InterviewScheduleActivity_ViewBinding(InterviewScheduleActivity target, View source) {
        this.target = target;

        // Fails during construction if the id is missing or the view found is not a
        // BrandedToolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BrandedToolbar.class);
    }

    @Override
    public void unbind() {
        InterviewScheduleActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
