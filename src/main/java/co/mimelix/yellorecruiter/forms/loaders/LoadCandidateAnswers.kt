/*
 * Wraps a candidate's stored form answers in responses, as an immediate single.
 */
package co.mimelix.yellorecruiter.forms.loaders

import co.mimelix.yelloforms.models.FormResponses

import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.PassportCandidate
import com.pridenor.rc2module.models.YECandidate

import io.reactivex.Single

class LoadCandidateAnswers(
        private val candidate: Candidate
) {
    fun loadCandidateAnswers(): Single<FormResponses> {
        // Both candidate types copy their answer map, so edits to the responses leave the
        // candidate unchanged; any other candidate type gets empty responses.
        return Single.just(when (candidate) {
            is YECandidate -> FormResponses(responses = candidate.formResponses.toMutableMap())
            is PassportCandidate -> FormResponses(responses = candidate.formResponses.toMutableMap())
            else -> FormResponses()
        })
    }
}
