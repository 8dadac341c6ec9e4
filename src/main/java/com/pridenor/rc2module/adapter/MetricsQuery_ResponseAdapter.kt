/*
 * Converts the JSON response of MetricsQuery into the nested MetricsQuery model objects and back,
 * with one singleton adapter per selection level. Each fromJson loops over the fields the reader
 * reports and uses each field's index in that adapter's RESPONSE_NAMES to pick a branch. That
 * branch hands the value to the adapter one level down, and the model is built once the loop ends;
 * toJson writes the same names in a fixed order. Data holds eventsConnection, which holds a list
 * of Node, and each Node branches into candidate counts, staff evaluators and completed
 * evaluations. Child objects are wrapped with obj(), which handles their braces, and only the
 * three nodes lists accept JSON null.
 */
package com.pridenor.rc2module.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.pridenor.rc2module.MetricsQuery

/**
 * Only silences compiler warnings; it has no effect at run time.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object MetricsQuery_ResponseAdapter {
  /**
   * Root adapter: the response data holds a single required field, eventsConnection.
   */
  object Data : Adapter<MetricsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsQuery.Data {
      // Starts as null so the final !! can detect a missing field; if the JSON lacks
      // "eventsConnection", construction throws a NullPointerException instead of returning a
      // partial Data.
      var _eventsConnection: MetricsQuery.EventsConnection? = null
      while (true) {
        // selectName gives the position of the current field in RESPONSE_NAMES; any result other
        // than 0 here ends the loop, so branch numbers must stay in step with the list order.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the child adapter so the nested JSON object is opened and closed around
          // EventsConnection's own field loop. If the key appears twice, the later value replaces
          // the earlier one.
          0 -> _eventsConnection = EventsConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MetricsQuery.Data(
        eventsConnection = _eventsConnection!!
      )
    }

    /**
     * A name's index in this list is its branch number in fromJson. Reordering or inserting a name
     * without renumbering the when branches would route values into the wrong variable.
     */
    val RESPONSE_NAMES = listOf(
      "eventsConnection"
    )

    /**
     * Writes only the name/value pair; the enclosing object braces come from whoever calls this
     * adapter, such as the obj() wrapper used by parent adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsQuery.Data) {
      writer.name("eventsConnection")
      EventsConnection.obj().toJson(writer, customScalarAdapters, value.eventsConnection)
    }
  }

  object EventsConnection : Adapter<MetricsQuery.EventsConnection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsQuery.EventsConnection {
      // Both the list and each element may be null, unlike the required fields elsewhere in the
      // tree.
      var _nodes: List<MetricsQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads inside out: Node.obj() parses one node object, nullable() lets
          // an element be JSON null, list() reads a JSON array of those, and the outer nullable()
          // lets the whole field be null. Example: [ {...}, null ] yields a two-entry list whose
          // second entry is null, while a JSON null yields _nodes == null.
          0 -> _nodes = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! here, so an absent "nodes" key leaves nodes null rather than failing.
      return MetricsQuery.EventsConnection(
        nodes = _nodes
      )
    }

    val RESPONSE_NAMES = listOf(
      "nodes"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsQuery.EventsConnection) {
      writer.name("nodes")
      // Uses the same chain as fromJson, so a null list is written as JSON null and null elements
      // as null array entries.
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Each event node must carry all three children. The three fields are read independently, so
   * their order in the JSON does not matter.
   */
  object Node : Adapter<MetricsQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsQuery.Node {
      var _attachedCandidatesConnection: MetricsQuery.AttachedCandidatesConnection? = null
      var _attachedStaffConnection: MetricsQuery.AttachedStaffConnection? = null
      var _completedEvaluations: MetricsQuery.CompletedEvaluations? = null
      while (true) {
        // Example: for the key "completedEvaluations" selectName gives 2, which reaches the third
        // branch; the three variables can fill in whatever order the JSON lists them.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _attachedCandidatesConnection = AttachedCandidatesConnection.obj().fromJson(reader, customScalarAdapters)
          1 -> _attachedStaffConnection = AttachedStaffConnection.obj().fromJson(reader, customScalarAdapters)
          2 -> _completedEvaluations = CompletedEvaluations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three are required; if any one is missing this throws, and the exception propagates
      // out of the enclosing list and the whole response parse.
      return MetricsQuery.Node(
        attachedCandidatesConnection = _attachedCandidatesConnection!!,
        attachedStaffConnection = _attachedStaffConnection!!,
        completedEvaluations = _completedEvaluations!!
      )
    }

    val RESPONSE_NAMES = listOf(
      "attachedCandidatesConnection",
      "attachedStaffConnection",
      "completedEvaluations"
    )

    /**
     * Output order is fixed as candidates, staff, then completed evaluations, regardless of the
     * order the fields were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsQuery.Node) {
      writer.name("attachedCandidatesConnection")
      AttachedCandidatesConnection.obj().toJson(writer, customScalarAdapters, value.attachedCandidatesConnection)
      writer.name("attachedStaffConnection")
      AttachedStaffConnection.obj().toJson(writer, customScalarAdapters, value.attachedStaffConnection)
      writer.name("completedEvaluations")
      CompletedEvaluations.obj().toJson(writer, customScalarAdapters, value.completedEvaluations)
    }
  }

  /**
   * Holds an Int count plus a nested attendees breakdown, both required.
   */
  object AttachedCandidatesConnection : Adapter<MetricsQuery.AttachedCandidatesConnection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsQuery.AttachedCandidatesConnection {
      var _totalCount: Int? = null
      var _attendeesConnection: MetricsQuery.AttendeesConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads a JSON number directly, with no obj() wrapper, because the value is a
          // scalar rather than an object.
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _attendeesConnection = AttendeesConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MetricsQuery.AttachedCandidatesConnection(
        totalCount = _totalCount!!,
        attendeesConnection = _attendeesConnection!!
      )
    }

    val RESPONSE_NAMES = listOf(
      "totalCount",
      "attendeesConnection"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsQuery.AttachedCandidatesConnection) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("attendeesConnection")
      AttendeesConnection.obj().toJson(writer, customScalarAdapters, value.attendeesConnection)
    }
  }

  /**
   * Same pattern as AttachedCandidatesConnection, but with two nested count objects instead of
   * one.
   */
  object AttendeesConnection : Adapter<MetricsQuery.AttendeesConnection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsQuery.AttendeesConnection {
      var _totalCount: Int? = null
      var _candidatesWithResumesConnection: MetricsQuery.CandidatesWithResumesConnection? = null
      var _evaluatedCandidatesConnection: MetricsQuery.EvaluatedCandidatesConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Branch 1 matches "candidatesWithResumesConnection", the second entry in
          // RESPONSE_NAMES.
          1 -> _candidatesWithResumesConnection = CandidatesWithResumesConnection.obj().fromJson(reader, customScalarAdapters)
          2 -> _evaluatedCandidatesConnection = EvaluatedCandidatesConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MetricsQuery.AttendeesConnection(
        totalCount = _totalCount!!,
        candidatesWithResumesConnection = _candidatesWithResumesConnection!!,
        evaluatedCandidatesConnection = _evaluatedCandidatesConnection!!
      )
    }

    val RESPONSE_NAMES = listOf(
      "totalCount",
      "candidatesWithResumesConnection",
      "evaluatedCandidatesConnection"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsQuery.AttendeesConnection) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("candidatesWithResumesConnection")
      CandidatesWithResumesConnection.obj().toJson(writer, customScalarAdapters, value.candidatesWithResumesConnection)
      writer.name("evaluatedCandidatesConnection")
      EvaluatedCandidatesConnection.obj().toJson(writer, customScalarAdapters, value.evaluatedCandidatesConnection)
    }
  }

  /**
   * Single required count; an object without "totalCount" throws on the !! below.
   */
  object CandidatesWithResumesConnection : Adapter<MetricsQuery.CandidatesWithResumesConnection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsQuery.CandidatesWithResumesConnection {
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MetricsQuery.CandidatesWithResumesConnection(
        totalCount = _totalCount!!
      )
    }

    val RESPONSE_NAMES = listOf(
      "totalCount"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsQuery.CandidatesWithResumesConnection) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Pairs a count with the ratings list, the only list under the candidate branch.
   */
  object EvaluatedCandidatesConnection : Adapter<MetricsQuery.EvaluatedCandidatesConnection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsQuery.EvaluatedCandidatesConnection {
      var _totalCount: Int? = null
      var _candidateRatingsConnection: MetricsQuery.CandidateRatingsConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _candidateRatingsConnection = CandidateRatingsConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MetricsQuery.EvaluatedCandidatesConnection(
        totalCount = _totalCount!!,
        candidateRatingsConnection = _candidateRatingsConnection!!
      )
    }

    val RESPONSE_NAMES = listOf(
      "totalCount",
      "candidateRatingsConnection"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsQuery.EvaluatedCandidatesConnection) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("candidateRatingsConnection")
      CandidateRatingsConnection.obj().toJson(writer, customScalarAdapters, value.candidateRatingsConnection)
    }
  }

  /**
   * Same shape as EventsConnection but yields Node1 elements, so the list may be null or hold null
   * entries.
   */
  object CandidateRatingsConnection : Adapter<MetricsQuery.CandidateRatingsConnection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsQuery.CandidateRatingsConnection {
      var _nodes: List<MetricsQuery.Node1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same inside-out chain as for Node: object, nullable element, array, nullable field.
          0 -> _nodes = Node1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MetricsQuery.CandidateRatingsConnection(
        nodes = _nodes
      )
    }

    val RESPONSE_NAMES = listOf(
      "nodes"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsQuery.CandidateRatingsConnection) {
      writer.name("nodes")
      Node1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * A rating entry: a required String label together with its evaluation count.
   */
  object Node1 : Adapter<MetricsQuery.Node1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsQuery.Node1 {
      var _label: String? = null
      var _candidateEvaluations: MetricsQuery.CandidateEvaluations? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is not wrapped in nullable(), so a JSON null label is not accepted here.
          0 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _candidateEvaluations = CandidateEvaluations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MetricsQuery.Node1(
        label = _label!!,
        candidateEvaluations = _candidateEvaluations!!
      )
    }

    val RESPONSE_NAMES = listOf(
      "label",
      "candidateEvaluations"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsQuery.Node1) {
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("candidateEvaluations")
      CandidateEvaluations.obj().toJson(writer, customScalarAdapters, value.candidateEvaluations)
    }
  }

  /**
   * Single required count nested under each rating entry.
   */
  object CandidateEvaluations : Adapter<MetricsQuery.CandidateEvaluations> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsQuery.CandidateEvaluations {
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MetricsQuery.CandidateEvaluations(
        totalCount = _totalCount!!
      )
    }

    val RESPONSE_NAMES = listOf(
      "totalCount"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsQuery.CandidateEvaluations) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Staff branch of a node; its only field is the topEvaluators object.
   */
  object AttachedStaffConnection : Adapter<MetricsQuery.AttachedStaffConnection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsQuery.AttachedStaffConnection {
      var _topEvaluators: MetricsQuery.TopEvaluators? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _topEvaluators = TopEvaluators.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MetricsQuery.AttachedStaffConnection(
        topEvaluators = _topEvaluators!!
      )
    }

    val RESPONSE_NAMES = listOf(
      "topEvaluators"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsQuery.AttachedStaffConnection) {
      writer.name("topEvaluators")
      TopEvaluators.obj().toJson(writer, customScalarAdapters, value.topEvaluators)
    }
  }

  object TopEvaluators : Adapter<MetricsQuery.TopEvaluators> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsQuery.TopEvaluators {
      var _nodes: List<MetricsQuery.Node2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable at both levels, like the other two nodes lists: the field and each element
          // may be null.
          0 -> _nodes = Node2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MetricsQuery.TopEvaluators(
        nodes = _nodes
      )
    }

    val RESPONSE_NAMES = listOf(
      "nodes"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsQuery.TopEvaluators) {
      writer.name("nodes")
      Node2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * An evaluator entry with two required name strings and an Int count; a missing field throws at
   * construction.
   */
  object Node2 : Adapter<MetricsQuery.Node2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsQuery.Node2 {
      var _firstName: String? = null
      var _lastName: String? = null
      var _evaluationCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _evaluationCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! checks run in argument order, so a missing firstName is reported before a missing
      // lastName or evaluationCount.
      return MetricsQuery.Node2(
        firstName = _firstName!!,
        lastName = _lastName!!,
        evaluationCount = _evaluationCount!!
      )
    }

    val RESPONSE_NAMES = listOf(
      "firstName",
      "lastName",
      "evaluationCount"
    )

    /**
     * Writes names in RESPONSE_NAMES order, though reading does not depend on that order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsQuery.Node2) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("evaluationCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.evaluationCount)
    }
  }

  /**
   * Top-level count on each event node. It is read and written like CandidateEvaluations but maps
   * to a distinct model type.
   */
  object CompletedEvaluations : Adapter<MetricsQuery.CompletedEvaluations> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsQuery.CompletedEvaluations {
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MetricsQuery.CompletedEvaluations(
        totalCount = _totalCount!!
      )
    }

    val RESPONSE_NAMES = listOf(
      "totalCount"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsQuery.CompletedEvaluations) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }
}
