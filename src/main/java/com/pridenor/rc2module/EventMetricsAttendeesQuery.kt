/*
 * Defines one GraphQL query for Apollo Kotlin. The variables adapter writes the optional id list
 * into the request. The response adapter reads the returned JSON into the nested Data classes, and
 * rootField supplies the compiled selection tree. The result follows each eventsConnection node
 * down to three counts: attached candidates, their attendees, and evaluated attendees.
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
import com.pridenor.rc2module.adapter.EventMetricsAttendeesQuery_ResponseAdapter
import com.pridenor.rc2module.adapter.EventMetricsAttendeesQuery_VariablesAdapter
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.selections.EventMetricsAttendeesQuerySelections
import java.io.IOException

/**
 * The Optional.Absent default leaves the $id variable out of the request instead of sending null;
 * the document declares $id as a nullable [UUID!].
 */
data class EventMetricsAttendeesQuery(val id: Optional<List<UUIDScalar>> = Optional.Absent) :
    Query<EventMetricsAttendeesQuery.Data> {

    data class Data(val eventsConnection: EventsConnection) : Query.Data

    /**
     * Both the list and each entry in it may be null, so callers must check every node before
     * reading its counts.
     */
    data class EventsConnection(val nodes: List<Node?>?)

    data class Node(val attachedCandidatesConnection: AttachedCandidatesConnection)

    data class AttachedCandidatesConnection(
        val totalCount: Int,
        val attendeesConnection: AttendeesConnection
    )

    data class AttendeesConnection(
        val totalCount: Int,
        val evaluatedCandidatesConnection: EvaluatedCandidatesConnection
    )

    data class EvaluatedCandidatesConnection(val totalCount: Int)

    companion object {
        const val OPERATION_ID: String =
            "f934af24d51d065a6fc35741272e3655fa9e16d0456d003933dc650d107ff756"

        /**
         * The field shape in this text must match the Data classes and the response adapter, or
         * parsing the reply fails.
         */
        val OPERATION_DOCUMENT: String
            get() = "query EventMetricsAttendeesQuery(\$id: [UUID!]) { eventsConnection(id: \$id) { nodes { attachedCandidatesConnection { totalCount attendeesConnection { totalCount evaluatedCandidatesConnection { totalCount } } } } } }"

        const val OPERATION_NAME: String = "EventMetricsAttendeesQuery"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        EventMetricsAttendeesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated adapter so it reads and writes Data as a JSON object.
     */
    override fun adapter(): Adapter<Data> = EventMetricsAttendeesQuery_ResponseAdapter.Data.obj()

    /**
     * Builds a root field named data, typed as the schema's Query, that carries this operation's
     * generated selections.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.pridenor.rc2module.type.Query.type
        )
            .selections(EventMetricsAttendeesQuerySelections.__root)
            .build()
    }
}
