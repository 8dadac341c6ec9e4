/*
 * Binds the two alternative containers of view_agenda_item_details: a FrameLayout for an item and
 * a LinearLayout for the empty state. The layout is inflated into a required parent, and bind then
 * runs on that parent, so the parent serves as the root. Both children must exist, or bind throws
 * with the missing id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewAgendaItemDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout layoutAgendaItem;

  @NonNull
  public final LinearLayout layoutAgendaItemEmpty;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ViewAgendaItemDetailsBinding(@NonNull View rootView,
      @NonNull FrameLayout layoutAgendaItem, @NonNull LinearLayout layoutAgendaItemEmpty) {
    this.rootView = rootView;
    this.layoutAgendaItem = layoutAgendaItem;
    this.layoutAgendaItemEmpty = layoutAgendaItemEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgendaItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because @NonNull does not stop a null at run time; it fails before
    // inflation, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_agenda_item_details, parent);
    // The parent becomes the binding root, because inflate attached the layout's content to it.
    return bind(parent);
  }

  @NonNull
  public static ViewAgendaItemDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if layout_agenda_item is found but layout_agenda_item_empty is not, the break
    // leaves id at layout_agenda_item_empty, and the message names it.
    missingId: {
      id = R.id.layout_agenda_item;
      FrameLayout layoutAgendaItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgendaItem == null) {
        break missingId;
      }

      id = R.id.layout_agenda_item_empty;
      LinearLayout layoutAgendaItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgendaItemEmpty == null) {
        break missingId;
      }

      return new ViewAgendaItemDetailsBinding(rootView, layoutAgendaItem, layoutAgendaItemEmpty);
    }
    // Only reached through a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
