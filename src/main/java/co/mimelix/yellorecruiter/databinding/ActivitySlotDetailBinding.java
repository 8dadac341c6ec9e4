/*
 * Binds the slot-detail layout and exposes its frame container and toolbar under a LinearLayout
 * root. inflate inflates the layout, attaches it to the parent if asked, and calls bind. bind
 * verifies both children exist and throws for the first one it cannot find.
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

public final class ActivitySlotDetailBinding {
    private final LinearLayout rootView;
    public final FrameLayout container;
    public final BrandedToolbar toolbar;

    private ActivitySlotDetailBinding(LinearLayout rootView, FrameLayout container, BrandedToolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    /**
     * Same object as getRootLayout, typed as View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static ActivitySlotDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySlotDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // addView below does the attaching, so a null parent with attachToParent true throws
        // there.
        View root = inflater.inflate(R.layout.activity_slot_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySlotDetailBinding bind(View rootView) {
        int id;
        // container is checked before toolbar. If container is absent, the exception names
        // container even if toolbar is absent too.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.toolbar;
            BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a RelativeLayout-free
            // LinearLayout mismatch, that is, if the root is not a LinearLayout.
            return new ActivitySlotDetailBinding((LinearLayout) rootView, container, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
