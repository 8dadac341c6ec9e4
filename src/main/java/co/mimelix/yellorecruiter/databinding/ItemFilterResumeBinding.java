/*
 * Binds the item_filter_resume layout: a LinearLayout root holding two RelativeLayout views with
 * ids yes and no, two checkboxes and two text labels. inflate produces the views, and bind gathers
 * the six children by id, plus the root reused as layoutRoot. A binding is created only when every
 * child is found. Otherwise the first missing id stops the search and is named in a
 * NullPointerException.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemFilterResumeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkboxNo;

    @NonNull
    public final CheckBox checkboxYes;

    /**
     * Same instance as rootView.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    /**
     * Found by id anywhere below the root, as the checkboxes and labels are; bind does not check
     * which view contains which.
     */
    @NonNull
    public final RelativeLayout no;

    @NonNull
    public final TextView textLabelNo;

    @NonNull
    public final TextView textLabelYes;

    @NonNull
    public final RelativeLayout yes;

    /**
     * The yes and no views come in same-typed pairs, so a swapped argument here would compile and
     * bind the wrong fields.
     */
    private ItemFilterResumeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxNo,
            @NonNull CheckBox checkboxYes, @NonNull LinearLayout layoutRoot,
            @NonNull RelativeLayout no, @NonNull TextView textLabelNo, @NonNull TextView textLabelYes,
            @NonNull RelativeLayout yes) {
        this.rootView = rootView;
        this.checkboxNo = checkboxNo;
        this.checkboxYes = checkboxYes;
        this.layoutRoot = layoutRoot;
        this.no = no;
        this.textLabelNo = textLabelNo;
        this.textLabelYes = textLabelYes;
        this.yes = yes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterResumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterResumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only; the view is attached below when requested.
        View root = inflater.inflate(R.layout.item_filter_resume, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterResumeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // Lookup order is checkbox_no, checkbox_yes, no, text_label_no, text_label_yes, yes;
            // for example, a layout missing both text_label_no and yes reports text_label_no.
            id = R.id.checkbox_no;
            CheckBox checkboxNo = ViewBindings.findChildViewById(rootView, id);
            if (checkboxNo == null) {
                break missingId;
            }

            id = R.id.checkbox_yes;
            CheckBox checkboxYes = ViewBindings.findChildViewById(rootView, id);
            if (checkboxYes == null) {
                break missingId;
            }

            // Taken by cast rather than lookup, because it is the root itself; a root that is not
            // a LinearLayout throws ClassCastException here.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.no;
            RelativeLayout no = ViewBindings.findChildViewById(rootView, id);
            if (no == null) {
                break missingId;
            }

            id = R.id.text_label_no;
            TextView textLabelNo = ViewBindings.findChildViewById(rootView, id);
            if (textLabelNo == null) {
                break missingId;
            }

            id = R.id.text_label_yes;
            TextView textLabelYes = ViewBindings.findChildViewById(rootView, id);
            if (textLabelYes == null) {
                break missingId;
            }

            id = R.id.yes;
            // The generic lookup casts to RelativeLayout, so a view of another class under this id
            // throws ClassCastException.
            RelativeLayout yes = ViewBindings.findChildViewById(rootView, id);
            if (yes == null) {
                break missingId;
            }

            return new ItemFilterResumeBinding((LinearLayout) rootView, checkboxNo, checkboxYes,
                    layoutRoot, no, textLabelNo, textLabelYes, yes);
        }
        // getResourceName turns the id that broke out into its full package:type/name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
