/*
 * Binds the view_candidate_profile_header layout, rooted in a RelativeLayout, to a Switch and
 * three TextViews. Inflation and binding are split so a caller can either inflate fresh through
 * inflate or wrap an existing tree through bind. bind checks the four child IDs in a fixed order
 * and returns a holder only when every one resolves; otherwise it throws with the resource name of
 * the first one missing.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

@SuppressWarnings("ALL")
public final class ViewCandidateProfileHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout; it is the exact view bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch checkedInToggle;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  private ViewCandidateProfileHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch checkedInToggle, @NonNull TextView textEmail, @NonNull TextView textName,
      @NonNull TextView textPhone) {
    this.rootView = rootView;
    this.checkedInToggle = checkedInToggle;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the returned root unattached.
   */
  @NonNull
  public static ViewCandidateProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCandidateProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that adding to parent, when requested, happens exactly once
    // below.
    View root = inflater.inflate(R.layout.view_candidate_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCandidateProfileHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The lookups run in the order checked_in_toggle, text_email, text_name, text_phone; a missing
    // text_email stops the block before text_name and text_phone are searched.
    missingId: {
      id = R.id.checked_in_toggle;
      Switch checkedInToggle = ViewBindings.findChildViewById(rootView, id);
      if (checkedInToggle == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for a root of any other type.
      return new ViewCandidateProfileHeaderBinding((RelativeLayout) rootView, checkedInToggle,
          textEmail, textName, textPhone);
    }
    // id is only read on this path, after a break left it set to the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
