/*
 * Binds the item_filter_number layout: a ConstraintLayout holding a range checkbox, two range text
 * fields, four ToggleEditText views, two Guidelines and two range labels. inflate creates the
 * views from the layout and passes the root to bind. bind resolves all eleven children by id
 * before it builds the binding. Any absent child stops the search and raises a
 * NullPointerException naming that id, so a partial binding is never created. The Guidelines are
 * bound like the other views, so removing their ids from the layout also makes bind fail.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.ToggleEditText;

public final class ItemFilterNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkboxRange;

    @NonNull
    public final ToggleEditText doesNotEqualText;

    @NonNull
    public final AppCompatEditText editTextRangeFirst;

    @NonNull
    public final AppCompatEditText editTextRangeSecond;

    @NonNull
    public final ToggleEditText equalsText;

    @NonNull
    public final ToggleEditText greaterThanText;

    @NonNull
    public final ToggleEditText lessThanText;

    /**
     * Guideline is a ConstraintLayout helper. It is bound and checked like the visible children,
     * so it must keep its id.
     */
    @NonNull
    public final Guideline offsetCenterGuide;

    @NonNull
    public final Guideline startingGuide;

    @NonNull
    public final AppCompatTextView textRangeLabel;

    @NonNull
    public final AppCompatTextView textRangeTo;

    /**
     * Eleven children share only a few types, so this argument order must match bind's call
     * exactly; swapping two ToggleEditText or two Guideline parameters compiles and assigns the
     * wrong fields.
     */
    private ItemFilterNumberBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkboxRange, @NonNull ToggleEditText doesNotEqualText,
            @NonNull AppCompatEditText editTextRangeFirst, @NonNull AppCompatEditText editTextRangeSecond,
            @NonNull ToggleEditText equalsText, @NonNull ToggleEditText greaterThanText,
            @NonNull ToggleEditText lessThanText, @NonNull Guideline offsetCenterGuide,
            @NonNull Guideline startingGuide, @NonNull AppCompatTextView textRangeLabel,
            @NonNull AppCompatTextView textRangeTo) {
        this.rootView = rootView;
        this.checkboxRange = checkboxRange;
        this.doesNotEqualText = doesNotEqualText;
        this.editTextRangeFirst = editTextRangeFirst;
        this.editTextRangeSecond = editTextRangeSecond;
        this.equalsText = equalsText;
        this.greaterThanText = greaterThanText;
        this.lessThanText = lessThanText;
        this.offsetCenterGuide = offsetCenterGuide;
        this.startingGuide = startingGuide;
        this.textRangeLabel = textRangeLabel;
        this.textRangeTo = textRangeTo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params here; attachment is handled separately below.
        View root = inflater.inflate(R.layout.item_filter_number, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterNumberBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // Lookups follow field order, so the id that is reported is the earliest absent one in
            // this sequence.
            id = R.id.checkbox_range;
            AppCompatCheckBox checkboxRange = ViewBindings.findChildViewById(rootView, id);
            if (checkboxRange == null) {
                break missingId;
            }

            id = R.id.does_not_equal_text;
            // The generic lookup casts to ToggleEditText, so a view of another class under this id
            // throws ClassCastException.
            ToggleEditText doesNotEqualText = ViewBindings.findChildViewById(rootView, id);
            if (doesNotEqualText == null) {
                break missingId;
            }

            id = R.id.edit_text_range_first;
            AppCompatEditText editTextRangeFirst = ViewBindings.findChildViewById(rootView, id);
            if (editTextRangeFirst == null) {
                break missingId;
            }

            id = R.id.edit_text_range_second;
            AppCompatEditText editTextRangeSecond = ViewBindings.findChildViewById(rootView, id);
            if (editTextRangeSecond == null) {
                break missingId;
            }

            id = R.id.equals_text;
            ToggleEditText equalsText = ViewBindings.findChildViewById(rootView, id);
            if (equalsText == null) {
                break missingId;
            }

            id = R.id.greater_than_text;
            ToggleEditText greaterThanText = ViewBindings.findChildViewById(rootView, id);
            if (greaterThanText == null) {
                break missingId;
            }

            id = R.id.less_than_text;
            ToggleEditText lessThanText = ViewBindings.findChildViewById(rootView, id);
            if (lessThanText == null) {
                break missingId;
            }

            id = R.id.offset_center_guide;
            // The Guideline lookups run after the text views, so a layout missing both equals_text
            // and starting_guide reports equals_text.
            Guideline offsetCenterGuide = ViewBindings.findChildViewById(rootView, id);
            if (offsetCenterGuide == null) {
                break missingId;
            }

            id = R.id.starting_guide;
            Guideline startingGuide = ViewBindings.findChildViewById(rootView, id);
            if (startingGuide == null) {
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

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ItemFilterNumberBinding((ConstraintLayout) rootView, checkboxRange,
                    doesNotEqualText, editTextRangeFirst, editTextRangeSecond, equalsText,
                    greaterThanText, lessThanText, offsetCenterGuide, startingGuide, textRangeLabel,
                    textRangeTo);
        }
        // getResourceName returns the full package:type/name form of the id, which makes the
        // message identify the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
