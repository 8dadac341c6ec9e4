/*
 * Holds one immutable snapshot of the event documents screen for the presenter to render.
 * isInvalidated defaults to true, and no reducer branch changes it.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.documents

import co.mimelix.yellorecruiter.base.state.State
import co.mimelix.yellorecruiter.documents.DocumentsAdapterItem
import co.mimelix.yellorecruiter.models.MessageState

data class EventDocumentsState(
        override val isInvalidated: Boolean = true,
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val message: MessageState = MessageState.None,
        val documents: List<DocumentsAdapterItem> = emptyList()
) : State
