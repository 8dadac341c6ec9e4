/*
 * Looks up each view field of BaseAddUsersActivity in a root view, assigns it, and clears the
 * fields again on unbind. The one-argument constructor uses the window's decor view as that root,
 * so the activity's content view must already be set. Every lookup is required: a missing id, or a
 * view of another type, throws during construction. unbind works once only, because it clears
 * target, and a second call throws IllegalStateException.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BottomSheet;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

/**
 * ButterKnife binding of the views shared by both add-users screens; the subclasses' bindings add
 * their own views on top.
 */
public class BaseAddUsersActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value afterwards marks the binding as used up.
   */
  private BaseAddUsersActivity target;

  public BaseAddUsersActivity_ViewBinding(BaseAddUsersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseAddUsersActivity_ViewBinding(BaseAddUsersActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lceview, "field 'recyclerView'", LCERecyclerView.class);
    target.emptySearchView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptySearchView'", EmptySearchView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet_add_attendee, "field 'bottomSheet'", BottomSheet.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
    // Bound as a plain View, so any widget type under this id is accepted.
    target.checkboxesLayout = Utils.findRequiredView(source, R.id.layout_checkboxes, "field 'checkboxesLayout'");
    target.emailConfirmationCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_add_candidate_email_confirmation, "field 'emailConfirmationCheckbox'", CheckBox.class);
    target.textConfirmationCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_add_candidate_text_confirmation, "field 'textConfirmationCheckbox'", CheckBox.class);
    target.emailWarningImage = Utils.findRequiredViewAsType(source, R.id.image_email_warning, "field 'emailWarningImage'", ImageView.class);
    target.textWarningImage = Utils.findRequiredViewAsType(source, R.id.image_text_warning, "field 'textWarningImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the view fields are released.
    BaseAddUsersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptySearchView = null;
    target.bottomSheet = null;
    target.bottomBar = null;
    target.checkboxesLayout = null;
    target.emailConfirmationCheckbox = null;
    target.textConfirmationCheckbox = null;
    target.emailWarningImage = null;
    target.textWarningImage = null;
  }
}
