/*
 * Binds two image views, a LinearLayout and two text views that the view_filter_toolbar layout
 * adds into a container supplied by the caller. inflate merges the layout into parent and binds
 * parent, so getRoot returns the caller's container. bind resolves the five ids in a fixed order.
 * The first one it cannot find ends the lookup and is named in the NullPointerException it throws.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewFilterToolbarBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind, kept as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView textClear;

  @NonNull
  public final TextView textTitle;

  /**
   * Private. The only path to an instance is bind, after every lookup has succeeded.
   */
  private ViewFilterToolbarBinding(@NonNull View rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageClose, @NonNull LinearLayout layoutSearch,
      @NonNull TextView textClear, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageClose = imageClose;
    this.layoutSearch = layoutSearch;
    this.textClear = textClear;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, since the layout's content is attached to it rather than returned on
    // its own.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_filter_toolbar, parent);
    // Binds parent, where the two-argument inflate has just placed the toolbar's children.
    return bind(parent);
  }

  @NonNull
  public static ViewFilterToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.text_clear;
      TextView textClear = ViewBindings.findChildViewById(rootView, id);
      if (textClear == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. If image_back and text_title are both missing,
      // the exception names image_back, because its check runs first.
      return new ViewFilterToolbarBinding(rootView, imageBack, imageClose, layoutSearch, textClear,
          textTitle);
    }
    // Converts the numeric id into its resource name, so the message identifies the missing
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
