/*
 * Builds the candidate-details section of the filter list by chaining two child delegates and
 * wrapping their output in a section header. concat subscribes to them in order, so every item
 * from the resume-attached delegate comes before any item from the questions delegate. If neither
 * emits anything, one placeholder item takes their place, and the header transformer then gets the
 * combined stream.
 */
package co.mimelix.yellorecruiter.filter.delegates.details

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.filter.FilterConfig
import co.mimelix.yellorecruiter.filter.FilterHeaderItemTransformer
import co.mimelix.yellorecruiter.filter.adapter.items.EmptyChildItem
import co.mimelix.yellorecruiter.filter.adapter.items.FilterDetailsHeader
import co.mimelix.yellorecruiter.filter.adapter.items.NoResultsItem
import co.mimelix.yellorecruiter.filter.delegates.FilterDelegate
import co.mimelix.yellorecruiter.filter.delegates.details.parent.CandidateQuestionsFilterDelegate
import co.mimelix.yellorecruiter.filter.delegates.details.parent.CandidateResumeAttachedFilterDelegate

import com.mikepenz.fastadapter.IItem
import com.pridenor.rc2module.utils.StringLoader

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class CandidateDetailsFilterDelegate(
        override val filterConfig: FilterConfig,
        override val stringLoader: StringLoader,
        private val filterHeaderItemTransformer: ObservableTransformer<IItem<*, *>, IItem<*, *>> = FilterHeaderItemTransformer(filterConfig, FilterDetailsHeader.CANDIDATE_DETAILS),
        private val candidateResumeAttachedFilterDelegate: FilterDelegate = CandidateResumeAttachedFilterDelegate(filterConfig, stringLoader),
        private val candidateQuestionsFilterDelegate: FilterDelegate = CandidateQuestionsFilterDelegate(filterConfig, stringLoader)
) : FilterDelegate {

    override fun execute(): Observable<IItem<*, *>> {
        // getEmptyItem() runs while the chain is built, so the placeholder and its string lookup
        // are created on each execute() call, even when the children do emit items.
        return Observable.concat(
                candidateResumeAttachedFilterDelegate.execute(),
                candidateQuestionsFilterDelegate.execute()
        )
                .defaultIfEmpty(getEmptyItem())
                .compose(filterHeaderItemTransformer)
    }

    private fun getEmptyItem(): IItem<*, *> {
        // A null searchQuery gives an empty-state row with the empty-candidates text; any non-null
        // query gives a NoResultsItem instead.
        return if (filterConfig.searchQuery == null) {
            EmptyChildItem(stringLoader.getString(R.string.event_empty_candidates))
        } else {
            NoResultsItem()
        }
    }
}
