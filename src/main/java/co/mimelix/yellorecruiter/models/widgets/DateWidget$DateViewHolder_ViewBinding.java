/*
 * Wires the date view holder's text field to its layout view, and clears it again on unbind.
 * unbind may run only once, after which the target is released.
 */
package co.mimelix.yellorecruiter.models.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class DateWidget$DateViewHolder_ViewBinding implements Unbinder {
  private DateWidget.DateViewHolder target;

  public DateWidget$DateViewHolder_ViewBinding(DateWidget.DateViewHolder target, View source) {
    this.target = target;

    // Throws if the item layout lacks this id or if the view found is not a TextView.
    target.dateText = Utils.findRequiredViewAsType(source, R.id.text_date_calendar_item, "field 'dateText'", TextView.class);
  }

  @Override
  public void unbind() {
    DateWidget.DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
  }
}
