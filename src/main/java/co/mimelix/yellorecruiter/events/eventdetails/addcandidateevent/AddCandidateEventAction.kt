/*
 * Defines the closed set of actions sent to the add-candidate reducer, and the sealed hierarchy
 * lets the reducer's when expression cover every case without an else branch.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent

import co.mimelix.yellorecruiter.base.state.Action

import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.RC2User

sealed class AddCandidateEventAction : Action {
    /**
     * User and candidate are nullable independently, and the reducer copies all four fields into
     * state.
     */
    data class LookedUpEmail(
        val existingProfileUser: RC2User?,
        val candidate: Candidate?,
        val emailAddress: String,
        val lookupCode: String
    ) : AddCandidateEventAction()
    data class AddMultipleCandidatesCheckChanged(val checked: Boolean) : AddCandidateEventAction()
    object IsLoading : AddCandidateEventAction()
    object LoadingFinished : AddCandidateEventAction()
    object GoBack : AddCandidateEventAction()
}
