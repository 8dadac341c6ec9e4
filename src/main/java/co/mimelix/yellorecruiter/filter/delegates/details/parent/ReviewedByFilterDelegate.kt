/*
 * Builds the "reviewed by" section of a filter list as a reactive stream of adapter items.
 * Evaluators are flattened, narrowed by the search query, wrapped as child items and handed to the
 * filter consumer. They are then gathered under one parent item. With no matches, a blank child is
 * shown only when there is no search query; otherwise the section emits nothing.
 */
package co.mimelix.yellorecruiter.filter.delegates.details.parent

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.filter.FilterConfig
import co.mimelix.yellorecruiter.filter.adapter.items.EmptyChildItem
import co.mimelix.yellorecruiter.filter.adapter.items.EvaluatorItem
import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem
import co.mimelix.yellorecruiter.filter.adapter.items.SimpleParentItem
import co.mimelix.yellorecruiter.filter.delegates.FilterDelegate
import co.mimelix.yellorecruiter.utils.FilterUtils

import com.mikepenz.fastadapter.IItem
import com.pridenor.rc2module.database.DaoManager
import com.pridenor.rc2module.database.RC2UserDao
import com.pridenor.rc2module.models.FormQuestion
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.utils.StringLoader

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The default evaluator source is looked up from the DAO registered as "users", and the cast
 * throws if that DAO is another type.
 */
class ReviewedByFilterDelegate(
        override val filterConfig: FilterConfig,
        override val stringLoader: StringLoader,
        private val evaluators: Observable<List<RC2User>> = (DaoManager.getDaoManager().getDao("users") as RC2UserDao)
                .getEvaluatorsForEvent(filterConfig.eventId, filterConfig.userId)
) : FilterDelegate {

    private val reviewedBy by lazy { stringLoader.getString(R.string.filter_subcategory_reviewed_by) }
    private val reviewedByBlank by lazy { stringLoader.getString(R.string.filter_subcategory_reviewed_by_blank) }

    override fun execute(): Observable<IItem<*, *>> {
        return evaluators.concatMap { Observable.fromIterable(it) }
                .filter { searchQueryInReviewedBy || searchQueryInEvaluatorName(it) }
                .map { EvaluatorItem(reviewedByFormQuestion, it, filterConfig.childTextFormatter) }
                .doOnNext(filterConfig.filterConsumer)
                .map { it as FilterItem<*, *> }
                .switchIfEmpty(emptyObservable)
                .toList()
                .toObservable()
                .filter(List<FilterItem<*, *>>::isNotEmpty)
                .flatMap { items ->
                    if (filterConfig.searchQuery != null && !searchQueryInReviewedBy) {
                        // A query that matches names but not the title emits the parent expanded,
                        // followed by the same children again as separate items.
                        Observable.concat(Observable.just(parentItem.withSubItems(items).withIsExpanded(true)), Observable.fromIterable(items))
                    } else {
                        Observable.just(parentItem.withSubItems(items))
                    }
                }
    }

    /**
     * Each read builds a new parent item, so each branch above gets its own instance.
     */
    private val parentItem: SimpleParentItem
        get() = SimpleParentItem(filterConfig.parentTextFormatter, reviewedBy)

    private val emptyObservable: Observable<FilterItem<*, *>>
        get() = Single.just(EmptyChildItem(reviewedByBlank))
                        .filter { filterConfig.searchQuery == null }
                        .toObservable()
                        .map { it as FilterItem<*, *> }

    private val reviewedByFormQuestion: FormQuestion
        get() = FormQuestion("text", -1, "", -344)

    private val searchQueryInReviewedBy: Boolean
        get() = FilterUtils.lowerCaseContains(reviewedBy, filterConfig.searchQuery)

    private val searchQueryInEvaluatorName: (rc2User: RC2User) -> Boolean
        get() = { rc2User -> FilterUtils.lowerCaseContains(rc2User.fullName, filterConfig.searchQuery) }

}
