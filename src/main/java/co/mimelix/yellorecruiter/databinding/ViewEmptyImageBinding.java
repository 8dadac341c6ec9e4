/*
 * Binds two image views and a text view that the view_empty_image layout adds to a container
 * supplied by the caller. inflate puts the layout's content directly into parent and then binds
 * parent itself, so getRoot returns the caller's container, not a view this layout created. bind
 * can also be called on any view whose subtree already holds the three ids.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewEmptyImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final TextView textInitials;

  private ViewEmptyImageBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull ImageView imageDefault, @NonNull TextView textInitials) {
    this.rootView = rootView;
    this.image = image;
    this.imageDefault = imageDefault;
    this.textInitials = textInitials;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be inflated into an existing container. Without one, bind would have no
    // hierarchy to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the children are
    // already in parent's hierarchy when bind searches it.
    inflater.inflate(R.layout.view_empty_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmptyImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_default;
      ImageView imageDefault = ViewBindings.findChildViewById(rootView, id);
      if (imageDefault == null) {
        break missingId;
      }

      id = R.id.text_initials;
      TextView textInitials = ViewBindings.findChildViewById(rootView, id);
      if (textInitials == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as the root here.
      return new ViewEmptyImageBinding(rootView, image, imageDefault, textInitials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
