/*
 * Describes the shape of a candidate lookup by passport code as Apollo compiled selections. The
 * root candidates field takes the code variable and returns a connection whose nodes list holds
 * each candidate's identity, contact and passport resume fields, plus the fields of the
 * fieldAnswers fragment. Each private list is declared above the list that uses it because Kotlin
 * runs object property initializers top to bottom. A list referenced before its own initializer
 * ran would still be null.
 */
package com.pridenor.rc2module.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.pridenor.rc2module.fragment.selections.fieldAnswersSelections
import com.pridenor.rc2module.type.Candidate
import com.pridenor.rc2module.type.CandidateConnection
import com.pridenor.rc2module.type.EmailAddress
import com.pridenor.rc2module.type.GraphQLString
import com.pridenor.rc2module.type.PassportResume
import com.pridenor.rc2module.type.PhoneNumber
import com.pridenor.rc2module.type.UUID

object PassportCodeLookupQuerySelections {
  /**
   * Only uuid is non-null in the resume; title may come back null.
   */
  private val __passportResume: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uuid",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename is requested so that the Candidate fragment at the end of this list can be matched
   * against the type of each returned object.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type
    ).build(),
    CompiledField.Builder(
      name = "passportUuid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "passportCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phoneNumber",
      type = PhoneNumber.type
    ).build(),
    CompiledField.Builder(
      name = "emailAddress",
      type = EmailAddress.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "passportResume",
      type = PassportResume.type
    )
    .selections(__passportResume)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Candidate",
      possibleTypes = listOf("Candidate")
    )
    .selections(fieldAnswersSelections.__root)
    .build()
  )

  /**
   * nodes is declared with list() and no notNull, so both the list and each Candidate in it may be
   * null.
   */
  private val __candidates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Candidate.type.list()
    )
    .selections(__nodes)
    .build()
  )

  /**
   * The connection itself is non-null, but an empty or null nodes list is still possible.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "candidates",
      type = CandidateConnection.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("passportCode", CompiledVariable("code")).build()
    ))
    .selections(__candidates)
    .build()
  )
}
