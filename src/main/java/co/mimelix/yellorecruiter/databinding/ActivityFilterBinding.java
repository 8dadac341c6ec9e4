/*
 * Binds a layout whose root is itself the only bound view. bind performs no child lookups and
 * stores the root FrameLayout in both rootView and frameLayout, so both fields reference the same
 * object.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.mimelix.yellorecruiter.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivityFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and the binding would hold a null root, since
    // no lookup touches rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself, not a descendant; a root that is not a FrameLayout throws a
    // ClassCastException here.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new ActivityFilterBinding((FrameLayout) rootView, frameLayout);
  }
}
