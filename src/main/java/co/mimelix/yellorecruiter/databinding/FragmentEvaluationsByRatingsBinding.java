/*
 * Wraps the evaluations by ratings layout, whose root FrameLayout is the only view it exposes.
 * inflate builds R.layout.fragment_evaluations_by_ratings, and bind wraps the root without any
 * child lookup.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import co.mimelix.yellorecruiter.R;

public final class FragmentEvaluationsByRatingsBinding {
  private final FrameLayout rootView;

  private FragmentEvaluationsByRatingsBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentEvaluationsByRatingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEvaluationsByRatingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evaluations_by_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEvaluationsByRatingsBinding bind(View rootView) {
    // Casting null to FrameLayout succeeds in Java, so without this check a null root would be
    // stored and returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentEvaluationsByRatingsBinding((FrameLayout) rootView);
  }
}
