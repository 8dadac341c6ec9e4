/*
 * Holds direct references to the views of the activity_calendar_items layout, whose root is a
 * LinearLayout. One of the fields is a nested binding for an included date layout rather than a
 * plain view. bind finds each required child in order and creates the nested binding on the way.
 * It stops at the first missing id with a NullPointerException that names that id. The inflate
 * overloads only build the tree and then delegate to bind.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityCalendarItemsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutContentCalendarItems;

  /**
   * A holder for an included layout. Its own child views are reached through this object's fields,
   * not through findViewById on this class.
   */
  @NonNull
  public final ItemCalendarItemsDateBinding layoutDateCalendarItem;

  @NonNull
  public final FrameLayout layoutLoadingUserCalendar;

  @NonNull
  public final TextView textEventName;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityCalendarItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutContentCalendarItems,
      @NonNull ItemCalendarItemsDateBinding layoutDateCalendarItem,
      @NonNull FrameLayout layoutLoadingUserCalendar, @NonNull TextView textEventName,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.layoutContentCalendarItems = layoutContentCalendarItems;
    this.layoutDateCalendarItem = layoutDateCalendarItem;
    this.layoutLoadingUserCalendar = layoutLoadingUserCalendar;
    this.textEventName = textEventName;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned. Attaching happens manually, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_calendar_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first id not found.
    missingId: {
      id = R.id.layout_content_calendar_items;
      RelativeLayout layoutContentCalendarItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentCalendarItems == null) {
        break missingId;
      }

      id = R.id.layout_date_calendar_item;
      // Fetched as a plain View because only its presence is checked here. Its concrete type is
      // left to the nested bind call.
      View layoutDateCalendarItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateCalendarItem == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own required children. If one is missing,
      // that call throws before the remaining lookups below run, so its error, not this method's,
      // is what surfaces.
      ItemCalendarItemsDateBinding binding_layoutDateCalendarItem = ItemCalendarItemsDateBinding.bind(layoutDateCalendarItem);

      id = R.id.layout_loading_user_calendar;
      FrameLayout layoutLoadingUserCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingUserCalendar == null) {
        break missingId;
      }

      id = R.id.text_event_name;
      TextView textEventName = ViewBindings.findChildViewById(rootView, id);
      if (textEventName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCalendarItemsBinding((LinearLayout) rootView, layoutContentCalendarItems,
          binding_layoutDateCalendarItem, layoutLoadingUserCalendar, textEventName, toolbar);
    }
    // Turns the stored id into its resource name, such as one ending in id/text_event_name, so the
    // message names the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
