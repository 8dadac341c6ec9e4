/*
 * Fulfils UserRepository by handing each call to an rc2module task and returning that task's Rx
 * stream. User fetches, settings posts, sign-ins, event downloads and token expiry come from
 * static getInstance factories. The email and pass-code lookups, passport check-in and opt-in, and
 * metrics are built with the injected ApolloClient, and then one method is called on them. The
 * client is the only state the class holds.
 */
package co.mimelix.yellorecruiter.tasks

import android.net.Uri
import com.apollographql.apollo3.ApolloClient
import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.NewMetric
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.tasks.events.GetSignInsTask
import com.pridenor.rc2module.tasks.events.users.GetUsersByEventTask
import com.pridenor.rc2module.tasks.users.CheckInCandidateToPassportTask
import com.pridenor.rc2module.tasks.users.GetSingleUserByIdTask
import com.pridenor.rc2module.tasks.users.GetUsersByIdsTask
import com.pridenor.rc2module.tasks.users.GraphGetUserByEmailTask
import com.pridenor.rc2module.tasks.users.GraphGetUserByPassportCodeTask
import com.pridenor.rc2module.tasks.users.MetricsTask
import com.pridenor.rc2module.tasks.users.PassportOptInCandidateTask
import com.pridenor.rc2module.tasks.users.PostUserTask
import com.pridenor.rc2module.tasks.users.UserExpireTask
import com.pridenor.rc2module.utils.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class UserRepositoryImpl (private val apolloClient: ApolloClient) : UserRepository {

    override fun getUserById(userId: Int?): Single<Optional<RC2User>> {
        // userId must not be null here, or the !! throws a NullPointerException. singleOrError
        // turns the task's stream into a Single that fails unless exactly one item is emitted.
        return GetSingleUserByIdTask.getInstance(userId!!).singleOrError()
    }

    override fun downloadUsersByIds(userIds: List<Int>): Completable {
        // An empty list finishes at once without creating a task. Otherwise ignoreElements drops
        // the downloaded users, so only completion or an error reaches the caller.
        return if (userIds.isEmpty()) Completable.complete() else GetUsersByIdsTask.getInstance(userIds).ignoreElements()
    }

    override fun postUserForSettings(answers: Map<String, Any>, myUserId: Int, userImageUri: Uri?, withImage : Boolean): Observable<Optional<RC2User>> {
        // When withImage is false, the task receives null in place of an image and userImageUri is
        // never read, even if it is set.
        return if (withImage) {
            PostUserTask.getInstance(answers, myUserId, userImageUri)
        } else {
            PostUserTask.getInstance(answers, null, myUserId)
        }
    }

    override fun getSignIns(signedIntoId: Int?, signedIntoType: String, forceRefresh: Boolean): Completable {
        return GetSignInsTask.getInstance(signedIntoId, signedIntoType, forceRefresh)
    }

    override fun downloadUsersByEvent(eventId: Int?, fullProfile: Boolean, forceRefresh: Boolean): Completable {
        return GetUsersByEventTask.getInstance(eventId, fullProfile, forceRefresh)
    }

    override fun emailLookUp(emailAddress: String): Observable<Candidate> {
        // The third constructor argument is always false for this lookup.
        return GraphGetUserByEmailTask(apolloClient, emailAddress, false).getUserByEmail()
    }

    override fun passCodeLookUp(passCode: String): Observable<Candidate> {
        return GraphGetUserByPassportCodeTask(apolloClient, passCode).getCandidateByCode()
    }

    override fun checkInCandidateToPassport(passportId: String, eventId: UUIDScalar): Completable {
        return CheckInCandidateToPassportTask(apolloClient, passportId, eventId).checkInCandidate()
    }

    override fun optInCandidateToPassportService(candidateId: UUIDScalar, eventId: UUIDScalar): Completable {
        return PassportOptInCandidateTask(apolloClient, candidateId, eventId).passportOptInCandidate()
    }

    override fun fetchMetrics(eventId: String): Observable<NewMetric> {
        return MetricsTask(apolloClient, eventId).getEventMetrics()
    }

    override fun expireAccessAndRefreshTokens(): Completable {
        return UserExpireTask.getInstance()
    }
}
