/*
 * Wraps an RC2Form as a filter child row whose adapter id is the form's formId and whose label
 * shows the form's name.
 */
package co.mimelix.yellorecruiter.filter.adapter.items

import co.mimelix.yellorecruiter.utils.textformatter.TextFormatter

import com.pridenor.rc2module.models.FormQuestion
import com.pridenor.rc2module.models.RC2Form

class FormItem(
        formQuestion: FormQuestion,
        item: RC2Form,
        textFormatter: TextFormatter
) : ChildItem<RC2Form>(formQuestion, item, textFormatter) {

    override fun getItemId(): Int? = item.formId

    override fun bindView(holder: ChildItemViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        // Runs after the base binding, so the form name is the last text this method writes into
        // the label.
        textFormatter.formatText(holder.label, item.name)
    }
}
