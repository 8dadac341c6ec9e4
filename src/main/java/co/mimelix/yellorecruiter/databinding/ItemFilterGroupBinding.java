/*
 * Binds the item_filter_group layout: a RelativeLayout root with a dropdown image, a selection
 * image and a text label. The inflate overloads create the views, and bind collects the three
 * children by id. If one is missing, bind throws a NullPointerException naming the first id it
 * could not find. The root is not looked up; it is cast and kept as rootView for getRoot.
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

public final class ItemFilterGroupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageDropdown;

    @NonNull
    public final ImageView imageFilterSelected;

    @NonNull
    public final TextView textLabel;

    /**
     * imageDropdown and imageFilterSelected share a type, so only argument position keeps them
     * apart.
     */
    private ItemFilterGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageDropdown,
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
    public static ItemFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach the view; the explicit addView below does that when
        // requested.
        View root = inflater.inflate(R.layout.item_filter_group, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterGroupBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // Lookups follow field order, so a missing image_dropdown is reported even if the
            // other two are also absent.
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

            // A root that is not a RelativeLayout throws ClassCastException at this cast.
            return new ItemFilterGroupBinding((RelativeLayout) rootView, imageDropdown,
                    imageFilterSelected, textLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
