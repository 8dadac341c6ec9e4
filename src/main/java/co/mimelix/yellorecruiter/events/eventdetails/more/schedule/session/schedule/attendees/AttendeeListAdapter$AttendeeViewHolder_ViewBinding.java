/*
 * Connects the attendee row holder to its layout: the constructor finds the user row view by id
 * and stores it on the holder, and unbind clears that field so the holder stops referencing the
 * view.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.list.item.UserItemView;

public class AttendeeListAdapter$AttendeeViewHolder_ViewBinding implements Unbinder {
  private AttendeeListAdapter.AttendeeViewHolder target;

  public AttendeeListAdapter$AttendeeViewHolder_ViewBinding(
      AttendeeListAdapter.AttendeeViewHolder target, View source) {
    this.target = target;

    target.userItemView = Utils.findRequiredViewAsType(source, R.id.view_user_item, "field 'userItemView'", UserItemView.class);
  }

  @Override
  public void unbind() {
    AttendeeListAdapter.AttendeeViewHolder target = this.target;
    // A second unbind fails loudly instead of clearing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userItemView = null;
  }
}
