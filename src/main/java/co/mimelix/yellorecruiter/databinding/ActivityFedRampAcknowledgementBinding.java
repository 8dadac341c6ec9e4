/*
 * Binds the acknowledgement screen, whose layout holds a title, a description, a checkbox and a
 * continue button, together with two LinearLayout containers and a toolbar. inflate loads
 * R.layout.activity_fed_ramp_acknowledgement, and bind resolves all seven children, every one
 * required, into final fields. Binding stops at the first missing view in lookup order and throws
 * a NullPointerException naming it, so no field of a returned binding is null. The root must be a
 * RelativeLayout because bind casts it.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityFedRampAcknowledgementBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agreementLl;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView fedRampAckDescription;

  @NonNull
  public final TextView fedRampAckTitle;

  @NonNull
  public final CheckBox fedRampCheckbox;

  @NonNull
  public final Button fedRampContinueButton;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ActivityFedRampAcknowledgementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agreementLl, @NonNull LinearLayout bottomLl,
      @NonNull TextView fedRampAckDescription, @NonNull TextView fedRampAckTitle,
      @NonNull CheckBox fedRampCheckbox, @NonNull Button fedRampContinueButton,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.agreementLl = agreementLl;
    this.bottomLl = bottomLl;
    this.fedRampAckDescription = fedRampAckDescription;
    this.fedRampAckTitle = fedRampAckTitle;
    this.fedRampCheckbox = fedRampCheckbox;
    this.fedRampContinueButton = fedRampContinueButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFedRampAcknowledgementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFedRampAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout params without the view being attached to it. The addView
    // below attaches only when asked, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fed_ramp_acknowledgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFedRampAcknowledgementBinding bind(@NonNull View rootView) {
    // Holds the id under lookup. A break out of the labelled block leaves it set to the missing
    // view, which the message after the block names.
    int id;
    missingId: {
      id = R.id.agreement_ll;
      LinearLayout agreementLl = ViewBindings.findChildViewById(rootView, id);
      if (agreementLl == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.fed_ramp_ack_description;
      TextView fedRampAckDescription = ViewBindings.findChildViewById(rootView, id);
      if (fedRampAckDescription == null) {
        break missingId;
      }

      id = R.id.fed_ramp_ack_title;
      TextView fedRampAckTitle = ViewBindings.findChildViewById(rootView, id);
      if (fedRampAckTitle == null) {
        break missingId;
      }

      // If the checkbox is missing but both text views were found, the thrown message names
      // fed_ramp_checkbox, since lookups run in this order.
      id = R.id.fed_ramp_checkbox;
      CheckBox fedRampCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (fedRampCheckbox == null) {
        break missingId;
      }

      id = R.id.fed_ramp_continue_button;
      Button fedRampContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (fedRampContinueButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFedRampAcknowledgementBinding((RelativeLayout) rootView, agreementLl,
          bottomLl, fedRampAckDescription, fedRampAckTitle, fedRampCheckbox,
          fedRampContinueButton, toolbar);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
