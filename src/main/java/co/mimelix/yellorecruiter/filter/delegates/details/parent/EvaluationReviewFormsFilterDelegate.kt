/*
 * Produces filter items for the evaluation forms of the configured event, grouped under one parent
 * entry labelled with a localized string. Each form that passes the search check becomes a
 * FormItem tied to a synthetic FormQuestion and is handed to the filter consumer. The forms are
 * then gathered into a list. That list becomes the sub-items of a fresh parent item. When the
 * query matches form names but not the parent label, the parent is emitted expanded and followed
 * by the children themselves.
 */
package co.mimelix.yellorecruiter.filter.delegates.details.parent

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.filter.FilterConfig
import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem
import co.mimelix.yellorecruiter.filter.adapter.items.FormItem
import co.mimelix.yellorecruiter.filter.adapter.items.SimpleParentItem
import co.mimelix.yellorecruiter.filter.delegates.FilterDelegate
import com.mikepenz.fastadapter.IItem
import com.pridenor.rc2module.database.DaoManager
import com.pridenor.rc2module.database.RC2FormDao
import com.pridenor.rc2module.models.FormQuestion
import com.pridenor.rc2module.models.RC2Form
import com.pridenor.rc2module.utils.StringLoader
import io.reactivex.Observable
import kotlin.text.contains

class EvaluationReviewFormsFilterDelegate(
        override val filterConfig: FilterConfig,
        override val stringLoader: StringLoader,
        private val evalForms: Observable<List<RC2Form>> =
                (DaoManager.getDaoManager().getDao("forms") as RC2FormDao)
                        .getEvaluationForms(filterConfig.eventId)
) : FilterDelegate {

    override fun execute(): Observable<IItem<*, *>> = evalForms.concatMap { Observable.fromIterable(it) }
            .switchIfEmpty(Observable.empty())
            .filter {
                // A form is kept when there is no query, when its name contains the query ignoring
                // case, or when the parent label matches, so a label match keeps every form.
                filterConfig.searchQuery.isNullOrEmpty() ||
                        it.name.contains(filterConfig.searchQuery, true) ||
                        reviewFormInSearchQuery
            }
            .map<FilterItem<*, *>> { FormItem(reviewFormFormQuestion, it, filterConfig.childTextFormatter) }
            .doOnNext(filterConfig.filterConsumer)
            .toList()
            .flatMapObservable {
                // Query "ann" matching only a form named "Annual" takes the second branch. An
                // empty list with a matching label falls through to a parent without children.
                when {
                    it.isEmpty() && reviewFormInSearchQuery.not() -> Observable.empty()
                    filterConfig.searchQuery.isNullOrEmpty().not() && reviewFormInSearchQuery.not() -> {
                        Observable.concat(
                                Observable.just(parentItem.withSubItems(it).withIsExpanded(true)),
                                Observable.fromIterable(it)
                        )
                    }
                    else -> Observable.just(parentItem.withSubItems(it))
                }
            }

    /**
     * Each access builds a new instance, so every withSubItems call works on a fresh parent.
     */
    private val parentItem: SimpleParentItem
        get() = SimpleParentItem(filterConfig.parentTextFormatter, stringLoader.getString(R.string.filter_subcategory_review_form))

    /**
     * Every FormItem in this delegate shares these same fixed key and ids.
     */
    private val reviewFormFormQuestion: FormQuestion
        get() {
            val label = stringLoader.getString(R.string.filter_subcategory_review_form)
            return FormQuestion("reviewforms", -1, label, -2942)
        }

    /**
     * True when the query is null or empty, or when the localized parent label contains it,
     * ignoring case.
     */
    private val reviewFormInSearchQuery: Boolean
        get() = filterConfig.searchQuery.isNullOrEmpty() ||
                parentItem.displayText.contains(filterConfig.searchQuery, true)
}
