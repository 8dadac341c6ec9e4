/*
 * Binds the session-details banner layout: a LinearLayout root holding a schedule-type text and a
 * session-name text. inflate creates the root, optionally adds it to a parent, and passes it to
 * bind. bind checks both text views in order and throws naming the first one missing; the
 * header-text layout is not looked up because it is the root itself.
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

public final class ViewSessionDetailsBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHeaderText;

  @NonNull
  public final TextView textScheduleType;

  @NonNull
  public final TextView textSessionName;

  private ViewSessionDetailsBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHeaderText, @NonNull TextView textScheduleType,
      @NonNull TextView textSessionName) {
    this.rootView = rootView;
    this.layoutHeaderText = layoutHeaderText;
    this.textScheduleType = textScheduleType;
    this.textSessionName = textSessionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionDetailsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSessionDetailsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_session_details_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSessionDetailsBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutHeaderText is the root view itself, so it and getRoot() refer to the same
      // LinearLayout. The cast throws ClassCastException if the root is not a LinearLayout, and no
      // ID can fail at this step.
      LinearLayout layoutHeaderText = (LinearLayout) rootView;

      // From here id tracks the lookup in progress, so the message below names the text view that
      // is missing.
      id = R.id.text_schedule_type;
      TextView textScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (textScheduleType == null) {
        break missingId;
      }

      id = R.id.text_session_name;
      TextView textSessionName = ViewBindings.findChildViewById(rootView, id);
      if (textSessionName == null) {
        break missingId;
      }

      return new ViewSessionDetailsBannerBinding((LinearLayout) rootView, layoutHeaderText,
          textScheduleType, textSessionName);
    }
    // Reached only by a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
