/*
 * Builds the review form status section of the filter list. Three fixed statuses become child
 * items, the ones matching the search query go to the filter consumer, and the collected survivors
 * are placed under one parent question item. The stream ends empty, with an expanded parent
 * followed by its matching children, or with a collapsed parent, depending on what the query
 * matched.
 */
package co.mimelix.yellorecruiter.filter.delegates.details.parent

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.filter.FilterConfig
import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem
import co.mimelix.yellorecruiter.filter.adapter.items.FormQuestionItem
import co.mimelix.yellorecruiter.filter.adapter.items.StringItem
import co.mimelix.yellorecruiter.filter.delegates.FilterDelegate

import com.mikepenz.fastadapter.IItem
import com.pridenor.rc2module.models.FormQuestion
import com.pridenor.rc2module.utils.StringLoader

import io.reactivex.Observable

class ReviewFormStatusFilterDelegate(override val filterConfig: FilterConfig,
                                     override val stringLoader: StringLoader) : FilterDelegate {

    override fun execute(): Observable<IItem<*, *>> {
        val parentItem = FormQuestionItem(getFormStatusFormQuestion(), filterConfig.parentTextFormatter)

        // Form status ids paired with the string resources of their labels
        return Observable.fromIterable(listOf(
                1 to R.string.filter_subcategory_review_form_status_complete,
                2 to R.string.filter_subcategory_review_form_status_draft,
                3 to R.string.filter_subcategory_review_form_status_none_complete
        ).map { statusToStringRes ->
            StringItem(getFormStatusFormQuestion(), statusToStringRes.first, stringLoader.getString(statusToStringRes.second), filterConfig.childTextFormatter)
        }).filter { item ->
            filterConfig.searchQuery.isNullOrEmpty().not() && item.item.contains(filterConfig.searchQuery.orEmpty(), ignoreCase = true) || getFormStatusInSearchQuery()
        }.doOnNext(filterConfig.filterConsumer)
                .map { item -> item as FilterItem<*, *> }
                .toList()
                .flatMapObservable { childItems ->
                    if (childItems.isEmpty() && !getFormStatusInSearchQuery()) {
                        // Here the query is non-empty and matched neither the parent label nor any
                        // status label, so the whole section is dropped.
                        Observable.empty<IItem<*, *>>()
                    } else if (filterConfig.searchQuery.isNullOrEmpty().not() && !getFormStatusInSearchQuery()) {
                        Observable.concat(Observable.just(parentItem.withSubItems(childItems).withIsExpanded(true)), Observable.fromIterable(childItems))
                    } else {
                        // With an empty query or a parent-label match, the parent carries all
                        // three statuses and stays as built, without being expanded.
                        Observable.just(parentItem.withSubItems(childItems) as IItem<*, *>)
                    }
                }
    }

    private fun getFormStatusFormQuestion(): FormQuestion = FormQuestion("formstatus", -1, stringLoader.getString(R.string.filter_subcategory_review_status), -4023)

    /**
     * True when the query is empty or appears in the section label, ignoring case. When true,
     * every status passes the filter; otherwise a status survives only if its own label contains
     * the query. For example, a query found only in the status 2 label leaves a single child.
     */
    private fun getFormStatusInSearchQuery(): Boolean = filterConfig.searchQuery.isNullOrEmpty() || getFormStatusFormQuestion().label.contains(filterConfig.searchQuery.orEmpty(), ignoreCase = true)

}
