/*
 * Wraps an app bar layout whose root is an AppBarLayout containing a Toolbar. The root is exposed
 * through getRoot and also through the appbar field. The inflate overloads produce the root and
 * call bind, which checks only the toolbar and throws with its resource name if it is absent.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

import com.google.android.material.appbar.AppBarLayout;

public final class LayoutAppbarSearchBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  private LayoutAppbarSearchBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is attached afterwards when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_appbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppbarSearchBinding bind(@NonNull View rootView) {
    // The root itself serves as appbar, so appbar and getRoot() are the same object; a
    // non-AppBarLayout root throws ClassCastException here, before the toolbar is looked up.
    AppBarLayout appbar = (AppBarLayout) rootView;

    // With a single required child, no labeled block is needed and a missing toolbar is reported
    // directly.
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutAppbarSearchBinding((AppBarLayout) rootView, appbar, toolbar);
  }
}
