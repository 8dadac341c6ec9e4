/*
 * Looks up the banner's session name text, header text layout and schedule type text by id,
 * assigns them to the view's fields, and nulls them on unbind.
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

public class ScheduleItemDetailsBannerView_ViewBinding implements Unbinder {
    private ScheduleItemDetailsBannerView target;

    public ScheduleItemDetailsBannerView_ViewBinding(ScheduleItemDetailsBannerView target) {
        // Using the view as its own source means the ids are searched among its inflated children.
        this(target, target);
    }

    public ScheduleItemDetailsBannerView_ViewBinding(ScheduleItemDetailsBannerView target, View source) {
        this.target = target;

        target.sessionNameText = Utils.findRequiredViewAsType(source, R.id.text_session_name, "field 'sessionNameText'", TextView.class);
        // The header text layout must be a LinearLayout and both texts must be TextViews, or the
        // lookup throws.
        target.headerTextLayout = Utils.findRequiredViewAsType(source, R.id.layout_header_text, "field 'headerTextLayout'", LinearLayout.class);
        target.scheduleTypeText = Utils.findRequiredViewAsType(source, R.id.text_schedule_type, "field 'scheduleTypeText'", TextView.class);
    }

    @Override
    public void unbind() {
        ScheduleItemDetailsBannerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the stored target before the fields makes any later unbind throw instead of
        // running twice.
        this.target = null;

        target.sessionNameText = null;
        target.headerTextLayout = null;
        target.scheduleTypeText = null;
    }
}
