/*
 * Single-select filter row for an attendance FormQuestion, with its own view type and holder. The
 * holder runs the base updateUI first and then sets the yes and no captions to the attended and
 * not-attended strings. Because those captions are set after the base call, they replace any text
 * the base set on those labels.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import android.view.View;

import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.models.FormQuestion;

public class AttendanceItem extends SingleSelectItem<AttendanceItem, AttendanceItem.AttendanceItemViewHolder> {

    public AttendanceItem(FormQuestion formQuestion) {
        super(formQuestion);
    }

    @Override
    public int getType() {
        return R.id.adapter_item_attendance;
    }

    @Override
    public AttendanceItemViewHolder getViewHolder(View view) {
        return new AttendanceItemViewHolder(view);
    }

    /**
     * The row's label comes straight from the wrapped FormQuestion.
     */
    public String getLabel() {
        return getFormQuestion().getLabel();
    }

    static class AttendanceItemViewHolder extends SingleSelectItem.SingleSelectItemViewHolder {
        AttendanceItemViewHolder(View view) {
            super(view);
        }

        @Override
        void updateUI() {
            super.updateUI();
            yesLabel.setText(R.string.filter_subcategory_attendance_status_attended);
            noLabel.setText(R.string.filter_subcategory_attendance_status_not_attended);
        }
    }
}
