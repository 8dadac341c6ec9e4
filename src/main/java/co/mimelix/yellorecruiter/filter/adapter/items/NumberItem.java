/*
 * Holds one number question's filter values and keeps them in step with a row of inputs.
 * NumberItem stores six nullable Longs (equals, does-not-equal, greater-than, less-than and the
 * two range ends), plus the id of the last input that failed to parse. bindView hands the item to
 * NumberViewHolder.setNumberItem, which fills the inputs. After that, edits flow back through
 * updateNumberItem, which parses the text, writes the matching field and calls notifyFilterUpdated
 * when the value changed. The setters and clearSelected write the same fields from outside.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.Util;
import co.mimelix.yellorecruiter.views.ToggleEditText;

import com.pridenor.rc2module.models.FormQuestion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import timber.log.Timber;

/**
 * Adapter item for showing a single number question as an input field
 */

public class NumberItem extends FilterItem<NumberItem, NumberItem.NumberViewHolder> {

    /**
     * Each field id equals the R.id of its input view, so one int names both the view that was
     * edited and the value to store; NONE is 0, meaning no input failed to parse.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NONE, EQUALS_FIELD, DOES_NOT_EQUALS_FIELD, GREATER_THAN_FIELD, LESS_THAN_FIELD, FIRST_RANGE_FIELD, SECOND_RANGE_FIELD})
    public @interface NumberItemField { }
    public static final int NONE = 0;
    public static final int EQUALS_FIELD = R.id.equals_text;
    public static final int DOES_NOT_EQUALS_FIELD = R.id.does_not_equal_text;
    public static final int GREATER_THAN_FIELD = R.id.greater_than_text;
    public static final int LESS_THAN_FIELD = R.id.less_than_text;
    public static final int FIRST_RANGE_FIELD = R.id.edit_text_range_first;
    public static final int SECOND_RANGE_FIELD = R.id.edit_text_range_second;

    /**
     * null means the condition is not set; an empty input maps to null.
     */
    @Nullable private Long equalsNumber = null;
    @Nullable private Long doesNotEqualsNumber = null;
    @Nullable private Long greaterThanNumber = null;
    @Nullable private Long lessThanNumber = null;
    @Nullable private Long rangeFirstNumber = null;
    @Nullable private Long rangeSecondNumber = null;

    /**
     * Set by updateNumberItem when parsing fails and reset to NONE at the end of setNumberItem, so
     * it lasts only until the next bind.
     */
    @NumberItemField
    private int numberFormatExceptionField = NONE;

    public NumberItem(FormQuestion question) {
        super(question);

    }

    public void setEqualsNumber(@Nullable Long equalsNumber) {
        this.equalsNumber = equalsNumber;
    }

    public void setDoesNotEqualsNumber(@Nullable Long doesNotEqualsNumber) {
        this.doesNotEqualsNumber = doesNotEqualsNumber;
    }

    public void setGreaterThanNumber(@Nullable Long greaterThanNumber) {
        this.greaterThanNumber = greaterThanNumber;
    }

    public void setLessThanNumber(@Nullable Long lessThanNumber) {
        this.lessThanNumber = lessThanNumber;
    }

    /**
     * numberRange itself must be non-null, but either end may be null.
     */
    public void setNumberRange(Pair<Long, Long> numberRange) {
        this.rangeFirstNumber = numberRange.first;
        this.rangeSecondNumber = numberRange.second;
    }

    public @Nullable Long getEqualsNumber() {
        return equalsNumber;
    }

    public @Nullable Long getDoesNotEqualsNumber() {
        return doesNotEqualsNumber;
    }

    public @Nullable Long getGreaterThanNumber() {
        return greaterThanNumber;
    }

    public @Nullable Long getLessThanNumber() {
        return lessThanNumber;
    }

    /**
     * A new Pair is built on every call, and either element may be null.
     */
    public @NonNull Pair<Long, Long> getNumberRange() {
        return new Pair<>(rangeFirstNumber, rangeSecondNumber);
    }

    public @NumberItemField int getNumberFormatExceptionField() {
        return numberFormatExceptionField;
    }

    @Override
    public NumberViewHolder getViewHolder(View v) {
        return new NumberViewHolder(v);
    }

    @Override
    public void bindView(NumberViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        // Holders are reused across items, so every bind points the holder at this item and
        // overwrites all of its inputs.
        holder.setNumberItem(this);
    }

