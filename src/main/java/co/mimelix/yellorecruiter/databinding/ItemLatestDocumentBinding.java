/*
 * Binds a section made of a header row, an empty state with its own text and add button, and a
 * content area that includes a nested document item. bind finds seven children by id in a fixed
 * order, wraps the included layout_content view in ItemDocumentBinding, and throws naming the
 * first missing id; inflate builds the section and routes it through bind. Views inside the
 * included item are reached through layoutContent rather than as fields of this class.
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
public final class ItemLatestDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonAddResume;

  /**
   * Not a view but the binding of the included layout, so its views are reached as fields of
   * layoutContent.
   */
  @NonNull
  public final ItemDocumentBinding layoutContent;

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

  private ItemLatestDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonAddResume, @NonNull ItemDocumentBinding layoutContent,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutHeader,
      @NonNull TextView textEmpty, @NonNull TextView textViewMore,
      @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.buttonAddResume = buttonAddResume;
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
  public static ItemLatestDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the add is done below when attachToParent is
    // true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_latest_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestDocumentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.button_add_resume;
      AppCompatButton buttonAddResume = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddResume == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // Taken as a plain View since the stored field is its binding, not the view.
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // This nested bind runs before layout_empty and the ids after it are checked, so any
      // exception it raises surfaces ahead of a missing view later in this list.
      ItemDocumentBinding binding_layoutContent = ItemDocumentBinding.bind(layoutContent);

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

      // The root is cast to LinearLayout only after all children are found; a root of another type
      // throws ClassCastException here.
      return new ItemLatestDocumentBinding((LinearLayout) rootView, buttonAddResume,
          binding_layoutContent, layoutEmpty, layoutHeader, textEmpty, textViewMore, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
