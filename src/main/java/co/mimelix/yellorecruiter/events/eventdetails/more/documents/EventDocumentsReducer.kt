/*
 * Folds each EventDocumentsAction into a copy of EventDocumentsState and leaves the current state
 * unchanged.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.documents

import co.mimelix.yellorecruiter.base.state.Reducer
import co.mimelix.yellorecruiter.models.MessageState

class EventDocumentsReducer : Reducer<EventDocumentsState, EventDocumentsAction> {
    override fun reduce(currentState: EventDocumentsState, action: EventDocumentsAction): EventDocumentsState {
        // Loading and Refreshing set the two flags opposite to each other, so at most one is true.
        // Message actions touch only message, and DocumentsLoaded clears both flags. For example,
        // Refreshing followed by DocumentsLoaded sets isRefreshing to true and then back to false.
        return when (action) {
            is EventDocumentsAction.Loading -> currentState.copy(isLoading = true, isRefreshing = false)
            is EventDocumentsAction.Refreshing -> currentState.copy(isLoading = false, isRefreshing = true)
            is EventDocumentsAction.ShowingMessage -> currentState.copy(message = action.messageState)
            is EventDocumentsAction.HidingMessage -> currentState.copy(message = MessageState.None)
            is EventDocumentsAction.DocumentsLoaded -> currentState.copy(documents = action.documents, isLoading = false, isRefreshing = false)
        }
    }
}
