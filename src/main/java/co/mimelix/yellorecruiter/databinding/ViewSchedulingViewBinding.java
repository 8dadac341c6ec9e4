/*
 * Holds typed references to the four views of the scheduling layout, each found by ID under one
 * root view. inflate puts the layout's views straight into the given parent and then binds that
 * parent, so getRoot returns the caller's parent rather than a newly inflated view. bind looks up
 * the children in a fixed order and stops at the first one not found, reporting its resource name
 * in a NullPointerException. Only when all four are present does it build the binding.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.InterviewSessionHeader;

public final class ViewSchedulingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InterviewSessionHeader headerInterviewSession;

  @NonNull
  public final LinearLayout layoutLinkedSchedules;

  @NonNull
  public final TextView textOpenSlots;

  @NonNull
  public final TextView textTotalSlots;

  private ViewSchedulingViewBinding(@NonNull View rootView,
      @NonNull InterviewSessionHeader headerInterviewSession,
      @NonNull LinearLayout layoutLinkedSchedules, @NonNull TextView textOpenSlots,
      @NonNull TextView textTotalSlots) {
    this.rootView = rootView;
    this.headerInterviewSession = headerInterviewSession;
    this.layoutLinkedSchedules = layoutLinkedSchedules;
    this.textOpenSlots = textOpenSlots;
    this.textTotalSlots = textTotalSlots;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSchedulingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated into it and it becomes the root; a
    // null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the new views to parent, and its return value is not kept.
    // bind then searches all of parent's children, not only the views just added.
    inflater.inflate(R.layout.view_scheduling_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSchedulingViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that after a break it still holds the ID that was not
    // found. The code after this block runs only on that failure path.
    missingId: {
      id = R.id.header_interview_session;
      InterviewSessionHeader headerInterviewSession = ViewBindings.findChildViewById(rootView, id);
      if (headerInterviewSession == null) {
        break missingId;
      }

      id = R.id.layout_linked_schedules;
      LinearLayout layoutLinkedSchedules = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkedSchedules == null) {
        break missingId;
      }

      id = R.id.text_open_slots;
      TextView textOpenSlots = ViewBindings.findChildViewById(rootView, id);
      if (textOpenSlots == null) {
        break missingId;
      }

      id = R.id.text_total_slots;
      TextView textTotalSlots = ViewBindings.findChildViewById(rootView, id);
      if (textTotalSlots == null) {
        break missingId;
      }

      return new ViewSchedulingViewBinding(rootView, headerInterviewSession, layoutLinkedSchedules,
          textOpenSlots, textTotalSlots);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form, so a missing
    // text_open_slots view is reported by that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
