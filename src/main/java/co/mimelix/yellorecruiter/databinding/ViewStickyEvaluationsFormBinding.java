/*
 * Binds the sticky evaluations form, whose root is a StickyScrollView that holds a FrameLayout
 * with the ID framelayout. inflate creates the root, optionally adds it to a parent, and hands it
 * to bind. The framelayout child is the only view looked up. layoutEvaluations is the root itself,
 * so it can never be missing.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.StickyScrollView;

public final class ViewStickyEvaluationsFormBinding implements ViewBinding {
  @NonNull
  private final StickyScrollView rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final StickyScrollView layoutEvaluations;

  private ViewStickyEvaluationsFormBinding(@NonNull StickyScrollView rootView,
      @NonNull FrameLayout framelayout, @NonNull StickyScrollView layoutEvaluations) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.layoutEvaluations = layoutEvaluations;
  }

  @Override
  @NonNull
  public StickyScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickyEvaluationsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickyEvaluationsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because inflation itself never
    // attaches.
    View root = inflater.inflate(R.layout.view_sticky_evaluations_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickyEvaluationsFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // This cast and the one below apply to the same object, so layoutEvaluations and getRoot()
      // are one view. A root of another type throws ClassCastException.
      StickyScrollView layoutEvaluations = (StickyScrollView) rootView;

      return new ViewStickyEvaluationsFormBinding((StickyScrollView) rootView, framelayout,
          layoutEvaluations);
    }
    // Reached only when framelayout was not found, because that is the only break in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
