/*
 * Binds the three views of a preference row to the holder's fields by resource id, and unbind sets
 * them back to null. The constructor fails if any of the ids is missing from the source view or
 * has the wrong view type. unbind may run only once for each binding.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.ToggleEditText;

public class PreferenceItem$PreferenceViewHolder_ViewBinding implements Unbinder {
  private PreferenceItem.PreferenceViewHolder target;

  public PreferenceItem$PreferenceViewHolder_ViewBinding(PreferenceItem.PreferenceViewHolder target,
      View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ViewGroup.class);
    target.firstChoiceText = Utils.findRequiredViewAsType(source, R.id.first_choice_text, "field 'firstChoiceText'", ToggleEditText.class);
    target.anyChoiceText = Utils.findRequiredViewAsType(source, R.id.any_choice_text, "field 'anyChoiceText'", ToggleEditText.class);
  }

  @Override
  public void unbind() {
    PreferenceItem.PreferenceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of nulling the
    // fields a second time.
    this.target = null;

    target.layoutRoot = null;
    target.firstChoiceText = null;
    target.anyChoiceText = null;
  }
}
