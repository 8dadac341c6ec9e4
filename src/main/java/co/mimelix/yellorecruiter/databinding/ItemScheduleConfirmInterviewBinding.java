/*
 * Binds a LinearLayout holding a custom InterviewSessionHeader, an inner LinearLayout and four
 * text views, all found by id. bind checks them in a fixed order and throws naming the first
 * missing id, while the root itself is exposed twice, through getRoot() and as
 * layoutScheduleConfirmInterview. inflate builds the layout and goes through bind, so both entry
 * points apply the same checks.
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
import co.mimelix.yellorecruiter.views.InterviewSessionHeader;

/**
 * Class that binds and holds references to take the place of findViewById
 */
public final class ItemScheduleConfirmInterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InterviewSessionHeader headerInterviewSession;

  @NonNull
  public final LinearLayout layoutInterviewers;

  /**
   * Same object as rootView: bind assigns the root here instead of looking it up, so both
   * references touch one view.
   */
  @NonNull
  public final LinearLayout layoutScheduleConfirmInterview;

  @NonNull
  public final TextView textEmptyInterviewers;

  @NonNull
  public final TextView textLinkedInterviews;

  @NonNull
  public final TextView textScheduleSlotTime;

  @NonNull
  public final TextView textStaffInterviewers;

  private ItemScheduleConfirmInterviewBinding(@NonNull LinearLayout rootView,
      @NonNull InterviewSessionHeader headerInterviewSession,
      @NonNull LinearLayout layoutInterviewers,
      @NonNull LinearLayout layoutScheduleConfirmInterview,
      @NonNull TextView textEmptyInterviewers, @NonNull TextView textLinkedInterviews,
      @NonNull TextView textScheduleSlotTime, @NonNull TextView textStaffInterviewers) {
    this.rootView = rootView;
    this.headerInterviewSession = headerInterviewSession;
    this.layoutInterviewers = layoutInterviewers;
    this.layoutScheduleConfirmInterview = layoutScheduleConfirmInterview;
    this.textEmptyInterviewers = textEmptyInterviewers;
    this.textLinkedInterviews = textLinkedInterviews;
    this.textScheduleSlotTime = textScheduleSlotTime;
    this.textStaffInterviewers = textStaffInterviewers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleConfirmInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleConfirmInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; with attachToParent true the view
    // is added here and a null parent throws.
    View root = inflater.inflate(R.layout.item_schedule_confirm_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleConfirmInterviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.header_interview_session;
      // findChildViewById is generic, so the cast to InterviewSessionHeader happens at this
      // assignment; a view with this id of another type fails with ClassCastException rather than
      // a null.
      InterviewSessionHeader headerInterviewSession = ViewBindings.findChildViewById(rootView, id);
      if (headerInterviewSession == null) {
        break missingId;
      }

      id = R.id.layout_interviewers;
      LinearLayout layoutInterviewers = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterviewers == null) {
        break missingId;
      }

      // No id is assigned for this step, so it is never the cause of a break; a root that is not a
      // LinearLayout throws ClassCastException here, before the remaining ids are checked.
      LinearLayout layoutScheduleConfirmInterview = (LinearLayout) rootView;

      id = R.id.text_empty_interviewers;
      TextView textEmptyInterviewers = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyInterviewers == null) {
        break missingId;
      }

      id = R.id.text_linked_interviews;
      TextView textLinkedInterviews = ViewBindings.findChildViewById(rootView, id);
      if (textLinkedInterviews == null) {
        break missingId;
      }

      id = R.id.text_schedule_slot_time;
      TextView textScheduleSlotTime = ViewBindings.findChildViewById(rootView, id);
      if (textScheduleSlotTime == null) {
        break missingId;
      }

      id = R.id.text_staff_interviewers;
      TextView textStaffInterviewers = ViewBindings.findChildViewById(rootView, id);
      if (textStaffInterviewers == null) {
        break missingId;
      }

      // The same cast already passed at the earlier assignment, so it cannot fail here.
      return new ItemScheduleConfirmInterviewBinding((LinearLayout) rootView,
          headerInterviewSession, layoutInterviewers, layoutScheduleConfirmInterview,
          textEmptyInterviewers, textLinkedInterviews, textScheduleSlotTime,
          textStaffInterviewers);
    }
    // id holds the last id tried, which is the one that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
