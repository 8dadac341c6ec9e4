/*
 * Wraps the bottomsheet_schedule_candidate layout, a BottomSheet root that holds a bottom bar, the
 * email and text confirmation CheckBoxes, and a border view. The inflate overloads lead to bind,
 * which finds the four children by id, in a fixed order. The private constructor receives them
 * only once every lookup has succeeded. A missing child makes bind throw, naming the resource name
 * of the first id that was not found.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BottomSheet;

public final class BottomsheetScheduleCandidateBinding implements ViewBinding {
  @NonNull
  private final BottomSheet rootView;

  @NonNull
  public final BottomBar bottomBar;

  /**
   * Filled from the root itself, not from an id lookup, so it refers to the same object as
   * getRoot().
   */
  @NonNull
  public final BottomSheet bottomsheetAddCandidate;

  @NonNull
  public final CheckBox checkboxAddCandidateEmailConfirmation;

  @NonNull
  public final CheckBox checkboxAddCandidateTextConfirmation;

  @NonNull
  public final View viewBorderAddCandidate;

  private BottomsheetScheduleCandidateBinding(@NonNull BottomSheet rootView,
      @NonNull BottomBar bottomBar, @NonNull BottomSheet bottomsheetAddCandidate,
      @NonNull CheckBox checkboxAddCandidateEmailConfirmation,
      @NonNull CheckBox checkboxAddCandidateTextConfirmation,
      @NonNull View viewBorderAddCandidate) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomsheetAddCandidate = bottomsheetAddCandidate;
    this.checkboxAddCandidateEmailConfirmation = checkboxAddCandidateEmailConfirmation;
    this.checkboxAddCandidateTextConfirmation = checkboxAddCandidateTextConfirmation;
    this.viewBorderAddCandidate = viewBorderAddCandidate;
  }

  @Override
  @NonNull
  public BottomSheet getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetScheduleCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetScheduleCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root because attaching is done separately
    // with addView; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_schedule_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetScheduleCandidateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // A root that is not a BottomSheet throws a ClassCastException at this cast, before the
      // remaining children are searched.
      BottomSheet bottomsheetAddCandidate = (BottomSheet) rootView;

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

      id = R.id.view_border_add_candidate;
      // Typed as a plain View, so whatever widget carries this id in the layout satisfies the
      // lookup.
      View viewBorderAddCandidate = ViewBindings.findChildViewById(rootView, id);
      if (viewBorderAddCandidate == null) {
        break missingId;
      }

      return new BottomsheetScheduleCandidateBinding((BottomSheet) rootView, bottomBar,
          bottomsheetAddCandidate, checkboxAddCandidateEmailConfirmation,
          checkboxAddCandidateTextConfirmation, viewBorderAddCandidate);
    }
    // id still holds the failed lookup, so a missing border view yields a message ending in
    // :id/view_border_add_candidate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
