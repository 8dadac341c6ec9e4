/*
 * Binds the splash layout and exposes its continue button, privacy-policy view and version text
 * under a RelativeLayout root. inflate inflates the layout, adds it to the parent if requested,
 * and delegates to bind. bind looks up the three children in order and either builds the binding
 * or throws for the first one absent.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.PrivacyPolicyView;

public final class ActivitySplashBinding {
    private final RelativeLayout rootView;
    public final Button buttonContinue;
    public final PrivacyPolicyView privacypolicy;
    public final TextView textVersionNumber;

    private ActivitySplashBinding(RelativeLayout rootView, Button buttonContinue, PrivacyPolicyView privacypolicy, TextView textVersionNumber) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.privacypolicy = privacypolicy;
        this.textVersionNumber = textVersionNumber;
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

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand, which keeps the parent's layout parameters. A
        // null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id;
        // Lookups run button_continue, privacypolicy, text_version_number. For example, if only
        // text_version_number is absent, the first two succeed and the message names
        // text_version_number.
        missingId: {
            id = R.id.button_continue;
            Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }
            id = R.id.privacypolicy;
            PrivacyPolicyView privacypolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacypolicy == null) {
                break missingId;
            }
            id = R.id.text_version_number;
            TextView textVersionNumber = ViewBindings.findChildViewById(rootView, id);
            if (textVersionNumber == null) {
                break missingId;
            }
            // The root is cast rather than searched for, and throws ClassCastException if it is
            // not a RelativeLayout.
            return new ActivitySplashBinding((RelativeLayout) rootView, buttonContinue, privacypolicy, textVersionNumber);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
