/*
 * Wraps a plain string as a filter child row whose adapter id is the supplied stringIdentifier,
 * not anything derived from the text.
 */
package co.mimelix.yellorecruiter.filter.adapter.items

import co.mimelix.yellorecruiter.utils.textformatter.TextFormatter

import com.pridenor.rc2module.models.FormQuestion

class StringItem(
        formQuestion: FormQuestion,
        val stringIdentifier: Int,
        item: String,
        textFormatter: TextFormatter
) : ChildItem<String>(formQuestion, item, textFormatter) {

    override fun getItemId(): Int? = stringIdentifier

    override fun bindView(holder: ChildItemViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        // Runs after the base binding, so the string is the last text this method writes into the
        // label.
        textFormatter.formatText(holder.label, item)
    }
}
