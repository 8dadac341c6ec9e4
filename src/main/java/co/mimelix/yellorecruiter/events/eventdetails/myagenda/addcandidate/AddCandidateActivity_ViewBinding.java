/*
 * Binds the six view fields of AddCandidateActivity to views found by id in a source view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the source. Each lookup is required, so a missing id or a view of the wrong type fails during
 * binding, with the quoted field name in the message.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.addcandidate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomSheet;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public class AddCandidateActivity_ViewBinding implements Unbinder {
  private AddCandidateActivity target;

  /**
   * Takes the window's decor view, so the activity's layout must already be set before this runs.
   */
  public AddCandidateActivity_ViewBinding(AddCandidateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCandidateActivity_ViewBinding(AddCandidateActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BrandedToolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_add_candidate, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lcerecyclerview, "field 'recyclerView'", LCERecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet_add_candidate, "field 'bottomSheet'", BottomSheet.class);
    target.textConfirmationCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_add_candidate_text_confirmation, "field 'textConfirmationCheckBox'", CheckBox.class);
    target.emailConfirmationCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_add_candidate_email_confirmation, "field 'emailConfirmationCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddCandidateActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity keeps no view references after unbinding.
    target.toolbar = null;
    target.searchView = null;
    target.recyclerView = null;
    target.bottomSheet = null;
    target.textConfirmationCheckBox = null;
    target.emailConfirmationCheckBox = null;
  }
}
