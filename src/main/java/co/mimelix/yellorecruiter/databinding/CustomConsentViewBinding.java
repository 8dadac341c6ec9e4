/*
 * Wraps the custom_consent_view layout: a ConstraintLayout holding a consent CheckBox and four
 * TextViews for a title, a required-star marker, and primary and secondary checkbox text. The
 * inflate overloads lead to bind, which finds the five children by id in a fixed order. The
 * private constructor receives them only after every lookup has succeeded. A missing child makes
 * bind throw, naming the first id it failed to find, so the binding's fields always point to real
 * views.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class CustomConsentViewBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox customConsentViewCheckbox;

  @NonNull
  public final TextView customConsentViewCheckboxPrimaryText;

  @NonNull
  public final TextView customConsentViewCheckboxSecondaryText;

  /**
   * A separate TextView, so the required marker can be shown or hidden independently of the title
   * text.
   */
  @NonNull
  public final TextView customConsentViewRequiredStar;

  @NonNull
  public final TextView customConsentViewTitle;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private CustomConsentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox customConsentViewCheckbox,
      @NonNull TextView customConsentViewCheckboxPrimaryText,
      @NonNull TextView customConsentViewCheckboxSecondaryText,
      @NonNull TextView customConsentViewRequiredStar, @NonNull TextView customConsentViewTitle) {
    this.rootView = rootView;
    this.customConsentViewCheckbox = customConsentViewCheckbox;
    this.customConsentViewCheckboxPrimaryText = customConsentViewCheckboxPrimaryText;
    this.customConsentViewCheckboxSecondaryText = customConsentViewCheckboxSecondaryText;
    this.customConsentViewRequiredStar = customConsentViewRequiredStar;
    this.customConsentViewTitle = customConsentViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConsentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConsentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true the root is attached
    // afterwards with addView, so parent must not be null.
    View root = inflater.inflate(R.layout.custom_consent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConsentViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The block ends either by returning the binding or by a break; after a break, id identifies
    // the lookup that failed.
    missingId: {
      // The checkbox is searched first, so if it is missing the later TextViews are never looked
      // up and only the checkbox id is reported.
      id = R.id.custom_consent_view_checkbox;
      CheckBox customConsentViewCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (customConsentViewCheckbox == null) {
        break missingId;
      }

      id = R.id.custom_consent_view_checkbox_primary_text;
      TextView customConsentViewCheckboxPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (customConsentViewCheckboxPrimaryText == null) {
        break missingId;
      }

      id = R.id.custom_consent_view_checkbox_secondary_text;
      TextView customConsentViewCheckboxSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (customConsentViewCheckboxSecondaryText == null) {
        break missingId;
      }

      id = R.id.custom_consent_view_required_star;
      TextView customConsentViewRequiredStar = ViewBindings.findChildViewById(rootView, id);
      if (customConsentViewRequiredStar == null) {
        break missingId;
      }

      id = R.id.custom_consent_view_title;
      TextView customConsentViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (customConsentViewTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a layout whose top view is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new CustomConsentViewBinding((ConstraintLayout) rootView,
          customConsentViewCheckbox, customConsentViewCheckboxPrimaryText,
          customConsentViewCheckboxSecondaryText, customConsentViewRequiredStar,
          customConsentViewTitle);
    }
    // For a missing title, id is custom_consent_view_title and the message ends in
    // :id/custom_consent_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
