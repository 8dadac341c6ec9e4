/*
 * Binds the fragment's three view fields to views in its inflated layout, and sets them back to
 * null on unbind.
 */
package co.mimelix.yellorecruiter.settings.passwordentry;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

import com.google.android.material.textfield.TextInputLayout;

public class PasswordEntryDialogFragment_ViewBinding implements Unbinder {
  private PasswordEntryDialogFragment target;

  public PasswordEntryDialogFragment_ViewBinding(PasswordEntryDialogFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field type, failing with
    // the quoted field name if the view is absent.
    target.passwordEntry = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'passwordEntry'", TextInputLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textPass = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'textPass'", EditText.class);
  }

  @Override
  public void unbind() {
    PasswordEntryDialogFragment target = this.target;
    // A second unbind throws, because target is cleared first. Nulling the fields then drops the
    // fragment's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEntry = null;
    target.progressBar = null;
    target.textPass = null;
  }
}
