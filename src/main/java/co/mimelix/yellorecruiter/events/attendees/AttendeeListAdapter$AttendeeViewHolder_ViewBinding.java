/*
 * Connects the three view fields of AttendeeViewHolder to views found by id in the row, and clears
 * them again on unbind. The constructor must run before unbind, and unbind may run only once.
 */
package co.mimelix.yellorecruiter.events.attendees;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.list.item.UserItemView;

public class AttendeeListAdapter$AttendeeViewHolder_ViewBinding implements Unbinder {
  private AttendeeListAdapter.AttendeeViewHolder target;

  public AttendeeListAdapter$AttendeeViewHolder_ViewBinding(AttendeeListAdapter.AttendeeViewHolder target,
      View source) {
    this.target = target;

    target.userItemView = Utils.findRequiredViewAsType(source, R.id.layout_item_view, "field 'userItemView'", UserItemView.class);
    // nameTextView is declared as a plain View, so it is fetched without a type check.
    target.nameTextView = Utils.findRequiredView(source, R.id.text_name, "field 'nameTextView'");
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'emailTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendeeListAdapter.AttendeeViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userItemView = null;
    target.nameTextView = null;
    target.emailTextView = null;
  }
}
