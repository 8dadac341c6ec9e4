/*
 * Binds the activity_schedule_details layout: a frame layout, a header row with two text views,
 * and a toolbar, under a LinearLayout root. Both inflate overloads funnel into bind, which
 * resolves the five children in order, throws on the first one missing, and otherwise constructs
 * the binding.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityScheduleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textScheduleType;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private ActivityScheduleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull LinearLayout layoutHeader,
      @NonNull TextView textName, @NonNull TextView textScheduleType,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.layoutHeader = layoutHeader;
    this.textName = textName;
    this.textScheduleType = textScheduleType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are ignored and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params from it without attaching; the explicit
    // addView then attaches only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_schedule_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup searches below the root only, and a null result breaks out with id naming the
      // missing view.
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_schedule_type;
      TextView textScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (textScheduleType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different outermost element fails
      // here with ClassCastException.
      return new ActivityScheduleDetailsBinding((LinearLayout) rootView, framelayout, layoutHeader,
          textName, textScheduleType, toolbar);
    }
    // Example: a tree lacking text_schedule_type but holding the earlier three views leaves id at
    // R.id.text_schedule_type, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
