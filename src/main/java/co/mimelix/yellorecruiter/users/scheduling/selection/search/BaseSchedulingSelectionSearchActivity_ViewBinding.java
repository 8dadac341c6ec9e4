/*
 * Wires the activity's annotated view fields. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor looks up each id under the given root and
 * fails if a required view is absent or of the wrong type. unbind clears every field and the
 * stored target.
 */
package co.mimelix.yellorecruiter.users.scheduling.selection.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class BaseSchedulingSelectionSearchActivity_ViewBinding implements Unbinder {
  private BaseSchedulingSelectionSearchActivity target;

  @UiThread
  public BaseSchedulingSelectionSearchActivity_ViewBinding(BaseSchedulingSelectionSearchActivity target) {
    // Delegates to the two-argument constructor, using the whole window as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSchedulingSelectionSearchActivity_ViewBinding(BaseSchedulingSelectionSearchActivity target,
      View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lceview, "field 'recyclerView'", LCERecyclerView.class);
    target.emptySearchView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptySearchView'", EmptySearchView.class);
    // These views are bound untyped, as plain View, because only their visibility is changed.
    target.layoutSaveShadow = Utils.findRequiredView(source, R.id.layout_save_shadow, "field 'layoutSaveShadow'");
    target.layoutSave = Utils.findRequiredView(source, R.id.layout_save, "field 'layoutSave'");
    target.selectedTextCount = Utils.findRequiredViewAsType(source, R.id.text_selected_count, "field 'selectedTextCount'", TextView.class);
    target.dateCalendarItemText = Utils.findRequiredViewAsType(source, R.id.text_date_calendar_item, "field 'dateCalendarItemText'", TextView.class);
    target.dateCalendarItemView = Utils.findRequiredView(source, R.id.layout_date_calendar_item, "field 'dateCalendarItemView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSchedulingSelectionSearchActivity target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds the
    // activity.
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.emptySearchView = null;
    target.layoutSaveShadow = null;
    target.layoutSave = null;
    target.selectedTextCount = null;
    target.dateCalendarItemText = null;
    target.dateCalendarItemView = null;
  }
}
