/*
 * Wraps the evaluations by staff layout and exposes only its root FrameLayout. inflate builds
 * R.layout.fragment_evaluations_by_staff, and bind wraps that root without looking up any child.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import co.mimelix.yellorecruiter.R;

public final class FragmentEvaluationsByStaffBinding {
  private final FrameLayout rootView;

  private FragmentEvaluationsByStaffBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentEvaluationsByStaffBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEvaluationsByStaffBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evaluations_by_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEvaluationsByStaffBinding bind(View rootView) {
    // This is the only failure check in bind, since a cast of null would pass and leave getRoot
    // returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentEvaluationsByStaffBinding((FrameLayout) rootView);
  }
}
