/*
 * Binds four child views of ExpandableInvitesConfirmationView by id and wires clicks on the
 * expand/collapse text to expandCollapseClicked. A DebouncingOnClickListener ignores repeat clicks
 * that come in quick succession. The clicked view is kept in view7f090463 so unbind can remove its
 * listener as well as null the fields. Lookups throw if an id is absent or the view has the wrong
 * type.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class ExpandableInvitesConfirmationView_ViewBinding implements Unbinder {
  private ExpandableInvitesConfirmationView target;

  private View view7f090463;

  @UiThread
  public ExpandableInvitesConfirmationView_ViewBinding(ExpandableInvitesConfirmationView target) {
    this(target, target);
  }

  @UiThread
  public ExpandableInvitesConfirmationView_ViewBinding(final ExpandableInvitesConfirmationView target, View source) {
    this.target = target;

    View view;
    target.schedulesLayoutView = Utils.findRequiredView(source, R.id.layout_schedule_list, "field 'schedulesLayoutView'");
    target.numberOfSchedulesText = Utils.findRequiredViewAsType(source, R.id.text_numbers_schedules, "field 'numberOfSchedulesText'", TextView.class);
    // One lookup serves both the field and the click method, so its error text names both.
    view = Utils.findRequiredView(source, R.id.text_expand_collapse, "field 'expandCollapseText' and method 'expandCollapseClicked'");
    // castView checks the type after the untyped lookup, since the same view is also needed as a
    // plain View for the listener.
    target.expandCollapseText = Utils.castView(view, R.id.text_expand_collapse, "field 'expandCollapseText'", TextView.class);
    view7f090463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandCollapseClicked();
      }
    });
    target.schedulesLayout = Utils.findRequiredViewAsType(source, R.id.layout_selected_schedules, "field 'schedulesLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableInvitesConfirmationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.schedulesLayoutView = null;
    target.numberOfSchedulesText = null;
    target.expandCollapseText = null;
    target.schedulesLayout = null;

    // Clearing the listener stops later clicks from reaching target after unbind.
    view7f090463.setOnClickListener(null);
    view7f090463 = null;
  }
}
