/*
 * Extends the expandable-holder binding, so the superclass binds the shared views first and this
 * class then adds the question label. unbind clears the label and then hands off to the
 * superclass, so both levels are released in one call, and a second call throws.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.filter.adapter.FilterAdapter$ExpandableViewHolder_ViewBinding;

public class ParentItem$FormQuestionViewHolder_ViewBinding extends FilterAdapter$ExpandableViewHolder_ViewBinding {
  private ParentItem.FormQuestionViewHolder target;

  @UiThread
  public ParentItem$FormQuestionViewHolder_ViewBinding(ParentItem.FormQuestionViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.formQuestionLabel = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'formQuestionLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentItem.FormQuestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formQuestionLabel = null;

    // The superclass unbind runs last, so this level's field is cleared before the shared
    // bindings.
    super.unbind();
  }
}
