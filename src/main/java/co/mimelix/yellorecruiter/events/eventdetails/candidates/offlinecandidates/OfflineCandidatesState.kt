/*
 * Holds an immutable snapshot of the offline-candidates screen: loading, syncing and offline
 * flags, the candidates stored locally and a sync message. It starts out invalidated and loading.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.offlinecandidates

import co.mimelix.yellorecruiter.base.state.State
import co.mimelix.yellorecruiter.models.MessageState

import com.pridenor.rc2module.models.RC2User

data class OfflineCandidatesState(
    override val isInvalidated: Boolean = true,
    val isLoadingCandidates: Boolean = true,
    val isSyncingCandidates: Boolean = false,
    val isOffline: Boolean = false,
    val offlineCandidates: List<RC2User> = emptyList(),
    val syncMessage: MessageState = MessageState.None
) : State
