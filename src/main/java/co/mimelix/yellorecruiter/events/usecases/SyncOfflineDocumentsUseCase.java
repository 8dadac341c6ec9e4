/*
 * Uploads each offline resume on a candidate, then deletes its database row and its local file,
 * and emits the same candidate once every document has been processed.
 */
package co.mimelix.yellorecruiter.events.usecases;

import androidx.core.util.Pair;

import co.mimelix.yellorecruiter.models.OfflineCandidate;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2DocumentDao;
import com.pridenor.rc2module.tasks.documents.UploadResumeTask;

import io.reactivex.Observable;

import java.io.File;

/**
 * Helper class to sync documents to the API
 */
public class SyncOfflineDocumentsUseCase {

    private SyncOfflineDocumentsUseCase() {
    }

    /**
     * Sync the offline documents that are linked to a candidate
     * @param candidate - synced candidate
     */
    public static Observable<OfflineCandidate> syncOfflineDocuments(final OfflineCandidate candidate) {

        // With no documents, toList still emits an empty list, so the candidate passes through
        // unchanged.
        return Observable.fromIterable(candidate.getDocuments())
                .flatMapSingle(document -> {
                    // The File is carried in the pair so the later step deletes the same file the
                    // upload read.
                    File localDocument = new File(document.getLocalUrl());
                    // toSingleDefault turns upload completion into a value; an upload error ends
                    // the whole stream, so neither the row nor the file is deleted for that
                    // document.
                    return UploadResumeTask.getInstance(candidate.getCandidateId(),
                            document.getDocumentName(), localDocument)
                            .toSingleDefault(new Pair<>(document, localDocument));
                })
                .flatMap(successfulUpload -> {
                    // Retrieve path of local document
                    File localDocument = successfulUpload.second;

                    // Delete offline document from database.
                    RC2DocumentDao documentDao =
                            (RC2DocumentDao) DaoManager.getDaoManager().getDao("documents");
                    // The local file is deleted only after the database row; the boolean returned
                    // by delete is dropped by the final toList.
                    return documentDao.deleteDocument(successfulUpload.first.getDocumentId())
                            .map(ignore -> localDocument.delete());

                })
                .toList()
                .map(list -> candidate)
                .toObservable();
    }
}
