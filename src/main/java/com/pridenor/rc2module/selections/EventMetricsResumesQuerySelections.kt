/*
 * Describes a query for the resumes of the candidates who attended an event. The path runs from
 * events to attached candidates, then to attendees, then to each attendee's resumes connection.
 * Only the resume level carries both a `totalCount` and the resume nodes; every wrapper above it
 * selects a single nested field. The lists are declared from the innermost outward, so that each
 * is initialized before the list that contains it.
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
import com.pridenor.rc2module.type.Candidate
import com.pridenor.rc2module.type.Event
import com.pridenor.rc2module.type.EventConnection
import com.pridenor.rc2module.type.GraphQLInt
import com.pridenor.rc2module.type.GraphQLString
import com.pridenor.rc2module.type.Resume
import com.pridenor.rc2module.type.ResumeConnection
import com.pridenor.rc2module.type.UUID

object EventMetricsResumesQuerySelections {
  /**
   * Resume leaf: `id`, `name` and `s3FileName`, all three non-null.
   */
  private val __nodes2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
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
   * `totalCount` is non-null while `nodes` is a nullable list, so a candidate's count is always
   * present even when no resume nodes come back.
   */
  private val __resumesConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Resume.type.list()
    ).selections(__nodes2).build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Each attendee node selects only its non-null resumes connection.
   */
  private val __nodes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resumesConnection",
      type = ResumeConnection.type.notNull()
    ).selections(__resumesConnection).build()
  )

  /**
   * Attendee nodes are typed as `Candidate`, in a nullable list.
   */
  private val __attendeesConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Candidate.type.list()
    ).selections(__nodes1).build()
  )

  /**
   * No attendee count is selected here, only the attendee nodes.
   */
  private val __attachedCandidatesConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "attendeesConnection",
      type = AttendedCandidatesConnection.type.notNull()
    ).selections(__attendeesConnection).build()
  )

  /**
   * The event node goes straight to its attached candidates.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "attachedCandidatesConnection",
      type = AttachedCandidatesConnection.type.notNull()
    ).selections(__attachedCandidatesConnection).build()
  )

  /**
   * A nullable list of events sits at the top of the path.
   */
  private val __eventsConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Event.type.list()
    ).selections(__nodes).build()
  )

  /**
   * The argument `id` takes the operation variable `id`.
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
