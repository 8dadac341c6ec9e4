/*
 * Binds a LinearLayout holding two text views found by id. inflate builds the layout and passes it
 * to bind, which returns a binding only when both text views exist and otherwise throws naming the
 * missing id.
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

/**
 * Class that binds and holds references to take the place of findViewById
 */
public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textReviewItemHeader;

  @NonNull
  public final TextView textReviewItemSubHeader;

  private ItemReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textReviewItemHeader, @NonNull TextView textReviewItemSubHeader) {
    this.rootView = rootView;
    this.textReviewItemHeader = textReviewItemHeader;
    this.textReviewItemSubHeader = textReviewItemSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only; the view is added below when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Header is looked up before the sub-header, so when both are missing the message names
      // text_review_item_header.
      id = R.id.text_review_item_header;
      TextView textReviewItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (textReviewItemHeader == null) {
        break missingId;
      }

      id = R.id.text_review_item_sub_header;
      TextView textReviewItemSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (textReviewItemSubHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; another root type throws
      // ClassCastException.
      return new ItemReviewBinding((LinearLayout) rootView, textReviewItemHeader,
          textReviewItemSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id left in id when the block was broken out of.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
