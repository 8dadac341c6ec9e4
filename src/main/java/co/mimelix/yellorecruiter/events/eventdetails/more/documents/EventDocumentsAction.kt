/*
 * Lists the inputs that EventDocumentsReducer accepts: the start of a load or refresh, the loaded
 * documents, and showing or hiding a message. Only DocumentsLoaded and ShowingMessage carry data.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.documents

import co.mimelix.yellorecruiter.base.state.Action
import co.mimelix.yellorecruiter.documents.DocumentsAdapterItem
import co.mimelix.yellorecruiter.models.MessageState

sealed class EventDocumentsAction : Action {
  object Loading : EventDocumentsAction()
  object HidingMessage : EventDocumentsAction()
  data class DocumentsLoaded(val documents: List<DocumentsAdapterItem>) : EventDocumentsAction()
  object Refreshing : EventDocumentsAction()
  data class ShowingMessage(val messageState: MessageState) : EventDocumentsAction()
}
