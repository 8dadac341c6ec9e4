/*
 * Turns a candidate's passport document answer into responses keyed by the presenter's passport
 * document ID, as an immediate single.
 */
package co.mimelix.yellorecruiter.forms.loaders

import co.mimelix.yelloforms.models.FormResponses
import co.mimelix.yelloforms.models.NotAnswered
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.CollectFormPresenter

import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.passportDocument

import io.reactivex.Single

class LoadPassportDocumentAnswer(
        private val candidate: Candidate
) {

    fun loadPassportDocumentAnswer(): Single<FormResponses> {
        // An unanswered document gives empty responses, so the key is absent rather than mapped to
        // NotAnswered.
        return Single.just(when (val answer = candidate.passportDocument) {
            NotAnswered -> FormResponses()
            else -> FormResponses(
                    responses = mutableMapOf(CollectFormPresenter.PASSPORT_DOC_ID to answer)
            )
        })
    }
}
