/*
 * Binds item_calendar_items_date, a LinearLayout root holding one required TextView. Both a
 * freshly inflated tree and an existing one go through bind. bind throws if that child is absent
 * and otherwise returns a binding whose getRoot is the root.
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

public final class ItemCalendarItemsDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and never null after a successful bind.
   */
  @NonNull
  public final TextView textDateCalendarItem;

  private ItemCalendarItemsDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDateCalendarItem) {
    this.rootView = rootView;
    this.textDateCalendarItem = textDateCalendarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarItemsDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarItemsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root comes back. attachToParent true adds it to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_calendar_items_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarItemsDateBinding bind(@NonNull View rootView) {
    // Left set to the id under lookup so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.text_date_calendar_item;
      // Null when no descendant has this id, which leads to the NullPointerException below.
      TextView textDateCalendarItem = ViewBindings.findChildViewById(rootView, id);
      if (textDateCalendarItem == null) {
        break missingId;
      }

      return new ItemCalendarItemsDateBinding((LinearLayout) rootView, textDateCalendarItem);
    }
    // Looks up the id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
