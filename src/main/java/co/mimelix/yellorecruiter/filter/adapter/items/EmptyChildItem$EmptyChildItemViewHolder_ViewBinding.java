/*
 * Looks up the required text_empty TextView in the row layout and stores it on
 * EmptyChildItemViewHolder.emptyText. unbind clears that field, and a second call to unbind throws
 * because target is already null.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class EmptyChildItem$EmptyChildItemViewHolder_ViewBinding implements Unbinder {
  private EmptyChildItem.EmptyChildItemViewHolder target;

  public EmptyChildItem$EmptyChildItemViewHolder_ViewBinding(
      EmptyChildItem.EmptyChildItemViewHolder target, View source) {
    this.target = target;

    target.emptyText = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'emptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyChildItem.EmptyChildItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyText = null;
  }
}
