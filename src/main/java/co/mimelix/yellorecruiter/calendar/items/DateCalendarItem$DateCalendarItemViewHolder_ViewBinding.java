/*
 * Binds the date TextView of DateCalendarItemViewHolder to text_date_calendar_item, a required
 * view that fails binding if absent, and nulls that field again on unbind. unbind may run only
 * once: it clears target first, so a second call throws IllegalStateException.
 */
package co.mimelix.yellorecruiter.calendar.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

@SuppressWarnings("unchecked")
public class DateCalendarItem$DateCalendarItemViewHolder_ViewBinding implements Unbinder {
  private DateCalendarItem.DateCalendarItemViewHolder target;

  public DateCalendarItem$DateCalendarItemViewHolder_ViewBinding(DateCalendarItem.DateCalendarItemViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.text_date_calendar_item, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    DateCalendarItem.DateCalendarItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
