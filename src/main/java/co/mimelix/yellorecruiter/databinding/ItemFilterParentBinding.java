/*
 * Binds the item_filter_parent layout: a RelativeLayout with a dropdown image, a selection image
 * and a text label. It uses the same three ids and child types as the group binding. Each inflate
 * overload ends in bind, which collects the children by id and builds a binding only when all
 * three are present.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemFilterParentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageDropdown;

    @NonNull
    public final ImageView imageFilterSelected;

    @NonNull
    public final TextView textLabel;

    /**
     * The two ImageView parameters share a type, so only position decides which field each one
     * fills.
     */
    private ItemFilterParentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageDropdown,
            @NonNull ImageView imageFilterSelected, @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.imageDropdown = imageDropdown;
        this.imageFilterSelected = imageFilterSelected;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only lends layout params here; the view is attached below when asked.
        View root = inflater.inflate(R.layout.item_filter_parent, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterParentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // The search order is image_dropdown, image_filter_selected, then text_label; the
            // first one absent is reported.
            id = R.id.image_dropdown;
            ImageView imageDropdown = ViewBindings.findChildViewById(rootView, id);
            if (imageDropdown == null) {
                break missingId;
            }

            id = R.id.image_filter_selected;
            ImageView imageFilterSelected = ViewBindings.findChildViewById(rootView, id);
            if (imageFilterSelected == null) {
                break missingId;
            }

            id = R.id.text_label;
            // The generic lookup casts to TextView, so a view of another class under this id
            // throws ClassCastException.
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemFilterParentBinding((RelativeLayout) rootView, imageDropdown,
                    imageFilterSelected, textLabel);
        }
        // Example: if only text_label is missing, both image lookups succeed and the message names
        // text_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
