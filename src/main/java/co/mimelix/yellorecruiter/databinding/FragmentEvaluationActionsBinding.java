/*
 * Binds the evaluation actions screen: a RecyclerView of actions, a header wrapped in its own
 * ItemEvaluationActionHeaderBinding, empty and loading containers, and a progress bar. inflate
 * builds R.layout.fragment_evaluation_actions and passes the root to bind. bind looks up children
 * by id in a fixed order and either returns a complete instance or throws naming the first absent
 * id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

/**
 * A view binding class for the fragment_evaluation_actions.xml layout file.
 */
public final class FragmentEvaluationActionsBinding {
  private final LinearLayout rootView;

  public final RecyclerView evaluationActions;

  /**
   * Nested binding built from the view found under R.id.header, so the header's own views are
   * reached through this field.
   */
  public final ItemEvaluationActionHeaderBinding header;

  public final LinearLayout layoutEmpty;

  public final LinearLayout layoutLoading;

  /**
   * Same object as rootView, obtained by cast in bind.
   */
  public final LinearLayout layoutRoot;

  public final ProgressBar progressBar;

  private FragmentEvaluationActionsBinding(LinearLayout rootView, RecyclerView evaluationActions,
      ItemEvaluationActionHeaderBinding header, LinearLayout layoutEmpty,
      LinearLayout layoutLoading, LinearLayout layoutRoot, ProgressBar progressBar) {
    this.rootView = rootView;
    this.evaluationActions = evaluationActions;
    this.header = header;
    this.layoutEmpty = layoutEmpty;
    this.layoutLoading = layoutLoading;
    this.layoutRoot = layoutRoot;
    this.progressBar = progressBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentEvaluationActionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEvaluationActionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach false returns the inflated root rather than the parent. addView then attaches it on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_evaluation_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEvaluationActionsBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.evaluation_actions;
      RecyclerView evaluationActions = ViewBindings.findChildViewById(rootView, id);
      if (evaluationActions == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Passes the header view found above to ItemEvaluationActionHeaderBinding.bind, building the
      // nested binding before the remaining ids are looked up.
      ItemEvaluationActionHeaderBinding headerBinding = ItemEvaluationActionHeaderBinding.bind(header);

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // The root is reused by cast, not looked up, so this step changes no id. A root that is not
      // a LinearLayout fails here with ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentEvaluationActionsBinding((LinearLayout) rootView, evaluationActions,
          headerBinding, layoutEmpty, layoutLoading, layoutRoot, progressBar);
    }
    // For example, if only progress_bar is missing, the earlier lookups and the header bind run
    // first, then id is left at R.id.progress_bar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
