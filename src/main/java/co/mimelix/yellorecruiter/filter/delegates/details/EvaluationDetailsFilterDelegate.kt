/*
 * Builds the evaluation-details section of the filter list, gated on the event's evaluation count.
 * By default, eventEvalsCount asks the eventevals DAO for the configured event's number of
 * evaluations. A positive count switches to four child delegates, concatenated in order: reviewed
 * by, review forms, form status, then questions. A count of zero or less yields no items. Either
 * way, an empty result is replaced by one placeholder, and the stream then passes through the
 * header transformer.
 */
package co.mimelix.yellorecruiter.filter.delegates.details

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.filter.FilterConfig
import co.mimelix.yellorecruiter.filter.FilterHeaderItemTransformer
import co.mimelix.yellorecruiter.filter.adapter.items.EmptyChildItem
import co.mimelix.yellorecruiter.filter.adapter.items.FilterDetailsHeader
import co.mimelix.yellorecruiter.filter.adapter.items.NoResultsItem
import co.mimelix.yellorecruiter.filter.delegates.FilterDelegate
import co.mimelix.yellorecruiter.filter.delegates.details.parent.EvaluationQuestionsFilterDelegate
import co.mimelix.yellorecruiter.filter.delegates.details.parent.EvaluationReviewFormsFilterDelegate
import co.mimelix.yellorecruiter.filter.delegates.details.parent.ReviewFormStatusFilterDelegate
import co.mimelix.yellorecruiter.filter.delegates.details.parent.ReviewedByFilterDelegate

import com.mikepenz.fastadapter.IItem
import com.pridenor.rc2module.database.DaoManager
import com.pridenor.rc2module.database.RC2EventEvalsDao
import com.pridenor.rc2module.utils.StringLoader

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single

class EvaluationDetailsFilterDelegate(
        override val filterConfig: FilterConfig,
        override val stringLoader: StringLoader,
        private val filterHeaderItemTransformer: ObservableTransformer<IItem<*, *>, IItem<*, *>> = FilterHeaderItemTransformer(filterConfig, FilterDetailsHeader.EVALUATION_DETAILS),
        private val reviewedByFilterDelegate: FilterDelegate = ReviewedByFilterDelegate(filterConfig, stringLoader),
        private val evaluationReviewFormsFilterDelegate: FilterDelegate = EvaluationReviewFormsFilterDelegate(filterConfig, stringLoader),
        private val reviewFormStatusFilterDelegate: FilterDelegate = ReviewFormStatusFilterDelegate(filterConfig, stringLoader),
        private val evaluationQuestionsFilterDelegate: FilterDelegate = EvaluationQuestionsFilterDelegate(filterConfig, stringLoader),
        private val eventEvalsCount: Single<Int> = (DaoManager.getDaoManager().getDao("eventevals") as RC2EventEvalsDao).getNumberOfEvalsForEvent(filterConfig.eventId)
) : FilterDelegate {

    override fun execute(): Observable<IItem<*, *>> {
        // For example, a count of 0 is filtered out, so flatMapObservable gives an empty stream
        // and the placeholder is emitted. A count of 3 subscribes to the four children, and the
        // placeholder still appears if all four turn out empty.
        return eventEvalsCount.filter { count ->
            // Evaluation filters are only shown when the event has evaluations
            count > 0
        }.flatMapObservable {
            Observable.concat(
                    reviewedByFilterDelegate.execute(),
                    evaluationReviewFormsFilterDelegate.execute(),
                    reviewFormStatusFilterDelegate.execute(),
                    evaluationQuestionsFilterDelegate.execute())
        }
                .defaultIfEmpty(getEmptyItem())
                .compose(filterHeaderItemTransformer)
    }

    private fun getEmptyItem(): IItem<*, *> {
        // A null searchQuery gives an empty-state row with the no-review-forms-attached text; any
        // non-null query gives a NoResultsItem.
        return if (filterConfig.searchQuery == null) {
            EmptyChildItem(stringLoader.getString(R.string.filters_no_review_forms_attached))
        } else {
            NoResultsItem()
        }
    }
}
