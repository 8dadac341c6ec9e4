/*
 * Binds the session-schedule layout and exposes its frame container and toolbar under a
 * LinearLayout root. inflate inflates the layout, attaches it to the parent if asked, and
 * delegates to bind. bind checks that both children exist and throws for the first one it cannot
 * find.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivitySessionScheduleBinding {
    private final LinearLayout rootView;
    public final FrameLayout framelayout;
    public final BrandedToolbar toolbar;

    private ActivitySessionScheduleBinding(LinearLayout rootView, FrameLayout framelayout, BrandedToolbar toolbar) {
        this.rootView = rootView;
        this.framelayout = framelayout;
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

    public static ActivitySessionScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySessionScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below. This keeps the parent's layout parameters but
        // throws when parent is null and attachToParent is true.
        View root = inflater.inflate(R.layout.activity_session_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySessionScheduleBinding bind(View rootView) {
        int id;
        // framelayout is checked before toolbar. If both are absent, only framelayout is named in
        // the exception.
        missingId: {
            id = R.id.framelayout;
            FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
            if (framelayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivitySessionScheduleBinding((LinearLayout) rootView, framelayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
