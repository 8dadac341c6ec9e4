/*
 * Fills the activity's recyclerView and emptySearchView fields from a view tree by id, and clears
 * them again in unbind.
 */
package co.mimelix.yellorecruiter.events.eventsearch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public class EventSearchActivity_ViewBinding implements Unbinder {
  private EventSearchActivity target;

  public EventSearchActivity_ViewBinding(EventSearchActivity target) {
    // Looks the views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EventSearchActivity_ViewBinding(EventSearchActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lceview, "field 'recyclerView'", LCERecyclerView.class);
    target.emptySearchView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptySearchView'", EmptySearchView.class);
  }

  @Override
  public void unbind() {
    EventSearchActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptySearchView = null;
  }
}
