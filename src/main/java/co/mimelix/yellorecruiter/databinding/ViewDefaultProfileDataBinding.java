/*
 * Binds the view_default_profile_data layout, rooted in a LinearLayout, to one LinearLayout
 * container and four QuestionView children. The inflate overloads build the tree and pass its root
 * to bind. bind looks up the five IDs in a fixed order and returns a holder only when all of them
 * resolve. When one does not, it throws a NullPointerException whose message carries the full
 * resource name of that first missing ID. The holder's fields are final, so a new tree needs a new
 * binding.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.QuestionView;

@SuppressWarnings("ALL")
public final class ViewDefaultProfileDataBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, unlike the four QuestionView fields that follow.
   */
  @NonNull
  public final LinearLayout layoutCustomProfileQuestionFields;

  /**
   * Each of the four QuestionView fields must exist under its own ID; bind treats none of them as
   * optional.
   */
  @NonNull
  public final QuestionView viewProfileQuestionEmailAddress;

  @NonNull
  public final QuestionView viewProfileQuestionFirstName;

  @NonNull
  public final QuestionView viewProfileQuestionLastName;

  @NonNull
  public final QuestionView viewProfileQuestionPhoneNumber;

  private ViewDefaultProfileDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCustomProfileQuestionFields,
      @NonNull QuestionView viewProfileQuestionEmailAddress,
      @NonNull QuestionView viewProfileQuestionFirstName,
      @NonNull QuestionView viewProfileQuestionLastName,
      @NonNull QuestionView viewProfileQuestionPhoneNumber) {
    this.rootView = rootView;
    this.layoutCustomProfileQuestionFields = layoutCustomProfileQuestionFields;
    this.viewProfileQuestionEmailAddress = viewProfileQuestionEmailAddress;
    this.viewProfileQuestionFirstName = viewProfileQuestionFirstName;
    this.viewProfileQuestionLastName = viewProfileQuestionLastName;
    this.viewProfileQuestionPhoneNumber = viewProfileQuestionPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is returned unattached.
   */
  @NonNull
  public static ViewDefaultProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so adding happens at most once,
    // in the branch below.
    View root = inflater.inflate(R.layout.view_default_profile_data, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultProfileDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookup order is layout_custom_profile_question_fields, then email address, first name, last
    // name and phone number; a missing first_name view stops the block before last_name and
    // phone_number are searched.
    missingId: {
      id = R.id.layout_custom_profile_question_fields;
      // The generic lookup result is cast on assignment, so a view of the wrong class under this
      // ID throws ClassCastException instead of reaching the missing-view message.
      LinearLayout layoutCustomProfileQuestionFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomProfileQuestionFields == null) {
        break missingId;
      }

      id = R.id.view_profile_question_email_address;
      QuestionView viewProfileQuestionEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileQuestionEmailAddress == null) {
        break missingId;
      }

      id = R.id.view_profile_question_first_name;
      QuestionView viewProfileQuestionFirstName = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileQuestionFirstName == null) {
        break missingId;
      }

      id = R.id.view_profile_question_last_name;
      QuestionView viewProfileQuestionLastName = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileQuestionLastName == null) {
        break missingId;
      }

      id = R.id.view_profile_question_phone_number;
      QuestionView viewProfileQuestionPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileQuestionPhoneNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewDefaultProfileDataBinding((LinearLayout) rootView,
          layoutCustomProfileQuestionFields, viewProfileQuestionEmailAddress,
          viewProfileQuestionFirstName, viewProfileQuestionLastName,
          viewProfileQuestionPhoneNumber);
    }
    // id here is the ID whose lookup returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
