/*
 * Attaches a candidate's document answer to the form's resume document. Only YECandidate instances
 * trigger a lookup: the form's documents are fetched, and the first resume is keyed by its
 * converted ID. Every other candidate gets empty responses.
 */
package co.mimelix.yellorecruiter.forms.loaders

import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.FormResponses

import com.pridenor.rc2module.database.RC2FormDocumentDao
import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.RC2FormDocument
import com.pridenor.rc2module.models.YECandidate
import com.pridenor.rc2module.utils.forms.FormIdConverters

import io.reactivex.Single

class LoadFormDocumentAnswers(
        private val candidate: Candidate,
        private val formId: Int,
        private val formDocumentDao: RC2FormDocumentDao
) {

    fun loadDocAnswers(): Single<FormResponses> {
        return if (candidate is YECandidate) {
            loadCandidateDoc(candidate)
        } else {
            Single.just(FormResponses())
        }
    }

    private fun loadCandidateDoc(candidate: YECandidate): Single<FormResponses> {
        return getFormDocuments(formId)
                .map { it.mapCandidateDocToDocumentIdMap(candidate.documentAnswer) }
                .map { FormResponses(responses = it.toMutableMap()) }
    }

    // Only the first resume document of the form receives the answer
    private fun List<RC2FormDocument>.mapCandidateDocToDocumentIdMap(answer: Answer): Map<String, Answer> {
        val map = mutableMapOf<String, Answer>()
        // Matching ignores case and stops at the first hit: for documents Cover, RESUME, resume,
        // only RESUME gets the answer; with no match, the map stays empty.
        firstOrNull { doc -> doc.documentType.equals("Resume", ignoreCase = true) }?.let { doc ->
            map[FormIdConverters.toRC2FormDocumentId(doc.documentId)] = answer
        }
        return map
    }

    private fun getFormDocuments(formId: Int): Single<List<RC2FormDocument>> {
        // Succeeds only if the query emits exactly one list and then completes; a second emission
        // gives an error.
        return formDocumentDao.getFormDocumentsByForm(formId, "en").singleOrError()
    }
}
