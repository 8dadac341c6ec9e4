/*
 * A pure function from the current state and one action to a new state; each branch copies the
 * state and changes only the fields that action covers.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.offlinecandidates

import co.mimelix.yellorecruiter.base.state.Reducer

class OfflineCandidatesReducer : Reducer<OfflineCandidatesState, OfflineCandidatesAction> {
    override fun reduce(
        currentState: OfflineCandidatesState,
        action: OfflineCandidatesAction
    ): OfflineCandidatesState = when (action) {
        is OfflineCandidatesAction.IsOffline -> currentState.copy(isOffline = action.isOffline)
        is OfflineCandidatesAction.LoadingCandidates -> currentState.copy(isLoadingCandidates = true)
        is OfflineCandidatesAction.SyncingCandidates -> currentState.copy(isSyncingCandidates = true)
        is OfflineCandidatesAction.OfflineCandidates -> currentState.copy(
            offlineCandidates = action.offlineCandidates,
            isLoadingCandidates = false
        )
        is OfflineCandidatesAction.SyncMessage -> currentState.copy(isSyncingCandidates = false, syncMessage = action.syncMessage)
    }
}
