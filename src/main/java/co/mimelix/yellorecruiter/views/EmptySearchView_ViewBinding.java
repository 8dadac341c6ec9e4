/*
 * Finds the icon and text views of EmptySearchView by id, assigns them to its fields, and nulls
 * them in unbind. A lookup throws if an id is missing or the view has another type.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class EmptySearchView_ViewBinding implements Unbinder {
  private EmptySearchView target;

  @UiThread
  public EmptySearchView_ViewBinding(EmptySearchView target) {
    this(target, target);
  }

  @UiThread
  public EmptySearchView_ViewBinding(EmptySearchView target, View source) {
    this.target = target;

    target.searchImage = Utils.findRequiredViewAsType(source, R.id.image_search_info, "field 'searchImage'", ImageView.class);
    target.searchInfoText = Utils.findRequiredViewAsType(source, R.id.text_search_info, "field 'searchInfoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptySearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws at the check above, because target is cleared here.
    this.target = null;

    target.searchImage = null;
    target.searchInfoText = null;
  }
}
