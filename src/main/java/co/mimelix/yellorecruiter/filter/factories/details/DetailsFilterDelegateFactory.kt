/*
 * Builds a filter delegate for each of the three detail headers. Every delegate gets the string
 * loader and a fresh FilterConfig holding the event id, optional user id, current search query and
 * the item consumer, so set searchQuery before calling create.
 */
package co.mimelix.yellorecruiter.filter.factories.details

import co.mimelix.yellorecruiter.filter.FilterConfig
import co.mimelix.yellorecruiter.filter.adapter.items.FilterDetailsHeader
import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem
import co.mimelix.yellorecruiter.filter.delegates.FilterDelegate
import co.mimelix.yellorecruiter.filter.delegates.details.CandidateDetailsFilterDelegate
import co.mimelix.yellorecruiter.filter.delegates.details.EvaluationDetailsFilterDelegate
import co.mimelix.yellorecruiter.filter.delegates.details.EventDetailsFilterDelegate

import com.pridenor.rc2module.utils.StringLoader

import io.reactivex.functions.Consumer

open class DetailsFilterDelegateFactory(
    private val eventId: Int,
    private val userId: Int?,
    private val filterItemConsumer: Consumer<FilterItem<*, *>>,
    val stringLoader: StringLoader
) {
    var searchQuery: String? = null

    /**
     * A getter rather than a stored value, so every create call reads the searchQuery current at
     * that moment, and an already-built delegate keeps the query it was given.
     */
    private val filterConfig: FilterConfig
        get() = FilterConfig(eventId, userId, searchQuery, filterItemConsumer)

    open fun create(filterType: FilterDetailsHeader): FilterDelegate {
        // The when has no else branch and must be exhaustive, so adding a FilterDetailsHeader
        // value will not compile until it gets a branch here.
        return when (filterType) {
            FilterDetailsHeader.CANDIDATE_DETAILS -> CandidateDetailsFilterDelegate(filterConfig, stringLoader)
            FilterDetailsHeader.EVENT_DETAILS -> EventDetailsFilterDelegate(filterConfig, stringLoader)
            FilterDetailsHeader.EVALUATION_DETAILS -> EvaluationDetailsFilterDelegate(filterConfig, stringLoader)
        }
    }
}
