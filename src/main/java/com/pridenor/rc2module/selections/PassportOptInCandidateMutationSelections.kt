/*
 * Describes the fields of a passport opt-in mutation as Apollo compiled selections. The root field
 * passportOptInCandidate takes a candidate id and an event id, and returns only the resulting
 * candidate's passportUuid.
 */
package com.pridenor.rc2module.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.pridenor.rc2module.type.Candidate
import com.pridenor.rc2module.type.GraphQLString

object PassportOptInCandidateMutationSelections {
  /**
   * Private nested selection, reachable only through __root.
   */
  private val __passportOptInCandidate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "passportUuid",
      type = GraphQLString.type
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "passportOptInCandidate",
      type = Candidate.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("candidateId", CompiledVariable("candidateId")).build(),
      CompiledArgument.Builder("eventId", CompiledVariable("eventId")).build()
    ))
    .selections(__passportOptInCandidate)
    .build()
  )
}
