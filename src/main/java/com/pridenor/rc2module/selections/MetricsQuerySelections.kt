/*
 * Describes the combined metrics query for the events matched by an id. Under each event it
 * selects three branches at once: candidate totals nested through attendees down to rating labels
 * with evaluation counts, staff with their top evaluators, and the number of completed
 * evaluations. Each private list is a subtree that a later list nests, and `__root` ties them
 * together under `eventsConnection`. The order of declaration is required, because Kotlin
 * initializes object properties from top to bottom.
 */
package com.pridenor.rc2module.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.pridenor.rc2module.type.AttachedCandidatesConnection
import com.pridenor.rc2module.type.AttachedStaffConnection
import com.pridenor.rc2module.type.AttendedCandidatesConnection
import com.pridenor.rc2module.type.CandidateConnection
import com.pridenor.rc2module.type.CandidateRatingsConnection
import com.pridenor.rc2module.type.EvaluatedCandidatesConnection
import com.pridenor.rc2module.type.EvaluationConnection
import com.pridenor.rc2module.type.EvaluatorType
import com.pridenor.rc2module.type.EvaluatorTypeConnection
import com.pridenor.rc2module.type.Event
import com.pridenor.rc2module.type.EventConnection
import com.pridenor.rc2module.type.GraphQLInt
import com.pridenor.rc2module.type.GraphQLString
import com.pridenor.rc2module.type.Ratings

object MetricsQuerySelections {
  /**
   * Count of attendee candidates that have resumes, selected as a plain `CandidateConnection`
   * total.
   */
  private val __candidatesWithResumesConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Per-rating evaluation count, nested under each rating node.
   */
  private val __candidateEvaluations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Rating node: a non-null `label` paired with how many candidate evaluations carry it. For
   * example, a response could have one node per label, each with its own `totalCount`.
   */
  private val __nodes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "candidateEvaluations",
      type = EvaluationConnection.type.notNull()
    ).selections(__candidateEvaluations).build()
  )

  /**
   * Rating nodes come in a nullable list, so a client has to handle both a null list and null
   * entries.
   */
  private val __candidateRatingsConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Ratings.type.list()
    ).selections(__nodes1).build()
  )

  /**
   * Evaluated-candidate total, placed beside the breakdown of evaluated candidates by rating.
   */
  private val __evaluatedCandidatesConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "candidateRatingsConnection",
      type = CandidateRatingsConnection.type.notNull()
    ).selections(__candidateRatingsConnection).build()
  )

  /**
   * The attendee level carries three figures together: the attendee total, the count with resumes,
   * and the evaluated subtree.
   */
  private val __attendeesConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "candidatesWithResumesConnection",
      type = CandidateConnection.type.notNull()
    ).selections(__candidatesWithResumesConnection).build(),
    CompiledField.Builder(
      name = "evaluatedCandidatesConnection",
      type = EvaluatedCandidatesConnection.type.notNull()
    ).selections(__evaluatedCandidatesConnection).build()
  )

  /**
   * Attached-candidate total, with the attendee subtree nested inside it.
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
   * Top-evaluator row: the first name, last name and evaluation count are all non-null.
   */
  private val __nodes2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "evaluationCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Evaluator rows come as a nullable list of `EvaluatorType`, and no total is selected for them.
   */
  private val __topEvaluators: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = EvaluatorType.type.list()
    ).selections(__nodes2).build()
  )

  /**
   * From the staff branch, only `topEvaluators` is read, not a staff count.
   */
  private val __attachedStaffConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "topEvaluators",
      type = EvaluatorTypeConnection.type.notNull()
    ).selections(__topEvaluators).build()
  )

  /**
   * Completed-evaluation total for the event.
   */
  private val __completedEvaluations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Each event node selects the three branches side by side, and all three are marked non-null.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "attachedCandidatesConnection",
      type = AttachedCandidatesConnection.type.notNull()
    ).selections(__attachedCandidatesConnection).build(),
    CompiledField.Builder(
      name = "attachedStaffConnection",
      type = AttachedStaffConnection.type.notNull()
    ).selections(__attachedStaffConnection).build(),
    CompiledField.Builder(
      name = "completedEvaluations",
      type = EvaluationConnection.type.notNull()
    ).selections(__completedEvaluations).build()
  )

  /**
   * A nullable list of event nodes, each carrying the full metrics subtree.
   */
  private val __eventsConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Event.type.list()
    ).selections(__nodes).build()
  )

  /**
   * The field argument `id` is bound to the operation variable `id`.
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
