/*
 * Reads and writes the JSON response of EventMetricsResumesQuery by nesting one adapter per object
 * level. Data holds eventsConnection, whose nodes (Node) each hold attachedCandidatesConnection,
 * then attendeesConnection, whose nodes (Node1) each hold resumesConnection with nodes (Node2) and
 * totalCount. Each fromJson matches field names to indices in its RESPONSE_NAMES, keeps values in
 * local nullables, then builds the model, so the order of fields in the input does not matter,
 * while toJson writes fields in a fixed order. Nested objects go through obj(), list fields
 * through nullable().list().nullable(), and the adapters keep no mutable state between calls.
 */
package com.pridenor.rc2module.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pridenor.rc2module.EventMetricsResumesQuery
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.type.UUID

public object EventMetricsResumesQuery_ResponseAdapter {
  public object Data : Adapter<EventMetricsResumesQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * must stay in step with it; reordering names without reordering branches would store values
     * in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("eventsConnection")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : EventMetricsResumesQuery.Data {
      var eventsConnection: EventMetricsResumesQuery.EventsConnection? = null
      // The loop keeps assigning until selectName gives an index no branch handles; a repeated
      // name just overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the EventsConnection adapter so that it reads the nested JSON object
          // rather than fields of this one.
          0 -> eventsConnection = EventsConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // eventsConnection is required: if the field never appeared, !! throws NullPointerException
      // instead of returning partial data.
      return EventMetricsResumesQuery.Data(
        eventsConnection = eventsConnection!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventMetricsResumesQuery.Data,
    ) {
      // Only the field name and its value are written here; the enclosing object is opened and
      // closed by the caller of this adapter.
      writer.name("eventsConnection")
      EventsConnection.obj().toJson(writer, customScalarAdapters, value.eventsConnection)
    }
  }

  public object EventsConnection : Adapter<EventMetricsResumesQuery.EventsConnection> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : EventMetricsResumesQuery.EventsConnection {
      var nodes: List<EventMetricsResumesQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable() lets the whole nodes value be JSON null and the inner one lets
          // each element be null, so [null, {...}] reads as a two-item list whose first item is
          // null.
          0 ->
            nodes =
                Node.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the required fields, nodes is passed on without !!, so a missing field and an
      // explicit null both give null.
      return EventMetricsResumesQuery.EventsConnection(
        nodes = nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventMetricsResumesQuery.EventsConnection,
    ) {
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  public object Node : Adapter<EventMetricsResumesQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("attachedCandidatesConnection")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventMetricsResumesQuery.Node {
      var attachedCandidatesConnection: EventMetricsResumesQuery.AttachedCandidatesConnection? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> attachedCandidatesConnection =
              AttachedCandidatesConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // attachedCandidatesConnection must be present in every node object; a single node without
      // it fails the whole read.
      return EventMetricsResumesQuery.Node(
        attachedCandidatesConnection = attachedCandidatesConnection!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventMetricsResumesQuery.Node,
    ) {
      writer.name("attachedCandidatesConnection")
      AttachedCandidatesConnection.obj().toJson(writer, customScalarAdapters, value.attachedCandidatesConnection)
    }
  }

  public object AttachedCandidatesConnection :
      Adapter<EventMetricsResumesQuery.AttachedCandidatesConnection> {
    public val RESPONSE_NAMES: List<String> = listOf("attendeesConnection")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventMetricsResumesQuery.AttachedCandidatesConnection {
      var attendeesConnection: EventMetricsResumesQuery.AttendeesConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // attendeesConnection is read as a nested object through obj() and is required, as the
          // !! below enforces.
          0 -> attendeesConnection = AttendeesConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventMetricsResumesQuery.AttachedCandidatesConnection(
        attendeesConnection = attendeesConnection!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventMetricsResumesQuery.AttachedCandidatesConnection,
    ) {
      writer.name("attendeesConnection")
      AttendeesConnection.obj().toJson(writer, customScalarAdapters, value.attendeesConnection)
    }
  }

  public object AttendeesConnection : Adapter<EventMetricsResumesQuery.AttendeesConnection> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventMetricsResumesQuery.AttendeesConnection {
      var nodes: List<EventMetricsResumesQuery.Node1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same list handling as EventsConnection.nodes, but the elements are Node1 objects.
          0 ->
            nodes =
                Node1.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventMetricsResumesQuery.AttendeesConnection(
        nodes = nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventMetricsResumesQuery.AttendeesConnection,
    ) {
      writer.name("nodes")
      Node1.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  public object Node1 : Adapter<EventMetricsResumesQuery.Node1> {
    public val RESPONSE_NAMES: List<String> = listOf("resumesConnection")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventMetricsResumesQuery.Node1 {
      var resumesConnection: EventMetricsResumesQuery.ResumesConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> resumesConnection =
              ResumesConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // resumesConnection is required for each Node1; a null element of the attendees list never
      // reaches this method, because nullable() handles it before calling here.
      return EventMetricsResumesQuery.Node1(
        resumesConnection = resumesConnection!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventMetricsResumesQuery.Node1,
    ) {
      writer.name("resumesConnection")
      ResumesConnection.obj().toJson(writer, customScalarAdapters, value.resumesConnection)
    }
  }

  public object ResumesConnection : Adapter<EventMetricsResumesQuery.ResumesConnection> {
    /**
     * Index 0 is nodes and index 1 is totalCount, matching the two branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("nodes", "totalCount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventMetricsResumesQuery.ResumesConnection {
      var nodes: List<EventMetricsResumesQuery.Node2?>? = null
      var totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            nodes =
                Node2.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
          1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // totalCount is required while nodes may stay null; for {"totalCount": 3} the result has
      // nodes = null and totalCount = 3.
      return EventMetricsResumesQuery.ResumesConnection(
        nodes = nodes,
        totalCount = totalCount!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventMetricsResumesQuery.ResumesConnection,
    ) {
      // nodes is written even when null, so the output always carries both keys.
      writer.name("nodes")
      Node2.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)

      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  public object Node2 : Adapter<EventMetricsResumesQuery.Node2> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "s3FileName")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventMetricsResumesQuery.Node2 {
      var id: UUIDScalar? = null
      var name: String? = null
      var s3FileName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id adapter is looked up in customScalarAdapters by UUID.type on each call, so how
          // id is read depends on the adapters the caller passes in.
          0 -> id = customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> s3FileName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A node missing any of id, name or s3FileName makes fromJson throw at the first !! that
      // meets a null, in the order listed.
      return EventMetricsResumesQuery.Node2(
        id = id!!,
        name = name!!,
        s3FileName = s3FileName!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventMetricsResumesQuery.Node2,
    ) {
      writer.name("id")
      // Writes id with the same lookup that fromJson uses, so reading and writing go through one
      // scalar adapter.
      customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("s3FileName")
      StringAdapter.toJson(writer, customScalarAdapters, value.s3FileName)
    }
  }
}
