/*
 * Defines a GraphQL query that reports, for the events matched by an optional list of UUIDs, how
 * many staff are attached to each event. The Apollo runtime sends document() with the JSON written
 * by serializeVariables(). It then decodes the reply through adapter() into the nested Data,
 * EventsConnection, Node and AttachedStaffConnection classes, whose shape matches the query text.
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
import com.pridenor.rc2module.adapter.EventMetricsStaffMembersQuery_ResponseAdapter
import com.pridenor.rc2module.adapter.EventMetricsStaffMembersQuery_VariablesAdapter
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.selections.EventMetricsStaffMembersQuerySelections

data class EventMetricsStaffMembersQuery(
    val idEvent: Optional<List<UUIDScalar>?> = Optional.Absent,
) : Query<EventMetricsStaffMembersQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        EventMetricsStaffMembersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<EventMetricsStaffMembersQuery.Data> = EventMetricsStaffMembersQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.pridenor.rc2module.type.Query.type
    ) 
    .selections(EventMetricsStaffMembersQuerySelections.__root)
    .build()

    data class Data(
        val eventsConnection: EventsConnection,
    ) : Query.Data

    data class EventsConnection(
        val nodes: List<Node?>?,
    )

    data class Node(
        val attachedStaffConnection: AttachedStaffConnection,
    )

    data class AttachedStaffConnection(
        val totalCount: Int,
    )

    companion object {
        const val OPERATION_ID: String =
                "8dde76330abcef511ded5a3b09af662b63e69f65d165cbf38d5872f6903ccd94"

        const val OPERATION_NAME: String = "EventMetricsStaffMembersQuery"

        /**
         * ${'$'} yields a literal dollar sign, so the variable name reaches the server as
         * $idEvent; any change to this selection must be matched in the Data classes.
         */
        val OPERATION_DOCUMENT: String
            get() = "query EventMetricsStaffMembersQuery(${'$'}idEvent: [UUID!]) { eventsConnection(id: ${'$'}idEvent) { nodes { attachedStaffConnection { totalCount } } } }"
    }
}
