/*
 * Inflates the view_evaluation_form_details layout, or takes one already inflated, and holds typed
 * references to its LinearLayout root and four child views. The one-argument inflate delegates to
 * the three-argument form. That form inflates detached, optionally attaches by hand, and then
 * calls bind. bind checks the ids in a fixed order and throws, naming the first one absent,
 * instead of returning a partly filled holder.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewEvaluationFormDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textEvaluationAssignee;

  @NonNull
  public final TextView textEvaluationFormName;

  @NonNull
  public final TextView textEventName;

  private ViewEvaluationFormDetailsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView textEvaluationAssignee, @NonNull TextView textEvaluationFormName,
      @NonNull TextView textEventName) {
    this.rootView = rootView;
    this.divider = divider;
    this.textEvaluationAssignee = textEvaluationAssignee;
    this.textEvaluationFormName = textEvaluationFormName;
    this.textEventName = textEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEvaluationFormDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEvaluationFormDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root and uses parent only to create
    // layout params. Attaching is done on the next line.
    View root = inflater.inflate(R.layout.view_evaluation_form_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEvaluationFormDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      // Looked up as a plain View, so a widget of any type with this id passes the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_evaluation_assignee;
      TextView textEvaluationAssignee = ViewBindings.findChildViewById(rootView, id);
      if (textEvaluationAssignee == null) {
        break missingId;
      }

      id = R.id.text_evaluation_form_name;
      TextView textEvaluationFormName = ViewBindings.findChildViewById(rootView, id);
      if (textEvaluationFormName == null) {
        break missingId;
      }

      id = R.id.text_event_name;
      TextView textEventName = ViewBindings.findChildViewById(rootView, id);
      if (textEventName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. For example, a layout without text_event_name
      // leaves the block with id set to that resource, and the throw below names it.
      return new ViewEvaluationFormDetailsBinding((LinearLayout) rootView, divider,
          textEvaluationAssignee, textEvaluationFormName, textEventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
