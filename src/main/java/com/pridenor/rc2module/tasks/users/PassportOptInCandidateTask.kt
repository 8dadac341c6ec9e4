/*
 * Runs the passport opt-in mutation for a candidate at an event and reduces the response to a
 * Completable. If the response has any GraphQL error, it fails with the first error's message.
 * Otherwise it completes only when the mutation returned a passportUuid.
 */
package com.pridenor.rc2module.tasks.users

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx2.Rx2Apollo
import com.pridenor.rc2module.PassportOptInCandidateMutation
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import io.reactivex.Completable

class PassportOptInCandidateTask(
    private val apolloClient: ApolloClient,
    private val candidateUUID: UUIDScalar,
    private val eventId: UUIDScalar,
) {
    fun passportOptInCandidate(): Completable =
        Rx2Apollo.flowable(
            apolloClient.mutate(
                PassportOptInCandidateMutation(
                    candidateUUID,
                    eventId,
                ),
            ),
        ).toObservable().flatMapCompletable {
            // Errors are checked before data, so a response that has both fails even when a
            // passportUuid came back.
            it.errors?.firstOrNull()?.let { error ->
                return@flatMapCompletable Completable.error(
                    PassportOptInCandidateError(error.message),
                )
            }

            val passportUuid = it.data?.passportOptInCandidate?.passportUuid

            if (passportUuid != null) {
                Completable.complete()
            } else {
                // Missing data or a missing passportUuid is reported as a Parsing Error.
                Completable.error(PassportOptInCandidateError("Parsing Error"))
            }
        }
}
