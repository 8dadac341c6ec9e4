/*
 * Binds the eight required views of the activity_partner_event_registration layout: two editable
 * text inputs, two text views, a button, a toolbar and two LinearLayout sections on a
 * RelativeLayout root. inflate creates the layout and passes the root to bind. bind looks each
 * view up in a fixed order and builds the binding only when all eight are present. A missing view
 * ends binding with a NullPointerException naming its resource, so callers get either a complete
 * binding or an exception, never a partial one.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

import com.google.android.material.textfield.TextInputEditText;

public final class ActivityPartnerEventRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The company and department fields are TextInputEditText, while the email is a plain TextView,
   * so only the first two are typed as editable inputs here.
   */
  @NonNull
  public final TextInputEditText partnerEventRegistrationCompany;

  @NonNull
  public final TextInputEditText partnerEventRegistrationDepartment;

  @NonNull
  public final TextView partnerEventRegistrationEmail;

  @NonNull
  public final Button partnerEventRegistrationNextButton;

  @NonNull
  public final TextView partnerEventRegistrationNoEventCode;

  @NonNull
  public final BrandedToolbar toolbar;

  @NonNull
  public final LinearLayout yodaEventRegistrationBottomSection;

  @NonNull
  public final LinearLayout yodaEventRegistrationTopSection;

  private ActivityPartnerEventRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText partnerEventRegistrationCompany,
      @NonNull TextInputEditText partnerEventRegistrationDepartment,
      @NonNull TextView partnerEventRegistrationEmail,
      @NonNull Button partnerEventRegistrationNextButton,
      @NonNull TextView partnerEventRegistrationNoEventCode, @NonNull BrandedToolbar toolbar,
      @NonNull LinearLayout yodaEventRegistrationBottomSection,
      @NonNull LinearLayout yodaEventRegistrationTopSection) {
    this.rootView = rootView;
    this.partnerEventRegistrationCompany = partnerEventRegistrationCompany;
    this.partnerEventRegistrationDepartment = partnerEventRegistrationDepartment;
    this.partnerEventRegistrationEmail = partnerEventRegistrationEmail;
    this.partnerEventRegistrationNextButton = partnerEventRegistrationNextButton;
    this.partnerEventRegistrationNoEventCode = partnerEventRegistrationNoEventCode;
    this.toolbar = toolbar;
    this.yodaEventRegistrationBottomSection = yodaEventRegistrationBottomSection;
    this.yodaEventRegistrationTopSection = yodaEventRegistrationTopSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerEventRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and does not attach, so the caller places getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerEventRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself. A non-null parent
    // only supplies its layout params, and any attaching happens through the addView below.
    View root = inflater.inflate(R.layout.activity_partner_event_registration, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerEventRegistrationBinding bind(@NonNull View rootView) {
    // id is reset before every lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.partner_event_registration_company;
      TextInputEditText partnerEventRegistrationCompany = ViewBindings.findChildViewById(rootView, id);
      if (partnerEventRegistrationCompany == null) {
        break missingId;
      }

      id = R.id.partner_event_registration_department;
      TextInputEditText partnerEventRegistrationDepartment = ViewBindings.findChildViewById(rootView, id);
      if (partnerEventRegistrationDepartment == null) {
        break missingId;
      }

      id = R.id.partner_event_registration_email;
      TextView partnerEventRegistrationEmail = ViewBindings.findChildViewById(rootView, id);
      if (partnerEventRegistrationEmail == null) {
        break missingId;
      }

      id = R.id.partner_event_registration_next_button;
      Button partnerEventRegistrationNextButton = ViewBindings.findChildViewById(rootView, id);
      if (partnerEventRegistrationNextButton == null) {
        break missingId;
      }

      id = R.id.partner_event_registration_no_event_code;
      TextView partnerEventRegistrationNoEventCode = ViewBindings.findChildViewById(rootView, id);
      if (partnerEventRegistrationNoEventCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The two section lookups come last, so a missing section is reported only when all six
      // earlier views were found.
      id = R.id.yoda_event_registration_bottom_section;
      LinearLayout yodaEventRegistrationBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (yodaEventRegistrationBottomSection == null) {
        break missingId;
      }

      id = R.id.yoda_event_registration_top_section;
      LinearLayout yodaEventRegistrationTopSection = ViewBindings.findChildViewById(rootView, id);
      if (yodaEventRegistrationTopSection == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, and a root of another type throws
      // ClassCastException after all lookups succeed.
      return new ActivityPartnerEventRegistrationBinding((RelativeLayout) rootView,
          partnerEventRegistrationCompany, partnerEventRegistrationDepartment,
          partnerEventRegistrationEmail, partnerEventRegistrationNextButton,
          partnerEventRegistrationNoEventCode, toolbar, yodaEventRegistrationBottomSection,
          yodaEventRegistrationTopSection);
    }
    // Example: with the company field present but partner_event_registration_department absent,
    // the break leaves id at that id. The exception message then ends with
    // package:id/partner_event_registration_department.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
