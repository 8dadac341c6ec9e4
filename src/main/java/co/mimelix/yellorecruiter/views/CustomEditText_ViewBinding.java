/*
 * ButterKnife binding for the header, sub header and required marker of CustomEditText; the
 * EditText itself is found by tag and is not handled here. unbind nulls these three fields and
 * throws if it is called twice.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class CustomEditText_ViewBinding implements Unbinder {
  private CustomEditText target;

  public CustomEditText_ViewBinding(CustomEditText target) {
    this(target, target);
  }

  public CustomEditText_ViewBinding(CustomEditText target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, and the quoted field name goes into the
    // message.
    target.textHeader = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'textHeader'", TextView.class);
    target.textSubHeader = Utils.findRequiredViewAsType(source, R.id.text_sub_header, "field 'textSubHeader'", TextView.class);
    target.requiredIndicator = Utils.findRequiredViewAsType(source, R.id.text_required_indicator, "field 'requiredIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textHeader = null;
    target.textSubHeader = null;
    target.requiredIndicator = null;
  }
}
