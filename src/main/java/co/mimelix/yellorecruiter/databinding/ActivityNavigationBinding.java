/*
 * Binds the views of the activity_navigation layout, whose root is a DrawerLayout. inflate creates
 * the layout and hands the root to bind. bind looks up five required children in order and wraps
 * the included header in its own ViewNavigationHeaderBinding. It throws a NullPointerException
 * naming the first view it cannot find. The returned object exposes the drawer both through
 * getRoot() and as drawerLayout.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.NavigationItemView;

import com.google.android.material.navigation.NavigationView;

public final class ActivityNavigationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * This is the same object as rootView, since bind fills both fields from the one cast root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ViewNavigationHeaderBinding layoutHeader;

  @NonNull
  public final LinearLayout layoutNavigation;

  @NonNull
  public final NavigationItemView navigationSettings;

  @NonNull
  public final NavigationView navigationView;

  private ActivityNavigationBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull ViewNavigationHeaderBinding layoutHeader,
      @NonNull LinearLayout layoutNavigation, @NonNull NavigationItemView navigationSettings,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.layoutHeader = layoutHeader;
    this.layoutNavigation = layoutNavigation;
    this.navigationSettings = navigationSettings;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is taken by a cast instead of a child lookup. id is
      // not set for it, and a root that is not a DrawerLayout throws ClassCastException rather
      // than the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The field stores this wrapper around the included header view, and the header's own
      // children are resolved by ViewNavigationHeaderBinding.bind.
      ViewNavigationHeaderBinding binding_layoutHeader = ViewNavigationHeaderBinding.bind(layoutHeader);

      id = R.id.layout_navigation;
      LinearLayout layoutNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavigation == null) {
        break missingId;
      }

      id = R.id.navigation_settings;
      NavigationItemView navigationSettings = ViewBindings.findChildViewById(rootView, id);
      if (navigationSettings == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new ActivityNavigationBinding((DrawerLayout) rootView, container, drawerLayout,
          binding_layoutHeader, layoutNavigation, navigationSettings, navigationView);
    }
    // Example: if container, layout_header and layout_navigation are found but navigation_settings
    // is not, id is R.id.navigation_settings here. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
