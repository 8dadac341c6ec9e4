/*
 * Connects LCERecyclerView's view fields to the child views with matching ids, and clears them
 * again. The constructor finds each child inside source and assigns it to the target's field.
 * unbind sets every field to null and forgets the target, so a second call throws.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.views.MultiSwipeRefreshLayout;

public class LCERecyclerView_ViewBinding implements Unbinder {
  private LCERecyclerView target;

  public LCERecyclerView_ViewBinding(LCERecyclerView target) {
    // The view is its own root, so the children are searched for inside the target itself.
    this(target, target);
  }

  public LCERecyclerView_ViewBinding(LCERecyclerView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when an id is missing or the view has another
    // type, and the quoted field name goes into that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'recyclerView'", EmptyRecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.lce_layout_loading, "field 'loadingLayout'", ScrollView.class);
    target.loadingHeader = Utils.findRequiredViewAsType(source, R.id.text_loading_header, "field 'loadingHeader'", TextView.class);
    target.loadingBody = Utils.findRequiredViewAsType(source, R.id.text_loading_body, "field 'loadingBody'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MultiSwipeRefreshLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.text_empty_date, "field 'emptyTextView'", TextView.class);
    target.customEmptyViewLayout = Utils.findRequiredViewAsType(source, R.id.layout_custom_empty_view, "field 'customEmptyViewLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LCERecyclerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, which marks the binding as used up for
    // the check above.
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
    target.loadingHeader = null;
    target.loadingBody = null;
    target.refreshLayout = null;
    target.emptyTextView = null;
    target.customEmptyViewLayout = null;
  }
}
