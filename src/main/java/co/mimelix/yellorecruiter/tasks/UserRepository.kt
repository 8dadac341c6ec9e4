package co.mimelix.yellorecruiter.tasks

import android.net.Uri
import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.NewMetric
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.utils.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface UserRepository {
    /**
     * gets all the information about the user with the passed in id and returns the user
     */
    fun getUserById(userId: Int?): Single<Optional<RC2User>>

    /**
     * Completes once the users are fetched; an empty list completes immediately with no request.
     */
    fun downloadUsersByIds(userIds: List<Int>): Completable


    /**
     * Post the answers for a user.
     * @param answers A map of the domain to the field of the answer to be posted. Eg. "builtIn" -> "firstName" -> "Bob"
     * @param myUserId The user id of the user whose answers are being posted
     * @param userImageUri Should be a local file on the device to be uploaded
     * @param withImage Whether the image at userImageUri is posted along with the answers
     */
    fun postUserForSettings(answers: Map<String, Any>, myUserId: Int, userImageUri: Uri?, withImage: Boolean): Observable<Optional<RC2User>>

    /**
     * Emits no data; forceRefresh is passed straight through to the task.
     */
    fun getSignIns(signedIntoId: Int?, signedIntoType: String, forceRefresh: Boolean): Completable

    fun downloadUsersByEvent(eventId: Int?, fullProfile: Boolean, forceRefresh: Boolean): Completable

    fun emailLookUp(emailAddress: String): Observable<Candidate>

    fun passCodeLookUp(passCode: String): Observable<Candidate>

    fun checkInCandidateToPassport(passportId: String, eventId: UUIDScalar): Completable

    fun optInCandidateToPassportService(candidateId: UUIDScalar, eventId: UUIDScalar): Completable

    /**
     * Fetches the metrics for the event
     */
    fun fetchMetrics(eventId: String): Observable<NewMetric>

    /**
     * Completes without a value; nothing is emitted to the caller.
     */
    fun expireAccessAndRefreshTokens(): Completable
}
