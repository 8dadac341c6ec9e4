/*
 * Wraps the bottomsheet_schedule_attendee layout, whose root is a BottomSheet, and gives typed
 * access to its bottom bar, its two confirmation CheckBoxes with their labels and warning icons,
 * and the RelativeLayout that holds the checkboxes. Both inflate overloads end in bind, which
 * searches the inflated tree for each required child id in turn. An instance is built through the
 * private constructor only after all eight searches succeed; otherwise bind throws, naming the
 * first id it could not find. Callers reach the whole sheet through getRoot.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BottomSheet;

public final class BottomsheetScheduleAttendeeBinding implements ViewBinding {
  /**
   * The inflated top view; bind passes the same object here and to bottomsheetAddAttendee.
   */
  @NonNull
  private final BottomSheet rootView;

  @NonNull
  public final BottomBar bottomBar;

  /**
   * Never searched by id: bind casts the root into this field, so it and getRoot() return one
   * object.
   */
  @NonNull
  public final BottomSheet bottomsheetAddAttendee;

  @NonNull
  public final CheckBox checkboxAddCandidateEmailConfirmation;

  @NonNull
  public final CheckBox checkboxAddCandidateTextConfirmation;

  @NonNull
  public final ImageView imageEmailWarning;

  @NonNull
  public final ImageView imageTextWarning;

  @NonNull
  public final RelativeLayout layoutCheckboxes;

  @NonNull
  public final TextView textAddCandidateEmailConfirmation;

  @NonNull
  public final TextView textAddCandidateTextConfirmation;

  /**
   * Private, so an instance only comes from bind, which has already checked that every argument
   * was found.
   */
  private BottomsheetScheduleAttendeeBinding(@NonNull BottomSheet rootView,
      @NonNull BottomBar bottomBar, @NonNull BottomSheet bottomsheetAddAttendee,
      @NonNull CheckBox checkboxAddCandidateEmailConfirmation,
      @NonNull CheckBox checkboxAddCandidateTextConfirmation,
      @NonNull ImageView imageEmailWarning, @NonNull ImageView imageTextWarning,
      @NonNull RelativeLayout layoutCheckboxes,
      @NonNull TextView textAddCandidateEmailConfirmation,
      @NonNull TextView textAddCandidateTextConfirmation) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomsheetAddAttendee = bottomsheetAddAttendee;
    this.checkboxAddCandidateEmailConfirmation = checkboxAddCandidateEmailConfirmation;
    this.checkboxAddCandidateTextConfirmation = checkboxAddCandidateTextConfirmation;
    this.imageEmailWarning = imageEmailWarning;
    this.imageTextWarning = imageTextWarning;
    this.layoutCheckboxes = layoutCheckboxes;
    this.textAddCandidateEmailConfirmation = textAddCandidateEmailConfirmation;
    this.textAddCandidateTextConfirmation = textAddCandidateTextConfirmation;
  }

  @Override
  @NonNull
  public BottomSheet getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root receives no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static BottomsheetScheduleAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetScheduleAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only supplies layout params for the root; when
    // attachToParent is true the root is added afterwards with addView, which means parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_schedule_attendee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetScheduleAttendeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Falling out of this block by break skips the constructor and jumps to the error path, while
    // id keeps the value of the failed lookup.
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a layout whose top view is not a BottomSheet
      // fails here with a ClassCastException instead of the missing-view message.
      BottomSheet bottomsheetAddAttendee = (BottomSheet) rootView;

      id = R.id.checkbox_add_candidate_email_confirmation;
      CheckBox checkboxAddCandidateEmailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAddCandidateEmailConfirmation == null) {
        break missingId;
      }

      id = R.id.checkbox_add_candidate_text_confirmation;
      CheckBox checkboxAddCandidateTextConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAddCandidateTextConfirmation == null) {
        break missingId;
      }

      id = R.id.image_email_warning;
      ImageView imageEmailWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageEmailWarning == null) {
        break missingId;
      }

      id = R.id.image_text_warning;
      ImageView imageTextWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageTextWarning == null) {
        break missingId;
      }

      id = R.id.layout_checkboxes;
      RelativeLayout layoutCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckboxes == null) {
        break missingId;
      }

      id = R.id.text_add_candidate_email_confirmation;
      TextView textAddCandidateEmailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (textAddCandidateEmailConfirmation == null) {
        break missingId;
      }

      id = R.id.text_add_candidate_text_confirmation;
      TextView textAddCandidateTextConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (textAddCandidateTextConfirmation == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the root is cast a second time for
      // the rootView field.
      return new BottomsheetScheduleAttendeeBinding((BottomSheet) rootView, bottomBar,
          bottomsheetAddAttendee, checkboxAddCandidateEmailConfirmation,
          checkboxAddCandidateTextConfirmation, imageEmailWarning, imageTextWarning,
          layoutCheckboxes, textAddCandidateEmailConfirmation,
          textAddCandidateTextConfirmation);
    }
    // The lookups run in a fixed order and stop at the first gap, so if both the bar and a
    // checkbox are absent only bottom_bar is named; the name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
