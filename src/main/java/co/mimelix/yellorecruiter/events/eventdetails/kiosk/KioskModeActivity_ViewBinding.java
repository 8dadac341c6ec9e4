/*
 * Wires KioskModeActivity's view fields to the views in its layout through Butterknife's Unbinder
 * contract, and clears them again on unbind. The one-argument constructor looks the views up under
 * the activity window's decor view, and the two-argument one takes any root view. unbind may run
 * only once per binding.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.view.KioskView;
import co.mimelix.yellorecruiter.views.CustomEditText;

public class KioskModeActivity_ViewBinding implements Unbinder {
  private KioskModeActivity target;

  public KioskModeActivity_ViewBinding(KioskModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KioskModeActivity_ViewBinding(KioskModeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source, and the quoted field name appears in
    // that error message. The AsType variants also fail when the view is not of the given class.
    target.toolbarFrameLayout = Utils.findRequiredView(source, R.id.frame_layout_toolbar, "field 'toolbarFrameLayout'");
    target.logoToolbarImage = Utils.findRequiredViewAsType(source, R.id.image_logo_toolbar, "field 'logoToolbarImage'", ImageView.class);
    target.collectFormScroll = Utils.findRequiredViewAsType(source, R.id.layout_collect_form, "field 'collectFormScroll'", ScrollView.class);
    target.collectFormFrameLayout = Utils.findRequiredView(source, R.id.frame_layout_collect_form, "field 'collectFormFrameLayout'");
    target.kioskModeLayout = Utils.findRequiredViewAsType(source, R.id.layout_kiosk_mode, "field 'kioskModeLayout'", ViewGroup.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'logoImage'", ImageView.class);
    target.kioskModeInstructionsTextView = Utils.findRequiredViewAsType(source, R.id.kiosk_mode_instructions, "field 'kioskModeInstructionsTextView'", TextView.class);
    target.editTextTextView = Utils.findRequiredViewAsType(source, R.id.edit_text_email, "field 'editTextTextView'", CustomEditText.class);
    target.kioskView = Utils.findRequiredViewAsType(source, R.id.view_kiosk, "field 'kioskView'", KioskView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the binding be marked cleared before the fields are nulled. A
    // second unbind call then finds null and throws.
    KioskModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.toolbarFrameLayout = null;
    target.logoToolbarImage = null;
    target.collectFormScroll = null;
    target.collectFormFrameLayout = null;
    target.kioskModeLayout = null;
    target.logoImage = null;
    target.kioskModeInstructionsTextView = null;
    target.editTextTextView = null;
    target.kioskView = null;
  }
}
