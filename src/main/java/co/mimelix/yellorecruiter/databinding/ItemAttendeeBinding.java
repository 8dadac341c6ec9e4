/*
 * Binds the item_attendee layout, whose LinearLayout root holds a single required UserItemView.
 * inflate feeds bind, which fails if that child is missing.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.list.item.UserItemView;

public final class ItemAttendeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserItemView layoutItemView;

  private ItemAttendeeBinding(@NonNull LinearLayout rootView,
      @NonNull UserItemView layoutItemView) {
    this.rootView = rootView;
    this.layoutItemView = layoutItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root. attachToParent adds it afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_attendee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendeeBinding bind(@NonNull View rootView) {
    // Holds the id being checked so the code after the labelled block can name it in the error.
    int id;
    missingId: {
      id = R.id.layout_item_view;
      // Searches the root's descendants for layout_item_view, and a null result breaks to the
      // error.
      UserItemView layoutItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported before a
      // wrong root type is.
      return new ItemAttendeeBinding((LinearLayout) rootView, layoutItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
