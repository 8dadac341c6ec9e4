/*
 * Wires the three text fields of an InterviewSessionHeader to their views by id and clears them
 * again on unbind. The constructor must run after the header's layout exists under source, because
 * each lookup throws when an id is missing or its view is not a TextView; the description string
 * names the field in that error.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class InterviewSessionHeader_ViewBinding implements Unbinder {
    private InterviewSessionHeader target;

    public InterviewSessionHeader_ViewBinding(final InterviewSessionHeader target) {
        this(target, target);
    }

    public InterviewSessionHeader_ViewBinding(final InterviewSessionHeader target, final View source) {
        this.target = target;
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'textLocation'", TextView.class);
    }

    @Override
    public void unbind() {
        final InterviewSessionHeader target = this.target;
        // Because target is nulled first, a second unbind finds it null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textName = null;
        target.textTime = null;
        target.textLocation = null;
    }
}
