/*
 * Binds the latest event layout, whose root must be a LinearLayout containing a header, an empty
 * state, a content area and an event card. inflate creates the layout's own root, adds it to
 * parent only when asked, and hands that root to bind. bind finds each view by ID in a fixed
 * order, throwing for the first that is missing. For the event card it finds the card's view and
 * builds a nested ItemEventCardBinding from it, so callers reach the card's views through
 * layoutContent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewLatestEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view, built in bind from the view with ID layout_content.
   */
  @NonNull
  public final ItemEventCardBinding layoutContent;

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

  private ViewLatestEventBinding(@NonNull LinearLayout rootView,
      @NonNull ItemEventCardBinding layoutContent, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutHeader, @NonNull TextView textEmpty,
      @NonNull TextView textViewMore, @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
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
  public static ViewLatestEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLatestEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets a non-null parent provide layout parameters while the view is
    // added only by the next line, if asked. A null parent with attachToParent true fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.view_latest_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLatestEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_content;
      // Found as a plain View because it is only passed on to ItemEventCardBinding.bind; any class
      // of view is accepted at this step.
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // This call sits outside the null checks, so any exception it throws passes straight out of
      // this method instead of through the missingId path; it runs before the remaining lookups,
      // so a fault inside the card is reported even if later IDs are also missing.
      ItemEventCardBinding binding_layoutContent = ItemEventCardBinding.bind(layoutContent);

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

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new ViewLatestEventBinding((LinearLayout) rootView, binding_layoutContent, layoutEmpty,
          layoutHeader, textEmpty, textViewMore, viewContent);
    }
    // id holds the last ID assigned before the break, which is the first one not found; for
    // example, a missing text_empty with the earlier views present reports text_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
