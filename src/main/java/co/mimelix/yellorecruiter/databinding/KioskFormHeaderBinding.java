/*
 * Wraps kiosk_form_header, a layout that is a single TextView. bind does no child lookup: it casts
 * the root and stores it both as the root and as headerText, so both refer to the same view.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.mimelix.yellorecruiter.R;

public final class KioskFormHeaderBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView headerText;

  private KioskFormHeaderBinding(TextView rootView, TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static KioskFormHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KioskFormHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the returned view is the TextView itself; it is added to the
    // parent only if asked.
    View root = inflater.inflate(R.layout.kiosk_form_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KioskFormHeaderBinding bind(View rootView) {
    // No lookup exists that could fail, so without this check a null root would cast without error
    // and produce a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView headerText = (TextView) rootView;

    return new KioskFormHeaderBinding((TextView) rootView, headerText);
  }
}
