/*
 * Binds the session-email layout and exposes its bottom bar, scroll view, toolbar and root
 * RelativeLayout as typed fields. inflate inflates the layout, adds it to the parent if requested,
 * and calls bind. bind resolves three children by id and exposes the root under a second field. It
 * throws for the first child that is absent.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivitySessionEmailBinding {
    private final RelativeLayout rootView;
    public final BottomBar bottomBar;
    public final RelativeLayout layoutRoot;
    public final ScrollView scrollview;
    public final BrandedToolbar toolbar;

    private ActivitySessionEmailBinding(RelativeLayout rootView, BottomBar bottomBar, RelativeLayout layoutRoot, ScrollView scrollview, BrandedToolbar toolbar) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.layoutRoot = layoutRoot;
        this.scrollview = scrollview;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same object as getRootLayout, typed as View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }

    public static ActivitySessionEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySessionEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; the addView below does. A null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.activity_session_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySessionEmailBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so breaking out of this block leaves id pointing at the view
        // that was not found.
        missingId: {
            id = R.id.bottom_bar;
            BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            // layoutRoot is the root view itself, cast rather than searched for. findChildViewById
            // examines only descendants, so a lookup could not return the root. This field and
            // rootView therefore refer to the same object.
            RelativeLayout layoutRoot = (RelativeLayout) rootView;
            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }
            id = R.id.toolbar;
            BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ActivitySessionEmailBinding((RelativeLayout) rootView, bottomBar, layoutRoot, scrollview, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
