/*
 * Holds one form question's start and end date range and drives that question's row in the filter
 * list. A touch on the start or end field records which end is being edited in selectedDate, then
 * asks the DateItemClicked listener to pick a date. While that choice is pending,
 * getPreviouslySelectedDate returns the current value of that end. dateSelected accepts the new
 * value only if the range stays ordered, then clears the pending choice and notifies filter
 * listeners. Dates are kept as MM/dd/yyyy strings and parsed with Joda-Time only for comparison.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;

import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.models.FormQuestion;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Item of Filter date range.
 */
public class DateItem extends FilterItem<DateItem, DateItem.DateViewHolder> {
    /**
     * Takes one of 0 (no end chosen), STARTING_DATE_SELECTED or ENDING_DATE_SELECTED. It is set by
     * the holder's touch handler and reset to 0 only after dateSelected accepts a date.
     */
    private int selectedDate = 0;
    static final int STARTING_DATE_SELECTED = 1;
    static final int ENDING_DATE_SELECTED = 2;

    private DateItemClicked dateItemClicked;
    private String startingDate;
    private String endingDate;

    public DateItem(FormQuestion formQuestion) {
        super(formQuestion);
    }

    public void setDateItemClicked(DateItemClicked dateItemClicked) {
        this.dateItemClicked = dateItemClicked;
    }

    /**
     * Example: with endingDate 03/10/2020 and the start end pending, choosing 03/15/2020 fails
     * because the end falls before it, so false is returned and startingDate is unchanged. Equal
     * dates pass, because isBefore and isAfter are strict. On rejection selectedDate stays set, so
     * a retry applies to the same end.
     */
    public boolean dateSelected(String date) {
        LocalDate selectedDate = getLocalDateFromString(date);
        if (this.selectedDate == STARTING_DATE_SELECTED) {
            if (endingDate != null && getLocalDateFromString(endingDate).isBefore(selectedDate)) {
                return false;
            }
            startingDate = date;
        } else if (this.selectedDate == ENDING_DATE_SELECTED) {
            if (startingDate != null && getLocalDateFromString(startingDate).isAfter(selectedDate)) {
                return false;
            }
            endingDate = date;
        } else {
            // Reached when no field was touched first, or when an earlier accepted selection has
            // already reset the pending choice.
            throw new IllegalStateException(
                    "Cannot select date without first selecting start or end date.");
        }
        this.selectedDate = 0;
        notifyFilterUpdated();
        return true;
    }

    private LocalDate getLocalDateFromString(String stringDate) {
        // A string that does not match the pattern makes Joda-Time throw IllegalArgumentException.
        // The formatter is rebuilt on each call.
        return DateTimeFormat.forPattern("MM/dd/yyyy").parseLocalDate(stringDate);
    }

    public String getPreviouslySelectedDate() {
        if (selectedDate == STARTING_DATE_SELECTED) {
            return startingDate;
        } else if (selectedDate == ENDING_DATE_SELECTED) {
            return endingDate;
        } else {
            throw new IllegalStateException(
                    "Cannot get previously selected date without first selecting start or end "
                            + "date.");
        }
    }

    /**
     * This leaves selectedDate as it is and always notifies listeners, even when both dates were
     * already null.
     */
    public void clearSelected() {
        startingDate = null;
        endingDate = null;
        notifyFilterUpdated();
    }

    public String getStartingDate() {
        return startingDate;
    }

    public String getEndingDate() {
        return endingDate;
    }

    /**
     * Unlike dateSelected and clearSelected, these setters neither check ordering nor notify
     * listeners.
     */
    public void setStartingDate(String startingDate) {
        this.startingDate = startingDate;
    }

    public void setEndingDate(String endingDate) {
        this.endingDate = endingDate;
    }

    @Override
    public void bindView(DateItem.DateViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        viewHolder.setDateItem(this);
    }

    @Override
    public DateItem.DateViewHolder getViewHolder(View v) {
        return new DateItem.DateViewHolder(v);
    }

    @Override
    public int getType() {
        return R.id.adapter_item_filter_date;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_filter_date;
    }

    /**
     * The holder is an inner class, so onEditTextTouched reads dateItemClicked from the DateItem
     * that created it in getViewHolder, while it writes the pending end to the bound dateItem.
     */
    class DateViewHolder extends RecyclerView.ViewHolder {
        private DateItem dateItem;

        @BindView(R.id.checkbox_range) CheckBox rangeCheckbox;
        @BindView(R.id.edit_text_end_time) EditText endTimeEditText;
        @BindView(R.id.edit_text_start_time) EditText startTimeEditText;
        @BindView(R.id.text_range_label) TextView rangeLabelText;
        @BindView(R.id.text_range_to) TextView rangeToText;

        DateViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        void setDateItem(DateItem item) {
            dateItem = item;

            endTimeEditText.setText(item.endingDate);
            startTimeEditText.setText(item.startingDate);
            // The box is checked when either date is non-empty. setChecked fires onCheckedChanged
            // only when the state actually changes, which is what shows or hides the date fields
            // here.
            rangeCheckbox.setChecked(!TextUtils.isEmpty(item.endingDate) || !TextUtils.isEmpty(item.startingDate));
        }

        @OnCheckedChanged(R.id.checkbox_range)
        void onCheckedChanged(boolean isChecked) {
            if (isChecked) {
                setFilterVisibility(View.VISIBLE);
            } else {
                setFilterVisibility(View.GONE);
                // The fields are emptied before the dates are cleared. The null check below means
                // listeners are notified only when a date was actually set.
                endTimeEditText.setText("");
                startTimeEditText.setText("");

                if (dateItem.endingDate != null || dateItem.startingDate != null) {
                    dateItem.clearSelected();
                }
            }
        }

        @OnTouch({R.id.edit_text_start_time, R.id.edit_text_end_time})
        boolean onEditTextTouched(View textView, MotionEvent event) {
            // Only the finger-lift event acts, and only when a listener is set. Every event
            // returns true and is consumed, so the field's own touch handling never runs.
            if (event.getAction() == MotionEvent.ACTION_UP && dateItemClicked != null) {
                if (textView.getId() == R.id.edit_text_end_time) {
                    dateItem.selectedDate = ENDING_DATE_SELECTED;
                } else if (textView.getId() == R.id.edit_text_start_time) {
                    dateItem.selectedDate = STARTING_DATE_SELECTED;
                }
                dateItemClicked.onDateItemClicked(dateItem);
            }
            return true;
        }

        @OnClick(R.id.text_range_label)
        void onRangeLabelClicked() {
            // toggle triggers the checked-change listener, exactly as a tap on the box does.
            rangeCheckbox.toggle();
        }

        private void setFilterVisibility(int visibility) {
            endTimeEditText.setVisibility(visibility);
            startTimeEditText.setVisibility(visibility);
            rangeToText.setVisibility(visibility);
        }
    }

    public interface DateItemClicked {
        void onDateItemClicked(DateItem dateItem);
    }
}
