/*
 * Binds the passcode dialog's error text and passcode input by ID from a source view, and sets
 * both to null on unbind.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.kioskenterpasscodedialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class KioskEnterPasscodeDialog_ViewBinding implements Unbinder {
  private KioskEnterPasscodeDialog target;

  public KioskEnterPasscodeDialog_ViewBinding(KioskEnterPasscodeDialog target, View source) {
    this.target = target;

    target.errorText = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'errorText'", TextView.class);
    // Both views are required: a missing ID throws with the quoted field name instead of leaving a
    // field null.
    target.passcodeEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_passcode, "field 'passcodeEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    KioskEnterPasscodeDialog target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorText = null;
    target.passcodeEditText = null;
  }
}
