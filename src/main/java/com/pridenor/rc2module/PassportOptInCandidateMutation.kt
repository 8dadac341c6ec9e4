/*
 * Describes one GraphQL mutation that sends a candidate id and an event id, both UUID scalars, and
 * reads back an optional passport UUID string. serializeVariables writes the two constructor
 * values through the variables adapter. document() supplies the operation text, which is sent
 * along with name() and id(), and adapter() parses the reply into Data. rootField() exposes the
 * same selection set, rooted at the schema's Mutation type.
 */
package com.pridenor.rc2module

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.pridenor.rc2module.adapter.PassportOptInCandidateMutation_ResponseAdapter
import com.pridenor.rc2module.adapter.PassportOptInCandidateMutation_VariablesAdapter
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.selections.PassportOptInCandidateMutationSelections

data class PassportOptInCandidateMutation(
    val candidateId: UUIDScalar,
    val eventId: UUIDScalar
) : Mutation<PassportOptInCandidateMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PassportOptInCandidateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that the start and end of the JSON object are consumed around
   * its field loop.
   */
  override fun adapter(): Adapter<Data> = PassportOptInCandidateMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.pridenor.rc2module.type.Mutation.type
  ).selections(PassportOptInCandidateMutationSelections.__root).build()

  data class Data(
    val passportOptInCandidate: PassportOptInCandidate?
  ) : Mutation.Data

  data class PassportOptInCandidate(
    val passportUuid: String?
  )

  companion object {
    const val OPERATION_ID: String = "46d5ab7e7a40a30a537f6d48edd20c021313d7aca242a844fa6629a1e5f3bb55"

    /**
     * Each ${"$"} piece puts a literal dollar sign in the string, so the text holds $candidateId
     * and $eventId as GraphQL variables rather than Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String = """mutation passportOptInCandidate(${"$"}candidateId: UUID!, ${"$"}eventId: UUID!) { passportOptInCandidate(candidateId: ${"$"}candidateId, eventId: ${"$"}eventId) { passportUuid } }"""

    const val OPERATION_NAME: String = "passportOptInCandidate"
  }
}
