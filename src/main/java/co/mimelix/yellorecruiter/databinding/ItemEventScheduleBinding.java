/*
 * Binds item_event_schedule, a RelativeLayout root holding an ImageView, a TextView and a
 * SchedulingView, to typed fields. inflate inflates the layout unattached and passes it to bind.
 * bind searches for the three children in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id not found. getRoot returns the RelativeLayout.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.SchedulingView;

public final class ItemEventScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView eventScheduleTypeImage;

  @NonNull
  public final TextView eventScheduleTypeText;

  /**
   * Typed as SchedulingView, so the view found under view_scheduling must be that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final SchedulingView viewScheduling;

  private ItemEventScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView eventScheduleTypeImage, @NonNull TextView eventScheduleTypeText,
      @NonNull SchedulingView viewScheduling) {
    this.rootView = rootView;
    this.eventScheduleTypeImage = eventScheduleTypeImage;
    this.eventScheduleTypeText = eventScheduleTypeText;
    this.viewScheduling = viewScheduling;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. With attachToParent true, addView
    // attaches the result and parent must be non-null.
    View root = inflater.inflate(R.layout.item_event_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventScheduleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so on break it names the missing view. For example, if
    // the type image and text exist but view_scheduling does not, the message carries
    // view_scheduling's resource name.
    missingId: {
      id = R.id.event_schedule_type_image;
      ImageView eventScheduleTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (eventScheduleTypeImage == null) {
        break missingId;
      }

      id = R.id.event_schedule_type_text;
      TextView eventScheduleTypeText = ViewBindings.findChildViewById(rootView, id);
      if (eventScheduleTypeText == null) {
        break missingId;
      }

      id = R.id.view_scheduling;
      // The typed assignment means a view of another class under this id throws ClassCastException
      // rather than taking the missing-id path.
      SchedulingView viewScheduling = ViewBindings.findChildViewById(rootView, id);
      if (viewScheduling == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, and throws ClassCastException if
      // it is not a RelativeLayout.
      return new ItemEventScheduleBinding((RelativeLayout) rootView, eventScheduleTypeImage,
          eventScheduleTypeText, viewScheduling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
