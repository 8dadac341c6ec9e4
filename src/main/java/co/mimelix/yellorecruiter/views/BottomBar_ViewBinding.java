/*
 * Binds BottomBar's child views to its fields by id and type, and forwards the checkbox's
 * checked-state changes to the bar. The constructor fills every bound field and keeps the checkbox
 * view so its listener can be detached later. unbind nulls those fields and removes that listener,
 * and it can succeed only once per binding.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class BottomBar_ViewBinding implements Unbinder {
  private BottomBar target;

  private View checkboxBottomBarView;

  @UiThread
  public BottomBar_ViewBinding(BottomBar target) {
    // The bar is both the object whose fields are filled and the view tree searched, since
    // BottomBar inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public BottomBar_ViewBinding(final BottomBar target, View source) {
    this.target = target;

    View view;
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.layout_bar, "field 'bottomBar'", LinearLayout.class);
    target.buttonBottomBarPrimary = Utils.findRequiredViewAsType(source, R.id.button_bottom_bar_primary, "field 'buttonBottomBarPrimary'", Button.class);
    target.buttonBottomBarSecondary = Utils.findRequiredViewAsType(source, R.id.button_bottom_bar_secondary, "field 'buttonBottomBarSecondary'", Button.class);
    // The checkbox is found as a plain View and kept in checkboxBottomBarView, so unbind can
    // remove the listener without going through the field it nulls.
    view = Utils.findRequiredView(source, R.id.checkbox_bottom_bar, "field 'checkboxBottomBar' and method 'onCheckboxChanged'");
    target.checkboxBottomBar = Utils.castView(view, R.id.checkbox_bottom_bar, "field 'checkboxBottomBar'", CheckBox.class);
    checkboxBottomBarView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Runs on every checked change, whether it came from the user or from setChecked, and
        // passes the new state to the bar's checkbox listeners.
        target.onCheckboxChanged(isChecked);
      }
    });
    target.textBottomBarSubtext = Utils.findRequiredViewAsType(source, R.id.text_bottom_bar_subtext, "field 'textBottomBarSubtext'", TextView.class);
    target.viewBackwardsShadow = Utils.findRequiredView(source, R.id.view_backwards_shadow, "field 'viewBackwardsShadow'");
    target.spaceSecondaryPrimary = Utils.findRequiredView(source, R.id.space_secondary_primary, "field 'spaceSecondaryPrimary'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomBar target = this.target;
    // target is nulled just below, so a second unbind call always lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.buttonBottomBarPrimary = null;
    target.buttonBottomBarSecondary = null;
    target.checkboxBottomBar = null;
    target.textBottomBarSubtext = null;
    target.viewBackwardsShadow = null;
    target.spaceSecondaryPrimary = null;

    ((CompoundButton) checkboxBottomBarView).setOnCheckedChangeListener(null);
    checkboxBottomBarView = null;
  }
}
