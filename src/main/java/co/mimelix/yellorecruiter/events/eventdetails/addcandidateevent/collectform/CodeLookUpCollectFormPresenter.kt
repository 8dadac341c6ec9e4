/*
 * Collect-form presenter for a candidate reached by a lookup code. It builds the form from
 * question, document and disclaimer loaders. It merges earlier answers from the base presenter,
 * the candidate record and the candidate's documents, then renders the document and disclaimer
 * fields. Passport candidates take their own path: the passport document both builds the field and
 * prefills its answer. The code assumes the candidate is non-null and that a form has been
 * selected, and attachCurrentLookupCodeToUser records yelloCode against the candidate's id.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform

import co.mimelix.yelloforms.models.DisclaimerComplete
import co.mimelix.yelloforms.models.DocumentAnswer
import co.mimelix.yelloforms.models.FormResponses
import co.mimelix.yelloforms.models.NotAnswered
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.defaultcollectform.AddCandidateEventDefaultCollectFormUseCase
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.defaultcollectform.DefaultCollectFormUseCase
import co.mimelix.yellorecruiter.forms.extensions.toDisclaimersList
import co.mimelix.yellorecruiter.forms.extensions.toDocumentList
import co.mimelix.yellorecruiter.forms.extensions.toRC2FormDocument
import co.mimelix.yellorecruiter.forms.loaders.CombiningFormLoader
import co.mimelix.yellorecruiter.forms.loaders.FormLoader
import co.mimelix.yellorecruiter.forms.loaders.LoadCandidateAnswers
import co.mimelix.yellorecruiter.forms.loaders.LoadFormDocumentAnswers
import co.mimelix.yellorecruiter.forms.loaders.LoadPassportDocumentAnswer
import co.mimelix.yellorecruiter.forms.loaders.PassportDocumentLoader
import co.mimelix.yellorecruiter.forms.loaders.fieldloaders.DisclaimerFormLoader
import co.mimelix.yellorecruiter.forms.loaders.fieldloaders.DocumentFormLoader
import co.mimelix.yellorecruiter.forms.loaders.fieldloaders.FieldLoader
import co.mimelix.yellorecruiter.forms.loaders.fieldloaders.QuestionFormLoader

import com.pridenor.rc2module.database.FormQuestionDao
import com.pridenor.rc2module.database.LookupCodeDao
import com.pridenor.rc2module.database.RC2DisclaimerDao
import com.pridenor.rc2module.database.RC2FormDocumentDao
import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.getPassportDocument
import com.pridenor.rc2module.models.getYECandidateId
import com.pridenor.rc2module.models.isPassportCandidate
import com.pridenor.rc2module.utils.forms.toDisclaimerId

import io.reactivex.Single
import io.reactivex.functions.Function3

open class CodeLookUpCollectFormPresenter(eventId: Int?,
                                          candidate: Candidate,
                                          languageCode: String?,
                                          private val yelloCode: String)
    : CollectFormPresenter<CollectFormView>(eventId, candidate, languageCode) {

    override fun createDefaultCollectFormUseCase(): DefaultCollectFormUseCase {
        // eventId is nullable in the base class, so a missing id fails at once with
        // IllegalStateException instead of building a default form with no event.
        return eventId?.let {
            AddCandidateEventDefaultCollectFormUseCase.getInstance(it.toInt())
        } ?: throw IllegalStateException("Cannot create default form without eventId.")
    }

    override fun getAdditionalAnswers(): Single<FormResponses> {
        // The candidate's own answers arrive as a Single and are merged below with the base
        // answers and the document answers.
        val candidateAnswers = LoadCandidateAnswers(candidate!!)
                .loadCandidateAnswers()

        // The combiner calls setAll on the first FormResponses, first with the candidate answers
        // and then with the document answers, and returns that same object.
        val combineAnswers = Function3<FormResponses, FormResponses, FormResponses, FormResponses>
        { questionAnswers, candidateAnswers, docAnswers ->
            questionAnswers.setAll(candidateAnswers)
            questionAnswers.setAll(docAnswers)
            questionAnswers
        }

        // Passport candidates take their document answer from the passport. Other candidates load
        // the form's document answers, so formId must be non-null here.
        val documentAnswers = if (candidate!!.isPassportCandidate()) {
            LoadPassportDocumentAnswer(candidate!!)
                    .loadPassportDocumentAnswer()
        } else {
            LoadFormDocumentAnswers(candidate!!,
                    formId!!,
                    daoManager.getDao("formdocuments") as RC2FormDocumentDao)
                    .loadDocAnswers()
        }

        // zip emits only after all three Singles succeed. If any of them fails, the combined
        // Single fails too.
        return Single.zip<FormResponses, FormResponses, FormResponses, FormResponses>(
                super.getAdditionalAnswers(), candidateAnswers, documentAnswers,
                combineAnswers)
    }

    override fun getFormLoader(): FormLoader {
        val questionDao = daoManager.getDao("FormQuestion") as FormQuestionDao
        val disclaimerDao = daoManager.getDao("disclaimers") as RC2DisclaimerDao

        val formDocDao = daoManager.getDao("formdocuments") as RC2FormDocumentDao
        // selectedForm must already be set. Its formId and the selected language feed every loader
        // built below.
        val formId = selectedForm!!.formId
        val languageCode = selectedLanguageCode

        // Cases are tried in order. Passport candidates get PassportDocumentLoader. Other
        // candidates get DocumentFormLoader only when online. Offline non-passport candidates get
        // null, so the form has no document fields.
        val documentFormLoader: FieldLoader? = when {
            candidate!!.isPassportCandidate() -> PassportDocumentLoader(candidate!!)
            isConnectedToInternet -> DocumentFormLoader(formDocDao, formId, languageCode)
            else -> null
        }

        return CombiningFormLoader(QuestionFormLoader(questionDao, formId, languageCode),
                documentFormLoader,
                DisclaimerFormLoader(disclaimerDao, selectedForm!!, languageCode))
    }

    override fun addNotMainFields() {
        // Document fields appear only when the cloud_service_integration client setting is true.
        // Because of the !!, a missing setting throws.
        if (userPreferences.getClientConfiguration<Boolean>("cloud_service_integration")!!) {

            formFields
                    ?.toDocumentList()
                    ?.forEach {
                        val answer = fieldAnswers[it.id]
                        // The passport field gets its own view and the raw answer. Other documents
                        // receive only the document name, and only when the answer is a
                        // DocumentAnswer; otherwise they receive null.
                        if (CollectFormPresenter.PASSPORT_DOC_ID == it.id) {
                            viewState
                                    .addPassportDocumentView(answer, CollectFormPresenter.PASSPORT_DOC_ID)
                        } else {
                            viewState
                                    .addDocument(it.toRC2FormDocument(),
                                            (answer as? DocumentAnswer)?.documentName,
                                            it.id)
                        }
                    }
        }

        // Disclaimers are added whatever the cloud setting is, and here formFields must be
        // non-null. Each disclaimer is ticked only when its stored answer equals
        // DisclaimerComplete.
        val disclaimers = formFields!!.toDisclaimersList()
        disclaimers.forEach {
            it.isChecked = fieldAnswers[it.disclaimerId.toDisclaimerId()] == DisclaimerComplete
        }
        viewState.addDisclaimers(disclaimers)
    }

    fun attachPassportDocumentAnswer() {
        // Copies the candidate's passport document into the passport answer and refreshes that
        // view, so the presenter's answers and the screen stay in step.
        val passportDocument = candidate!!.getPassportDocument()
        answerChanged(CollectFormPresenter.PASSPORT_DOC_ID, passportDocument)
        viewState
                .updatePassportDocumentAnswer(passportDocument, CollectFormPresenter.PASSPORT_DOC_ID)
    }

    fun removePassportDocumentAnswer() {
        // Counterpart of attachPassportDocumentAnswer: marks the passport field NotAnswered in
        // both the answers and the view.
        val notAnswered = NotAnswered
        answerChanged(CollectFormPresenter.PASSPORT_DOC_ID, notAnswered)
        viewState
                .updatePassportDocumentAnswer(notAnswered, CollectFormPresenter.PASSPORT_DOC_ID)
    }

    fun attachCurrentLookupCodeToUser() {
        // Stores yelloCode in the lookup code history under the candidate's YE id.
        val lookupCodeDao = daoManager.getDao("lookupcodehistory") as LookupCodeDao
        lookupCodeDao.addLookupCode(candidate!!.getYECandidateId(), yelloCode)
    }
}
