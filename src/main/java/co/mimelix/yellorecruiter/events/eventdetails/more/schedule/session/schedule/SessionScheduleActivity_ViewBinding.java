/*
 * Binds SessionScheduleActivity's toolbar field to the R.id.toolbar view and clears it again on
 * unbind.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public class SessionScheduleActivity_ViewBinding implements Unbinder {
    private SessionScheduleActivity target;

    /**
     * Uses the window's decor view as the search root, so the toolbar is found anywhere in the
     * activity's layout.
     */
    public SessionScheduleActivity_ViewBinding(SessionScheduleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SessionScheduleActivity_ViewBinding(SessionScheduleActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BrandedToolbar.class);
    }

    @Override
    public void unbind() {
        SessionScheduleActivity target = this.target;
        // A second unbind throws, because the first one nulls target before clearing the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
