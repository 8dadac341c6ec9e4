/*
 * Wraps the item_simple_user layout, a LinearLayout root holding an EmptyImageView and a TextView.
 * Each inflate overload builds the layout unattached and optionally adds it to the parent, then
 * passes the root to bind. bind finds both children by ID and fails with a NullPointerException
 * naming the first missing one.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.EmptyImageView;

public final class ItemSimpleUserBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EmptyImageView imageUser;

  public final TextView textUserName;

  private ItemSimpleUserBinding(LinearLayout rootView, EmptyImageView imageUser,
      TextView textUserName) {
    this.rootView = rootView;
    this.imageUser = imageUser;
    this.textUserName = textUserName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSimpleUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSimpleUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only when the layout is inflated; the view is added to it below, and only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.item_simple_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSimpleUserBinding bind(View rootView) {
    int id;
    // image_user is checked before text_user_name, so if both are missing only image_user is
    // reported.
    missingId: {
      id = R.id.image_user;
      EmptyImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSimpleUserBinding((LinearLayout) rootView, imageUser, textUserName);
    }
    // Looks up the name of the ID that failed so that the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
