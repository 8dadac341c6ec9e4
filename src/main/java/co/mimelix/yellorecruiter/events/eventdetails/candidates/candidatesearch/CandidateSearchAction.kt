/*
 * Lists every state action for candidate search as one of nine subtypes of the shared Action type:
 * showing bound results, error, content or no-results states, toggling the close button, and
 * selecting or deselecting a user.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch

import co.mimelix.yellorecruiter.base.state.Action

import com.pridenor.rc2module.models.RC2User

sealed class CandidateSearchAction : Action {
    data class ToggledCloseButton(val visible: Boolean) : CandidateSearchAction()
    data class BoundResults(val results: List<RC2User>) : CandidateSearchAction()
    object ShowedError : CandidateSearchAction()
    object ShowedContent : CandidateSearchAction()
    object ShowedNoResultsOffline : CandidateSearchAction()
    object ShowedNoResults : CandidateSearchAction()
    object HideNoResults : CandidateSearchAction()
    /**
     * Carries the chosen user, so the selection step receives the full RC2User rather than a list
     * position.
     */
    data class SelectedUser(val selectedUser: RC2User) : CandidateSearchAction()
    object DeselectUser : CandidateSearchAction()
}
