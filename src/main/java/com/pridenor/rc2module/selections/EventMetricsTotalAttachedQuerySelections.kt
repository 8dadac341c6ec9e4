/*
 * Describes a query that reads only the attached-candidate total for each event matched by an id.
 * The path runs from `eventsConnection` through event `nodes` to
 * `attachedCandidatesConnection.totalCount`, and the lists are declared from the innermost
 * outward.
 */
package com.pridenor.rc2module.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.pridenor.rc2module.type.AttachedCandidatesConnection
import com.pridenor.rc2module.type.Event
import com.pridenor.rc2module.type.EventConnection
import com.pridenor.rc2module.type.GraphQLInt

object EventMetricsTotalAttachedQuerySelections {
  /**
   * A single non-null count of attached candidates.
   */
  private val __attachedCandidatesConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "attachedCandidatesConnection",
      type = AttachedCandidatesConnection.type.notNull()
    ).selections(__attachedCandidatesConnection).build()
  )

  private val __eventsConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Event.type.list()
    ).selections(__nodes).build()
  )

  /**
   * The argument `id` is filled from the variable `idEvent`, not from a variable named `id`. The
   * operation's variable declaration must match `idEvent`.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "eventsConnection",
      type = EventConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("idEvent")
      ).build()
    )).selections(__eventsConnection).build()
  )
}
