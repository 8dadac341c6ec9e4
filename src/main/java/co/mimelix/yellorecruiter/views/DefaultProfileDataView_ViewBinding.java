/*
 * Wires DefaultProfileDataView's four fixed question views and its custom-field container by id,
 * and clears those five references on unbind. A missing view or a view of another type makes the
 * lookup throw, so the layout must contain all five ids.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class DefaultProfileDataView_ViewBinding implements Unbinder {
  private DefaultProfileDataView target;

  public DefaultProfileDataView_ViewBinding(DefaultProfileDataView target) {
    // Uses the view itself as the root for the lookups.
    this(target, target);
  }

  public DefaultProfileDataView_ViewBinding(DefaultProfileDataView target, View source) {
    this.target = target;

    target.firstNameView = Utils.findRequiredViewAsType(source, R.id.view_profile_question_first_name, "field 'firstNameView'", QuestionView.class);
    target.lastNameView = Utils.findRequiredViewAsType(source, R.id.view_profile_question_last_name, "field 'lastNameView'", QuestionView.class);
    target.emailAddressView = Utils.findRequiredViewAsType(source, R.id.view_profile_question_email_address, "field 'emailAddressView'", QuestionView.class);
    target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.view_profile_question_phone_number, "field 'phoneNumberView'", QuestionView.class);
    target.customFieldsLayout = Utils.findRequiredViewAsType(source, R.id.layout_custom_profile_question_fields, "field 'customFieldsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DefaultProfileDataView target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameView = null;
    target.lastNameView = null;
    target.emailAddressView = null;
    target.phoneNumberView = null;
    target.customFieldsLayout = null;
  }
}
