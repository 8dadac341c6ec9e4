/*
 * Declares document access. The list fetches return Completable and only signal when they finish.
 * Single-document lookups emit a String. getDocumentFile emits an Optional that may hold no file.
 */
package co.mimelix.yellorecruiter.tasks

import com.pridenor.rc2module.utils.Optional
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

interface DocumentRepository {
    fun getDocumentsByUserIdTask(userId: Int?, forceRefresh: Boolean): Completable
    fun getUserDocument(userId: Int?, documentId: Int?): Single<String>
    fun getEventDocuments(eventId: Int?, forceRefresh: Boolean): Completable
    fun getEventDocument(eventId: Int?, documentId: Int?): Single<String>
    fun getSessionDocument(eventId: Int?, sessionId: Int?, userId: Int?, documentId: Int?): Single<String>
    fun getDocumentFile(documentId: String, fileName: String): Single<Optional<File>>
}
