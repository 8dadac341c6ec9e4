/*
 * Binds the disclaimer staff view layout: a header, a required-marker text, a yes/no radio pair
 * inside a radio group, and a disclaimer checkbox container. inflate builds
 * R.layout.fragment_disclaimer_staff_view and passes the root to bind. bind looks up the six
 * children by id in a fixed order and returns an instance only if every lookup succeeds, else it
 * throws naming the first missing id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class FragmentDisclaimerStaffViewBinding {
  private final LinearLayout rootView;

  public final TextView kioskFieldHeader;

  public final LinearLayout layoutDisclaimerCheckbox;

  public final RadioButton radioButtonNo;

  public final RadioButton radioButtonYes;

  /**
   * Looked up by its own id, separately from the two radio buttons, so the binding holds direct
   * references to both the group and each button.
   */
  public final RadioGroup staffRadioGroup;

  public final TextView textRequired;

  private FragmentDisclaimerStaffViewBinding(LinearLayout rootView, TextView kioskFieldHeader,
      LinearLayout layoutDisclaimerCheckbox, RadioButton radioButtonNo, RadioButton radioButtonYes,
      RadioGroup staffRadioGroup, TextView textRequired) {
    this.rootView = rootView;
    this.kioskFieldHeader = kioskFieldHeader;
    this.layoutDisclaimerCheckbox = layoutDisclaimerCheckbox;
    this.radioButtonNo = radioButtonNo;
    this.radioButtonYes = radioButtonYes;
    this.staffRadioGroup = staffRadioGroup;
    this.textRequired = textRequired;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDisclaimerStaffViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDisclaimerStaffViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false makes the call return the inflated root. The explicit addView then attaches it
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_disclaimer_staff_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDisclaimerStaffViewBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that view, so the code after the block runs
    // only when a view is absent, and only the first absent one in this order is reported.
    missingId: {
      id = R.id.kiosk_field_header;
      TextView kioskFieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (kioskFieldHeader == null) {
        break missingId;
      }

      id = R.id.layout_disclaimer_checkbox;
      LinearLayout layoutDisclaimerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisclaimerCheckbox == null) {
        break missingId;
      }

      id = R.id.radio_button_no;
      RadioButton radioButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNo == null) {
        break missingId;
      }

      id = R.id.radio_button_yes;
      RadioButton radioButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonYes == null) {
        break missingId;
      }

      id = R.id.staff_radio_group;
      RadioGroup staffRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (staffRadioGroup == null) {
        break missingId;
      }

      id = R.id.text_required;
      TextView textRequired = ViewBindings.findChildViewById(rootView, id);
      if (textRequired == null) {
        break missingId;
      }

      return new FragmentDisclaimerStaffViewBinding((LinearLayout) rootView, kioskFieldHeader,
          layoutDisclaimerCheckbox, radioButtonNo, radioButtonYes, staffRadioGroup, textRequired);
    }
    // For example, if only radio_button_yes is missing, the three lookups before it pass and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
