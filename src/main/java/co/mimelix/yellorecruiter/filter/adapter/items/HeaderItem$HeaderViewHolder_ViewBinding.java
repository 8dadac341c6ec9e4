/*
 * Extends the expandable holder binding. The superclass constructor binds the base holder's views
 * first, then this class binds labelTextView. unbind clears this level's field before calling the
 * superclass unbind, so teardown runs in reverse order of setup. A second call throws.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.filter.adapter.FilterAdapter$ExpandableViewHolder_ViewBinding;

public class HeaderItem$HeaderViewHolder_ViewBinding extends FilterAdapter$ExpandableViewHolder_ViewBinding {
  private HeaderItem.HeaderViewHolder target;

  public HeaderItem$HeaderViewHolder_ViewBinding(HeaderItem.HeaderViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'labelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderItem.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTextView = null;

    super.unbind();
  }
}
