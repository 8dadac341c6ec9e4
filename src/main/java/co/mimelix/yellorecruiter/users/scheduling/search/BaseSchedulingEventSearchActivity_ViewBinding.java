/*
 * Binds the toolbar field of BaseSchedulingEventSearchActivity on top of the bindings the parent
 * class sets up. It clears that field again on unbind, before handing off to the parent's unbind.
 */
package co.mimelix.yellorecruiter.users.scheduling.search;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventsearch.EventSearchActivity_ViewBinding;

public class BaseSchedulingEventSearchActivity_ViewBinding extends EventSearchActivity_ViewBinding {
  private BaseSchedulingEventSearchActivity target;

  public BaseSchedulingEventSearchActivity_ViewBinding(BaseSchedulingEventSearchActivity target) {
    // Uses the window's decor view as the source when no view is given, so ids are searched across
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BaseSchedulingEventSearchActivity_ViewBinding(BaseSchedulingEventSearchActivity target,
      View source) {
    // The parent binds its own fields first; this class then adds the toolbar.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseSchedulingEventSearchActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Clears this class's field first, then lets the parent clear the fields it bound.
    super.unbind();
  }
}
