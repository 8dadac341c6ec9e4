/*
 * Binds the root layout, name view and email view of a candidate row on top of the bindings the
 * base view-holder binding sets up, and clears them on unbind.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.addcandidate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder_ViewBinding;

public class AddCandidateAdapter$ScheduleCandidateViewHolder_ViewBinding extends SelectionListAdapterViewHolder_ViewBinding {
  private AddCandidateAdapter.ScheduleCandidateViewHolder target;

  public AddCandidateAdapter$ScheduleCandidateViewHolder_ViewBinding(AddCandidateAdapter.ScheduleCandidateViewHolder target, View source) {
    // The base binding runs first, so the inherited fields are bound before this class's own.
    super(target, source);

    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.item_add_candidate_root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameView'", TextView.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'emailView'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCandidateAdapter.ScheduleCandidateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.nameView = null;
    target.emailView = null;

    // Own fields are cleared before the base binding's, the reverse of the bind order; a second
    // unbind throws before it reaches the base call.
    super.unbind();
  }
}
