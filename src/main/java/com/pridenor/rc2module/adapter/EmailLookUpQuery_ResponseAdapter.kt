/*
 * Converts the JSON response of EmailLookUpQuery into its Kotlin models and back, with one adapter
 * object per level. Data holds Candidates, whose nodes list holds Node entries, and each Node
 * holds a Resumes list of Node1 entries and an optional PassportResume. Every fromJson keeps one
 * local per field and fills it in a loop driven by selectName over that adapter's RESPONSE_NAMES.
 * It builds the model once the loop ends, applying !! to the fields it requires. Node objects are
 * read buffered, so the reader can be rewound and the same object parsed again for the
 * FieldAnswers fragment, and every toJson writes its names in a fixed order.
 */
package com.pridenor.rc2module.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.pridenor.rc2module.EmailLookUpQuery
import com.pridenor.rc2module.fragment.FieldAnswersImpl_ResponseAdapter
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.type.EmailAddress
import com.pridenor.rc2module.type.PhoneNumber
import com.pridenor.rc2module.type.UUID

object EmailLookUpQuery_ResponseAdapter {
  object Data : Adapter<EmailLookUpQuery.Data> {
    /**
     * Positions in this list are the numbers matched in the when branches below, so the order here
     * and the branch indexes must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("candidates")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailLookUpQuery.Data {
      var _candidates: EmailLookUpQuery.Candidates? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _candidates = EmailLookUpQuery_ResponseAdapter.Candidates.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response had no candidates field, the local is still null and !! throws a
      // NullPointerException instead of returning partial data.
      return EmailLookUpQuery.Data(
        _candidates!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EmailLookUpQuery.Data) {
      writer.name("candidates")
      EmailLookUpQuery_ResponseAdapter.Candidates.obj().toJson(writer, customScalarAdapters, value.candidates)
    }
  }

  object Candidates : Adapter<EmailLookUpQuery.Candidates> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailLookUpQuery.Candidates {
      var _nodes: List<EmailLookUpQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads nodes as a nullable list of nullable Node objects, and obj(true) buffers each
          // node object so Node.fromJson can rewind it. For example, nodes: [null, {...}] gives a
          // two-element list whose first entry is null, while nodes: null leaves _nodes null.
          0 -> _nodes = EmailLookUpQuery_ResponseAdapter.Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EmailLookUpQuery.Candidates(
        _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EmailLookUpQuery.Candidates) {
      writer.name("nodes")
      // The writer uses the same wrapper chain as the read, so the JSON shape written here matches
      // what fromJson expects.
      EmailLookUpQuery_ResponseAdapter.Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<EmailLookUpQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "passportUuid", "passportCode", "firstName", "lastName", "phoneNumber", "emailAddress", "resumes", "passportResume")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailLookUpQuery.Node {
      // Each local starts null and stays null when its name never appears in the object; only
      // __typename, emailAddress and resumes are later required.
      var __typename: String? = null
      var id: UUIDScalar? = null
      var passportUuid: String? = null
      var passportCode: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var phoneNumber: String? = null
      var emailAddress: String? = null
      var resumes: EmailLookUpQuery.Resumes? = null
      var passportResume: EmailLookUpQuery.PassportResume? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The id goes through whatever adapter customScalarAdapters holds for the UUID scalar
          // type. It is wrapped nullable, so a null id is allowed here, unlike the id in Node1.
          1 -> id = customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> passportUuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> passportCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // phoneNumber and emailAddress also use registered custom scalar adapters; emailAddress
          // has no nullable() wrapper and is required below.
          6 -> phoneNumber = customScalarAdapters.responseAdapterFor<String>(PhoneNumber.type).nullable().fromJson(reader, customScalarAdapters)
          7 -> emailAddress = customScalarAdapters.responseAdapterFor<String>(EmailAddress.type).fromJson(reader, customScalarAdapters)
          8 -> resumes = EmailLookUpQuery_ResponseAdapter.Resumes.obj().fromJson(reader, customScalarAdapters)
          9 -> passportResume = EmailLookUpQuery_ResponseAdapter.PassportResume.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the buffered object again for the fragment's fields
      reader.rewind()
      // The rewind works because this object was buffered by obj(true) in Candidates. FieldAnswers
      // then picks its own names out of the same fields, so the two passes read one object.
      val fieldAnswers = FieldAnswersImpl_ResponseAdapter.FieldAnswers.fromJson(reader, customScalarAdapters)
      // __typename, emailAddress and resumes use !!, so a response missing any of them throws
      // instead of building a Node.
      return EmailLookUpQuery.Node(
        __typename = __typename!!,
        id = id,
        passportUuid = passportUuid,
        passportCode = passportCode,
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phoneNumber,
        emailAddress = emailAddress!!,
        resumes = resumes!!,
        passportResume = passportResume,
        fieldAnswers = fieldAnswers
      )
    }

    /**
     * Writes every selected field by name in RESPONSE_NAMES order, then adds the fragment's
     * fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EmailLookUpQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).nullable().toJson(writer, customScalarAdapters, value.id)

      writer.name("passportUuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.passportUuid)

      writer.name("passportCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.passportCode)

      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("phoneNumber")
      customScalarAdapters.responseAdapterFor<String>(PhoneNumber.type).nullable().toJson(writer, customScalarAdapters, value.phoneNumber)

      writer.name("emailAddress")
      customScalarAdapters.responseAdapterFor<String>(EmailAddress.type).toJson(writer, customScalarAdapters, value.emailAddress)

      writer.name("resumes")
      EmailLookUpQuery_ResponseAdapter.Resumes.obj().toJson(writer, customScalarAdapters, value.resumes)

      writer.name("passportResume")
      EmailLookUpQuery_ResponseAdapter.PassportResume.obj().nullable().toJson(writer, customScalarAdapters, value.passportResume)

      // No writer.name precedes this call, so whatever the fragment adapter writes goes into the
      // same object as the fields above.
      FieldAnswersImpl_ResponseAdapter.FieldAnswers.toJson(writer, customScalarAdapters, value.fieldAnswers)
    }
  }

  object Resumes : Adapter<EmailLookUpQuery.Resumes> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailLookUpQuery.Resumes {
      var _nodes: List<EmailLookUpQuery.Node1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node1.fromJson never rewinds, so these objects are read with plain obj() and no
          // buffering; the list and its entries are both nullable, as in Candidates.
          0 -> _nodes = EmailLookUpQuery_ResponseAdapter.Node1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EmailLookUpQuery.Resumes(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EmailLookUpQuery.Resumes) {
      writer.name("nodes")
      EmailLookUpQuery_ResponseAdapter.Node1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node1 : Adapter<EmailLookUpQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "name", "s3FileName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailLookUpQuery.Node1 {
      var _id: UUIDScalar? = null
      var title: String? = null
      var name: String? = null
      var s3FileName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the id in Node, this id has no nullable() wrapper and is required by !! below.
          0 -> _id = customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> s3FileName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, name and s3FileName are required; only title may be null or absent.
      return EmailLookUpQuery.Node1(
        id = _id!!,
        title = title,
        name = name!!,
        s3FileName = s3FileName!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EmailLookUpQuery.Node1) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("s3FileName")
      StringAdapter.toJson(writer, customScalarAdapters, value.s3FileName)
    }
  }

  object PassportResume : Adapter<EmailLookUpQuery.PassportResume> {
    /**
     * uuid is read as a plain String here, not through the UUID scalar adapter used for ids
     * elsewhere in this file.
     */
    val RESPONSE_NAMES: List<String> = listOf("uuid", "name", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailLookUpQuery.PassportResume {
      var uuid: String? = null
      var name: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // uuid and name must be present; a missing one makes !! throw a NullPointerException.
      return EmailLookUpQuery.PassportResume(
        uuid = uuid!!,
        name = name!!,
        title = title
      )
    }

    /**
     * Writes the three fields in list order; title is written as JSON null when it is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EmailLookUpQuery.PassportResume) {
      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
