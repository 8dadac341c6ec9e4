/*
 * Connects KioskSubmitDialog's four view fields to views found by ID under a source view, and
 * clears them again on unbind. The constructor fills the fields at once. unbind works a single
 * time, because the first call clears the target.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class KioskSubmitDialog_ViewBinding implements Unbinder {
  private KioskSubmitDialog target;

  public KioskSubmitDialog_ViewBinding(KioskSubmitDialog target, View source) {
    this.target = target;

    // Each lookup is required, so a missing ID fails here with the quoted field name in its
    // message rather than leaving a field null.
    target.kioskSubmitDialogLayout = Utils.findRequiredViewAsType(source, R.id.layout_kiosk_submit_dialog, "field 'kioskSubmitDialogLayout'", ViewGroup.class);
    target.loadingKioskSubmitLayout = Utils.findRequiredView(source, R.id.layout_loading_kiosk_submit, "field 'loadingKioskSubmitLayout'");
    target.successKioskSubmitLayout = Utils.findRequiredView(source, R.id.layout_success_kiosk_submit, "field 'successKioskSubmitLayout'");
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.text_welcome, "field 'welcomeText'", TextView.class);
  }

  @Override
  public void unbind() {
    KioskSubmitDialog target = this.target;
    // A second unbind throws because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kioskSubmitDialogLayout = null;
    target.loadingKioskSubmitLayout = null;
    target.successKioskSubmitLayout = null;
    target.welcomeText = null;
  }
}
