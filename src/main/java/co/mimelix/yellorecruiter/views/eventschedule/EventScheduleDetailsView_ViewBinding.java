/*
 * Binds and unbinds the two layout fields of the schedule details view by resource id, looking
 * them up under a source view that defaults to the view itself.
 */
package co.mimelix.yellorecruiter.views.eventschedule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class EventScheduleDetailsView_ViewBinding implements Unbinder {
    private EventScheduleDetailsView target;

    @UiThread
    public EventScheduleDetailsView_ViewBinding(EventScheduleDetailsView target) {
        this(target, target);
    }

    @UiThread
    public EventScheduleDetailsView_ViewBinding(EventScheduleDetailsView target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the source, naming the field in the
        // message.
        target.detailsLayout = Utils.findRequiredView(source, R.id.layout_event_schedule, "field 'detailsLayout'");
        target.emptyLayout = Utils.findRequiredView(source, R.id.layout_event_schedule_empty, "field 'emptyLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EventScheduleDetailsView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailsLayout = null;
        target.emptyLayout = null;
    }
}
