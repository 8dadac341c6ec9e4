/*
 * Binds the AttendeeListHeaderView fields to views found by id in a source view and routes clicks
 * on search, sort and filter to the view's handlers through debouncing listeners. Lookups fail
 * with a message naming the field if an id is missing. unbind clears the fields and the click
 * listeners, and it may run only once.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class AttendeeListHeaderView_ViewBinding implements Unbinder {
  private AttendeeListHeaderView target;

  /**
   * The views with click listeners are kept here so unbind can remove those listeners.
   */
  private View searchTextClickView;
  private View sortTextClickView;
  private View filterClickView;

  public AttendeeListHeaderView_ViewBinding(AttendeeListHeaderView target) {
    this(target, target);
  }

  public AttendeeListHeaderView_ViewBinding(final AttendeeListHeaderView target, View source) {
    this.target = target;

    target.searchTextFrame = Utils.findRequiredView(source, R.id.frame_text_search, "field 'searchTextFrame'");
    View view;
    // The message names both the field and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.text_search, "field 'searchText' and method 'searchTextClicked'");
    target.searchText = Utils.castView(view, R.id.text_search, "field 'searchText'", TextView.class);
    searchTextClickView = view;
    // A debouncing listener drops quick repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchTextClicked();
      }
    });
    // The sort label gets the same field-plus-click wiring as the search text.
    view = Utils.findRequiredView(source, R.id.text_sort, "field 'sortText' and method 'textSortClicked'");
    target.sortText = Utils.castView(view, R.id.text_sort, "field 'sortText'", TextView.class);
    sortTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.textSortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_filter, "field 'filterButton' and method 'filterClicked'");
    target.filterButton = view;
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.filterClicked();
      }
    });
    // The badge only needs a typed lookup, with no click listener.
    target.filterBadgeText = Utils.findRequiredViewAsType(source, R.id.text_filter_badge, "field 'filterBadgeText'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendeeListHeaderView target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextFrame = null;
    target.searchText = null;
    target.sortText = null;
    target.filterButton = null;
    target.filterBadgeText = null;

    // Removing the listeners stops the views from holding the anonymous classes, which refer to
    // the target.
    searchTextClickView.setOnClickListener(null);
    searchTextClickView = null;
    sortTextClickView.setOnClickListener(null);
    sortTextClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
  }
}
