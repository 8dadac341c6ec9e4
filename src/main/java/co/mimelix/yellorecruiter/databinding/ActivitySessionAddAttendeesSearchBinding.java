/*
 * Wraps the inflated attendee-search layout and exposes its empty-state view and recycler view as
 * typed fields next to the root layout. Callers use inflate, which inflates the layout, attaches
 * it to a parent if asked, and then hands the root to bind. bind can also be called directly on a
 * tree that is already inflated. It looks up each child by id and either builds the binding or
 * throws, naming the first child it could not find.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.CustomInsetsRelativeLayout;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ActivitySessionAddAttendeesSearchBinding {
    private final CustomInsetsRelativeLayout rootView;
    public final EmptySearchView layoutEmpty;
    public final LCERecyclerView lceview;

    private ActivitySessionAddAttendeesSearchBinding(CustomInsetsRelativeLayout rootView, EmptySearchView layoutEmpty, LCERecyclerView lceview) {
        this.rootView = rootView;
        this.layoutEmpty = layoutEmpty;
        this.lceview = lceview;
    }

    /**
     * Returns the same object as getRootLayout, typed as a plain View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public CustomInsetsRelativeLayout getRootLayout() {
        return rootView;
    }

    public static ActivitySessionAddAttendeesSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySessionAddAttendeesSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added afterwards. The parent still
        // supplies layout parameters this way. If attachToParent is true and parent is null, the
        // addView call throws.
        View root = inflater.inflate(R.layout.activity_session_add_attendees_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySessionAddAttendeesSearchBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to the shared error path. At that
        // point id still holds the id that failed, so the message names that view.
        missingId: {
            id = R.id.layout_empty;
            EmptySearchView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            id = R.id.lceview;
            LCERecyclerView lceview = ViewBindings.findChildViewById(rootView, id);
            if (lceview == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a
            // CustomInsetsRelativeLayout.
            return new ActivitySessionAddAttendeesSearchBinding((CustomInsetsRelativeLayout) rootView, layoutEmpty, lceview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
