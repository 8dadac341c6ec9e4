/*
 * Looks up the toolbar, list and empty-search views in the activity's layout, assigns them to its
 * bound fields, and clears them again on unbind.
 */
package co.mimelix.yellorecruiter.users.forms.formselection.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public class FormSelectionSearchActivity_ViewBinding implements Unbinder {
  private FormSelectionSearchActivity target;

  public FormSelectionSearchActivity_ViewBinding(FormSelectionSearchActivity target) {
    // With no source given, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FormSelectionSearchActivity_ViewBinding(FormSelectionSearchActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not found in the source view.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lceview, "field 'recyclerView'", LCERecyclerView.class);
    target.emptySearchView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptySearchView'", EmptySearchView.class);
  }

  @Override
  public void unbind() {
    FormSelectionSearchActivity target = this.target;
    // A second unbind throws, since target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.emptySearchView = null;
  }
}