    /**
     * Resets every value, including both range ends, and notifies even when nothing was set.
     */
    public void clearSelected() {
        equalsNumber = null;
        doesNotEqualsNumber = null;
        greaterThanNumber = null;
        lessThanNumber = null;
        rangeFirstNumber = null;
        rangeSecondNumber = null;
        notifyFilterUpdated();
    }

    /**
     * Counts only the four comparison values; range ends are not included. For example, equals 5
     * and greater-than 2 with both range ends set gives 2.
     */
    public int getTotalNonNullFilters() {
        return 0 + (equalsNumber == null ? 0 : 1)
                + (doesNotEqualsNumber == null ? 0 : 1)
                + (greaterThanNumber == null ? 0 : 1)
                + (lessThanNumber == null ? 0 : 1);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_filter_number;
    }

    @Override
    public int getType() {
        return R.id.adpater_item_filter_number;
    }

    class NumberViewHolder extends RecyclerView.ViewHolder {

        private NumberItem numberItem;
        @BindView(R.id.equals_text) ToggleEditText equalsText;
        @BindView(R.id.does_not_equal_text) ToggleEditText doesNotEqualText;
        @BindView(R.id.greater_than_text) ToggleEditText greaterThanText;
        @BindView(R.id.less_than_text) ToggleEditText lessThanText;

        @BindView(R.id.checkbox_range) CheckBox rangeCheckbox;
        @BindView(R.id.edit_text_range_first) EditText rangeFirstEditText;
        @BindView(R.id.edit_text_range_second) EditText rangeSecondEditText;
        @BindView(R.id.text_range_to) TextView rangeToText;

        NumberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each ToggleEditText reports its text with its own view id, which updateNumberItem
            // uses as the field to write.
            equalsText.setOnInputTextChanged(s -> { updateNumberItem(R.id.equals_text, s); });
            doesNotEqualText.setOnInputTextChanged(s -> { updateNumberItem(R.id.does_not_equal_text, s); });
            greaterThanText.setOnInputTextChanged(s -> { updateNumberItem(R.id.greater_than_text, s); });
            lessThanText.setOnInputTextChanged(s -> { updateNumberItem(R.id.less_than_text, s); });
        }

        void setNumberItem(NumberItem numberItem) {
            // numberItem is assigned before any setText call, so text callbacks triggered by these
            // calls, such as the range watchers, write to this item; since the texts come from the
            // stored values, parsing them back yields those same values.
            this.numberItem = numberItem;
            equalsText.setText(numberToText(numberItem.equalsNumber));
            // setItemChecked reads the error field before it is reset below, so an input whose
            // last text failed to parse stays checked even though its value is null.
            equalsText.setChecked(setItemChecked(numberItem.equalsNumber, R.id.equals_text));
            doesNotEqualText.setText(numberToText(numberItem.doesNotEqualsNumber));
            doesNotEqualText.setChecked(setItemChecked(numberItem.doesNotEqualsNumber, R.id.does_not_equal_text));
            greaterThanText.setText(numberToText(numberItem.greaterThanNumber));
            greaterThanText.setChecked(setItemChecked(numberItem.greaterThanNumber, R.id.greater_than_text));
            lessThanText.setText(numberToText(numberItem.lessThanNumber));
            lessThanText.setChecked(setItemChecked(numberItem.lessThanNumber, R.id.less_than_text));

            rangeFirstEditText.setText(numberToText(numberItem.rangeFirstNumber));
            rangeSecondEditText.setText(numberToText(numberItem.rangeSecondNumber));
            // The range checkbox is checked when either end is set or failed to parse; if this
            // changes it to unchecked, onCheckedChanged hides and empties both range inputs.
            rangeCheckbox.setChecked(setItemChecked(numberItem.rangeFirstNumber, R.id.edit_text_range_first)
                    || setItemChecked(numberItem.rangeSecondNumber, R.id.edit_text_range_second));

            // Clear any error thrown by a bad input on prior selected
            this.numberItem.numberFormatExceptionField = NONE;
        }

