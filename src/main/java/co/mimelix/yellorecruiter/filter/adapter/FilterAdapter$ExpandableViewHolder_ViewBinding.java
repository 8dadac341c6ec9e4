/*
 * Binds the two @BindView fields of FilterAdapter.ExpandableViewHolder to views found by ID under
 * a source view, and unbind sets them back to null. Unbind works only once: the first call nulls
 * the held target, so a second call throws IllegalStateException instead of clearing the fields
 * again.
 */
package co.mimelix.yellorecruiter.filter.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class FilterAdapter$ExpandableViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter.ExpandableViewHolder target;

  @UiThread
  public FilterAdapter$ExpandableViewHolder_ViewBinding(FilterAdapter.ExpandableViewHolder target,
      View source) {
    this.target = target;

    // Fails at construction if image_dropdown is missing or is not an AppCompatImageView, and the
    // quoted text names the field in that error.
    target.dropDownImageView = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'dropDownImageView'", AppCompatImageView.class);
    target.filterSelectedView = Utils.findRequiredView(source, R.id.image_filter_selected, "field 'filterSelectedView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.ExpandableViewHolder target = this.target;
    // The target is copied to a local before it is nulled, so the fields below can still be
    // cleared through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownImageView = null;
    target.filterSelectedView = null;
  }
}
