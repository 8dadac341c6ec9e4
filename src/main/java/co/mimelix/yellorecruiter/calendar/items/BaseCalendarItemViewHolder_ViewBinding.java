/*
 * Wires the fields of BaseCalendarItemViewHolder to views found in a row layout, which
 * ButterKnife.bind does for that holder, and clears them again on unbind. Every field except
 * outterLL is a required lookup, so a layout missing any of those views fails at bind time.
 * outterLL is optional and stays null when its id is absent, which is why the delegate checks it
 * for null.
 */
package co.mimelix.yellorecruiter.calendar.items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

@SuppressWarnings("unchecked")
public class BaseCalendarItemViewHolder_ViewBinding implements Unbinder {
  private BaseCalendarItemViewHolder target;

  public BaseCalendarItemViewHolder_ViewBinding(BaseCalendarItemViewHolder target, View source) {
    this.target = target;

    // Returns null instead of throwing when the view is not in the layout.
    target.outterLL = Utils.findOptionalViewAsType(source, R.id.item_calendar_items_interview_title_outter_ll, "field 'outterLL'", LinearLayout.class);
    // Required lookups throw if the view is missing or of the wrong type; the quoted field name is
    // used in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleView'", TextView.class);
    target.layoutItemBackground = Utils.findRequiredView(source, R.id.layout_item_background, "field 'layoutItemBackground'");
    target.timeStartEndHolderRL = Utils.findRequiredViewAsType(source, R.id.text_time_start_end_holder_rl, "field 'timeStartEndHolderRL'", RelativeLayout.class);
    target.timeStartView = Utils.findRequiredViewAsType(source, R.id.text_time_start, "field 'timeStartView'", TextView.class);
    target.timeEndView = Utils.findRequiredViewAsType(source, R.id.text_time_end, "field 'timeEndView'", TextView.class);
    target.locationView = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'locationView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseCalendarItemViewHolder target = this.target;
    // unbind works once, because target is set to null here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field, so the holder no longer references the views.
    target.outterLL = null;
    target.titleView = null;
    target.layoutItemBackground = null;
    target.timeStartEndHolderRL = null;
    target.timeStartView = null;
    target.timeEndView = null;
    target.locationView = null;
  }
}
