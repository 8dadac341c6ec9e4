/*
 * Binds the manual add candidate form layout, rooted at a LinearLayout. The layout holds four
 * CustomEditText fields, a consent view, the add button, a submit progress bar, the app bar and
 * the toolbar. inflate builds the view tree and hands it to bind. bind finds every required child
 * by ID and throws naming the first ID that is missing; only then does the private constructor
 * store them. Fields are final, so one binding always refers to the one tree it was bound to.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.CustomConsentView;
import co.mimelix.yellorecruiter.views.CustomEditText;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAddCandidateManualBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addCandidateAddButton;

  @NonNull
  public final CustomConsentView addCandidateCustomConsentView;

  /**
   * Each of the four CustomEditText fields has its own ID and lookup, so the field a view lands in
   * depends only on the ID it carries in the layout.
   */
  @NonNull
  public final CustomEditText addCandidateManualEmail;

  @NonNull
  public final CustomEditText addCandidateManualFirstName;

  @NonNull
  public final CustomEditText addCandidateManualLastName;

  @NonNull
  public final CustomEditText addCandidateManualPhoneNumber;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar progressBarSubmitCandidate;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Private; bind is its only caller and passes the root plus nine looked-up views, none of them
   * null.
   */
  private ActivityAddCandidateManualBinding(@NonNull LinearLayout rootView,
      @NonNull Button addCandidateAddButton,
      @NonNull CustomConsentView addCandidateCustomConsentView,
      @NonNull CustomEditText addCandidateManualEmail,
      @NonNull CustomEditText addCandidateManualFirstName,
      @NonNull CustomEditText addCandidateManualLastName,
      @NonNull CustomEditText addCandidateManualPhoneNumber, @NonNull AppBarLayout appBarLayout,
      @NonNull ProgressBar progressBarSubmitCandidate, @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.addCandidateAddButton = addCandidateAddButton;
    this.addCandidateCustomConsentView = addCandidateCustomConsentView;
    this.addCandidateManualEmail = addCandidateManualEmail;
    this.addCandidateManualFirstName = addCandidateManualFirstName;
    this.addCandidateManualLastName = addCandidateManualLastName;
    this.addCandidateManualPhoneNumber = addCandidateManualPhoneNumber;
    this.appBarLayout = appBarLayout;
    this.progressBarSubmitCandidate = progressBarSubmitCandidate;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout that bind received as its root, on every call.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes have no parent to be
   * resolved against.
   */
  @NonNull
  public static ActivityAddCandidateManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCandidateManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns this layout's root rather than parent;
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_candidate_manual, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCandidateManualBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a break leaves the failing ID in it. Example: if
    // add_candidate_manual_phone_number is missing, the five lookups before it succeed and the
    // exception names that ID. app_bar_layout, progressBar_submit_candidate and toolbar are then
    // never checked, so a gap among them shows only once the phone field is present.
    int id;
    missingId: {
      id = R.id.add_candidate_add_button;
      // A view that has this ID but is not a Button fails with ClassCastException at this
      // assignment rather than breaking out.
      Button addCandidateAddButton = ViewBindings.findChildViewById(rootView, id);
      if (addCandidateAddButton == null) {
        break missingId;
      }

      id = R.id.add_candidate_custom_consent_view;
      CustomConsentView addCandidateCustomConsentView = ViewBindings.findChildViewById(rootView, id);
      if (addCandidateCustomConsentView == null) {
        break missingId;
      }

      id = R.id.add_candidate_manual_email;
      CustomEditText addCandidateManualEmail = ViewBindings.findChildViewById(rootView, id);
      if (addCandidateManualEmail == null) {
        break missingId;
      }

      id = R.id.add_candidate_manual_first_name;
      CustomEditText addCandidateManualFirstName = ViewBindings.findChildViewById(rootView, id);
      if (addCandidateManualFirstName == null) {
        break missingId;
      }

      id = R.id.add_candidate_manual_last_name;
      CustomEditText addCandidateManualLastName = ViewBindings.findChildViewById(rootView, id);
      if (addCandidateManualLastName == null) {
        break missingId;
      }

      id = R.id.add_candidate_manual_phone_number;
      CustomEditText addCandidateManualPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (addCandidateManualPhoneNumber == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progressBar_submit_candidate;
      ProgressBar progressBarSubmitCandidate = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSubmitCandidate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout, after all nine
      // lookups have passed.
      return new ActivityAddCandidateManualBinding((LinearLayout) rootView, addCandidateAddButton,
          addCandidateCustomConsentView, addCandidateManualEmail, addCandidateManualFirstName,
          addCandidateManualLastName, addCandidateManualPhoneNumber, appBarLayout,
          progressBarSubmitCandidate, toolbar);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding outright, so no partly filled instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
