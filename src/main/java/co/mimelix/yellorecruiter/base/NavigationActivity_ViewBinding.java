/*
 * Connects NavigationActivity's four annotated fields to their views and clears them again. The
 * one-argument constructor searches the window's decor view, so the activity's content must
 * already be set. Each lookup is required, so a missing id or a wrong view type throws instead of
 * leaving a null field. unbind nulls the fields and drops the target, and a second unbind throws
 * IllegalStateException.
 */
package co.mimelix.yellorecruiter.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.NavigationItemView;

public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  public NavigationActivity_ViewBinding(NavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", com.google.android.material.navigation.NavigationView.class);
    target.headerView = Utils.findRequiredView(source, R.id.layout_header, "field 'headerView'");
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'navigationLayout'", LinearLayout.class);
    target.settingsItemView = Utils.findRequiredViewAsType(source, R.id.navigation_settings, "field 'settingsItemView'", NavigationItemView.class);
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.headerView = null;
    target.navigationLayout = null;
    target.settingsItemView = null;
  }
}
