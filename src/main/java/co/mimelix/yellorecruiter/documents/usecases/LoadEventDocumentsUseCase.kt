/*
 * Runs the repository's document fetch for the event, honoring pullToRefresh, and then returns the
 * first list that the DAO's by-event query emits, as a Single.
 */
package co.mimelix.yellorecruiter.documents.usecases

import co.mimelix.yellorecruiter.base.BaseSingleUseCase

import com.pridenor.rc2module.database.RC2DocumentDao
import com.pridenor.rc2module.models.RC2Document

import io.reactivex.Single

class LoadEventDocumentsUseCase(val eventId: Int):
    BaseSingleUseCase<List<RC2Document>>() {
    /**
     * Passed through to the repository call, so it must be set before execute() builds the chain.
     */
    var pullToRefresh: Boolean = false

    override fun execute(): Single<List<RC2Document>> {
        val dao = getDaoManager().getDao<RC2DocumentDao>("documents")
        return taskRepository.getEventDocuments(eventId, pullToRefresh)
            .andThen(dao.getDocumentsByEvent(eventId))
            .firstOrError()
    }
}
