/*
 * Binds the item_filter_parent_search layout, a LinearLayout row with one image and one text view.
 * inflate builds the views, and bind finds both children by id. If either is absent, bind raises a
 * NullPointerException with the resource name of whichever one is missing first.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemFilterParentSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageFilterParentSearch;

    @NonNull
    public final TextView textFilterParentSearch;

    private ItemFilterParentSearchBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageFilterParentSearch, @NonNull TextView textFilterParentSearch) {
        this.rootView = rootView;
        this.imageFilterParentSearch = imageFilterParentSearch;
        this.textFilterParentSearch = textFilterParentSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterParentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterParentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the view is not attached here.
        View root = inflater.inflate(R.layout.item_filter_parent_search, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterParentSearchBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // The image is looked up before the text, so if both are absent only
            // image_filter_parent_search is named.
            id = R.id.image_filter_parent_search;
            ImageView imageFilterParentSearch = ViewBindings.findChildViewById(rootView, id);
            if (imageFilterParentSearch == null) {
                break missingId;
            }

            id = R.id.text_filter_parent_search;
            // A child under this id that is not a TextView throws ClassCastException from the
            // generic lookup.
            TextView textFilterParentSearch = ViewBindings.findChildViewById(rootView, id);
            if (textFilterParentSearch == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemFilterParentSearchBinding((LinearLayout) rootView,
                    imageFilterParentSearch, textFilterParentSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
