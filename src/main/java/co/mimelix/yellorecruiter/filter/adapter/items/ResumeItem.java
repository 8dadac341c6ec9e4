/*
 * A single-select filter row that adds nothing to SingleSelectItem's selection state, layout, type
 * id or holder.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import com.pridenor.rc2module.models.FormQuestion;

public class ResumeItem extends SingleSelectItem<ResumeItem, SingleSelectItem.SingleSelectItemViewHolder> {

    public ResumeItem(FormQuestion formQuestion) {
        super(formQuestion);
    }
}
