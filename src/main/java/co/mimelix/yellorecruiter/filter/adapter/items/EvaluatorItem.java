/*
 * A child filter option for one evaluator user. Its item id is the user's id. Binding runs the
 * base ChildItem binding first, then writes the user's full name into the label through the shared
 * TextFormatter.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import co.mimelix.yellorecruiter.utils.textformatter.TextFormatter;

import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;

/**
 * Item of Filter evaluator.
 */
public class EvaluatorItem extends ChildItem<RC2User> {

    public EvaluatorItem(FormQuestion formQuestion, RC2User item,
                         TextFormatter textFormatter) {
        super(formQuestion, item, textFormatter);
    }

    @Override
    public Integer getItemId() {
        return item.getUserId();
    }

    @Override
    public void bindView(ChildItem.ChildItemViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        textFormatter.formatText(viewHolder.label, item.getFullName());
    }
}
