/*
 * Connects the assignee search layout of SelectAssigneeActivity to its layoutAssigneeSearchClicked
 * method through a debouncing click listener. unbind removes the listener and drops both
 * references.
 */
package co.mimelix.yellorecruiter.workflows.selectassignee;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public final class SelectAssigneeActivity_ViewBinding implements Unbinder {
  private SelectAssigneeActivity target;

  private View view7f090234;

  public SelectAssigneeActivity_ViewBinding(SelectAssigneeActivity target) {
    // The window's decor view is the root searched for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAssigneeActivity_ViewBinding(final SelectAssigneeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_assignee_search, "method 'layoutAssigneeSearchClicked'");
    view7f090234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layoutAssigneeSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090234.setOnClickListener(null);
    view7f090234 = null;
  }
}
