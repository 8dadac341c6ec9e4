/*
 * Describes the PassportCandidateCheckIn mutation to the Apollo runtime. The id, document and name
 * are the companion constants, PassportCandidateCheckInMutation_VariablesAdapter writes passportId
 * and eventId, and the response adapter reads Data. Both variables are required, with no Optional
 * wrapper, and the reply carries back only passportUuid.
 */
package com.pridenor.rc2module

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.pridenor.rc2module.adapter.PassportCandidateCheckInMutation_ResponseAdapter
import com.pridenor.rc2module.adapter.PassportCandidateCheckInMutation_VariablesAdapter
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.selections.PassportCandidateCheckInMutationSelections

/**
 * Checks a passport candidate in to an event. The passport id goes to the schema argument
 * passportUuid.
 */
data class PassportCandidateCheckInMutation(
  val passportId: String,
  val eventId: UUIDScalar
) : Mutation<PassportCandidateCheckInMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PassportCandidateCheckInMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PassportCandidateCheckInMutation_ResponseAdapter.Data.obj()

  /**
   * The root field uses the schema's Mutation type rather than Query, with the selections from
   * PassportCandidateCheckInMutationSelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.pridenor.rc2module.type.Mutation.type
  ).selections(PassportCandidateCheckInMutationSelections.__root).build()

  /**
   * passportCheckInCandiate is null when the server returns no result for the mutation.
   */
  data class Data(
    val passportCheckInCandiate: PassportCheckInCandiate?
  ) : Mutation.Data

  /**
   * passportUuid is nullable, so a result object may still come back without a uuid.
   */
  data class PassportCheckInCandiate(
    val passportUuid: String?
  )

  companion object {
    const val OPERATION_ID: String = "566004d8ea2d06b31004a8f1658abc6b0665cde8bee42fbf04d4575687541a8d"

    /**
     * Both variables are declared non-null, as String! and UUID!, matching the non-null
     * constructor properties.
     */
    val OPERATION_DOCUMENT: String = """mutation PassportCandidateCheckIn(${"$"}passportId: String!, ${"$"}eventId: UUID!) { passportCheckInCandiate(eventId: ${"$"}eventId, passportUuid: ${"$"}passportId) { passportUuid } }"""

    const val OPERATION_NAME: String = "PassportCandidateCheckIn"
  }
}
