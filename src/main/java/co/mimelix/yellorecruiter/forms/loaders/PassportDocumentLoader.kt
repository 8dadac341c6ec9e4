/*
 * Field loader that supplies a single document question for the passport document, so a combining
 * loader can merge it with other fields.
 */
package co.mimelix.yellorecruiter.forms.loaders

import co.mimelix.yelloforms.models.Document
import co.mimelix.yelloforms.models.Field
import co.mimelix.yelloforms.models.NotAnswered
import co.mimelix.yelloforms.models.QuestionDetails
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.CollectFormPresenter
import co.mimelix.yellorecruiter.forms.loaders.fieldloaders.FieldLoader

import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.isPassportCandidate
import com.pridenor.rc2module.models.passportDocument

import io.reactivex.Single

class PassportDocumentLoader(
        candidate: Candidate
) : FieldLoader {

    private val passportDocument = Document(QuestionDetails(CollectFormPresenter.PASSPORT_DOC_ID, "Brightline Resume / CV"))

    /**
     * Computed once at construction, and true only for a passport candidate whose document is
     * answered; later changes to the candidate are not seen.
     */
    private val addPassportDocument = candidate.isPassportCandidate && candidate.passportDocument != NotAnswered

    override fun loadFields(): Single<List<Field>> {
        return when {
            // Otherwise an empty list, contributing no fields.
            addPassportDocument -> Single.just(listOf(passportDocument))
            else -> Single.just(emptyList())
        }
    }

}
