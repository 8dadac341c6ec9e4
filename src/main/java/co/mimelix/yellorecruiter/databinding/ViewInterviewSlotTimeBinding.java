/*
 * Holds typed references to the eleven views of the interview slot time layout so callers can use
 * them without their own lookups. inflate adds the layout's views straight into a parent the
 * caller supplies, then passes that parent to bind. bind finds each child by its resource ID in a
 * fixed order and gives them all to the private constructor. The fields are final and set only
 * there, so each keeps the same view object for the life of the binding. If any ID is absent, bind
 * throws rather than returning a partial binding.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.EmptyImageView;

public final class ViewInterviewSlotTimeBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EmptyImageView imageCandidate;

  @NonNull
  public final ImageView imageDecoration;

  @NonNull
  public final EmptyImageView imageStaff;

  @NonNull
  public final LinearLayout layoutCandidate;

  @NonNull
  public final LinearLayout layoutStaff;

  @NonNull
  public final TextView textBreak;

  @NonNull
  public final TextView textCandidateNone;

  @NonNull
  public final TextView textCandidateOpen;

  @NonNull
  public final TextView textSlotTime;

  @NonNull
  public final TextView textStaffNone;

  @NonNull
  public final TextView textStaffOpen;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches it only after every
   * lookup has returned non-null.
   */
  private ViewInterviewSlotTimeBinding(@NonNull View rootView,
      @NonNull EmptyImageView imageCandidate, @NonNull ImageView imageDecoration,
      @NonNull EmptyImageView imageStaff, @NonNull LinearLayout layoutCandidate,
      @NonNull LinearLayout layoutStaff, @NonNull TextView textBreak,
      @NonNull TextView textCandidateNone, @NonNull TextView textCandidateOpen,
      @NonNull TextView textSlotTime, @NonNull TextView textStaffNone,
      @NonNull TextView textStaffOpen) {
    this.rootView = rootView;
    this.imageCandidate = imageCandidate;
    this.imageDecoration = imageDecoration;
    this.imageStaff = imageStaff;
    this.layoutCandidate = layoutCandidate;
    this.layoutStaff = layoutStaff;
    this.textBreak = textBreak;
    this.textCandidateNone = textCandidateNone;
    this.textCandidateOpen = textCandidateOpen;
    this.textSlotTime = textSlotTime;
    this.textStaffNone = textStaffNone;
    this.textStaffOpen = textStaffOpen;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterviewSlotTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; its return value is dropped
    // because bind searches parent itself.
    inflater.inflate(R.layout.view_interview_slot_time, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInterviewSlotTimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first lookup that returns null, which skips the
    // constructor and falls through to the throw below.
    missingId: {
      // The ID is stored in id before each lookup, so after a break id names the view that was
      // missing; for example, if image_candidate is found but image_decoration is not, id holds
      // R.id.image_decoration at the throw.
      id = R.id.image_candidate;
      // The result is cast to the declared type at assignment, so a view with this ID but a
      // different class fails with ClassCastException rather than a null.
      EmptyImageView imageCandidate = ViewBindings.findChildViewById(rootView, id);
      if (imageCandidate == null) {
        break missingId;
      }

      id = R.id.image_decoration;
      ImageView imageDecoration = ViewBindings.findChildViewById(rootView, id);
      if (imageDecoration == null) {
        break missingId;
      }

      id = R.id.image_staff;
      EmptyImageView imageStaff = ViewBindings.findChildViewById(rootView, id);
      if (imageStaff == null) {
        break missingId;
      }

      id = R.id.layout_candidate;
      LinearLayout layoutCandidate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCandidate == null) {
        break missingId;
      }

      id = R.id.layout_staff;
      LinearLayout layoutStaff = ViewBindings.findChildViewById(rootView, id);
      if (layoutStaff == null) {
        break missingId;
      }

      id = R.id.text_break;
      TextView textBreak = ViewBindings.findChildViewById(rootView, id);
      if (textBreak == null) {
        break missingId;
      }

      id = R.id.text_candidate_none;
      TextView textCandidateNone = ViewBindings.findChildViewById(rootView, id);
      if (textCandidateNone == null) {
        break missingId;
      }

      id = R.id.text_candidate_open;
      TextView textCandidateOpen = ViewBindings.findChildViewById(rootView, id);
      if (textCandidateOpen == null) {
        break missingId;
      }

      id = R.id.text_slot_time;
      TextView textSlotTime = ViewBindings.findChildViewById(rootView, id);
      if (textSlotTime == null) {
        break missingId;
      }

      id = R.id.text_staff_none;
      TextView textStaffNone = ViewBindings.findChildViewById(rootView, id);
      if (textStaffNone == null) {
        break missingId;
      }

      id = R.id.text_staff_open;
      TextView textStaffOpen = ViewBindings.findChildViewById(rootView, id);
      if (textStaffOpen == null) {
        break missingId;
      }

      return new ViewInterviewSlotTimeBinding(rootView, imageCandidate, imageDecoration, imageStaff,
          layoutCandidate, layoutStaff, textBreak, textCandidateNone, textCandidateOpen,
          textSlotTime, textStaffNone, textStaffOpen);
    }
    // Turns the numeric ID into its resource name for the message; only the first missing view in
    // lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
