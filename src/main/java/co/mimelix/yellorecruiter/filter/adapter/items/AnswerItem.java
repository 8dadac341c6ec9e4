/*
 * Child filter row for one RC2Answer under a FormQuestion. Its id is the answer id, and its label
 * is the answer's label passed through the shared TextFormatter after the base class has set the
 * checkbox.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import co.mimelix.yellorecruiter.utils.textformatter.TextFormatter;

import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2Answer;

import java.util.List;

public class AnswerItem extends ChildItem<RC2Answer> {
    public AnswerItem(FormQuestion formQuestion, RC2Answer answer, TextFormatter textFormatter) {
        super(formQuestion, answer, textFormatter);
    }

    @Override
    public Integer getItemId() {
        return item.getAnswerId();
    }

    @Override
    public void bindView(ChildItemViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        textFormatter.formatText(holder.label, item.getLabel());
    }
}
