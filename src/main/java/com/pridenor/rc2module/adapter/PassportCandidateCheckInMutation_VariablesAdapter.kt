/*
 * Writes the passport check-in mutation's variables into the caller's open JSON object, always
 * both of them and always in this order. fromJson throws, so the adapter only sends.
 */
package com.pridenor.rc2module.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pridenor.rc2module.PassportCandidateCheckInMutation
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.type.UUID

/**
 * Writes both required variables of the passport check-in mutation.
 */
object PassportCandidateCheckInMutation_VariablesAdapter : Adapter<PassportCandidateCheckInMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PassportCandidateCheckInMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PassportCandidateCheckInMutation) {
    writer.name("passportId")
    StringAdapter.toJson(writer, customScalarAdapters, value.passportId)
    writer.name("eventId")
    // eventId goes through the adapter registered for UUID.type, while passportId is a plain
    // string written by StringAdapter, so no scalar lookup happens for it.
    customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).toJson(writer, customScalarAdapters, value.eventId)
  }
}
