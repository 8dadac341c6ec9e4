/*
 * Assigns and clears the scheduling view field of an InviteSessionViewHolder, on top of the base
 * selection row binding that the superclass constructor and unbind handle.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.lists;

import android.view.View;

import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder_ViewBinding;
import co.mimelix.yellorecruiter.views.SchedulingView;

public class InviteSessionViewHolder_ViewBinding extends SelectionListAdapterViewHolder_ViewBinding
{
    private InviteSessionViewHolder target;

    public InviteSessionViewHolder_ViewBinding(InviteSessionViewHolder target, View source)
    {
        super(target, source);
        this.target = target;

        // Throws, naming the field, if the row layout has no view_invite of type SchedulingView.
        target.sessionSchedulingView = Utils.findRequiredViewAsType(source, R.id.view_invite, "field 'sessionSchedulingView'",
                SchedulingView.class);
    }

    @Override
    public void unbind()
    {
        InviteSessionViewHolder target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sessionSchedulingView = null;

        super.unbind();
    }
}
