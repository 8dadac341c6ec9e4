/*
 * Lists the changes the offline-candidates screen can ask for; the reducer turns each one into a
 * new state.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.offlinecandidates

import co.mimelix.yellorecruiter.base.state.Action
import co.mimelix.yellorecruiter.models.MessageState

import com.pridenor.rc2module.models.RC2User

sealed class OfflineCandidatesAction : Action {
    data class OfflineCandidates(
        val offlineCandidates: List<RC2User>
    ) : OfflineCandidatesAction()

    object LoadingCandidates : OfflineCandidatesAction()

    object SyncingCandidates : OfflineCandidatesAction()

    data class IsOffline(
        val isOffline: Boolean
    ) : OfflineCandidatesAction()

    /**
     * Sent with a sync result, or with None to dismiss the shown message.
     */
    data class SyncMessage(
        val syncMessage: MessageState
    ) : OfflineCandidatesAction()
}
