/*
 * Serializes the passport opt-in mutation's two UUID variables, candidateId then eventId, into the
 * caller's open JSON object. Reading it back is unsupported, because fromJson throws.
 */
package com.pridenor.rc2module.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pridenor.rc2module.PassportOptInCandidateMutation
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.type.UUID

/**
 * Writes both required variables of the passport opt-in mutation.
 */
object PassportOptInCandidateMutation_VariablesAdapter : Adapter<PassportOptInCandidateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PassportOptInCandidateMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PassportOptInCandidateMutation) {
    writer.name("candidateId")
    // Both ids use the adapter looked up for UUID.type, fetched again for each field. Each name
    // call must come before its value, or the writer has no key to pair the value with.
    customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).toJson(writer, customScalarAdapters, value.candidateId)
    writer.name("eventId")
    customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).toJson(writer, customScalarAdapters, value.eventId)
  }
}
