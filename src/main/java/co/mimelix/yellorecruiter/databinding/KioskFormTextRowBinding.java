/*
 * Wraps a text question row: a LinearLayout root with a question TextView, a detail TextView and
 * an EditText input, each exposed as a final field. The inflate overloads create the hierarchy and
 * forward its root to bind. bind checks the three children in a fixed order and builds the binding
 * only when all are present. If one is missing, bind throws a NullPointerException that names it.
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

public final class KioskFormTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final TextView textQuestion;

  private KioskFormTextRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDetail, @NonNull EditText textInput, @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.textDetail = textDetail;
    this.textInput = textInput;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KioskFormTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KioskFormTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params without attaching
    // it; attachment happens below only on request.
    View root = inflater.inflate(R.layout.kiosk_form_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KioskFormTextRowBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookup is text_detail, text_input, text_question; if the first two exist but
    // text_question does not, id still holds text_question at the break and the message names it.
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

      id = R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of any type other than LinearLayout throws
      // ClassCastException here.
      return new KioskFormTextRowBinding((LinearLayout) rootView, textDetail, textInput,
          textQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
