/*
 * Describes the fields of a candidate check-in mutation as Apollo compiled selections. The root
 * field passportCheckInCandiate takes an event id and a passport id and returns only the
 * candidate's passportUuid.
 */
package com.pridenor.rc2module.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.pridenor.rc2module.type.Candidate
import com.pridenor.rc2module.type.GraphQLString

object PassportCandidateCheckInMutationSelections {
  /**
   * Private nested selection, reachable only through __root, which attaches it under the mutation
   * field.
   */
  private val __passportCheckInCandiate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "passportUuid",
      type = GraphQLString.type
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "passportCheckInCandiate",
      type = Candidate.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("eventId", CompiledVariable("eventId")).build(),
      CompiledArgument.Builder("passportUuid", CompiledVariable("passportId")).build()
    ))
    .selections(__passportCheckInCandiate)
    .build()
  )
}
