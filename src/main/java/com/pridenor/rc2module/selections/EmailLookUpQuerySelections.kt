/*
 * Builds, as immutable lists of Apollo compiled selections, the response shape for a lookup of
 * candidates by email address. The lists are built from the innermost fields outward: resume and
 * passport-resume leaves, then the candidate node, then the connection, then `__root`. `__root` is
 * the only public entry. Kotlin initializes object properties in declaration order, so each
 * private list must stay above every list that nests it.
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
import com.pridenor.rc2module.type.Resume
import com.pridenor.rc2module.type.ResumeConnection
import com.pridenor.rc2module.type.UUID

object EmailLookUpQuerySelections {
  /**
   * Leaf fields of each resume node. `id`, `name` and `s3FileName` are marked non-null, and
   * `title` is nullable, so a response row without `title` still fits this shape.
   */
  private val __nodes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "s3FileName",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * `nodes` uses `list()` without `notNull()`, so both the list itself and each element in it may
   * be null.
   */
  private val __resumes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Resume.type.list()
    ).selections(__nodes1).build()
  )

  /**
   * `uuid` is typed here as a plain non-null String and not as the `UUID` scalar used for `id`
   * elsewhere in this file.
   */
  private val __passportResume: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uuid",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Candidate node fields. `__typename` comes first and is non-null because the trailing
   * `CompiledFragment` is applied only to objects whose type is `Candidate`, and that check needs
   * the typename. The fragment merges the fields of `fieldAnswersSelections.__root` into this same
   * node. Of the plain fields, only `__typename` and `emailAddress` are non-null, while `resumes`
   * is a non-null connection that holds nullable nodes.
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
      name = "resumes",
      type = ResumeConnection.type.notNull()
    ).selections(__resumes).build(),
    CompiledField.Builder(
      name = "passportResume",
      type = PassportResume.type
    ).selections(__passportResume).build(),
    CompiledFragment.Builder(
      typeCondition = "Candidate",
      possibleTypes = listOf(
        "Candidate"
      ),
    ).selections(fieldAnswersSelections.__root).build()
  )

  /**
   * The connection exposes only `nodes`, with no count or paging fields.
   */
  private val __candidates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Candidate.type.list()
    ).selections(__nodes).build()
  )

  /**
   * Binds both field arguments to operation variables of the same name. Their values are taken
   * from the variables at execution time, so the operation must declare `emailAddress` and
   * `passportLookupByEmail`.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "candidates",
      type = CandidateConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "emailAddress",
        value = CompiledVariable("emailAddress")
      ).build(),
      CompiledArgument.Builder(
        name = "passportLookupByEmail",
        value = CompiledVariable("passportLookupByEmail")
      ).build()
    )).selections(__candidates).build()
  )
}
