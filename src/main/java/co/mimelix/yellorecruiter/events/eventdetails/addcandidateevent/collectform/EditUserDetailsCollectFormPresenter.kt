/*
 * Collect-form presenter that keeps all CollectFormPresenter behaviour and only supplies the
 * shared KioskDefaultCollectFormUseCase instance as its default form, which, unlike the
 * lookup-code presenter, does not need an eventId.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform

import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.defaultcollectform.KioskDefaultCollectFormUseCase

import com.pridenor.rc2module.models.Candidate

open class EditUserDetailsCollectFormPresenter(eventId: Int?,
                                               candidate: Candidate,
                                               languageCode: String?)
    : CollectFormPresenter<CollectFormView>(eventId, candidate, languageCode) {

    override fun createDefaultCollectFormUseCase(): KioskDefaultCollectFormUseCase {
        return KioskDefaultCollectFormUseCase.instance
    }
}
