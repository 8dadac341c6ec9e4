/*
 * Binds the session-details layout and gives typed access to its frame container, header, name
 * text and toolbar under a LinearLayout root. inflate inflates the layout, attaches it to the
 * parent if asked, and then calls bind. bind looks up the four children in a fixed order and
 * either returns the binding or throws for the first one it cannot find.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivitySessionDetailsBinding {
    private final LinearLayout rootView;
    public final FrameLayout framelayout;
    public final LinearLayout layoutHeader;
    public final TextView textName;
    public final BrandedToolbar toolbar;

    private ActivitySessionDetailsBinding(LinearLayout rootView, FrameLayout framelayout, LinearLayout layoutHeader, TextView textName, BrandedToolbar toolbar) {
        this.rootView = rootView;
        this.framelayout = framelayout;
        this.layoutHeader = layoutHeader;
        this.textName = textName;
        this.toolbar = toolbar;
    }

    /**
     * Same instance as getRootLayout, typed as View for callers that need only a View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static ActivitySessionDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySessionDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by the addView below rather than by the inflater, so a null parent
        // with attachToParent true throws there.
        View root = inflater.inflate(R.layout.activity_session_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySessionDetailsBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so a failure reports the current view. For example,
        // if framelayout and layout_header are found but text_name is not, the message ends with
        // the resource name for text_name and toolbar is never looked up.
        missingId: {
            id = R.id.framelayout;
            FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
            if (framelayout == null) {
                break missingId;
            }
            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }
            id = R.id.toolbar;
            BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast, not looked up, and this throws ClassCastException if it is not a
            // LinearLayout.
            return new ActivitySessionDetailsBinding((LinearLayout) rootView, framelayout, layoutHeader, textName, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
