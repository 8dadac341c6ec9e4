/*
 * Fills the eleven child view fields of an InterviewSlotTime by id from source, checking each
 * against its declared type, and nulls them again on unbind. Lookups run in the order listed, so
 * the first missing id or mismatched type stops construction with an exception naming that field.
 * The row's layout must therefore be inflated before this runs, as InterviewSlotTime does before
 * binding. The candidate and staff images must be EmptyImageView instances, not plain image views.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class InterviewSlotTime_ViewBinding implements Unbinder {
    private InterviewSlotTime target;

    /**
     * The row itself serves as the root for every lookup.
     */
    public InterviewSlotTime_ViewBinding(final InterviewSlotTime target) {
        this(target, target);
    }

    public InterviewSlotTime_ViewBinding(final InterviewSlotTime target, final View source) {
        this.target = target;
        target.imageCandidate = Utils.findRequiredViewAsType(source, R.id.image_candidate, "field 'imageCandidate'", EmptyImageView.class);
        target.imageStaff = Utils.findRequiredViewAsType(source, R.id.image_staff, "field 'imageStaff'", EmptyImageView.class);
        target.imageDecoration = Utils.findRequiredViewAsType(source, R.id.image_decoration, "field 'imageDecoration'", ImageView.class);
        target.layoutCandidate = Utils.findRequiredViewAsType(source, R.id.layout_candidate, "field 'layoutCandidate'", LinearLayout.class);
        target.layoutStaff = Utils.findRequiredViewAsType(source, R.id.layout_staff, "field 'layoutStaff'", LinearLayout.class);
        target.textBreak = Utils.findRequiredViewAsType(source, R.id.text_break, "field 'textBreak'", TextView.class);
        target.textCandidateNone = Utils.findRequiredViewAsType(source, R.id.text_candidate_none, "field 'textCandidateNone'", TextView.class);
        target.textCandidateOpen = Utils.findRequiredViewAsType(source, R.id.text_candidate_open, "field 'textCandidateOpen'", TextView.class);
        target.textSlotTime = Utils.findRequiredViewAsType(source, R.id.text_slot_time, "field 'textSlotTime'", TextView.class);
        target.textStaffNone = Utils.findRequiredViewAsType(source, R.id.text_staff_none, "field 'textStaffNone'", TextView.class);
        target.textStaffOpen = Utils.findRequiredViewAsType(source, R.id.text_staff_open, "field 'textStaffOpen'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind throw rather
        // than silently succeed.
        final InterviewSlotTime target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageCandidate = null;
        target.imageStaff = null;
        target.imageDecoration = null;
        target.layoutCandidate = null;
        target.layoutStaff = null;
        target.textBreak = null;
        target.textCandidateNone = null;
        target.textCandidateOpen = null;
        target.textSlotTime = null;
        target.textStaffNone = null;
        target.textStaffOpen = null;
    }
}
