/*
 * Binds three text views that the view_interview_session_header layout adds into a container
 * supplied by the caller. inflate merges the layout into parent and binds parent itself, so
 * getRoot returns the caller's container. bind checks the three ids in order and throws
 * NullPointerException, naming the first missing one, rather than returning a partial binding.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewInterviewSessionHeaderBinding implements ViewBinding {
  /**
   * Holds the caller's container, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  /**
   * Private, so bind is the only way to build an instance, and only after all three lookups
   * succeed.
   */
  private ViewInterviewSessionHeaderBinding(@NonNull View rootView,
      @NonNull TextView textLocation, @NonNull TextView textName, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.textLocation = textLocation;
    this.textName = textName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterviewSessionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent, since the layout is merged into it and parent then serves as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_interview_session_header, parent);
    // Passes parent to bind because the inflate call above has attached the three text views
    // beneath it.
    return bind(parent);
  }

  @NonNull
  public static ViewInterviewSessionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_location;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Reached only when all three views resolve. For example, with text_name absent, control
      // leaves after text_location succeeds, and text_time is never looked up.
      return new ViewInterviewSessionHeaderBinding(rootView, textLocation, textName, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
