/*
 * Binds a checkbox and a custom selection text view that the view_evaluation_selection layout adds
 * into a container supplied by the caller. inflate merges the layout's content into parent and
 * binds parent, so getRoot returns the caller's container. bind resolves both ids in order and
 * throws, naming the first missing one.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.CustomSelectText;

public final class ViewEvaluationSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkboxEvaluation;

  @NonNull
  public final CustomSelectText textEvaluations;

  private ViewEvaluationSelectionBinding(@NonNull View rootView,
      @NonNull CheckBox checkboxEvaluation, @NonNull CustomSelectText textEvaluations) {
    this.rootView = rootView;
    this.checkboxEvaluation = checkboxEvaluation;
    this.textEvaluations = textEvaluations;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEvaluationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, since the content is inflated into parent and parent then becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_evaluation_selection, parent);
    // bind receives parent because the two-argument inflate has already added the layout's
    // children to it.
    return bind(parent);
  }

  @NonNull
  public static ViewEvaluationSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox_evaluation;
      CheckBox checkboxEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEvaluation == null) {
        break missingId;
      }

      id = R.id.text_evaluations;
      CustomSelectText textEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (textEvaluations == null) {
        break missingId;
      }

      // Reached only when both views are found. With both missing, checkbox_evaluation is
      // reported, because its check runs first.
      return new ViewEvaluationSelectionBinding(rootView, checkboxEvaluation, textEvaluations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
