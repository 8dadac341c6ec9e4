/*
 * Binds the list, the text views and the root of the metrics_card_middle_layout_staff layout,
 * whose root is a ConstraintLayout. inflate creates the layout, optionally adds it to a parent,
 * then delegates to bind. bind is the single place where views are located and validated. Its
 * checks run in a fixed order, and the first absent id aborts construction with a
 * NullPointerException naming that id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class MetricsCardMiddleLayoutStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView evaluationsByStaffRv;

  /**
   * Exposed next to evaluationsByStaffRv. This class only hands it out and never changes its
   * visibility or text.
   */
  @NonNull
  public final TextView metricsCardMiddleLayoutStaffEmptyView;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final TextView subTitle;

  /**
   * Looked up last. If it alone is absent, bind reports textView5 only after the other lookups
   * have succeeded.
   */
  @NonNull
  public final TextView textView5;

  private MetricsCardMiddleLayoutStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView evaluationsByStaffRv,
      @NonNull TextView metricsCardMiddleLayoutStaffEmptyView,
      @NonNull ConstraintLayout middleLayout, @NonNull TextView subTitle,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.evaluationsByStaffRv = evaluationsByStaffRv;
    this.metricsCardMiddleLayoutStaffEmptyView = metricsCardMiddleLayoutStaffEmptyView;
    this.middleLayout = middleLayout;
    this.subTitle = subTitle;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsCardMiddleLayoutStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsCardMiddleLayoutStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the explicit addView so
    // the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.metrics_card_middle_layout_staff, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsCardMiddleLayoutStaffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any null check skips the return and falls through to the throw, with id left at
    // the failed lookup.
    missingId: {
      id = R.id.evaluations_by_staff_rv;
      RecyclerView evaluationsByStaffRv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationsByStaffRv == null) {
        break missingId;
      }

      id = R.id.metrics_card_middle_layout_staff_empty_view;
      TextView metricsCardMiddleLayoutStaffEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (metricsCardMiddleLayoutStaffEmptyView == null) {
        break missingId;
      }

      // The root is the middle layout itself. It is cast rather than searched for, so it is not
      // subject to the missing-id check, and it sits between the lookups without changing id.
      ConstraintLayout middleLayout = (ConstraintLayout) rootView;

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new MetricsCardMiddleLayoutStaffBinding((ConstraintLayout) rootView,
          evaluationsByStaffRv, metricsCardMiddleLayoutStaffEmptyView, middleLayout, subTitle,
          textView5);
    }
    // Builds the message from the last assigned id, which after a break is always the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
