/*
 * Binds the country-code list row: a ConstraintLayout root with a code TextView and a country
 * TextView. Both inflate overloads inflate item_country_code_list and pass the root to bind, which
 * checks the two text views and throws a NullPointerException naming the first one missing. The
 * root is exposed both through getRoot() and as countryCodeItem.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemCountryCodeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, taken by casting the root in bind.
     */
    @NonNull
    public final ConstraintLayout countryCodeItem;

    @NonNull
    public final TextView textCode;

    @NonNull
    public final TextView textCountry;

    private ItemCountryCodeListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout countryCodeItem, @NonNull TextView textCode,
            @NonNull TextView textCountry) {
        this.rootView = rootView;
        this.countryCodeItem = countryCodeItem;
        this.textCode = textCode;
        this.textCountry = textCountry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryCodeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryCodeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_country_code_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryCodeListBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id so the error below can name it.
        int id;
        missingId: {
            // The cast comes before any id assignment, and no break can happen before the first
            // assignment, so id is definitely assigned wherever the code after the block reads it,
            // as Java requires; a non-ConstraintLayout root throws a ClassCastException here.
            ConstraintLayout countryCodeItem = (ConstraintLayout) rootView;

            // These ids are camelCase, unlike the snake_case ids in the other item layouts, so
            // references to this layout's ids must keep that form.
            id = R.id.textCode;
            TextView textCode = ViewBindings.findChildViewById(rootView, id);
            if (textCode == null) {
                break missingId;
            }

            id = R.id.textCountry;
            TextView textCountry = ViewBindings.findChildViewById(rootView, id);
            if (textCountry == null) {
                break missingId;
            }

            return new ItemCountryCodeListBinding((ConstraintLayout) rootView, countryCodeItem,
                    textCode, textCountry);
        }
        // id is textCode or textCountry, whichever lookup failed first; textCode is checked first.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
