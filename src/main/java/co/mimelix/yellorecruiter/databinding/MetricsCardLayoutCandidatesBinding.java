/*
 * Wraps a candidates metrics card: a LinearLayout root holding a bottom-section LinearLayout and
 * an included middle layout. The included middle layout is exposed as its own nested binding
 * rather than as a raw view. The inflate overloads build the hierarchy and call bind. bind
 * resolves the bottom section, then locates the included view and delegates its internal lookups
 * to MetricsCardMiddleLayoutCandidatesBinding.bind.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class MetricsCardLayoutCandidatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout candidatesBottomSection;

  @NonNull
  public final MetricsCardMiddleLayoutCandidatesBinding metricsCardMiddleLayoutCandidates;

  private MetricsCardLayoutCandidatesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout candidatesBottomSection,
      @NonNull MetricsCardMiddleLayoutCandidatesBinding metricsCardMiddleLayoutCandidates) {
    this.rootView = rootView;
    this.candidatesBottomSection = candidatesBottomSection;
    this.metricsCardMiddleLayoutCandidates = metricsCardMiddleLayoutCandidates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsCardLayoutCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsCardLayoutCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; the view is added to it afterwards only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.metrics_card_layout_candidates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsCardLayoutCandidatesBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in the order candidates_bottom_section, then
    // metricsCardMiddleLayoutCandidates; the first failure breaks out with id naming it, and later
    // lookups are skipped.
    missingId: {
      id = R.id.candidates_bottom_section;
      LinearLayout candidatesBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (candidatesBottomSection == null) {
        break missingId;
      }

      id = R.id.metricsCardMiddleLayoutCandidates;
      // The included layout is found as a plain View, because its type is checked by the nested
      // binding rather than here.
      View metricsCardMiddleLayoutCandidates = ViewBindings.findChildViewById(rootView, id);
      if (metricsCardMiddleLayoutCandidates == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so absence of the included view itself is
      // reported by this method, with id metricsCardMiddleLayoutCandidates; missing views inside
      // it are left to the nested class.
      MetricsCardMiddleLayoutCandidatesBinding binding_metricsCardMiddleLayoutCandidates = MetricsCardMiddleLayoutCandidatesBinding.bind(metricsCardMiddleLayoutCandidates);

      // The root is cast to LinearLayout unchecked, so a root of another type throws
      // ClassCastException.
      return new MetricsCardLayoutCandidatesBinding((LinearLayout) rootView,
          candidatesBottomSection, binding_metricsCardMiddleLayoutCandidates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
