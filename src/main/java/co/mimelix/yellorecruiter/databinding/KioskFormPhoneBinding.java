/*
 * Binds the kiosk_form_phone layout by inflating it directly into a caller-supplied parent instead
 * of creating a standalone view. The only inflate overload requires a non-null parent, inflates
 * the layout into it, and then binds that parent, so getRoot returns the parent rather than a new
 * view. bind finds five children, including a ConstraintLayout Barrier, and throws a
 * NullPointerException naming the first missing ID. Because the root is the parent, lookups search
 * all of the parent's children, including any it held before.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.CustomEditText;

public final class KioskFormPhoneBinding implements ViewBinding {
  private final View rootView;

  public final Barrier barrier;

  public final EditText countryCode;

  public final TextView countryCodeError;

  public final TextView countryCodeHeader;

  public final CustomEditText phoneNumber;

  private KioskFormPhoneBinding(View rootView, Barrier barrier, EditText countryCode,
      TextView countryCodeError, TextView countryCodeHeader, CustomEditText phoneNumber) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.countryCode = countryCode;
    this.countryCodeError = countryCodeError;
    this.countryCodeHeader = countryCodeHeader;
    this.phoneNumber = phoneNumber;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KioskFormPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The layout's views become children of parent, and parent then serves as the root for bind,
    // so a null parent is rejected here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent; its
    // return value is not used because bind searches parent directly.
    inflater.inflate(R.layout.kiosk_form_phone, parent);
    // Binding the parent means rootView and getRoot refer to the caller's container, not to a view
    // created by this call.
    return bind(parent);
  }

  /**
   * There is no cast on the root, so bind accepts any View and searches for the five IDs under it.
   */
  public static KioskFormPhoneBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.country_code;
      EditText countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.country_code_error;
      TextView countryCodeError = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeError == null) {
        break missingId;
      }

      id = R.id.country_code_header;
      TextView countryCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeHeader == null) {
        break missingId;
      }

      id = R.id.phone_number;
      CustomEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // rootView is stored as given; it is the parent when bind is reached through inflate.
      return new KioskFormPhoneBinding(rootView, barrier, countryCode, countryCodeError,
          countryCodeHeader, phoneNumber);
    }
    // Reports the missing view by resource name, based on the last ID that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
