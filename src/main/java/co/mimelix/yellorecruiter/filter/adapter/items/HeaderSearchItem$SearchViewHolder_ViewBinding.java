/*
 * Connects a HeaderSearchItem.SearchViewHolder to its layout: the constructor looks up the icon
 * and title views by id and stores them in the holder's fields, and unbind clears them again.
 * unbind may run only once, because a second call finds target already null and throws.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class HeaderSearchItem$SearchViewHolder_ViewBinding implements Unbinder {
  private HeaderSearchItem.SearchViewHolder target;

  @UiThread
  public HeaderSearchItem$SearchViewHolder_ViewBinding(HeaderSearchItem.SearchViewHolder target,
      View source) {
    this.target = target;

    target.filterParentSearchImage = Utils.findRequiredViewAsType(source, R.id.image_filter_parent_search, "field 'filterParentSearchImage'", ImageView.class);
    target.filterParentSearchText = Utils.findRequiredViewAsType(source, R.id.text_filter_parent_search, "field 'filterParentSearchText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so the binder is marked released
    // first and the views are then cleared through the local.
    HeaderSearchItem.SearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterParentSearchImage = null;
    target.filterParentSearchText = null;
  }
}
