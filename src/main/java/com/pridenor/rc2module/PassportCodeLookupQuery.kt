/*
 * Describes the PassportCodeLookup query to the Apollo runtime. The id, document and name are the
 * companion constants, PassportCodeLookupQuery_VariablesAdapter writes code, and
 * PassportCodeLookupQuery_ResponseAdapter reads the reply into Data. The candidate shape matches
 * EmailLookUpQuery's, except there is no resumes list and the passport resume has only uuid and
 * title. These types are separate from EmailLookUpQuery's, so a Node from one query cannot be
 * passed where the other's is expected.
 */
package com.pridenor.rc2module

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.pridenor.rc2module.adapter.PassportCodeLookupQuery_ResponseAdapter
import com.pridenor.rc2module.adapter.PassportCodeLookupQuery_VariablesAdapter
import com.pridenor.rc2module.fragment.FieldAnswers
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.selections.PassportCodeLookupQuerySelections

/**
 * Looks a candidate up by the passport code; the code is sent as the required variable "code".
 */
data class PassportCodeLookupQuery(
  val code: String
) : Query<PassportCodeLookupQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PassportCodeLookupQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PassportCodeLookupQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.pridenor.rc2module.type.Query.type
  ).selections(PassportCodeLookupQuerySelections.__root).build()

  data class Data(
    val candidates: Candidates
  ) : Query.Data

  /**
   * Both nodes and its entries are nullable, so code reading a match checks each of them.
   */
  data class Candidates(
    val nodes: List<Node?>?
  )

  /**
   * One candidate; fieldAnswers holds the FieldAnswers fragment read from the same object.
   */
  data class Node(
    val __typename: String,
    val id: UUIDScalar?,
    val passportUuid: String?,
    val passportCode: String?,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val emailAddress: String,
    val passportResume: PassportResume?,
    val fieldAnswers: FieldAnswers
  )

  /**
   * passportResume is nullable; when it is present, uuid is non-null and title may be null.
   */
  data class PassportResume(
    val uuid: String,
    val title: String?
  )

  companion object {
    const val OPERATION_ID: String = "da940c951d5e0f5d82d9140f7e5e1105f643723dbdf6235d842958614681d930"

    /**
     * The code fills the passportCode argument of candidates. The document carries its own copy of
     * the FieldAnswers fragment, which the ...FieldAnswers spread in the selection needs.
     */
    val OPERATION_DOCUMENT: String = """query PassportCodeLookup(${"$"}code: String!) { candidates(passportCode: ${"$"}code) { nodes { __typename id passportUuid passportCode firstName lastName phoneNumber emailAddress passportResume { uuid title } ...FieldAnswers } } } fragment FieldAnswers on Candidate { fields(answeredOnly: true) { nodes { __typename ... on LabelInterface { id label { en } } ... on AnswerableInterface { answer { answer } } ... on SelectableInterface { __typename selections { selectedOption { id label { en } } } } } } }"""

    const val OPERATION_NAME: String = "PassportCodeLookup"
  }
}
