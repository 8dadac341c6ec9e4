/*
 * Turns each candidate search action into a new immutable state by copying the current one with a
 * few fields changed. Content and error are mutually exclusive, and so are the two no-results
 * variants. Each action sets the isInvalidated flag in its own way: showing content or an error
 * sets it to true, while binding results or showing either no-results state sets it to false.
 * Hiding no-results, toggling the close button and changing the selection leave the flag as it
 * was.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch

import co.mimelix.yellorecruiter.base.state.Reducer
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchAction.BoundResults
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchAction.DeselectUser
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchAction.HideNoResults
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchAction.SelectedUser
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchAction.ShowedContent
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchAction.ShowedError
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchAction.ShowedNoResults
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchAction.ShowedNoResultsOffline
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchAction.ToggledCloseButton

class CandidateSearchReducer : Reducer<CandidateSearchState, CandidateSearchAction> {

    override fun reduce(currentState: CandidateSearchState, action: CandidateSearchAction): CandidateSearchState {
        // This when has no else branch, so every action type needs its own branch here.
        return when (action) {
            is ToggledCloseButton -> currentState.copy(closeButtonVisible = action.visible)
            is BoundResults -> currentState.copy(
                    results = action.results,
                    isInvalidated = false
            )
            is ShowedContent -> currentState.copy(
                    contentVisible = true,
                    errorVisible = false,
                    isInvalidated = true
            )
            is ShowedError -> currentState.copy(
                    contentVisible = false,
                    errorVisible = true,
                    isInvalidated = true
            )
            is ShowedNoResults -> currentState.copy(
                    noResultsVisible = true,
                    noResultsOfflineVisible = false,
                    isInvalidated = false
            )
            is ShowedNoResultsOffline -> currentState.copy(
                    noResultsVisible = false,
                    noResultsOfflineVisible = true,
                    isInvalidated = false
            )
            is HideNoResults -> currentState.copy(
                    noResultsVisible = false,
                    noResultsOfflineVisible = false
            )
            is SelectedUser -> currentState.copy(selectedUser = action.selectedUser)
            is DeselectUser -> currentState.copy(selectedUser = null)
        }
    }
}
