/*
 * Holds the four text views of a card layout whose root is a CardView. inflate builds the card
 * from its layout and hands it to bind, which looks up each child by id in a fixed order and
 * either returns a binding with all four or throws naming the first id it could not find.
 * ItemLatestEvaluationBinding in this package calls bind on a card included in its own layout.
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

/**
 * Class that binds and holds references to take the place of findViewById
 */
public final class ItemFormBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textEvaluationAuthor;

  @NonNull
  public final TextView textEvaluationEvent;

  @NonNull
  public final TextView textEvaluationName;

  @NonNull
  public final TextView textEvaluationUpdated;

  private ItemFormBinding(@NonNull CardView rootView, @NonNull TextView textEvaluationAuthor,
      @NonNull TextView textEvaluationEvent, @NonNull TextView textEvaluationName,
      @NonNull TextView textEvaluationUpdated) {
    this.rootView = rootView;
    this.textEvaluationAuthor = textEvaluationAuthor;
    this.textEvaluationEvent = textEvaluationEvent;
    this.textEvaluationName = textEvaluationName;
    this.textEvaluationUpdated = textEvaluationUpdated;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the view is added below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; if
      // text_evaluation_author and text_evaluation_name are both absent, the error names only
      // text_evaluation_author.
      id = R.id.text_evaluation_author;
      TextView textEvaluationAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textEvaluationAuthor == null) {
        break missingId;
      }

      id = R.id.text_evaluation_event;
      TextView textEvaluationEvent = ViewBindings.findChildViewById(rootView, id);
      if (textEvaluationEvent == null) {
        break missingId;
      }

      id = R.id.text_evaluation_name;
      TextView textEvaluationName = ViewBindings.findChildViewById(rootView, id);
      if (textEvaluationName == null) {
        break missingId;
      }

      id = R.id.text_evaluation_updated;
      TextView textEvaluationUpdated = ViewBindings.findChildViewById(rootView, id);
      if (textEvaluationUpdated == null) {
        break missingId;
      }

      // The CardView cast runs only after all four children are found, and throws
      // ClassCastException if the root is some other view type.
      return new ItemFormBinding((CardView) rootView, textEvaluationAuthor, textEvaluationEvent,
          textEvaluationName, textEvaluationUpdated);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
