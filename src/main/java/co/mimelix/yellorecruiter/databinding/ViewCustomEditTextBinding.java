/*
 * Binds view_custom_edit_text, a layout whose contents are inflated directly into a given parent,
 * to its three TextViews. inflate requires that parent, attaches the layout to it and binds the
 * parent itself as the root. bind checks the IDs text_header, text_required_indicator and
 * text_sub_header in that order and throws, naming the first one absent, if any lookup returns
 * null.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

@SuppressWarnings("ALL")
public final class ViewCustomEditTextBinding implements ViewBinding {
  /**
   * Typed as plain View since bind accepts any view as root without casting; after inflate it is
   * the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textRequiredIndicator;

  @NonNull
  public final TextView textSubHeader;

  private ViewCustomEditTextBinding(@NonNull View rootView, @NonNull TextView textHeader,
      @NonNull TextView textRequiredIndicator, @NonNull TextView textSubHeader) {
    this.rootView = rootView;
    this.textHeader = textHeader;
    this.textRequiredIndicator = textRequiredIndicator;
    this.textSubHeader = textSubHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, so nothing is added to any container on this path.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated layout to parent, and the binding wraps parent rather
    // than the inflated view.
    inflater.inflate(R.layout.view_custom_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomEditTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // If text_header is found but text_required_indicator is not, id holds
    // R.id.text_required_indicator when the block breaks, and text_sub_header is never searched.
    missingId: {
      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_required_indicator;
      TextView textRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textRequiredIndicator == null) {
        break missingId;
      }

      id = R.id.text_sub_header;
      TextView textSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSubHeader == null) {
        break missingId;
      }

      // No cast, so this step cannot fail on the root's type.
      return new ViewCustomEditTextBinding(rootView, textHeader, textRequiredIndicator,
          textSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
