/*
 * Binds the view_branded_toolbar layout, whose root must be an AppBarLayout, to typed references
 * for five of its child views. Both inflate overloads build the view tree and pass its root to
 * bind, which looks each child up by ID in a fixed order. bind either returns one binding holding
 * every reference or throws, naming the first ID it could not find. Callers keep the returned
 * instance and reach the top view through getRoot.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("ALL")
public final class ViewBrandedToolbarBinding implements ViewBinding {
  /**
   * The same object bind received, kept with the AppBarLayout type so getRoot needs no cast at the
   * call site.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView imageToolbar;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final Space space;

  @NonNull
  public final Toolbar toolbarDefault;

  @NonNull
  public final View viewSplash;

  private ViewBrandedToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView imageToolbar,
      @NonNull RelativeLayout layoutToolbar, @NonNull Space space, @NonNull Toolbar toolbarDefault,
      @NonNull View viewSplash) {
    this.rootView = rootView;
    this.imageToolbar = imageToolbar;
    this.layoutToolbar = layoutToolbar;
    this.space = space;
    this.toolbarDefault = toolbarDefault;
    this.viewSplash = viewSplash;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static ViewBrandedToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrandedToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while forcing attachToRoot to false lets the inflater build layout params from
    // parent without adding the view yet; attaching happens just below, and only when asked.
    View root = inflater.inflate(R.layout.view_branded_toolbar, parent, false);
    // With attachToParent true a null parent fails here with a NullPointerException, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrandedToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.image_toolbar;
      ImageView imageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageToolbar == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar_default;
      Toolbar toolbarDefault = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDefault == null) {
        break missingId;
      }

      id = R.id.view_splash;
      View viewSplash = ViewBindings.findChildViewById(rootView, id);
      if (viewSplash == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not an AppBarLayout.
      return new ViewBrandedToolbarBinding((AppBarLayout) rootView, imageToolbar, layoutToolbar,
          space, toolbarDefault, viewSplash);
    }
    // Reached only through a break, so id still holds the lookup that came back null; for example,
    // if image_toolbar and layout_toolbar are found but space is not, id equals R.id.space here,
    // and toolbar_default and view_splash are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
