/*
 * Binds a section made of a header row, an empty state with its own text and add button, and a
 * content area that includes an evaluation card. bind finds seven children by id in a fixed order,
 * hands the included layout_content view to ItemFormBinding.bind, and throws naming the first
 * missing id; inflate builds the section and passes it to bind. The card's four text views are
 * reached through layoutContent, not as fields here.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

/**
 * Class that binds and holds references to take the place of findViewById
 */
public final class ItemLatestEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonAddEvaluation;

  /**
   * Holds the binding of the included card, so its text views are reached as
   * layoutContent.textEvaluationName and the like.
   */
  @NonNull
  public final ItemFormBinding layoutContent;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textViewMore;

  @NonNull
  public final RelativeLayout viewContent;

  private ItemLatestEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonAddEvaluation, @NonNull ItemFormBinding layoutContent,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutHeader,
      @NonNull TextView textEmpty, @NonNull TextView textViewMore,
      @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.buttonAddEvaluation = buttonAddEvaluation;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.layoutHeader = layoutHeader;
    this.textEmpty = textEmpty;
    this.textViewMore = textViewMore;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_latest_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestEvaluationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.button_add_evaluation;
      AppCompatButton buttonAddEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddEvaluation == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // Kept as a plain View because ItemFormBinding.bind does its own lookups and cast.
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // ItemFormBinding.bind throws NullPointerException naming whichever of its four text views
      // is absent, or ClassCastException if the included root is not a CardView; either happens
      // before layout_empty and later ids are checked.
      ItemFormBinding binding_layoutContent = ItemFormBinding.bind(layoutContent);

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.text_view_more;
      TextView textViewMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewMore == null) {
        break missingId;
      }

      id = R.id.view_content;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once every child is found; any other root type throws
      // ClassCastException here.
      return new ItemLatestEvaluationBinding((LinearLayout) rootView, buttonAddEvaluation,
          binding_layoutContent, layoutEmpty, layoutHeader, textEmpty, textViewMore, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
