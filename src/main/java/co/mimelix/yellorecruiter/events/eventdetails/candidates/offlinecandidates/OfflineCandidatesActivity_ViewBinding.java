/*
 * Attaches the three views the activity marks with @BindView and clears them again in unbind. Each
 * view is looked up by id in the source view and cast to the field's type. The one-argument
 * constructor uses the activity's window decor view as the source, so the content view must
 * already be set when it runs.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.offlinecandidates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public class OfflineCandidatesActivity_ViewBinding implements Unbinder {
  private OfflineCandidatesActivity target;

  public OfflineCandidatesActivity_ViewBinding(OfflineCandidatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflineCandidatesActivity_ViewBinding(OfflineCandidatesActivity target, View source) {
    this.target = target;

    // The quoted string names the field, so a missing view or a view of the wrong type can be
    // reported against it.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
    target.listOfflineCandidates = Utils.findRequiredViewAsType(source, R.id.list_offline_candidates, "field 'listOfflineCandidates'", LCERecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BrandedToolbar.class);
  }

  @Override
  public void unbind() {
    OfflineCandidatesActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.listOfflineCandidates = null;
    target.toolbar = null;
  }
}