        @OnCheckedChanged(R.id.checkbox_range)
        void onCheckedChanged(boolean range) {
            if (range) {
                rangeFirstEditText.setVisibility(View.VISIBLE);
                rangeSecondEditText.setVisibility(View.VISIBLE);
                rangeToText.setVisibility(View.VISIBLE);
            } else {
                rangeFirstEditText.setVisibility(View.GONE);
                rangeSecondEditText.setVisibility(View.GONE);
                rangeToText.setVisibility(View.GONE);
                // Emptying the range inputs fires their watchers, which parse the empty text to
                // null, so hiding the range also clears both range values.
                rangeFirstEditText.setText("");
                rangeSecondEditText.setText("");
            }
        }

        @OnClick(R.id.text_range_label)
        void onRangeLabelClicked() {
            // Toggling the checkbox fires the checked-change listener, so a click on the label
            // shows or hides the range just as a direct tap on the checkbox would.
            rangeCheckbox.toggle();
        }

        @OnTextChanged(R.id.edit_text_range_first)
        void onFirstRangeTextChanged(Editable rangeText) {
            updateNumberItem(R.id.edit_text_range_first, rangeText.toString());
        }

        @OnTextChanged(R.id.edit_text_range_second)
        void onSecondRangeTextChanged(Editable rangeText) {
            updateNumberItem(R.id.edit_text_range_second, rangeText.toString());
        }

        private String numberToText(@Nullable Long number) {
            if (number == null) {
                return "";
            } else {
                return number.toString();
            }
        }

        /*
         * Sets the checked status of the number item.
         */
        private boolean setItemChecked(@Nullable Long number, @NumberItemField int field) {
            // if number is not null, then it should always be set as checked.
            // Otherwise, if number is null but it's also equal to the field that caused the
            //    format exception, set this to be set back as checked (else was toggled off by user input error)
            return number != null || field == numberItem.getNumberFormatExceptionField();
        }

        /**
         * Update the corresponding NumberItem value with the value of the input
         * @param field Field being used
         * @param value Value of the input
         */
        private void updateNumberItem(@NumberItemField int field, String value) {
            // Text callbacks can fire before setNumberItem has attached an item, and they are
            // ignored then.
            if (numberItem == null) { return; }
            Long longValue = null;
            try {
                // Empty text leaves longValue null, which clears that condition.
                if (!TextUtils.isEmpty(value)) {
                    // Text that is not a whole number within long range, such as "12a", "-" or
                    // "9223372036854775808", throws and also leaves longValue null, so a bad input
                    // clears the stored value.
                    longValue = Long.parseLong(value);
                }
            } catch (NumberFormatException ex) {
                // Recording the failing field lets the next setNumberItem keep that input checked.
                numberItem.numberFormatExceptionField = field;
                Timber.e(ex);
            }

            boolean isUpdated;
            // Each case compares before it assigns, because the comparison needs the old value.
            // For example, typing "42" into an empty equals input changes equalsNumber from null
            // to 42 and marks it updated.
            switch(field) {
                case EQUALS_FIELD:
                    isUpdated = !Util.longEquals(longValue, numberItem.equalsNumber);
                    numberItem.equalsNumber = longValue;
                    break;
                case DOES_NOT_EQUALS_FIELD:
                    isUpdated = !Util.longEquals(longValue, numberItem.doesNotEqualsNumber);
                    numberItem.doesNotEqualsNumber = longValue;
                    break;
                case GREATER_THAN_FIELD:
                    isUpdated = !Util.longEquals(longValue, numberItem.greaterThanNumber);
                    numberItem.greaterThanNumber = longValue;
                    break;
                case LESS_THAN_FIELD:
                    isUpdated = !Util.longEquals(longValue, numberItem.lessThanNumber);
                    numberItem.lessThanNumber = longValue;
                    break;
                case FIRST_RANGE_FIELD:
                    isUpdated = !Util.longEquals(longValue, numberItem.rangeFirstNumber);
                    numberItem.rangeFirstNumber = longValue;
                    break;
                case SECOND_RANGE_FIELD:
                    isUpdated = !Util.longEquals(longValue, numberItem.rangeSecondNumber);
                    numberItem.rangeSecondNumber = longValue;
                    break;
                // NONE, or any other id, has no value to write, so it throws.
                default:
                    throw new UnsupportedOperationException("Cannot update number type of " + field);
            }
            // When Util.longEquals reports that the new value matches the old one, no update is
            // sent.
            if (isUpdated) {
                numberItem.notifyFilterUpdated();
            }
        }
    }
}
