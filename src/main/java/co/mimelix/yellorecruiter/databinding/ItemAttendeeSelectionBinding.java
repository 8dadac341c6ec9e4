/*
 * Binds item_attendee_selection: a LinearLayout root with one required UserItemView. Callers use
 * inflate, or bind on an existing view, and get back an object whose getRoot returns that root.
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

public final class ItemAttendeeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserItemView viewUserItem;

  private ItemAttendeeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull UserItemView viewUserItem) {
    this.rootView = rootView;
    this.viewUserItem = viewUserItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendeeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendeeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the item root. Attaching is done below only when
    // asked for, and then parent cannot be null.
    View root = inflater.inflate(R.layout.item_attendee_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendeeSelectionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failing lookup leaves its id there for the
    // message.
    int id;
    missingId: {
      id = R.id.view_user_item;
      UserItemView viewUserItem = ViewBindings.findChildViewById(rootView, id);
      if (viewUserItem == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemAttendeeSelectionBinding((LinearLayout) rootView, viewUserItem);
    }
    // getResourceName gives the id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
