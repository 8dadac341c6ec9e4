/*
 * Reads and writes the JSON response of EventMetricsStaffMembersQuery through four nested
 * adapters: Data holds eventsConnection, whose nodes list holds Node objects, each with an
 * attachedStaffConnection that carries only totalCount. Each fromJson matches field names to
 * indices in its RESPONSE_NAMES and collects values in local nullables until selectName gives an
 * index no branch handles, then builds the model. Each toJson writes the same fields by name in a
 * fixed order, with nested objects wrapped through obj().
 */
package com.pridenor.rc2module.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pridenor.rc2module.EventMetricsStaffMembersQuery

public object EventMetricsStaffMembersQuery_ResponseAdapter {
  public object Data : Adapter<EventMetricsStaffMembersQuery.Data> {
    /**
     * selectName returns a name's index within this list, which branch 0 below relies on.
     */
    public val RESPONSE_NAMES: List<String> = listOf("eventsConnection")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventMetricsStaffMembersQuery.Data {
      var eventsConnection: EventMetricsStaffMembersQuery.EventsConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the nested adapter read the eventsConnection object itself.
          0 -> eventsConnection = EventsConnection.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException through !! when eventsConnection was never read.
      return EventMetricsStaffMembersQuery.Data(
        eventsConnection = eventsConnection!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventMetricsStaffMembersQuery.Data,
    ) {
      writer.name("eventsConnection")
      EventsConnection.obj().toJson(writer, customScalarAdapters, value.eventsConnection)
    }
  }

  public object EventsConnection : Adapter<EventMetricsStaffMembersQuery.EventsConnection> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventMetricsStaffMembersQuery.EventsConnection {
      var nodes: List<EventMetricsStaffMembersQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nodes may be null as a whole or per element; each non-null element goes through
          // Node.obj().
          0 ->
            nodes =
                Node.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so an absent nodes field gives a null list rather than an error.
      return EventMetricsStaffMembersQuery.EventsConnection(
        nodes = nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventMetricsStaffMembersQuery.EventsConnection,
    ) {
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  public object Node : Adapter<EventMetricsStaffMembersQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("attachedStaffConnection")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventMetricsStaffMembersQuery.Node {
      var attachedStaffConnection: EventMetricsStaffMembersQuery.AttachedStaffConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> attachedStaffConnection =
              AttachedStaffConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // attachedStaffConnection is required on every node; one node without it fails the whole
      // read.
      return EventMetricsStaffMembersQuery.Node(
        attachedStaffConnection = attachedStaffConnection!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventMetricsStaffMembersQuery.Node,
    ) {
      writer.name("attachedStaffConnection")
      AttachedStaffConnection.obj().toJson(writer, customScalarAdapters, value.attachedStaffConnection)
    }
  }

  public object AttachedStaffConnection :
      Adapter<EventMetricsStaffMembersQuery.AttachedStaffConnection> {
    /**
     * Only totalCount is selected, so no other field of this object is stored in the model.
     */
    public val RESPONSE_NAMES: List<String> = listOf("totalCount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventMetricsStaffMembersQuery.AttachedStaffConnection {
      var totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"totalCount": 12} this yields totalCount = 12; an absent totalCount throws at !!.
      return EventMetricsStaffMembersQuery.AttachedStaffConnection(
        totalCount = totalCount!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventMetricsStaffMembersQuery.AttachedStaffConnection,
    ) {
      // IntAdapter writes the stored Int as a JSON number.
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }
}
