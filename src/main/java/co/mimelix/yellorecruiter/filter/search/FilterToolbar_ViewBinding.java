/*
 * Binds FilterToolbar's title text, clear text and search container fields and its three click
 * targets to views under the source, and releases them in unbind. The clear text is both a field
 * and a click target, so it is looked up once and stored both in target.clearTextView and in
 * view7f09042f. The back and close images are only click targets, kept in view7f0901d4 and
 * view7f0901d6 so their listeners can be removed. Each listener is a DebouncingOnClickListener
 * that forwards to the matching toolbar method. A missing id or a wrong view type makes the lookup
 * fail.
 */
package co.mimelix.yellorecruiter.filter.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class FilterToolbar_ViewBinding implements Unbinder {
    private FilterToolbar target;

    private View view7f09042f;
    private View view7f0901d4;
    private View view7f0901d6;

    public FilterToolbar_ViewBinding(FilterToolbar target) {
        // The toolbar is its own source, since init inflates its layout into itself.
        this(target, target);
    }

    public FilterToolbar_ViewBinding(final FilterToolbar target, View source) {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_clear, "field 'clearTextView' and method 'onClearFiltersClicked'");
        target.clearTextView = view;
        view7f09042f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearFiltersClicked();
            }
        });
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'searchLayout'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onSearchBackClicked'");
        view7f0901d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_close, "method 'onCloseClicked'");
        view7f0901d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FilterToolbar target = this.target;
        // unbind works only once; target is nulled right after, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.clearTextView = null;
        target.searchLayout = null;

        // Each stored view's listener is removed so that none of them keeps a reference to the
        // toolbar.
        view7f09042f.setOnClickListener(null);
        view7f09042f = null;
        view7f0901d4.setOnClickListener(null);
        view7f0901d4 = null;
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
    }
}
