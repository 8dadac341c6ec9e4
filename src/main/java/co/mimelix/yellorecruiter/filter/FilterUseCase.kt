/*
 * Builds the filter screen's item stream: candidate details, event details and, with evaluation
 * view permission, evaluation details headers are emitted in that order, each turned into a
 * FilterDelegate by the factory, and the delegates' outputs are concatenated. load stores the
 * search query on the shared factory before building the stream, so it reaches every delegate that
 * call creates.
 */
package co.mimelix.yellorecruiter.filter

import co.mimelix.yellorecruiter.filter.adapter.items.FilterDetailsHeader
import co.mimelix.yellorecruiter.filter.adapter.items.FilterItem
import co.mimelix.yellorecruiter.filter.delegates.FilterDelegate
import co.mimelix.yellorecruiter.filter.factories.details.DetailsFilterDelegateFactory
import com.mikepenz.fastadapter.IItem
import com.pridenor.rc2module.models.PermissionContract.CANDIDATES
import com.pridenor.rc2module.models.PermissionContract.MODIFIERS
import com.pridenor.rc2module.models.PermissionContract.TYPES
import com.pridenor.rc2module.utils.StringLoader
import com.pridenor.rc2module.utils.preferences.UserPreferences
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class FilterUseCase(private val userPreferences: UserPreferences,
                    private val detailsFilterDelegateFactory: DetailsFilterDelegateFactory) {

    companion object {
        @JvmStatic
        fun getInstance(eventId: Int,
                        filterItemConsumer: Consumer<FilterItem<*, *>>,
                        stringLoader: StringLoader,
                        userPreferences: UserPreferences): FilterUseCase {
            // The user id is passed on only when the permission check with the MINE modifier
            // passes; otherwise it stays null.
            val userId = if (userPreferences.hasUserPermission(CANDIDATES.EVALUATIONS, TYPES.VIEW, MODIFIERS.MINE))
                userPreferences.myUserId
            else null

            return FilterUseCase(userPreferences,
                    DetailsFilterDelegateFactory(eventId, userId, filterItemConsumer, stringLoader))
        }
    }

    private fun getCandidateDetailsHeader() = Maybe.just(FilterDetailsHeader.CANDIDATE_DETAILS)

    private fun getEventDetailsHeader() = Maybe.just(FilterDetailsHeader.EVENT_DETAILS)

    /**
     * Permission is read once, when load builds this Maybe; false filters it to empty, so the
     * evaluation section is left out.
     */
    private fun getEvaluationDetailsHeader() = Single.just(getShouldShowEvaluationFilters())
            .filter{ it }
            .map { FilterDetailsHeader.EVALUATION_DETAILS }

    private fun getShouldShowEvaluationFilters() = userPreferences.hasUserPermission(CANDIDATES.EVALUATIONS, TYPES.VIEW)

    @SchedulerSupport(io.reactivex.annotations.SchedulerSupport.IO)
    fun load(searchQuery: String?): Observable<IItem<*, *>> {
        detailsFilterDelegateFactory.searchQuery = searchQuery
        // concat keeps header order and concatMap finishes each delegate's stream before starting
        // the next, so sections never interleave.
        return Maybe.concat(getCandidateDetailsHeader(), getEventDetailsHeader(), getEvaluationDetailsHeader())
                .subscribeOn(Schedulers.io())
                .toObservable()
                .map { detailsFilterDelegateFactory.create(it) }
                .concatMap { it.execute() }
    }

}
