/*
 * Converts the event-metrics query's JSON response into nested Kotlin objects and back, with one
 * adapter per nesting level: Data holds eventsConnection, which holds an optional list of optional
 * nodes, and each node holds attachedCandidatesConnection with an integer totalCount. Each
 * fromJson reads keys in a loop, matching each one against its own RESPONSE_NAMES, and builds its
 * value once the loop ends. Each outer adapter hands the nested object to the next adapter through
 * obj(). Each toJson writes the same keys in the same nesting.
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
import com.pridenor.rc2module.EventMetricsTotalAttachedQuery

public object EventMetricsTotalAttachedQuery_ResponseAdapter {
  public object Data : Adapter<EventMetricsTotalAttachedQuery.Data> {
    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): EventMetricsTotalAttachedQuery.Data {
      // Stays null unless the key is seen, so the !! below throws NullPointerException when a
      // response lacks eventsConnection instead of building a partial Data.
      var _eventsConnection: EventMetricsTotalAttachedQuery.EventsConnection? = null
      while (true) {
        // selectName returns the position of the current key in RESPONSE_NAMES, so branch 0 means
        // "eventsConnection"; any other result ends the loop, which means the list order and the
        // when branches must stay in step.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _eventsConnection = EventsConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventMetricsTotalAttachedQuery.Data(
        eventsConnection = _eventsConnection!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventMetricsTotalAttachedQuery.Data,
    ) {
      writer.name("eventsConnection")
      EventsConnection.obj().toJson(writer, customScalarAdapters, value.eventsConnection)
    }

    /**
     * The index of each entry here is the branch number that fromJson matches on.
     */
    public val RESPONSE_NAMES: List<String> = listOf("eventsConnection")
  }

  public object EventsConnection : Adapter<EventMetricsTotalAttachedQuery.EventsConnection> {
    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): EventMetricsTotalAttachedQuery.EventsConnection {
      var _nodes: List<EventMetricsTotalAttachedQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain outward: each node may be null, the nodes form a list, and the whole
          // list may be null. So "nodes": null gives nodes = null, and "nodes": [null] gives a
          // one-element list holding null.
          0 -> _nodes =
              Node.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // nodes is not asserted, so a missing key yields null just as an explicit JSON null does.
      return EventMetricsTotalAttachedQuery.EventsConnection(
        nodes = _nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventMetricsTotalAttachedQuery.EventsConnection,
    ) {
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }

    public val RESPONSE_NAMES: List<String> = listOf("nodes")
  }

  public object Node : Adapter<EventMetricsTotalAttachedQuery.Node> {
    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): EventMetricsTotalAttachedQuery.Node {
      var _attachedCandidatesConnection:
          EventMetricsTotalAttachedQuery.AttachedCandidatesConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _attachedCandidatesConnection =
              AttachedCandidatesConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike nodes, this field is required: a node object without attachedCandidatesConnection
      // throws here.
      return EventMetricsTotalAttachedQuery.Node(
        attachedCandidatesConnection = _attachedCandidatesConnection!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventMetricsTotalAttachedQuery.Node,
    ) {
      writer.name("attachedCandidatesConnection")
      AttachedCandidatesConnection.obj().toJson(writer, customScalarAdapters,
          value.attachedCandidatesConnection)
    }

    public val RESPONSE_NAMES: List<String> = listOf("attachedCandidatesConnection")
  }

  public object AttachedCandidatesConnection :
      Adapter<EventMetricsTotalAttachedQuery.AttachedCandidatesConnection> {
    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): EventMetricsTotalAttachedQuery.AttachedCandidatesConnection {
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter has no nullable wrapper, so this count must be a non-null JSON number.
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A connection without totalCount fails here instead of defaulting to zero.
      return EventMetricsTotalAttachedQuery.AttachedCandidatesConnection(
        totalCount = _totalCount!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventMetricsTotalAttachedQuery.AttachedCandidatesConnection,
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }

    public val RESPONSE_NAMES: List<String> = listOf("totalCount")
  }
}
