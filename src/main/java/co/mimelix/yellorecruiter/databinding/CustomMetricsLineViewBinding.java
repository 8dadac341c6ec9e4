/*
 * Wraps the custom_metrics_line_view layout: a ConstraintLayout holding a ProgressBar and
 * TextViews for a title, a count, a count description and a percentage. inflate creates the tree
 * and hands it to bind, which finds the five children by id in a fixed order. The binding is built
 * only after every lookup has succeeded; otherwise bind throws, naming the first missing id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class CustomMetricsLineViewBinding implements ViewBinding {
  /**
   * The top ConstraintLayout, also returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cmlvCount;

  @NonNull
  public final TextView cmlvCountDescription;

  @NonNull
  public final TextView cmlvPercentage;

  @NonNull
  public final TextView cmlvTitle;

  /**
   * Unlike the other fields, this is looked up by the id progressBar, not by a cmlv_ id.
   */
  @NonNull
  public final ProgressBar progressBar;

  private CustomMetricsLineViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cmlvCount, @NonNull TextView cmlvCountDescription,
      @NonNull TextView cmlvPercentage, @NonNull TextView cmlvTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cmlvCount = cmlvCount;
    this.cmlvCountDescription = cmlvCountDescription;
    this.cmlvPercentage = cmlvPercentage;
    this.cmlvTitle = cmlvTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMetricsLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMetricsLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent attaches the root with addView
    // and so requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_metrics_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMetricsLineViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set, skipping the constructor.
    missingId: {
      id = R.id.cmlv_count;
      TextView cmlvCount = ViewBindings.findChildViewById(rootView, id);
      if (cmlvCount == null) {
        break missingId;
      }

      id = R.id.cmlv_count_description;
      TextView cmlvCountDescription = ViewBindings.findChildViewById(rootView, id);
      if (cmlvCountDescription == null) {
        break missingId;
      }

      id = R.id.cmlv_percentage;
      TextView cmlvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (cmlvPercentage == null) {
        break missingId;
      }

      id = R.id.cmlv_title;
      TextView cmlvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cmlvTitle == null) {
        break missingId;
      }

      // Searched last, so if the ProgressBar and a TextView are both missing, the TextView's id is
      // the one reported.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here and throws a ClassCastException if the layout's
      // top view has another type.
      return new CustomMetricsLineViewBinding((ConstraintLayout) rootView, cmlvCount,
          cmlvCountDescription, cmlvPercentage, cmlvTitle, progressBar);
    }
    // For a missing percentage view, the message ends in :id/cmlv_percentage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
