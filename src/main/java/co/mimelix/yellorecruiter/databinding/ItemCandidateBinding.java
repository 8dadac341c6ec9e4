/*
 * Binds the candidate list item, whose root is a RelativeLayout holding an arrow image, a
 * check-mark image and two text views. The inflate overloads inflate item_candidate and pass the
 * root to bind, which checks the four children in order and throws a NullPointerException naming
 * the first absent one. The root is also exposed as itemCandidateRootLayout, so that field and
 * getRoot() return one view.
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

public final class ItemCandidateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemCandidateArrowRight;

    @NonNull
    public final ImageView itemCandidateProfileCheckMark;

    @NonNull
    public final TextView itemCandidateProfileDescription;

    @NonNull
    public final TextView itemCandidateProfileTitle;

    /**
     * The same object as rootView; it is taken from the root by a cast rather than looked up by
     * id.
     */
    @NonNull
    public final RelativeLayout itemCandidateRootLayout;

    private ItemCandidateBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView itemCandidateArrowRight,
            @NonNull ImageView itemCandidateProfileCheckMark,
            @NonNull TextView itemCandidateProfileDescription,
            @NonNull TextView itemCandidateProfileTitle,
            @NonNull RelativeLayout itemCandidateRootLayout) {
        this.rootView = rootView;
        this.itemCandidateArrowRight = itemCandidateArrowRight;
        this.itemCandidateProfileCheckMark = itemCandidateProfileCheckMark;
        this.itemCandidateProfileDescription = itemCandidateProfileDescription;
        this.itemCandidateProfileTitle = itemCandidateProfileTitle;
        this.itemCandidateRootLayout = itemCandidateRootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCandidateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCandidateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand when asked, so attachToParent
        // set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_candidate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCandidateBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id so the error below can name it.
        int id;
        missingId: {
            // Checked in the order arrow, check mark, description, title; when more than one is
            // absent, the earliest in this order is the one reported.
            id = R.id.item_candidate_arrow_right;
            ImageView itemCandidateArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (itemCandidateArrowRight == null) {
                break missingId;
            }

            id = R.id.item_candidate_profile_check_mark;
            ImageView itemCandidateProfileCheckMark = ViewBindings.findChildViewById(rootView, id);
            if (itemCandidateProfileCheckMark == null) {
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

            // No lookup and no id update: the root is this view, so it cannot be missing, but a
            // root that is not a RelativeLayout fails here with a ClassCastException.
            RelativeLayout itemCandidateRootLayout = (RelativeLayout) rootView;

            return new ItemCandidateBinding((RelativeLayout) rootView, itemCandidateArrowRight,
                    itemCandidateProfileCheckMark, itemCandidateProfileDescription,
                    itemCandidateProfileTitle, itemCandidateRootLayout);
        }
        // id still holds the id set just before the failed lookup, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
