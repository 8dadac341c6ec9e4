/*
 * Binds R.id.view_invite in the item view to interviewSchedulingView after the base bindings, and
 * clears it on unbind.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.lists;

import android.view.View;

import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder_ViewBinding;
import co.mimelix.yellorecruiter.views.SchedulingView;

public class InviteInterviewViewHolder_ViewBinding extends SelectionListAdapterViewHolder_ViewBinding {
    private InviteInterviewViewHolder target;

    public InviteInterviewViewHolder_ViewBinding(InviteInterviewViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.interviewSchedulingView = Utils.findRequiredViewAsType(source, R.id.view_invite, "field 'interviewSchedulingView'", SchedulingView.class);
    }

    @Override
    public void unbind() {
        InviteInterviewViewHolder target = this.target;
        // A second unbind throws because target is nulled by the first; the base unbind runs after
        // this field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.interviewSchedulingView = null;

        super.unbind();
    }
}
