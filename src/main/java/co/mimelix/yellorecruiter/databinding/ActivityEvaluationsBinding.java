/*
 * Binds the activity_evaluations layout to typed references for its frame container and toolbar.
 * inflate creates the root and passes it to bind. bind checks framelayout and then toolbar by ID,
 * and throws NullPointerException naming the first one absent. When both exist, it returns a
 * holder whose fields never change and whose getRoot is the LinearLayout root.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityEvaluationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityEvaluationsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but with a parent given lets the root take layout
    // parameters for that parent. The explicit addView then attaches it, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evaluations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a missing framelayout is the one reported even if
    // the toolbar is also absent.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEvaluationsBinding((LinearLayout) rootView, framelayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
