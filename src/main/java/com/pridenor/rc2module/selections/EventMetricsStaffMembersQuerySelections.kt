/*
 * Describes a query that reads the number of staff attached to each event matched by an id. The
 * path is `eventsConnection`, then event `nodes`, then `attachedStaffConnection.totalCount`, and
 * each list wraps the one declared above it.
 */
package com.pridenor.rc2module.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.pridenor.rc2module.type.AttachedStaffConnection
import com.pridenor.rc2module.type.Event
import com.pridenor.rc2module.type.EventConnection
import com.pridenor.rc2module.type.GraphQLInt

object EventMetricsStaffMembersQuerySelections {
  /**
   * The only leaf is a non-null staff count.
   */
  private val __attachedStaffConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "attachedStaffConnection",
      type = AttachedStaffConnection.type.notNull()
    ).selections(__attachedStaffConnection).build()
  )

  private val __eventsConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Event.type.list()
    ).selections(__nodes).build()
  )

  /**
   * The field argument is named `id`, but its value comes from the operation variable `idEvent`.
   * The operation must declare `idEvent`, and renaming either side alone breaks the binding.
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
