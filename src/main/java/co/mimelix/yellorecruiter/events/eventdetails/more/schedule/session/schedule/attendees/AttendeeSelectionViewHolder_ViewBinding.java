/*
 * Binds the selection holder's user row view by id after the superclass binding has run. On unbind
 * it clears that field before letting the superclass clear its own.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees;

import android.view.View;

import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder_ViewBinding;
import co.mimelix.yellorecruiter.users.list.item.UserItemView;

public class AttendeeSelectionViewHolder_ViewBinding extends SelectionListAdapterViewHolder_ViewBinding {
  private AttendeeSelectionViewHolder target;

  public AttendeeSelectionViewHolder_ViewBinding(AttendeeSelectionViewHolder target, View source) {
    // The superclass binds first, so its fields are set before this class adds its own.
    super(target, source);

    this.target = target;

    target.userItemView = Utils.findRequiredViewAsType(source, R.id.view_user_item, "field 'userItemView'", UserItemView.class);
  }

  @Override
  public void unbind() {
    AttendeeSelectionViewHolder target = this.target;
    // A second unbind throws here, before the superclass is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userItemView = null;

    super.unbind();
  }
}
