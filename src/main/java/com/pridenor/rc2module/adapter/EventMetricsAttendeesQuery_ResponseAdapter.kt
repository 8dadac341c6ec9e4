/*
 * Turns the JSON response of EventMetricsAttendeesQuery into its nested Kotlin data classes and
 * writes them back, with one adapter object per level: Data holds EventsConnection, whose nodes
 * list holds Node, then AttachedCandidatesConnection, AttendeesConnection and
 * EvaluatedCandidatesConnection. Each fromJson reads fields by their index in RESPONSE_NAMES and
 * passes nested objects to the next adapter wrapped with obj(), which opens and closes that JSON
 * object. Each toJson writes names and values in RESPONSE_NAMES order but opens no object itself,
 * so the enclosing object must already be open.
 */
package com.pridenor.rc2module.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.pridenor.rc2module.EventMetricsAttendeesQuery

/**
 * The adapters are singletons that hold no mutable state, so the same object serves every read and
 * write.
 */
public object EventMetricsAttendeesQuery_ResponseAdapter {
  public object Data : Adapter<EventMetricsAttendeesQuery.Data> {
    /**
     * The index of a name in this list is what selectName returns for that field, so the order
     * must match the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("eventsConnection")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventMetricsAttendeesQuery.Data {
      var _eventsConnection: EventMetricsAttendeesQuery.EventsConnection? = null

      // Reads fields until selectName gives an index with no branch, so field order in the JSON
      // does not matter and a repeated field overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _eventsConnection = EventsConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws if eventsConnection never appeared, so a response missing this field fails
      // here rather than producing a partial Data.
      return EventMetricsAttendeesQuery.Data(
        eventsConnection = _eventsConnection!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventMetricsAttendeesQuery.Data,
    ) {
      // Writes only the name and the value, with no beginObject, so the caller must already have
      // the enclosing object open.
      writer.name("eventsConnection")
      EventsConnection.obj().toJson(writer, customScalarAdapters, value.eventsConnection)
    }
  }

  public object EventsConnection : Adapter<EventMetricsAttendeesQuery.EventsConnection> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventMetricsAttendeesQuery.EventsConnection {
      // Stays null if nodes is absent, and unlike the other fields it is passed on without !!, so
      // a missing or null nodes list is accepted.
      var _nodes: List<EventMetricsAttendeesQuery.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters wrap from the inside out: obj reads each element's object, the inner
          // nullable lets an element be null, list reads the array, and the outer nullable lets
          // the whole field be null; for example [null, {...}] yields a two-element list whose
          // first entry is null.
          0 -> _nodes = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EventMetricsAttendeesQuery.EventsConnection(
        nodes = _nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventMetricsAttendeesQuery.EventsConnection,
    ) {
      writer.name("nodes")
      // Uses the same adapter chain as fromJson, so a null list or null elements are written back
      // as JSON null.
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Every non-null list element is read with this adapter, so each one must carry
   * attachedCandidatesConnection or the !! below throws.
   */
  public object Node : Adapter<EventMetricsAttendeesQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("attachedCandidatesConnection")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventMetricsAttendeesQuery.Node {
      var _attachedCandidatesConnection: EventMetricsAttendeesQuery.AttachedCandidatesConnection? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _attachedCandidatesConnection = AttachedCandidatesConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EventMetricsAttendeesQuery.Node(
        attachedCandidatesConnection = _attachedCandidatesConnection!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventMetricsAttendeesQuery.Node,
    ) {
      writer.name("attachedCandidatesConnection")
      AttachedCandidatesConnection.obj().toJson(writer, customScalarAdapters, value.attachedCandidatesConnection)
    }
  }

  public object AttachedCandidatesConnection : Adapter<EventMetricsAttendeesQuery.AttachedCandidatesConnection> {
    public val RESPONSE_NAMES: List<String> = listOf("totalCount", "attendeesConnection")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventMetricsAttendeesQuery.AttachedCandidatesConnection {
      var _totalCount: Int? = null
      var _attendeesConnection: EventMetricsAttendeesQuery.AttendeesConnection? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _attendeesConnection = AttendeesConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required: with only {"totalCount":5}, _attendeesConnection stays null and
      // the second !! throws even though totalCount was read.
      return EventMetricsAttendeesQuery.AttachedCandidatesConnection(
        totalCount = _totalCount!!,
        attendeesConnection = _attendeesConnection!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventMetricsAttendeesQuery.AttachedCandidatesConnection,
    ) {
      // Writes totalCount before attendeesConnection in RESPONSE_NAMES order, though fromJson
      // accepts the fields in either order.
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("attendeesConnection")
      AttendeesConnection.obj().toJson(writer, customScalarAdapters, value.attendeesConnection)
    }
  }

  public object AttendeesConnection : Adapter<EventMetricsAttendeesQuery.AttendeesConnection> {
    /**
     * Has the same shape as AttachedCandidatesConnection one level down: a required count plus a
     * required nested connection.
     */
    public val RESPONSE_NAMES: List<String> = listOf("totalCount", "evaluatedCandidatesConnection")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventMetricsAttendeesQuery.AttendeesConnection {
      var _totalCount: Int? = null
      var _evaluatedCandidatesConnection: EventMetricsAttendeesQuery.EvaluatedCandidatesConnection? =
          null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // The nested object is read by EvaluatedCandidatesConnection through obj(), and that
          // adapter ends the chain of connections.
          1 -> _evaluatedCandidatesConnection =
              EvaluatedCandidatesConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EventMetricsAttendeesQuery.AttendeesConnection(
        totalCount = _totalCount!!,
        evaluatedCandidatesConnection = _evaluatedCandidatesConnection!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventMetricsAttendeesQuery.AttendeesConnection,
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("evaluatedCandidatesConnection")
      EvaluatedCandidatesConnection.obj().toJson(writer, customScalarAdapters, value.evaluatedCandidatesConnection)
    }
  }

  /**
   * The innermost adapter holds only totalCount, so its fromJson reads no further objects.
   */
  public object EvaluatedCandidatesConnection : Adapter<EventMetricsAttendeesQuery.EvaluatedCandidatesConnection> {
    public val RESPONSE_NAMES: List<String> = listOf("totalCount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventMetricsAttendeesQuery.EvaluatedCandidatesConnection {
      var _totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws if totalCount is missing, and since no adapter here catches it, the failure
      // propagates through every enclosing fromJson up to Data.
      return EventMetricsAttendeesQuery.EvaluatedCandidatesConnection(
        totalCount = _totalCount!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventMetricsAttendeesQuery.EvaluatedCandidatesConnection,
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }
}
