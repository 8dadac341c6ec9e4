/*
 * Sends the passport candidate check-in mutation for one passport ID and event, and turns the
 * reply into a Completable. The Completable completes only when the reply has no GraphQL errors
 * and contains a passportUuid. Otherwise it fails with CheckInCandidateError, carrying the first
 * error's message or "Parsing Error".
 */
package com.pridenor.rc2module.tasks.users

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx2.Rx2Apollo
import com.pridenor.rc2module.PassportCandidateCheckInMutation
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import io.reactivex.Completable

class CheckInCandidateToPassportTask(private val apolloClient: ApolloClient,
                                     private val passportId: String,
                                     private val eventId: UUIDScalar) {
    fun checkInCandidate(): Completable {
        return Rx2Apollo.flowable(apolloClient.mutate(PassportCandidateCheckInMutation(passportId, eventId)))
            .flatMapCompletable { response ->
                if (response.errors?.firstOrNull() != null) {
                    // Only the first error's message is passed on, and any other errors are
                    // dropped.
                    Completable.error(CheckInCandidateError(response.errors?.firstOrNull()?.message))
                } else {
                   // The returned UUID is only checked for presence. Its value is not used.
                   response.data?.passportCheckInCandiate?.passportUuid?.let { Completable.complete() }
                           ?: Completable.error(
                               CheckInCandidateError("Parsing Error")
                           )
                }
            }
    }

}
