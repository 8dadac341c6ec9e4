/*
 * Defines a GraphQL query that reports, for the events matched by an optional list of UUIDs, how
 * many candidates are attached to each event. The runtime sends document() with the variables
 * written by serializeVariables(). It then parses the reply with adapter() into Data,
 * EventsConnection, Node and AttachedCandidatesConnection. rootField() describes the same shape,
 * starting from the schema's Query type.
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
import com.pridenor.rc2module.adapter.EventMetricsTotalAttachedQuery_ResponseAdapter
import com.pridenor.rc2module.adapter.EventMetricsTotalAttachedQuery_VariablesAdapter
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.selections.EventMetricsTotalAttachedQuerySelections

data class EventMetricsTotalAttachedQuery(
    val idEvent: Optional<List<UUIDScalar>?> = Optional.Absent,
) : Query<EventMetricsTotalAttachedQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        EventMetricsTotalAttachedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<EventMetricsTotalAttachedQuery.Data> = EventMetricsTotalAttachedQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.pridenor.rc2module.type.Query.type
    ) 
    .selections(EventMetricsTotalAttachedQuerySelections.__root)
    .build()

    data class Data(
        val eventsConnection: EventsConnection,
    ) : Query.Data

    data class EventsConnection(
        val nodes: List<Node?>?,
    )

    data class Node(
        val attachedCandidatesConnection: AttachedCandidatesConnection,
    )

    data class AttachedCandidatesConnection(
        val totalCount: Int,
    )

    companion object {
        const val OPERATION_ID: String =
                "dc3da3e7a9755e8d489516adfd020873b89adcc60521c38b41701fcb183396c6"

        const val OPERATION_NAME: String = "EventMetricsTotalAttachedQuery"

        /**
         * The query text must declare the same fields that the Data classes expect, or parsing
         * through adapter() will not match the reply.
         */
        val OPERATION_DOCUMENT: String
            get() = "query EventMetricsTotalAttachedQuery(${'$'}idEvent: [UUID!]) { eventsConnection(id: ${'$'}idEvent) { nodes { attachedCandidatesConnection { totalCount } } } }"
    }
}
