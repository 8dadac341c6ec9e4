/*
 * Binds the fragment_selection_list layout, whose root is a LinearLayout, to its seven child
 * views. The inflate overloads inflate without attaching, add the root to parent only when asked,
 * and call bind. bind resolves the children in field order and throws a NullPointerException
 * naming the first absent id. Only after all seven resolve does it call the private constructor,
 * so no field of an instance is null.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class FragmentSelectionListBinding {
    private final LinearLayout rootView;

    /**
     * Must be an EmptySearchView or a subclass. A view with this id of another class fails with
     * ClassCastException at the assignment in bind.
     */
    public final EmptySearchView layoutEmpty;

    public final LCERecyclerView lcerecyclerview;

    /**
     * This is android.widget.SearchView, so the view with id search must be that class or a
     * subclass. A view of another SearchView class fails with ClassCastException in bind.
     */
    public final SearchView search;

    public final TextView textClear;

    public final TextView textNegative;

    public final TextView textPositive;

    public final TextView textTitle;

    /**
     * Parameters are positional and four of them are TextView. Passing them in a different order
     * would compile but bind the wrong views to these fields.
     */
    private FragmentSelectionListBinding(LinearLayout rootView, EmptySearchView layoutEmpty,
            LCERecyclerView lcerecyclerview, SearchView search, TextView textClear,
            TextView textNegative, TextView textPositive, TextView textTitle) {
        this.rootView = rootView;
        this.layoutEmpty = layoutEmpty;
        this.lcerecyclerview = lcerecyclerview;
        this.search = search;
        this.textClear = textClear;
        this.textNegative = textNegative;
        this.textPositive = textPositive;
        this.textTitle = textTitle;
    }

    /**
     * Same object as getRootView, returned as View.
     */
    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * No parent, so the root's LayoutParams are not generated from a parent.
     */
    public static FragmentSelectionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelectionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false so the return value is the layout root.
        // Attaching is done by addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_selection_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelectionListBinding bind(View rootView) {
        int id;
        // Before each lookup, id is set to the view about to be searched. A null result breaks out
        // with id still naming that view for the message below.
        missingId: {
            id = R.id.layout_empty;
            EmptySearchView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            id = R.id.lcerecyclerview;
            LCERecyclerView lcerecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (lcerecyclerview == null) {
                break missingId;
            }
            id = R.id.search;
            SearchView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }
            id = R.id.text_clear;
            TextView textClear = ViewBindings.findChildViewById(rootView, id);
            if (textClear == null) {
                break missingId;
            }
            id = R.id.text_negative;
            TextView textNegative = ViewBindings.findChildViewById(rootView, id);
            if (textNegative == null) {
                break missingId;
            }
            id = R.id.text_positive;
            TextView textPositive = ViewBindings.findChildViewById(rootView, id);
            if (textPositive == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded. The root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new FragmentSelectionListBinding((LinearLayout) rootView, layoutEmpty,
                    lcerecyclerview, search, textClear, textNegative, textPositive, textTitle);
        }
        // Example: with layout_empty and lcerecyclerview present but search absent, id is
        // R.id.search, and the exception reports that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
