/*
 * Connects CreateEventActivity's bottom bar, loading view and container fields to their views by
 * id, failing fast when a required view is missing. The single-argument constructor searches the
 * window's decor view, and unbind nulls those same fields.
 */
package co.mimelix.yellorecruiter.events.create;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;

public class CreateEventActivity_ViewBinding implements Unbinder {
  private CreateEventActivity target;

  public CreateEventActivity_ViewBinding(CreateEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateEventActivity_ViewBinding(CreateEventActivity target, View source) {
    this.target = target;

    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
    target.loadingView = Utils.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
    target.eventInformationLayout = Utils.findRequiredView(source, R.id.container, "field 'eventInformationLayout'");
  }

  @Override
  public void unbind() {
    CreateEventActivity target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.loadingView = null;
    target.eventInformationLayout = null;
  }
}
