/*
 * Binds item_evaluation_activity, a CardView holding four TextViews and a plain View, to typed
 * fields. inflate inflates without attaching and passes the root to bind. bind looks up the five
 * children in a fixed order and throws a NullPointerException naming the first id not found.
 * Otherwise it returns a binding whose getRoot gives back the CardView.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemEvaluationActivityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textAssignedDate;

  @NonNull
  public final TextView textDueDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textStatus;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewColor;

  private ItemEvaluationActivityBinding(@NonNull CardView rootView,
      @NonNull TextView textAssignedDate, @NonNull TextView textDueDate,
      @NonNull TextView textName, @NonNull TextView textStatus, @NonNull View viewColor) {
    this.rootView = rootView;
    this.textAssignedDate = textAssignedDate;
    this.textDueDate = textDueDate;
    this.textName = textName;
    this.textStatus = textStatus;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if any, only provides layout params. attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_evaluation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path. id
    // always holds the last id searched: if text_assigned_date and text_due_date are found but
    // text_name is not, the message carries text_name's resource name.
    missingId: {
      id = R.id.text_assigned_date;
      TextView textAssignedDate = ViewBindings.findChildViewById(rootView, id);
      if (textAssignedDate == null) {
        break missingId;
      }

      id = R.id.text_due_date;
      TextView textDueDate = ViewBindings.findChildViewById(rootView, id);
      if (textDueDate == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.view_color;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      // The CardView cast happens only after all five children are found, and throws
      // ClassCastException if the root is another type.
      return new ItemEvaluationActivityBinding((CardView) rootView, textAssignedDate, textDueDate,
          textName, textStatus, viewColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
