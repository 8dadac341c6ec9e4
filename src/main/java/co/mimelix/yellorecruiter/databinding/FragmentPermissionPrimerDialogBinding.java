/*
 * Holds typed references to the six child views of the fragment_permission_primer_dialog layout,
 * whose root is a LinearLayout, so callers don't repeat id lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind finds every child by id, throws on the first one that is
 * absent, and only then calls the private constructor. Callers that already hold an inflated tree
 * can call bind directly.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class FragmentPermissionPrimerDialogBinding {
    /**
     * Root of the bound tree. bind casts the given view to LinearLayout, so a layout with a
     * different root type fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Found with the platform id android.R.id.button1, not an app id, so if this view is absent
     * the exception names it as android:id/button1.
     */
    public final TextView button1;

    public final TextView button2;

    public final ImageView imagePermissionCamera;

    public final ImageView imagePermissionMicrophone;

    public final TextView textPermissionDescription;

    public final TextView textPlus;

    /**
     * Private, so every instance comes from bind, which checks each view for null first; no view
     * field of an instance is ever null.
     */
    private FragmentPermissionPrimerDialogBinding(LinearLayout rootView, TextView button1,
            TextView button2, ImageView imagePermissionCamera, ImageView imagePermissionMicrophone,
            TextView textPermissionDescription, TextView textPlus) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.imagePermissionCamera = imagePermissionCamera;
        this.imagePermissionMicrophone = imagePermissionMicrophone;
        this.textPermissionDescription = textPermissionDescription;
        this.textPlus = textPlus;
    }

    /**
     * Returns the same object as getRootView, typed as a plain View for code that needs no more
     * than that.
     */
    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a parent and nothing is
     * attached anywhere.
     */
    public static FragmentPermissionPrimerDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPermissionPrimerDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root and not
        // parent. parent only supplies LayoutParams, and the addView below does any attaching.
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_permission_primer_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPermissionPrimerDialogBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so when a lookup returns null the break leaves id holding
        // that view's id. The checks run in field order and stop at the first absent view.
        missingId: {
            id = android.R.id.button1;
            TextView button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }
            id = android.R.id.button2;
            TextView button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }
            id = R.id.image_permission_camera;
            ImageView imagePermissionCamera = ViewBindings.findChildViewById(rootView, id);
            if (imagePermissionCamera == null) {
                break missingId;
            }
            id = R.id.image_permission_microphone;
            ImageView imagePermissionMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (imagePermissionMicrophone == null) {
                break missingId;
            }
            id = R.id.text_permission_description;
            TextView textPermissionDescription = ViewBindings.findChildViewById(rootView, id);
            if (textPermissionDescription == null) {
                break missingId;
            }
            id = R.id.text_plus;
            TextView textPlus = ViewBindings.findChildViewById(rootView, id);
            if (textPlus == null) {
                break missingId;
            }
            return new FragmentPermissionPrimerDialogBinding((LinearLayout) rootView, button1,
                    button2, imagePermissionCamera, imagePermissionMicrophone,
                    textPermissionDescription, textPlus);
        }
        // getResourceName yields a package:type/entry string; for example, android:id/button2 when
        // the second button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
