/*
 * Adds offline data to candidates. Only a YECandidate is enriched: it is copied with its offline
 * forms, then copied again with its offline disclaimers, both looked up by candidate id. Any other
 * candidate passes through unchanged. The two lookups run in sequence, and each copy builds on the
 * previous one.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk

import com.pridenor.rc2module.database.DaoManager
import com.pridenor.rc2module.database.OfflineDisclaimerDao
import com.pridenor.rc2module.database.OfflineUserFormDao
import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.YECandidate

import io.reactivex.Observable

class CandidateMapper(private val daoManager: DaoManager) {

    fun addOfflineFields(candidate: Candidate): Observable<Candidate> {
        return when (candidate) {
            is YECandidate -> getYECandidate(candidate)
            else -> Observable.just(candidate)
        }
    }

    private fun getYECandidate(candidate: YECandidate): Observable<Candidate> {
        return Observable.just(candidate)
                .flatMap { lookupUserForms(it) }
                .flatMap { lookupUserDisclaimers(it) }
    }

    private fun lookupUserForms(candidate: YECandidate): Observable<YECandidate> {
        // The DAO is fetched by string key on every call.
        val offlineUserFormsDao = daoManager.getDao<OfflineUserFormDao>("offlineuserform")
        return offlineUserFormsDao.getOfflineForms(candidate.id)
                .onErrorResumeNext(Observable.just(listOf()))
                .map { candidate.copy(offlineForms = it) }
    }

    private fun lookupUserDisclaimers(candidate: YECandidate): Observable<YECandidate> {
        val offlineUserFormsDao = daoManager.getDao<OfflineDisclaimerDao>("offlinedisclaimer")
        return offlineUserFormsDao.getOfflineDisclaimers(candidate.id)
                .onErrorResumeNext(Observable.just(listOf()))
                .map { candidate.copy(offlineDisclaimers = it) }
    }
}
