/*
 * Connects a BaseSchedulingSelectionFragment to its layout: each bound field is looked up by id in
 * the source view and checked against its type, and a missing view or a wrong type fails at once
 * with the field name in the message. The search text also gets a click listener that calls
 * searchClicked. unbind clears every field and the listener, and it may run only once.
 */
package co.mimelix.yellorecruiter.users.scheduling.selection.lists;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public class BaseSchedulingSelectionFragment_ViewBinding implements Unbinder {
  private BaseSchedulingSelectionFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View searchTextView;

  public BaseSchedulingSelectionFragment_ViewBinding(final BaseSchedulingSelectionFragment target,
      View source) {
    this.target = target;

    View view;
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
    target.searchFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_text_search, "field 'searchFrameLayout'", FrameLayout.class);
    // Looked up once and used both as the searchText field and as the click target.
    view = Utils.findRequiredView(source, R.id.text_search, "field 'searchText' and method 'searchClicked'");
    target.searchText = Utils.castView(view, R.id.text_search, "field 'searchText'", TextView.class);
    searchTextView = view;
    // The debouncing listener ignores clicks that arrive again before the first one has been
    // handled, so a quick double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchClicked();
      }
    });
    target.dateCalendarItemText = Utils.findRequiredViewAsType(source, R.id.text_date_calendar_item, "field 'dateCalendarItemText'", TextView.class);
    target.dateCalendarItemView = Utils.findRequiredView(source, R.id.layout_date_calendar_item, "field 'dateCalendarItemView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lcerecyclerview, "field 'recyclerView'", LCERecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseSchedulingSelectionFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.searchFrameLayout = null;
    target.searchText = null;
    target.dateCalendarItemText = null;
    target.dateCalendarItemView = null;
    target.recyclerView = null;

    searchTextView.setOnClickListener(null);
    searchTextView = null;
  }
}
