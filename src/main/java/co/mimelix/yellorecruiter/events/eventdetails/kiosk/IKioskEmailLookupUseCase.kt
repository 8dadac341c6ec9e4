/*
 * Contract exposing two candidate lookups, each returning an Observable of Candidate.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk

import com.pridenor.rc2module.models.Candidate

import io.reactivex.Observable

interface IKioskEmailLookupUseCase {
    fun lookupCandidate(): Observable<Candidate>
    fun lookupEmail(): Observable<Candidate>
}
