package com.pridenor.rc2module.tasks.users

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Input
import com.apollographql.apollo3.rx2.Rx2Apollo
import com.pridenor.rc2module.EmailLookUpQuery
import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.NoCandidate
import com.pridenor.rc2module.models.PassportCandidate
import com.pridenor.rc2module.models.YECandidate
import com.pridenor.rc2module.models.graphqlmodels.ID
import com.pridenor.rc2module.models.graphqlmodels.convertToFormResponseAnswers
import com.pridenor.rc2module.models.graphqlmodels.toPassportDocumentAnswer
import co.mimelix.yelloforms.models.Answer
import co.mimelix.yelloforms.models.DocumentAnswer
import co.mimelix.yelloforms.models.NotAnswered
import io.reactivex.Observable
import io.reactivex.functions.Function
import timber.log.Timber

class GraphGetUserByEmailTask(
    private val apolloClient: ApolloClient,
    val emailAddress: String,
    private val passportLookUpByEmail: Boolean
) {
    fun getUserByEmail(): Observable<Candidate> {
        return Rx2Apollo.flowable(
            apolloClient.query(
                EmailLookUpQuery(
                    Input.fromNullable(
                        listOf(emailAddress)
                    ),
                    Input.fromNullable(passportLookUpByEmail)
                )
            )
        )
            .toObservable()
            .map { response ->
                if (response.hasErrors()) {
                    // Errors are logged with a fixed "200" status. A response that has errors
                    // gives NoCandidate even if data is also present.
                    response.errors!!.forEach { Timber.e("GraphQL status: 200 | GraphQL error: $it") }
                    NoCandidate
                } else toCandidate(response.data?.candidates)
            }
            .onErrorResumeNext(Function { error ->
                Timber.e("GraphQL status: $error | GraphQL error: ${error.message}")
                // The stream error is logged with the exception itself as the "status".
                // NoCandidate is then emitted in place of the error.
                Observable.just(NoCandidate)
            })
    }
}

fun toCandidate(candidates: EmailLookUpQuery.Candidates?): Candidate {
    // Only the first node is used. Null candidates, null nodes or an empty list give a null id and
    // fall through to NoCandidate.
    val candidateNode = candidates?.nodes?.firstOrNull()
    return when (val id = candidateNode?.id?.yelloEnterpriseId) {
        is ID.RC2 -> {
            // passportID is always "", missing strings become "", and the offline lists start
            // empty.
            YECandidate(
                id = id.id,
                passportID = "",
                passportCode = candidateNode?.passportCode.orEmpty(),
                firstName = candidateNode?.firstName.orEmpty(),
                lastName = candidateNode?.lastName.orEmpty(),
                phoneNumber = candidateNode?.phoneNumber.orEmpty(),
                emailAddress = candidateNode?.emailAddress.orEmpty(),
                formResponses = candidateNode!!.fieldAnswers.convertToFormResponseAnswers(),
                documentAnswer = candidateNode.resumes.toDocumentAnswer(),
                offlineForms = emptyList(),
                offlineDisclaimers = emptyList()
            )
        }
        is ID.GRAPH -> {
            // The id comes from passportUuid, or "" if that is null, rather than from the matched
            // ID.
            PassportCandidate(
                id = candidateNode?.passportUuid.orEmpty(),
                passportCode = candidateNode?.passportCode.orEmpty(),
                firstName = candidateNode?.firstName.orEmpty(),
                lastName = candidateNode?.lastName.orEmpty(),
                phoneNumber = candidateNode?.phoneNumber.orEmpty(),
                emailAddress = candidateNode?.emailAddress.orEmpty(),
                formResponses = candidateNode!!.fieldAnswers.convertToFormResponseAnswers(),
                passportDocumentAnswer = candidateNode?.passportResume.toPassportDocumentAnswer()
            )
        }
        else -> NoCandidate
    }
}

/**
 * Gives DocumentAnswer(title, "Resume") for the first resume's title. Null nodes, an empty list or
 * a null title give NotAnswered.
 */
fun EmailLookUpQuery.Resumes.toDocumentAnswer(): Answer =
    nodes?.firstOrNull()?.title?.let { DocumentAnswer(it, "Resume") } ?: NotAnswered
