/*
 * Connects FilterFragment's view fields and click handlers to the inflated layout. The constructor
 * looks up each view by id in source and assigns it to the fragment. It also wires the search FAB
 * and the apply button to onSearchFabClicked and closePanel through debouncing listeners. unbind
 * undoes this by clearing the fields and listeners; it may run only once.
 */
package co.mimelix.yellorecruiter.filter.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.filter.search.FilterToolbar;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FilterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FilterFragment target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View fabSearchView;
  private View applyFilterButtonView;

  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LCERecyclerView.class);
    target.filteredResultsTextView = Utils.findRequiredViewAsType(source, R.id.text_filtered_results, "field 'filteredResultsTextView'", TextView.class);
    View view;
    // One lookup serves both the searchFab field and its click handler.
    view = Utils.findRequiredView(source, R.id.fab_search, "field 'searchFab' and method 'onSearchFabClicked'");
    target.searchFab = Utils.castView(view, R.id.fab_search, "field 'searchFab'", FloatingActionButton.class);
    fabSearchView = view;
    // The debouncing listener ignores a second click arriving before the first is handled, so a
    // double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchFabClicked();
      }
    });
    target.emptySearchView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptySearchView'", EmptySearchView.class);
    target.filterToolbar = Utils.findRequiredViewAsType(source, R.id.filter_toolbar, "field 'filterToolbar'", FilterToolbar.class);
    // The apply button has a click handler but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.button_apply_filter, "method 'closePanel'");
    applyFilterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePanel();
      }
    });
  }

  @Override
  public void unbind() {
    FilterFragment target = this.target;
    // Calling unbind twice throws here instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.filteredResultsTextView = null;
    target.searchFab = null;
    target.emptySearchView = null;
    target.filterToolbar = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment.
    fabSearchView.setOnClickListener(null);
    fabSearchView = null;
    applyFilterButtonView.setOnClickListener(null);
    applyFilterButtonView = null;
  }
}
