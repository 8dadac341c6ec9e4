/*
 * Turns the staff-members metrics query's variables into JSON fields inside an object the caller
 * has already begun. The query is never read back from JSON, since fromJson throws at once.
 */
package com.pridenor.rc2module.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.pridenor.rc2module.EventMetricsStaffMembersQuery
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.type.UUID

/**
 * Writes the variables of EventMetricsStaffMembersQuery. An absent idEvent is left out of the JSON, so the server sees no
 * argument at all.
 */
object EventMetricsStaffMembersQuery_VariablesAdapter : Adapter<EventMetricsStaffMembersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventMetricsStaffMembersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventMetricsStaffMembersQuery) {
    if (value.idEvent is Optional.Present) {
      writer.name("idEvent")
      // present() unwraps the Optional, nullable() turns Present(null) into JSON null, and list()
      // writes each element through the adapter registered for UUID.type: Present(listOf(a, b))
      // gives "idEvent": [a, b].
      customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).list().nullable().present().toJson(writer, customScalarAdapters, value.idEvent)
    }
  }
}
