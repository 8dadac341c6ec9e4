/*
 * Defines a GraphQL query that fetches, for events filtered by a list of IDs, counts of attached
 * candidates, attendees, resumes and evaluations, along with rating labels and top evaluators. The
 * Apollo runtime identifies the request through id, document and name, writes the id variable
 * through serializeVariables, and parses the response through adapter into the nested Data
 * classes. rootField gives the same selection tree as a compiled field, rooted at the Query type.
 */
package com.pridenor.rc2module

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.pridenor.rc2module.adapter.MetricsQuery_ResponseAdapter
import com.pridenor.rc2module.adapter.MetricsQuery_VariablesAdapter
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.selections.MetricsQuerySelections

/**
 * Leaving id at Optional.Absent is a different state from Optional.Present(null), so a caller that
 * wants no filter must choose deliberately between the two.
 */
class MetricsQuery(
  val id: Optional<List<UUIDScalar>?> = Optional.Absent
) : Query<MetricsQuery.Data> {
  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MetricsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes the fields of a single JSON object.
   */
  override fun adapter(): Adapter<Data> = MetricsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.pridenor.rc2module.type.Query.type
  ).selections(MetricsQuerySelections.__root).build()

  data class Data(
    val eventsConnection: EventsConnection
  ) : Query.Data

  /**
   * nodes may be null as a whole, and each element may also be null, so readers must check both
   * levels before reading any metrics.
   */
  data class EventsConnection(
    val nodes: List<Node?>?
  )

  data class Node(
    val attachedCandidatesConnection: AttachedCandidatesConnection,
    val attachedStaffConnection: AttachedStaffConnection,
    val completedEvaluations: CompletedEvaluations
  )

  data class AttachedCandidatesConnection(
    val totalCount: Int,
    val attendeesConnection: AttendeesConnection
  )

  data class AttendeesConnection(
    val totalCount: Int,
    val candidatesWithResumesConnection: CandidatesWithResumesConnection,
    val evaluatedCandidatesConnection: EvaluatedCandidatesConnection
  )

  data class CandidatesWithResumesConnection(
    val totalCount: Int
  )

  data class EvaluatedCandidatesConnection(
    val totalCount: Int,
    val candidateRatingsConnection: CandidateRatingsConnection
  )

  data class CandidateRatingsConnection(
    val nodes: List<Node1?>?
  )

  data class Node1(
    val label: String,
    val candidateEvaluations: CandidateEvaluations
  )

  data class CandidateEvaluations(
    val totalCount: Int
  )

  data class AttachedStaffConnection(
    val topEvaluators: TopEvaluators
  )

  data class TopEvaluators(
    val nodes: List<Node2?>?
  )

  data class Node2(
    val firstName: String,
    val lastName: String,
    val evaluationCount: Int
  )

  data class CompletedEvaluations(
    val totalCount: Int
  )

  companion object {
    const val OPERATION_ID: String =
        "c93ea492ce58f01b0e305f127226362a0507677737c18b06678854e0621ce1d8"

    /**
     * ${'$'} inserts a literal dollar sign so that the GraphQL variable $id is not read as a
     * Kotlin string template. The query text must match the fields that the Data classes and the
     * response adapter expect.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query Metrics(${'$'}id: [UUID!]) { eventsConnection(id: ${'$'}id) { nodes { attachedCandidatesConnection { totalCount attendeesConnection { totalCount candidatesWithResumesConnection { totalCount } evaluatedCandidatesConnection { totalCount candidateRatingsConnection { nodes { label candidateEvaluations { totalCount } } } } } } attachedStaffConnection { topEvaluators { nodes { firstName lastName evaluationCount } } } completedEvaluations { totalCount } } } }"

    const val OPERATION_NAME: String = "Metrics"
  }
}
