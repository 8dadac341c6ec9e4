/*
 * Binds the kiosk_form_disclaimer_row layout, a LinearLayout root with a check box, an info image
 * button, header and body text, a nested layout and a required-marker text. inflate builds the
 * layout unattached, optionally adds it to the parent, and hands the root to bind. bind resolves
 * six views by ID and throws a NullPointerException naming the first one that is absent. The IDs
 * mix styles: disclaimerCheckBox and disclaimerInfoButton are camelCase while the rest are
 * snake_case, and each lookup must match the layout's ID exactly as written.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class KioskFormDisclaimerRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox disclaimerCheckBox;

  public final ImageButton disclaimerInfoButton;

  public final TextView kioskFieldBody;

  public final TextView kioskFieldHeader;

  public final LinearLayout layoutDisclaimerCheckbox;

  public final TextView textRequired;

  private KioskFormDisclaimerRowBinding(LinearLayout rootView, CheckBox disclaimerCheckBox,
      ImageButton disclaimerInfoButton, TextView kioskFieldBody, TextView kioskFieldHeader,
      LinearLayout layoutDisclaimerCheckbox, TextView textRequired) {
    this.rootView = rootView;
    this.disclaimerCheckBox = disclaimerCheckBox;
    this.disclaimerInfoButton = disclaimerInfoButton;
    this.kioskFieldBody = kioskFieldBody;
    this.kioskFieldHeader = kioskFieldHeader;
    this.layoutDisclaimerCheckbox = layoutDisclaimerCheckbox;
    this.textRequired = textRequired;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static KioskFormDisclaimerRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KioskFormDisclaimerRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching by hand after inflation keeps root pointing at the layout's top view rather than
    // at the parent.
    View root = inflater.inflate(R.layout.kiosk_form_disclaimer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KioskFormDisclaimerRowBinding bind(View rootView) {
    int id;
    // Six lookups follow in this order; a missing view breaks out with id still set to its ID,
    // which the code after the block reports.
    missingId: {
      // camelCase resource ID, unlike most IDs in this layout; it must stay identical to the ID
      // declared in the layout.
      id = R.id.disclaimerCheckBox;
      CheckBox disclaimerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerCheckBox == null) {
        break missingId;
      }

      id = R.id.disclaimerInfoButton;
      ImageButton disclaimerInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerInfoButton == null) {
        break missingId;
      }

      id = R.id.kiosk_field_body;
      TextView kioskFieldBody = ViewBindings.findChildViewById(rootView, id);
      if (kioskFieldBody == null) {
        break missingId;
      }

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

      id = R.id.text_required;
      TextView textRequired = ViewBindings.findChildViewById(rootView, id);
      if (textRequired == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new KioskFormDisclaimerRowBinding((LinearLayout) rootView, disclaimerCheckBox,
          disclaimerInfoButton, kioskFieldBody, kioskFieldHeader, layoutDisclaimerCheckbox,
          textRequired);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
