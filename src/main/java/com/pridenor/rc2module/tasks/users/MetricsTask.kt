/*
 * Fetches metrics for one event with a GraphQL query and maps the first returned event into a
 * NewMetric. A response with errors or no data is logged and replaced by a default NewMetric().
 * Unlike the passport lookup, this stream does not catch exceptions, so subscribers receive them
 * as onError. The converter builds sorted lists of evaluators and ratings and copies totalCount
 * values from the nested connections.
 */
package com.pridenor.rc2module.tasks.users

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Input
import com.apollographql.apollo3.rx2.Rx2Apollo
import com.pridenor.rc2module.MetricsQuery
import com.pridenor.rc2module.models.CustomEvaluatorRating
import com.pridenor.rc2module.models.CustomEvaluatorStaff
import com.pridenor.rc2module.models.NewMetric
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import io.reactivex.Observable
import timber.log.Timber

class MetricsTask(private val apolloClient: ApolloClient, val eventId: String) {

    /**
     * The query filter is a one-element list holding eventId wrapped as a UUIDScalar.
     */
    fun getEventMetrics(): Observable<NewMetric> =
        Rx2Apollo
            .flowable(apolloClient.query(MetricsQuery(id = Input.fromNullable(listOf(UUIDScalar(eventId))))))
            .toObservable()
            .map {
                // A response with both data and errors is also replaced by the default metric.
                if (it.data != null && !it.hasErrors()) {
                    it.data!!.eventsConnection.nodes.convertToMetricsObj()
                } else {
                    it.errors?.forEach { error ->
                        Timber.e("GraphQL status: 200 | GraphQL error: $error")
                    }
                    NewMetric()
                }
            }

    /**
     * Only the first event node is read, and a null or empty list gives the default NewMetric().
     */
    private fun List<MetricsQuery.Node?>?.convertToMetricsObj(): NewMetric =
        this?.firstOrNull()?.let {
            // Evaluators are ordered by evaluationCount, highest first. A null nodes list stays
            // null instead of becoming empty.
            val evaluators = it.attachedStaffConnection.topEvaluators.nodes
                ?.filterNotNull()
                ?.sortedByDescending { staff -> staff.evaluationCount }
                ?.map { staff -> CustomEvaluatorStaff(staff, true) }

            // Adds up each rating node's evaluation count. For example, nodes with 3 and 5 give 8.
            // A null nodes list leaves this value null.
            val totalEvaluations = it.attachedCandidatesConnection
                .attendeesConnection
                .evaluatedCandidatesConnection
                .candidateRatingsConnection
                .nodes
                ?.filterNotNull()
                ?.sumOf { node -> node.candidateEvaluations.totalCount }

            // Reuses the same rating nodes sorted by evaluation count, highest first. Each one is
            // built with the shared totalEvaluations.
            val candidates = it.attachedCandidatesConnection
                .attendeesConnection
                .evaluatedCandidatesConnection
                .candidateRatingsConnection
                .nodes
                ?.filterNotNull()
                ?.sortedByDescending { node -> node.candidateEvaluations.totalCount }
                ?.map { node ->
                    CustomEvaluatorRating(node, totalEvaluations, true)
                }

            // The totalCountOfCompletedEvaluations field comes from completedEvaluations, not from the sum
            // computed above.
            NewMetric(
                eventsDownloaded = true,
                totalCandidates = it.attachedCandidatesConnection.totalCount,
                totalCountOfCompletedEvaluations = it.completedEvaluations.totalCount,
                candidatesCheckedInAtEvent = it.attachedCandidatesConnection.attendeesConnection.totalCount,
                candidatesEvaluated = it.attachedCandidatesConnection.attendeesConnection.evaluatedCandidatesConnection.totalCount,
                candidatesWithResume = it.attachedCandidatesConnection.attendeesConnection.candidatesWithResumesConnection.totalCount,
                listOfRatings = candidates,
                listOfTopEvaluators = evaluators
            )
        } ?: NewMetric()
}
