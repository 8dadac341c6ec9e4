/*
 * Binds the settings layout and gives typed access to its rows, switch, text fields, divider and
 * toolbar, with the root LinearLayout exposed twice. inflate inflates the layout, adds it to the
 * parent if requested, and calls bind. bind performs ten lookups in a fixed order. It stops at the
 * first absent view and throws an exception naming it, so a fully built binding means every field
 * is non-null.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivitySettingsBinding {
    private final LinearLayout rootView;
    public final View borderFingerprint;
    public final LinearLayout layoutContact;
    public final LinearLayout layoutDelete;
    public final LinearLayout layoutFingerprint;
    public final LinearLayout layoutLogout;
    public final LinearLayout layoutProfile;
    public final LinearLayout layoutRoot;
    public final SwitchCompat switchFingerprint;
    public final TextView textAppVersion;
    public final TextView textEmail;
    /**
     * All public fields are final and set once in the private constructor, so they cannot be
     * repointed after binding.
     */
    public final BrandedToolbar toolbar;

    private ActivitySettingsBinding(LinearLayout rootView, View borderFingerprint, LinearLayout layoutContact, LinearLayout layoutDelete, LinearLayout layoutFingerprint, LinearLayout layoutLogout, LinearLayout layoutProfile, LinearLayout layoutRoot, SwitchCompat switchFingerprint, TextView textAppVersion, TextView textEmail, BrandedToolbar toolbar) {
        this.rootView = rootView;
        this.borderFingerprint = borderFingerprint;
        this.layoutContact = layoutContact;
        this.layoutDelete = layoutDelete;
        this.layoutFingerprint = layoutFingerprint;
        this.layoutLogout = layoutLogout;
        this.layoutProfile = layoutProfile;
        this.layoutRoot = layoutRoot;
        this.switchFingerprint = switchFingerprint;
        this.textAppVersion = textAppVersion;
        this.textEmail = textEmail;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same object as getRootLayout, typed as View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then added by hand. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingsBinding bind(View rootView) {
        int id;
        // The labeled block gives every lookup one shared failure path. id is updated before each
        // search, so the break leaves it holding the failed id. For example, if the first five
        // views are found but layout_profile is not, the remaining four are never searched and the
        // message names layout_profile.
        missingId: {
            id = R.id.border_fingerprint;
            // Typed as a plain View, so any view class with this id satisfies the lookup.
            View borderFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (borderFingerprint == null) {
                break missingId;
            }
            id = R.id.layout_contact;
            LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
            if (layoutContact == null) {
                break missingId;
            }
            id = R.id.layout_delete;
            LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelete == null) {
                break missingId;
            }
            id = R.id.layout_fingerprint;
            LinearLayout layoutFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (layoutFingerprint == null) {
                break missingId;
            }
            id = R.id.layout_logout;
            LinearLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
            if (layoutLogout == null) {
                break missingId;
            }
            id = R.id.layout_profile;
            LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfile == null) {
                break missingId;
            }
            // layoutRoot is the root cast directly, not a lookup, because findChildViewById
            // searches only descendants. It is the same object as rootView.
            LinearLayout layoutRoot = (LinearLayout) rootView;
            id = R.id.switch_fingerprint;
            // Each assignment casts the found view to the declared type. A view of another class
            // with this id would throw ClassCastException rather than a NullPointerException.
            SwitchCompat switchFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (switchFingerprint == null) {
                break missingId;
            }
            id = R.id.text_app_version;
            TextView textAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (textAppVersion == null) {
                break missingId;
            }
            id = R.id.text_email;
            TextView textEmail = ViewBindings.findChildViewById(rootView, id);
            if (textEmail == null) {
                break missingId;
            }
            id = R.id.toolbar;
            BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The final cast throws ClassCastException if the root is not a LinearLayout.
            return new ActivitySettingsBinding((LinearLayout) rootView, borderFingerprint, layoutContact, layoutDelete, layoutFingerprint, layoutLogout, layoutProfile, layoutRoot, switchFingerprint, textAppVersion, textEmail, toolbar);
        }
        // Runs only after a break, when id holds the resource whose view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
