/*
 * Binds item_calendar_event: a LinearLayout root with seven required descendants, among them
 * border, typed as a plain View, and two RelativeLayout containers. Both inflate overloads lead
 * into bind, which looks up each id in a fixed order. On success it hands all the views to the
 * private constructor, which stores them in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemCalendarEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class for this id.
   */
  @NonNull
  public final View border;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView textEventLocation;

  @NonNull
  public final TextView textEventName;

  @NonNull
  public final TextView textEventTime;

  @NonNull
  public final TextView textSessionCount;

  @NonNull
  public final RelativeLayout viewSessionCount;

  /**
   * Reached only from bind, after all seven lookups have returned non-null.
   */
  private ItemCalendarEventBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull RelativeLayout layoutContent, @NonNull TextView textEventLocation,
      @NonNull TextView textEventName, @NonNull TextView textEventTime,
      @NonNull TextView textSessionCount, @NonNull RelativeLayout viewSessionCount) {
    this.rootView = rootView;
    this.border = border;
    this.layoutContent = layoutContent;
    this.textEventLocation = textEventLocation;
    this.textEventName = textEventName;
    this.textEventTime = textEventTime;
    this.textSessionCount = textSessionCount;
    this.viewSessionCount = viewSessionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, which leaves the root without layout parameters from a
    // container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the result the item root rather than the parent. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarEventBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error below.
    int id;
    // Checks stop at the first gap: if text_event_name and view_session_count are both missing,
    // text_event_name is reported.
    missingId: {
      id = R.id.border;
      // No type check is made beyond View, so any view with the id border passes.
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text_event_location;
      TextView textEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (textEventLocation == null) {
        break missingId;
      }

      id = R.id.text_event_name;
      TextView textEventName = ViewBindings.findChildViewById(rootView, id);
      if (textEventName == null) {
        break missingId;
      }

      id = R.id.text_event_time;
      TextView textEventTime = ViewBindings.findChildViewById(rootView, id);
      if (textEventTime == null) {
        break missingId;
      }

      id = R.id.text_session_count;
      TextView textSessionCount = ViewBindings.findChildViewById(rootView, id);
      if (textSessionCount == null) {
        break missingId;
      }

      id = R.id.view_session_count;
      RelativeLayout viewSessionCount = ViewBindings.findChildViewById(rootView, id);
      if (viewSessionCount == null) {
        break missingId;
      }

      // The root cast comes last, so missing children are reported before a root of the wrong
      // type.
      return new ItemCalendarEventBinding((LinearLayout) rootView, border, layoutContent,
          textEventLocation, textEventName, textEventTime, textSessionCount, viewSessionCount);
    }
    // The message carries the full resource name of the id that failed, looked up through the
    // root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
