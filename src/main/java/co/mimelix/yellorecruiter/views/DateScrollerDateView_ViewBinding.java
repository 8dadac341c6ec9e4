/*
 * Wires DateScrollerDateView's label and two images by id and clears them again on unbind. Each
 * lookup throws if its view is missing or has another type, so the layout must hold all three ids.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class DateScrollerDateView_ViewBinding implements Unbinder {
  private DateScrollerDateView target;

  public DateScrollerDateView_ViewBinding(DateScrollerDateView target) {
    // Uses the view itself as the root for the lookups.
    this(target, target);
  }

  public DateScrollerDateView_ViewBinding(DateScrollerDateView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.selectedImage = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'selectedImage'", ImageView.class);
    target.eventImage = Utils.findRequiredViewAsType(source, R.id.image_has_event, "field 'eventImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DateScrollerDateView target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.selectedImage = null;
    target.eventImage = null;
  }
}
