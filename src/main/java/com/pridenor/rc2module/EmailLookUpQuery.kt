/*
 * Describes the EmailLookUp GraphQL query to the Apollo runtime. The id, document and name come
 * from the companion constants, EmailLookUpQuery_VariablesAdapter writes the variables, and
 * EmailLookUpQuery_ResponseAdapter reads the reply into Data. Data holds candidates whose nodes
 * each carry contact fields, a resumes list, an optional passport resume and the FieldAnswers
 * fragment.
 */
package com.pridenor.rc2module

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.pridenor.rc2module.adapter.EmailLookUpQuery_ResponseAdapter
import com.pridenor.rc2module.adapter.EmailLookUpQuery_VariablesAdapter
import com.pridenor.rc2module.fragment.FieldAnswers
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.selections.EmailLookUpQuerySelections

/**
 * Looks candidates up by email address; with passportLookupByEmail the server also searches
 * passport profiles. Absent variables are left out of the request.
 */
data class EmailLookUpQuery(
  val emailAddress: Optional<List<String>?> = Optional.Absent,
  val passportLookupByEmail: Optional<Boolean?> = Optional.Absent
) : Query<EmailLookUpQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    EmailLookUpQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = EmailLookUpQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the data object by the schema's Query type and the selection set in
   * EmailLookUpQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.pridenor.rc2module.type.Query.type
  ).selections(EmailLookUpQuerySelections.__root).build()

  data class Data(
    val candidates: Candidates
  ) : Query.Data

  /**
   * Both nodes and each of its entries are nullable, so readers check the list and every item.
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
    val resumes: Resumes,
    val passportResume: PassportResume?,
    val fieldAnswers: FieldAnswers
  )

  data class Resumes(
    val nodes: List<Node1?>?
  )

  /**
   * Node1 is one entry of resumes; unlike PassportResume, its id is a UUIDScalar, and name and
   * s3FileName are non-null.
   */
  data class Node1(
    val id: UUIDScalar,
    val title: String?,
    val name: String,
    val s3FileName: String
  )

  data class PassportResume(
    val uuid: String,
    val name: String,
    val title: String?
  )

  companion object {
    const val OPERATION_ID: String = "e8fe6a38673b2b8dfffa92801e07a95cf7ed09c520ea45bbdf0f55083ef2d958"

    /**
     * ${"$"} puts a literal dollar sign before each variable name inside the raw string. The
     * document ends with the FieldAnswers fragment that the ...FieldAnswers spread needs; the
     * fragment asks only for answered fields and reads labels in en.
     */
    val OPERATION_DOCUMENT: String = """query EmailLookUp(${"$"}emailAddress: [EmailAddress!], ${"$"}passportLookupByEmail: Boolean) { candidates(emailAddress: ${"$"}emailAddress, passportLookupByEmail: ${"$"}passportLookupByEmail) { nodes { __typename id passportUuid passportCode firstName lastName phoneNumber emailAddress resumes { nodes { id title name s3FileName } } passportResume { uuid name title } ...FieldAnswers } } } fragment FieldAnswers on Candidate { fields(answeredOnly: true) { nodes { __typename ... on LabelInterface { id label { en } } ... on AnswerableInterface { answer { answer } } ... on SelectableInterface { __typename selections { selectedOption { id label { en } } } } } } }"""

    const val OPERATION_NAME: String = "EmailLookUp"
  }
}
