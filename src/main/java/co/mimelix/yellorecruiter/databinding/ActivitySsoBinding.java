/*
 * Binds the single sign-on screen's layout and exposes its progress bar, toolbar and web view
 * under a LinearLayout root. inflate inflates the layout, attaches it to the parent if asked, and
 * then calls bind. bind resolves the three children by id in a fixed order and throws for the
 * first one it cannot find.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivitySsoBinding {
    private final LinearLayout rootView;
    public final ProgressBar progressbar;
    public final BrandedToolbar toolbar;
    public final WebView webview;

    private ActivitySsoBinding(LinearLayout rootView, ProgressBar progressbar, BrandedToolbar toolbar, WebView webview) {
        this.rootView = rootView;
        this.progressbar = progressbar;
        this.toolbar = toolbar;
        this.webview = webview;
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

    public static ActivitySsoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySsoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than the inflater. A null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.activity_sso, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySsoBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks here with id still set to the view being searched. For
        // example, if webview is absent, the message names webview after progressbar and toolbar
        // have been found.
        missingId: {
            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }
            id = R.id.toolbar;
            BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivitySsoBinding((LinearLayout) rootView, progressbar, toolbar, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
