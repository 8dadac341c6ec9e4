/*
 * Binds a labelled input row made of a checkbox, an edit text and a label, whose views are
 * inflated directly into a given parent. That parent then serves as the root, and bind must find
 * all three children by ID. It checks them in the order checkbox_toggle, edit_text_input,
 * text_label and throws naming the first that is missing.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewToggleEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatCheckBox checkboxToggle;

  @NonNull
  public final AppCompatEditText editTextInput;

  @NonNull
  public final AppCompatTextView textLabel;

  private ViewToggleEditTextBinding(@NonNull View rootView,
      @NonNull AppCompatCheckBox checkboxToggle, @NonNull AppCompatEditText editTextInput,
      @NonNull AppCompatTextView textLabel) {
    this.rootView = rootView;
    this.checkboxToggle = checkboxToggle;
    this.editTextInput = editTextInput;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToggleEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the views need a parent to be
    // inflated into and to serve as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent and the inflate result is discarded; bind then looks
    // them up under parent.
    inflater.inflate(R.layout.view_toggle_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToggleEditTextBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before its lookup so the failure message can name it after a break.
    missingId: {
      id = R.id.checkbox_toggle;
      AppCompatCheckBox checkboxToggle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxToggle == null) {
        break missingId;
      }

      id = R.id.edit_text_input;
      AppCompatEditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.text_label;
      AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type works as the root here, unlike the
      // bindings that cast their root.
      return new ViewToggleEditTextBinding(rootView, checkboxToggle, editTextInput, textLabel);
    }
    // getResourceName gives the readable name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
