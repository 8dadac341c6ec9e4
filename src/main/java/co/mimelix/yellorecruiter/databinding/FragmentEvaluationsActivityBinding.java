/*
 * Binds the evaluations activity layout, exposing a loading container and an LCERecyclerView.
 * inflate builds R.layout.fragment_evaluations_activity, and bind looks up both children by id.
 * bind returns an instance only if both exist and otherwise throws with the missing id's name.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class FragmentEvaluationsActivityBinding {
  private final LinearLayout rootView;

  public final LinearLayout layoutLoading;

  public final LCERecyclerView lcerecyclerview;

  private FragmentEvaluationsActivityBinding(LinearLayout rootView, LinearLayout layoutLoading,
      LCERecyclerView lcerecyclerview) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.lcerecyclerview = lcerecyclerview;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentEvaluationsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEvaluationsActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false returns the root itself; addView then attaches it only when asked, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_evaluations_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEvaluationsActivityBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A miss breaks out with id set to that view. If both are missing, only layout_loading is
    // reported, since it is looked up first.
    missingId: {
      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.lcerecyclerview;
      LCERecyclerView lcerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lcerecyclerview == null) {
        break missingId;
      }

      return new FragmentEvaluationsActivityBinding((LinearLayout) rootView, layoutLoading,
          lcerecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
