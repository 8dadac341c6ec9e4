/*
 * Looks up the checkbox, root layout and label views by ID under a source view and stores them in
 * a ChildItem.ChildItemViewHolder; unbind sets them back to null. A missing view or a view of the
 * wrong type fails at construction, and a second unbind throws IllegalStateException because the
 * first one clears the target.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class ChildItem$ChildItemViewHolder_ViewBinding implements Unbinder {
  private ChildItem.ChildItemViewHolder target;

  @UiThread
  public ChildItem$ChildItemViewHolder_ViewBinding(ChildItem.ChildItemViewHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'root'", ViewGroup.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildItem.ChildItemViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.root = null;
    target.label = null;
  }
}
