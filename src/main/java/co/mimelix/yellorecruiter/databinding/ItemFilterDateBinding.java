/*
 * Binds the item_filter_date layout, a PercentRelativeLayout holding a range checkbox, start and
 * end time text fields, and two range labels. Inflation always goes through bind, which looks up
 * the five children in a fixed order and stops at the first one that is absent. Fields are final
 * and set once in the private constructor, so a binding either holds every view or is never
 * created.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemFilterDateBinding implements ViewBinding {
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkboxRange;

    @NonNull
    public final AppCompatEditText editTextEndTime;

    @NonNull
    public final AppCompatEditText editTextStartTime;

    @NonNull
    public final AppCompatTextView textRangeLabel;

    @NonNull
    public final AppCompatTextView textRangeTo;

    /**
     * editTextEndTime and editTextStartTime share a type, so a swapped argument order here would
     * compile and bind the two fields the wrong way round.
     */
    private ItemFilterDateBinding(@NonNull PercentRelativeLayout rootView,
            @NonNull AppCompatCheckBox checkboxRange, @NonNull AppCompatEditText editTextEndTime,
            @NonNull AppCompatEditText editTextStartTime, @NonNull AppCompatTextView textRangeLabel,
            @NonNull AppCompatTextView textRangeTo) {
        this.rootView = rootView;
        this.checkboxRange = checkboxRange;
        this.editTextEndTime = editTextEndTime;
        this.editTextStartTime = editTextStartTime;
        this.textRangeLabel = textRangeLabel;
        this.textRangeTo = textRangeTo;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, only supplies layout params; attaching is left to the step below.
        View root = inflater.inflate(R.layout.item_filter_date, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterDateBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // Lookups run in this order, and the first absent id is the one reported.
            id = R.id.checkbox_range;
            AppCompatCheckBox checkboxRange = ViewBindings.findChildViewById(rootView, id);
            if (checkboxRange == null) {
                break missingId;
            }

            id = R.id.edit_text_end_time;
            AppCompatEditText editTextEndTime = ViewBindings.findChildViewById(rootView, id);
            if (editTextEndTime == null) {
                break missingId;
            }

            id = R.id.edit_text_start_time;
            // The generic lookup casts to AppCompatEditText, so a view of another class under this
            // id throws ClassCastException.
            AppCompatEditText editTextStartTime = ViewBindings.findChildViewById(rootView, id);
            if (editTextStartTime == null) {
                break missingId;
            }

            id = R.id.text_range_label;
            AppCompatTextView textRangeLabel = ViewBindings.findChildViewById(rootView, id);
            if (textRangeLabel == null) {
                break missingId;
            }

            id = R.id.text_range_to;
            AppCompatTextView textRangeTo = ViewBindings.findChildViewById(rootView, id);
            if (textRangeTo == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // PercentRelativeLayout.
            return new ItemFilterDateBinding((PercentRelativeLayout) rootView, checkboxRange, editTextEndTime, editTextStartTime, textRangeLabel, textRangeTo);
        }
        // Example: a layout lacking both edit_text_start_time and text_range_to breaks at the
        // third lookup, so the message names only edit_text_start_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
