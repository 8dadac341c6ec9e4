/*
 * Gives the user email screen typed, final references to its bottom bar, scroll view, toolbar and
 * root. The inflate overloads build the layout and pass its root to bind. bind either returns a
 * filled instance or throws NullPointerException naming the first absent id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityUserEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  /**
   * Same object as the private rootView, filled in bind by casting the root.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityUserEmailBinding(@NonNull RelativeLayout rootView, @NonNull BottomBar bottomBar,
      @NonNull RelativeLayout layoutRoot, @NonNull ScrollView scrollview,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.layoutRoot = layoutRoot;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_email, parent, false);
    // When true, this needs a non-null parent, because addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // No lookup or id is recorded for the root, so a root that is not a RelativeLayout fails
      // with ClassCastException, not the named exception.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUserEmailBinding((RelativeLayout) rootView, bottomBar, layoutRoot,
          scrollview, toolbar);
    }
    // id holds the last id tried. For example, it is R.id.scrollview if bottom_bar was found but
    // scrollview was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
