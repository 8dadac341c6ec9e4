/*
 * Holds the event information form views: name and location edit fields, plus select fields for
 * date, start time, end time, timezone and type. inflate builds
 * R.layout.fragment_create_event_information and passes the root to bind. bind finds the seven
 * children by id and builds the instance only when all are found, otherwise throwing with the name
 * of the first missing id. The root LinearLayout is stored twice, as rootView and as
 * layoutEventInformation.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.CustomEditText;
import co.mimelix.yellorecruiter.views.CustomSelectText;

/**
 * A view binding class for the fragment_create_event_information.xml layout file.
 */
public final class FragmentCreateEventInformationBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken in bind by casting the root rather than by an id lookup.
   */
  public final LinearLayout layoutEventInformation;

  public final CustomSelectText textEventDate;

  public final CustomSelectText textEventEndTime;

  public final CustomEditText textEventLocation;

  public final CustomEditText textEventName;

  public final CustomSelectText textEventStartTime;

  public final CustomSelectText textEventTimezone;

  public final CustomSelectText textEventType;

  private FragmentCreateEventInformationBinding(LinearLayout rootView,
      LinearLayout layoutEventInformation, CustomSelectText textEventDate,
      CustomSelectText textEventEndTime, CustomEditText textEventLocation,
      CustomEditText textEventName, CustomSelectText textEventStartTime,
      CustomSelectText textEventTimezone, CustomSelectText textEventType) {
    this.rootView = rootView;
    this.layoutEventInformation = layoutEventInformation;
    this.textEventDate = textEventDate;
    this.textEventEndTime = textEventEndTime;
    this.textEventLocation = textEventLocation;
    this.textEventName = textEventName;
    this.textEventStartTime = textEventStartTime;
    this.textEventTimezone = textEventTimezone;
    this.textEventType = textEventType;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateEventInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCreateEventInformationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root. The explicit addView below attaches
    // it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_event_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCreateEventInformationBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out with id still naming that view. A full pass returns
    // from inside the block, so the throw after it is reached only on a miss.
    missingId: {
      // No lookup runs for the root and id is not yet set, so this step can only fail with
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout layoutEventInformation = (LinearLayout) rootView;

      id = R.id.text_event_date;
      CustomSelectText textEventDate = ViewBindings.findChildViewById(rootView, id);
      if (textEventDate == null) {
        break missingId;
      }

      id = R.id.text_event_end_time;
      CustomSelectText textEventEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEventEndTime == null) {
        break missingId;
      }

      id = R.id.text_event_location;
      CustomEditText textEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (textEventLocation == null) {
        break missingId;
      }

      id = R.id.text_event_name;
      CustomEditText textEventName = ViewBindings.findChildViewById(rootView, id);
      if (textEventName == null) {
        break missingId;
      }

      id = R.id.text_event_start_time;
      CustomSelectText textEventStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textEventStartTime == null) {
        break missingId;
      }

      id = R.id.text_event_timezone;
      CustomSelectText textEventTimezone = ViewBindings.findChildViewById(rootView, id);
      if (textEventTimezone == null) {
        break missingId;
      }

      id = R.id.text_event_type;
      CustomSelectText textEventType = ViewBindings.findChildViewById(rootView, id);
      if (textEventType == null) {
        break missingId;
      }

      return new FragmentCreateEventInformationBinding((LinearLayout) rootView,
          layoutEventInformation, textEventDate, textEventEndTime, textEventLocation, textEventName,
          textEventStartTime, textEventTimezone, textEventType);
    }
    // For example, if only text_event_timezone is missing, the five lookups before it succeed, id
    // is left at R.id.text_event_timezone, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
