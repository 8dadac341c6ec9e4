/*
 * Wraps a preference row layout whose LinearLayout root holds a question TextView and a nested
 * LinearLayout, layoutPreferences, and exposes both as final fields. The inflate overloads create
 * the hierarchy and hand its root to bind. bind resolves each child by id and either returns the
 * binding or throws with the resource name of the missing child. bind can also be applied to a
 * root that was inflated elsewhere.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class KioskFormPreferenceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPreferences;

  @NonNull
  public final TextView textQuestion;

  private KioskFormPreferenceRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPreferences, @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.layoutPreferences = layoutPreferences;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KioskFormPreferenceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KioskFormPreferenceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to derive layout params; the view joins parent afterwards, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.kiosk_form_preference_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KioskFormPreferenceRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as layout_preferences then text_question, and a break leaves id at the failing
    // lookup; the exception therefore reports only the first absent child, even if both are
    // missing.
    missingId: {
      id = R.id.layout_preferences;
      LinearLayout layoutPreferences = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreferences == null) {
        break missingId;
      }

      id = R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      return new KioskFormPreferenceRowBinding((LinearLayout) rootView, layoutPreferences,
          textQuestion);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
