/*
 * Binds the item_filter_preference layout, a LinearLayout root holding two ToggleEditText views.
 * bind looks up those two children by id. It reuses the root itself as layoutRoot, so rootView and
 * layoutRoot always refer to one object.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.ToggleEditText;

public final class ItemFilterPreferenceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToggleEditText anyChoiceText;

    @NonNull
    public final ToggleEditText firstChoiceText;

    /**
     * Same instance as rootView.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    /**
     * Both ToggleEditText parameters share a type, so only position keeps anyChoiceText and
     * firstChoiceText apart.
     */
    private ItemFilterPreferenceBinding(@NonNull LinearLayout rootView,
            @NonNull ToggleEditText anyChoiceText, @NonNull ToggleEditText firstChoiceText,
            @NonNull LinearLayout layoutRoot) {
        this.rootView = rootView;
        this.anyChoiceText = anyChoiceText;
        this.firstChoiceText = firstChoiceText;
        this.layoutRoot = layoutRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterPreferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params; attachment is left to the check below.
        View root = inflater.inflate(R.layout.item_filter_preference, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterPreferenceBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // If any_choice_text is absent, the search stops before first_choice_text is checked.
            id = R.id.any_choice_text;
            ToggleEditText anyChoiceText = ViewBindings.findChildViewById(rootView, id);
            if (anyChoiceText == null) {
                break missingId;
            }

            id = R.id.first_choice_text;
            ToggleEditText firstChoiceText = ViewBindings.findChildViewById(rootView, id);
            if (firstChoiceText == null) {
                break missingId;
            }

            // The root is cast, not searched, because the child lookups do not match the root
            // itself; a root of another type fails here before the binding is built.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            return new ItemFilterPreferenceBinding((LinearLayout) rootView, anyChoiceText,
                    firstChoiceText, layoutRoot);
        }
        // The message carries the full resource name of whichever of the two ids broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
