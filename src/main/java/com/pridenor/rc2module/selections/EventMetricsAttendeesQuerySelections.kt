/*
 * Describes a query for counts only, nested four levels deep per event. An event's
 * attached-candidate total contains an attendee total, which in turn contains an
 * evaluated-candidate total. Each private list wraps the one declared above it, and `__root`
 * starts the chain from `eventsConnection`. No node data is selected below the event level, only
 * `totalCount` values.
 */
package com.pridenor.rc2module.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.pridenor.rc2module.type.AttachedCandidatesConnection
import com.pridenor.rc2module.type.AttendedCandidatesConnection
import com.pridenor.rc2module.type.EvaluatedCandidatesConnection
import com.pridenor.rc2module.type.Event
import com.pridenor.rc2module.type.EventConnection
import com.pridenor.rc2module.type.GraphQLInt

object EventMetricsAttendeesQuerySelections {
  /**
   * Innermost level: a single non-null count of evaluated candidates.
   */
  private val __evaluatedCandidatesConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The attendee count sits alongside the evaluated sub-connection, so one response carries both
   * numbers.
   */
  private val __attendeesConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "evaluatedCandidatesConnection",
      type = EvaluatedCandidatesConnection.type.notNull()
    ).selections(__evaluatedCandidatesConnection).build()
  )

  /**
   * Attached-candidate count, with the attendee connection nested inside it.
   */
  private val __attachedCandidatesConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "attendeesConnection",
      type = AttendedCandidatesConnection.type.notNull()
    ).selections(__attendeesConnection).build()
  )

  /**
   * Each event node selects only the attached-candidates connection.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "attachedCandidatesConnection",
      type = AttachedCandidatesConnection.type.notNull()
    ).selections(__attachedCandidatesConnection).build()
  )

  /**
   * A nullable list of events with nullable elements. Every count below the events is non-null,
   * but events may still be missing.
   */
  private val __eventsConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Event.type.list()
    ).selections(__nodes).build()
  )

  /**
   * The field argument `id` takes the operation variable `id`.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "eventsConnection",
      type = EventConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()
    )).selections(__eventsConnection).build()
  )
}
