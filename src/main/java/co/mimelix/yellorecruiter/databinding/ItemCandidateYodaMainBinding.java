/*
 * Binds the ItemCandidateYodaMain list item: a LinearLayout root holding a bottom divider view and
 * title and description text views. The inflate overloads inflate item_candidate_yoda_main and
 * hand the root to bind, which looks the three children up in order and throws a
 * NullPointerException naming the first one it cannot find. The root is stored twice, as rootView
 * and as itemCandidateRootLayout.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemCandidateYodaMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class carrying item_candidate_divider_line_bottom satisfies
     * the lookup.
     */
    @NonNull
    public final View itemCandidateDividerLineBottom;

    @NonNull
    public final TextView itemCandidateProfileDescription;

    @NonNull
    public final TextView itemCandidateProfileTitle;

    @NonNull
    public final LinearLayout itemCandidateRootLayout;

    private ItemCandidateYodaMainBinding(@NonNull LinearLayout rootView,
            @NonNull View itemCandidateDividerLineBottom,
            @NonNull TextView itemCandidateProfileDescription,
            @NonNull TextView itemCandidateProfileTitle,
            @NonNull LinearLayout itemCandidateRootLayout) {
        this.rootView = rootView;
        this.itemCandidateDividerLineBottom = itemCandidateDividerLineBottom;
        this.itemCandidateProfileDescription = itemCandidateProfileDescription;
        this.itemCandidateProfileTitle = itemCandidateProfileTitle;
        this.itemCandidateRootLayout = itemCandidateRootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCandidateYodaMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCandidateYodaMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then calls addView itself, so attaching needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_candidate_yoda_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCandidateYodaMainBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id so the error below can name it.
        int id;
        missingId: {
            id = R.id.item_candidate_divider_line_bottom;
            View itemCandidateDividerLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (itemCandidateDividerLineBottom == null) {
                break missingId;
            }

            id = R.id.item_candidate_profile_description;
            TextView itemCandidateProfileDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemCandidateProfileDescription == null) {
                break missingId;
            }

            id = R.id.item_candidate_profile_title;
            TextView itemCandidateProfileTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemCandidateProfileTitle == null) {
                break missingId;
            }

            // Cast from the root rather than looked up, so it never triggers the missing-view
            // error, but a non-LinearLayout root throws a ClassCastException here.
            LinearLayout itemCandidateRootLayout = (LinearLayout) rootView;

            return new ItemCandidateYodaMainBinding((LinearLayout) rootView,
                    itemCandidateDividerLineBottom, itemCandidateProfileDescription,
                    itemCandidateProfileTitle, itemCandidateRootLayout);
        }
        // Reached only by a break, with id set to the divider, description or title id, whichever
        // lookup failed first.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
