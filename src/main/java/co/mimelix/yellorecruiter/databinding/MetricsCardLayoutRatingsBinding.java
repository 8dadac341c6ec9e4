/*
 * Wraps a ratings metrics card: a LinearLayout root with a close ImageView and a bottom-section
 * LinearLayout, both exposed as final fields. The inflate overloads create the hierarchy and
 * forward its root to bind. bind requires both children and throws a NullPointerException naming
 * the first one it fails to find.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class MetricsCardLayoutRatingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout ratingsBottomSection;

  private MetricsCardLayoutRatingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout ratingsBottomSection) {
    this.rootView = rootView;
    this.close = close;
    this.ratingsBottomSection = ratingsBottomSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsCardLayoutRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsCardLayoutRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params; attachment is a separate step, taken only when
    // attachToParent is true and then needing a non-null parent.
    View root = inflater.inflate(R.layout.metrics_card_layout_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsCardLayoutRatingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, then ratings_bottom_section; if close is present but the section is not,
    // id holds ratings_bottom_section at the break and the message names it.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ratings_bottom_section;
      LinearLayout ratingsBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (ratingsBottomSection == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so any other root type throws
      // ClassCastException.
      return new MetricsCardLayoutRatingsBinding((LinearLayout) rootView, close,
          ratingsBottomSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
