/*
 * Binds the item_filter_child layout: a RelativeLayout root holding a checkbox and a text label.
 * Each inflate overload builds the views and hands the root to bind. bind looks up each required
 * child by id and returns a binding only when all of them are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemFilterChildBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    /**
     * Refers to the same RelativeLayout as rootView.
     */
    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final TextView textLabel;

    private ItemFilterChildBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
            @NonNull RelativeLayout layoutRoot, @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.layoutRoot = layoutRoot;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes the layout params here; the view is attached below when requested.
        View root = inflater.inflate(R.layout.item_filter_child, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterChildBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            id = R.id.checkbox;
            // The lookup's generic return is cast to CheckBox, so a view of another class under
            // this id throws ClassCastException.
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // layoutRoot is the root view itself, which a child search would not match, so it is
            // taken by cast; a root that is not a RelativeLayout fails here.
            RelativeLayout layoutRoot = (RelativeLayout) rootView;

            id = R.id.text_label;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            return new ItemFilterChildBinding((RelativeLayout) rootView, checkbox, layoutRoot, textLabel);
        }
        // Only the id that broke out reaches the message; with checkbox and label both absent, id
        // still holds R.id.checkbox.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
