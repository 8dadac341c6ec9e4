/*
 * Wires BatchSearchView's annotated fields to views found in source and attaches debounced click
 * listeners. Hint taps go to onSearchClicked and cancel taps to onCancelClicked. The binding keeps
 * its own references to the two clickable views so unbind can detach their listeners after
 * clearing the target's fields. unbind works once; a second call throws IllegalStateException.
 */
package co.mimelix.yellorecruiter.users.list.batch.search;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class BatchSearchView_ViewBinding implements Unbinder {
  private BatchSearchView target;

  private View searchHintView;

  private View cancelView;

  public BatchSearchView_ViewBinding(BatchSearchView target) {
    // Uses the view itself as the root in which the ids are looked up.
    this(target, target);
  }

  public BatchSearchView_ViewBinding(final BatchSearchView target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when a required id is missing from
    // source.
    target.batchSearchLayout = Utils.findRequiredViewAsType(source, R.id.layout_batch_search, "field 'batchSearchLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.text_search_hint, "field 'searchHintView' and method 'onSearchClicked'");
    target.searchHintView = view;
    searchHintView = view;
    // The debouncing listener ignores a rapid second click, so onSearchClicked is not triggered
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'cancelView' and method 'onCancelClicked'");
    target.cancelView = view;
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BatchSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.batchSearchLayout = null;
    target.searchHintView = null;
    target.cancelView = null;

    // The locally held views are used here because the target's fields were already set to null.
    searchHintView.setOnClickListener(null);
    searchHintView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
