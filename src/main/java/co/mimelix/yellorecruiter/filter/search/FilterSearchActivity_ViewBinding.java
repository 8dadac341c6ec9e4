/*
 * Connects FilterSearchActivity's three view fields and its apply button to views in the layout,
 * and removes those links on unbind. The one-argument constructor searches the activity's whole
 * decor view. The two-argument one looks up each id under the given source and fails if a view is
 * missing or has the wrong type. The apply button's view is kept in view7f0900bb so that unbind
 * can remove its listener.
 */
package co.mimelix.yellorecruiter.filter.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public class FilterSearchActivity_ViewBinding implements Unbinder {
    private FilterSearchActivity target;

    private View view7f0900bb;

    public FilterSearchActivity_ViewBinding(FilterSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FilterSearchActivity_ViewBinding(final FilterSearchActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lceview, "field 'recyclerView'", LCERecyclerView.class);
        target.emptySearchView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptySearchView'", EmptySearchView.class);
        target.filteredResultsTextView = Utils.findRequiredViewAsType(source, R.id.text_filtered_results, "field 'filteredResultsTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_apply_filter, "method 'applyFiltersClicked'");
        view7f0900bb = view;
        // The debouncing listener forwards a click to applyFiltersClicked on the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applyFiltersClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FilterSearchActivity target = this.target;
        // unbind works only once; target is cleared below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptySearchView = null;
        target.filteredResultsTextView = null;

        // Removing the listener drops the anonymous listener's hold on the activity as well as the
        // view.
        view7f0900bb.setOnClickListener(null);
        view7f0900bb = null;
    }
}
