/*
 * Binds the dialog_kiosk_enter_passcode layout to typed fields for the passcode EditText, its
 * TextInputLayout and an error TextView. The inflate overloads inflate the layout and delegate to
 * bind, which requires all three children and a LinearLayout root. The first child that is missing
 * stops the lookup with a NullPointerException carrying that child's resource name.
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

import com.google.android.material.textfield.TextInputLayout;

public final class DialogKioskEnterPasscodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextPasscode;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView textError;

  private DialogKioskEnterPasscodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextPasscode, @NonNull TextInputLayout inputLayout,
      @NonNull TextView textError) {
    this.rootView = rootView;
    this.editTextPasscode = editTextPasscode;
    this.inputLayout = inputLayout;
    this.textError = textError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKioskEnterPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKioskEnterPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the parent here only shapes the root's layout
    // params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_kiosk_enter_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKioskEnterPasscodeBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block to the error path, and the block itself ends in a
    // return, so the code after it runs only on a failed lookup.
    missingId: {
      id = R.id.edit_text_passcode;
      EditText editTextPasscode = ViewBindings.findChildViewById(rootView, id);
      if (editTextPasscode == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      return new DialogKioskEnterPasscodeBinding((LinearLayout) rootView, editTextPasscode,
          inputLayout, textError);
    }
    // getResourceName turns the numeric id left by the failed step into a readable name, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
