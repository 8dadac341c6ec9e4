/*
 * Binds the holder's optional header view and clears it on unbind, which may run only once.
 */
package co.mimelix.yellorecruiter.models.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class WidgetViewHolder_ViewBinding implements Unbinder {
  private WidgetViewHolder target;

  @UiThread
  public WidgetViewHolder_ViewBinding(WidgetViewHolder target, View source) {
    this.target = target;

    // An optional lookup: header is set to null instead of throwing when the layout has no
    // text_header.
    target.header = Utils.findOptionalViewAsType(source, R.id.text_header, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
