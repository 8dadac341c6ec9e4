/*
 * Binds the view_details layout, rooted in a LinearLayout, to five child views of different types,
 * among them a CardView and a DefaultProfileDataView. Both inflate overloads create the tree and
 * pass its root to bind. bind resolves the five IDs in a fixed order and returns a holder of typed
 * references. It throws with the resource name of the first ID that came back null. A binding
 * stays tied to the tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.DefaultProfileDataView;

@SuppressWarnings("ALL")
public final class ViewDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type; it is the view bind was called with.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView layoutContent;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * The lookup only checks that a view exists under layout_questions and, through the assignment
   * cast, that it is a DefaultProfileDataView.
   */
  @NonNull
  public final DefaultProfileDataView layoutQuestions;

  @NonNull
  public final TextView textViewMore;

  @NonNull
  public final RelativeLayout viewContent;

  private ViewDetailsBinding(@NonNull LinearLayout rootView, @NonNull CardView layoutContent,
      @NonNull LinearLayout layoutHeader, @NonNull DefaultProfileDataView layoutQuestions,
      @NonNull TextView textViewMore, @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.layoutQuestions = layoutQuestions;
    this.textViewMore = textViewMore;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a null parent and no attaching.
   */
  @NonNull
  public static ViewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params; a true
    // attachToParent with a null parent then throws at addView.
    View root = inflater.inflate(R.layout.view_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The order is layout_content, layout_header, layout_questions, text_view_more, view_content;
    // if layout_header is missing the message names layout_header and the last three are not
    // searched.
    missingId: {
      id = R.id.layout_content;
      CardView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_questions;
      DefaultProfileDataView layoutQuestions = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestions == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewDetailsBinding((LinearLayout) rootView, layoutContent, layoutHeader,
          layoutQuestions, textViewMore, viewContent);
    }
    // Reached only by a break, so id is the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
