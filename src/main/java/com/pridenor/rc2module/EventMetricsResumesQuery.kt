/*
 * Defines a GraphQL query that fetches, for events optionally filtered by UUIDs, each attendee's
 * resumes with their ids, names, file names and total count. Variables go out through the
 * variables adapter, and the JSON reply is parsed by the response adapter into the nested Data
 * classes below. rootField pairs the shared selection tree with the schema's Query type.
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
import com.pridenor.rc2module.adapter.EventMetricsResumesQuery_ResponseAdapter
import com.pridenor.rc2module.adapter.EventMetricsResumesQuery_VariablesAdapter
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.selections.EventMetricsResumesQuerySelections

/**
 * Because id defaults to Optional.Absent, the id variable is left out of the request unless a
 * caller wraps a list in Optional.Present.
 */
data class EventMetricsResumesQuery(
  val id: Optional<List<UUIDScalar>?> = Optional.Absent,
) : Query<EventMetricsResumesQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    EventMetricsResumesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = EventMetricsResumesQuery_ResponseAdapter.Data.obj()

  

  /**
   * The selection tree set here must match the fields requested in OPERATION_DOCUMENT and the
   * properties of the data classes.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.pridenor.rc2module.type.Query.type
    )
      .selections(EventMetricsResumesQuerySelections.__root)
      .build()

  data class Data(
    val eventsConnection: EventsConnection
  ) : Query.Data

  /**
   * Each nodes list and each of its items can be null, so code walking from Data down to Node2
   * must check every level.
   */
  data class EventsConnection(
    val nodes: List<Node?>?
  )

  data class Node(
    val attachedCandidatesConnection: AttachedCandidatesConnection
  )

  data class AttachedCandidatesConnection(
    val attendeesConnection: AttendeesConnection
  )

  data class AttendeesConnection(
    val nodes: List<Node1?>?
  )

  data class Node1(
    val resumesConnection: ResumesConnection
  )

  /**
   * totalCount comes from the server and is not derived from nodes.size.
   */
  data class ResumesConnection(
    val nodes: List<Node2?>?,
    val totalCount: Int
  )

  data class Node2(
    val id: UUIDScalar,
    val name: String,
    val s3FileName: String
  )

  companion object {
    const val OPERATION_ID: String =
        "26b9123833040a6fc0f106795d37ab41dbbcf1c9bb357f28f985215adc46ee17"

    /**
     * The concatenation of "$" and "id" and the escaped \$id both produce a literal $id, not a
     * Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query EventMetricsResumesQuery($" + "id: [UUID!]) { eventsConnection(id: \$id) { nodes { attachedCandidatesConnection { attendeesConnection { nodes { resumesConnection { nodes { id name s3FileName } totalCount } } } } } } }"

    const val OPERATION_NAME: String = "EventMetricsResumesQuery"
  }
}
