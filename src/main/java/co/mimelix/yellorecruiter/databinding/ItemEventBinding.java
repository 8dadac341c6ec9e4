/*
 * Binds item_event, a LinearLayout root holding an ImageView, an inner content LinearLayout and
 * TextViews for an event's name, time and location. inflate inflates without attaching and passes
 * the root to bind. bind looks up the five children by id and throws a NullPointerException naming
 * the first missing one. The root is exposed both through getRoot and through the public
 * itemEventRootLl field.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEvent;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by searching for it.
   */
  @NonNull
  public final LinearLayout itemEventRootLl;

  /**
   * Found by id among the root's descendants, so it is a different LinearLayout from the root.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView textEventLocation;

  @NonNull
  public final TextView textEventName;

  @NonNull
  public final TextView textEventTime;

  private ItemEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageEvent,
      @NonNull LinearLayout itemEventRootLl, @NonNull LinearLayout layoutContent,
      @NonNull TextView textEventLocation, @NonNull TextView textEventName,
      @NonNull TextView textEventTime) {
    this.rootView = rootView;
    this.imageEvent = imageEvent;
    this.itemEventRootLl = itemEventRootLl;
    this.layoutContent = layoutContent;
    this.textEventLocation = textEventLocation;
    this.textEventName = textEventName;
    this.textEventTime = textEventTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only contributes layout params. attachToParent true then
    // adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so the error path can name the absent view. image_event is
      // checked first, so its absence is reported even if later views are also missing.
      id = R.id.image_event;
      ImageView imageEvent = ViewBindings.findChildViewById(rootView, id);
      if (imageEvent == null) {
        break missingId;
      }

      // The root cast runs after image_event is found, so a non-LinearLayout root throws
      // ClassCastException only if the image lookup succeeds.
      LinearLayout itemEventRootLl = (LinearLayout) rootView;

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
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

      // Reuses the root for both rootView and itemEventRootLl, so changes through either field
      // affect the same view.
      return new ItemEventBinding((LinearLayout) rootView, imageEvent, itemEventRootLl,
          layoutContent, textEventLocation, textEventName, textEventTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
