/*
 * Wraps a form preference layout whose LinearLayout root holds a detail TextView and an EditText
 * input, and exposes both as final fields. Both inflate overloads build the view tree and pass its
 * root to bind; a root inflated elsewhere can also be passed to bind directly. bind looks up each
 * required child in turn. It then either builds the binding or throws with the name of the first
 * child it could not find.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class KioskFormPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final EditText textInput;

  private KioskFormPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDetail, @NonNull EditText textInput) {
    this.rootView = rootView;
    this.textDetail = textDetail;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KioskFormPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KioskFormPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the view is added by hand afterwards; with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.kiosk_form_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KioskFormPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id being searched;
    // if text_detail is found but text_input is not, the message names text_input.
    missingId: {
      id = R.id.text_detail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // The root is cast unchecked, so bind throws ClassCastException for a root that is not a
      // LinearLayout.
      return new KioskFormPreferenceBinding((LinearLayout) rootView, textDetail, textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
