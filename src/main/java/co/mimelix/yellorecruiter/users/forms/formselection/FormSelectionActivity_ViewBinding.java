/*
 * Connects FormSelectionActivity's view fields to the layout by id and routes debounced clicks on
 * the search text to searchClicked. The one-argument constructor looks the views up in the
 * window's decor view. unbind clears every field and the click listener, and it may be called only
 * once.
 */
package co.mimelix.yellorecruiter.users.forms.formselection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public class FormSelectionActivity_ViewBinding implements Unbinder {
    private FormSelectionActivity target;

    private View textSearchView;

    public FormSelectionActivity_ViewBinding(FormSelectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FormSelectionActivity_ViewBinding(FormSelectionActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the id is missing or the view
        // has the wrong type.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.frame_text_search, "field 'searchView'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.text_search, "field 'searchViewTextView' and method 'searchClicked'");
        target.searchViewTextView = Utils.castView(view, R.id.text_search, "field 'searchViewTextView'", TextView.class);
        textSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.searchClicked();
            }
        });
        target.list = Utils.findRequiredViewAsType(source, R.id.lcerecyclerview, "field 'list'", LCERecyclerView.class);
    }

    @Override
    public void unbind() {
        FormSelectionActivity target = this.target;
        // target was nulled by the first unbind, so a second call throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.searchViewTextView = null;
        target.list = null;

        textSearchView.setOnClickListener(null);
        textSearchView = null;
    }
}
