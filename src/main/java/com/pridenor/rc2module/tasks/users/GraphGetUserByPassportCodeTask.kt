/*
 * Looks up a candidate by passport code with a GraphQL query and always emits a Candidate instead
 * of an error. Usable data goes through toCandidate. GraphQL errors and stream failures are logged
 * and replaced by NoCandidate. toCandidate reads only the first returned node: it builds a
 * YECandidate when that node's id is ID.RC2, a PassportCandidate when it only has a passportUuid,
 * and NoCandidate otherwise.
 */
package com.pridenor.rc2module.tasks.users

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx2.Rx2Apollo
import com.pridenor.rc2module.PassportCodeLookupQuery
import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.NoCandidate
import com.pridenor.rc2module.models.PassportCandidate
import com.pridenor.rc2module.models.YECandidate
import com.pridenor.rc2module.models.graphqlmodels.ID
import com.pridenor.rc2module.models.graphqlmodels.convertToFormResponseAnswers
import com.pridenor.rc2module.models.graphqlmodels.toPassportDocumentAnswer
import io.reactivex.Observable
import io.reactivex.functions.Function
import timber.log.Timber

class GraphGetUserByPassportCodeTask(
    private val apolloClient: ApolloClient,
    val code: String
) {

    fun getCandidateByCode(): Observable<Candidate> =
        Rx2Apollo
            .flowable(apolloClient.query(PassportCodeLookupQuery(code)))
            .toObservable()
            .map {
                // Data that comes with errors counts as a failure, so a response holding both data
                // and errors yields NoCandidate.
                if (it.data != null && !it.hasErrors()) {
                    it.data!!.candidates.toCandidate()
                } else {
                    it.errors?.forEach { error ->
                        Timber.e("GraphQL status: 200 | GraphQL error: $error")
                    }
                    NoCandidate
                }
            }
            .onErrorResumeNext(Function {
                Timber.e("GraphQL status: $it | GraphQL error: ${it.message}")
                Observable.just(NoCandidate)
            })
}

/**
 * Only the first node counts, so a null or empty nodes list gives NoCandidate.
 */
fun PassportCodeLookupQuery.Candidates.toCandidate(): Candidate =
    this.nodes?.firstOrNull()?.let { node ->
        val yeId = node.id?.yelloEnterpriseId

        // The smart cast to ID.RC2 exposes yeId.id. Missing text fields become empty strings,
        // emailAddress is passed through unchanged, and the offline lists start empty.
        if (yeId is ID.RC2) {
            YECandidate(
                id = yeId.id,
                passportID = node.passportUuid ?: "",
                passportCode = node.passportCode ?: "",
                firstName = node.firstName ?: "",
                lastName = node.lastName ?: "",
                phoneNumber = node.phoneNumber ?: "",
                emailAddress = node.emailAddress,
                formResponses = node.fieldAnswers.convertToFormResponseAnswers(),
                documentAnswer = node.passportResume.toPassportDocumentAnswer(),
                offlineForms = emptyList(),
                offlineDisclaimers = emptyList()
            )
        } else {
            // Without an RC2 id, passportUuid becomes the id. For example, a node with a
            // passportCode but no passportUuid yields NoCandidate.
            node.passportUuid?.let {
                PassportCandidate(
                    id = it,
                    passportCode = node.passportCode ?: "",
                    firstName = node.firstName ?: "",
                    lastName = node.lastName ?: "",
                    phoneNumber = node.phoneNumber ?: "",
                    emailAddress = node.emailAddress,
                    formResponses = node.fieldAnswers.convertToFormResponseAnswers(),
                    passportDocumentAnswer = node.passportResume.toPassportDocumentAnswer()
                )
            } ?: NoCandidate
        }
    } ?: NoCandidate
