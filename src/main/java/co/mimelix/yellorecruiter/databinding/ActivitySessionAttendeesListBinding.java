/*
 * Wraps the inflated attendee-list layout and exposes its recycler view and toolbar as typed
 * fields next to the root LinearLayout. inflate inflates the layout, adds it to the parent if
 * requested, and delegates to bind. bind resolves each child by id and throws if any child is
 * absent.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ActivitySessionAttendeesListBinding {
    private final LinearLayout rootView;
    public final LCERecyclerView lcerecyclerview;
    public final BrandedToolbar toolbar;

    private ActivitySessionAttendeesListBinding(LinearLayout rootView, LCERecyclerView lcerecyclerview, BrandedToolbar toolbar) {
        this.rootView = rootView;
        this.lcerecyclerview = lcerecyclerview;
        this.toolbar = toolbar;
    }

    /**
     * Same object as getRootLayout, returned as a View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static ActivitySessionAttendeesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySessionAttendeesListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps the parent's layout
        // parameters. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_session_attendees_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySessionAttendeesListBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first failure. For example, if
        // lcerecyclerview is absent, toolbar is never searched and the exception names
        // lcerecyclerview.
        missingId: {
            id = R.id.lcerecyclerview;
            LCERecyclerView lcerecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (lcerecyclerview == null) {
                break missingId;
            }
            id = R.id.toolbar;
            BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivitySessionAttendeesListBinding((LinearLayout) rootView, lcerecyclerview, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
