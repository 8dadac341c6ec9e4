/*
 * Converts the candidate-lookup query's JSON response into Kotlin objects: Data holds candidates,
 * which holds an optional list of optional Node objects. Each Node carries plain and custom-scalar
 * fields, an optional PassportResume, and fragment fields that FieldAnswersImpl_ResponseAdapter
 * reads. Node.fromJson first reads its own keys, then rewinds the reader and passes the same
 * object to the fragment adapter. That rewind is why Candidates wraps Node with obj(true), which
 * buffers each node object so it can be read twice. Custom scalars such as the UUID, phone and
 * email types are read with adapters looked up in customScalarAdapters.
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
import com.pridenor.rc2module.PassportCodeLookupQuery
import com.pridenor.rc2module.fragment.FieldAnswersImpl_ResponseAdapter
import com.pridenor.rc2module.models.graphqlmodels.UUIDScalar
import com.pridenor.rc2module.type.EmailAddress
import com.pridenor.rc2module.type.PhoneNumber
import com.pridenor.rc2module.type.UUID

public object PassportCodeLookupQuery_ResponseAdapter {
  public object Data : Adapter<PassportCodeLookupQuery.Data> {
    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): PassportCodeLookupQuery.Data {
      // Required: the !! below throws if the response has no candidates key.
      var _candidates: PassportCodeLookupQuery.Candidates? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _candidates = Candidates.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PassportCodeLookupQuery.Data(
        candidates = _candidates!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PassportCodeLookupQuery.Data,
    ) {
      writer.name("candidates")
      Candidates.obj().toJson(writer, customScalarAdapters, value.candidates)
    }

    public val RESPONSE_NAMES: List<String> = listOf("candidates")
  }

  public object Candidates : Adapter<PassportCodeLookupQuery.Candidates> {
    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): PassportCodeLookupQuery.Candidates {
      var _nodes: List<PassportCodeLookupQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodes =
              Node.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PassportCodeLookupQuery.Candidates(
        nodes = _nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PassportCodeLookupQuery.Candidates,
    ) {
      writer.name("nodes")
      // The same buffered chain is used for writing so that the node shape matches on both paths.
      Node.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }

    public val RESPONSE_NAMES: List<String> = listOf("nodes")
  }

  public object Node : Adapter<PassportCodeLookupQuery.Node> {
    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): PassportCodeLookupQuery.Node {
      // Only __typename and emailAddress are asserted with !! below; a missing value for either
      // throws, and every other field may stay null.
      var __typename: String? = null
      var id: UUIDScalar? = null
      var passportUuid: String? = null
      var passportCode: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var phoneNumber: String? = null
      var emailAddress: String? = null
      var passportResume: PassportCodeLookupQuery.PassportResume? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The adapter is the one mapped to the UUID schema type, and nullable() lets a JSON null
          // give a null id.
          1 -> id = customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> passportUuid = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> passportCode = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> firstName = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> lastName = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The phone adapter is wrapped in nullable(), so a JSON null phoneNumber is allowed.
          6 -> phoneNumber =
              customScalarAdapters.responseAdapterFor<String>(PhoneNumber.type).nullable().fromJson(reader,
              customScalarAdapters)
          // This adapter has no nullable() wrapper, and emailAddress is asserted below, so the
          // email must be present and non-null.
          7 -> emailAddress =
              customScalarAdapters.responseAdapterFor<String>(EmailAddress.type).fromJson(reader,
              customScalarAdapters)
          8 -> passportResume = PassportResume.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object, so start over
      reader.rewind()
      // The fragment adapter picks out its own keys from the rewound object; those keys are not in
      // RESPONSE_NAMES, so the loop above passes over them.
      val fieldAnswers = FieldAnswersImpl_ResponseAdapter.FieldAnswers.fromJson(reader,
          customScalarAdapters)
      // fieldAnswers is taken as returned, with no assertion here.
      return PassportCodeLookupQuery.Node(
        __typename = __typename!!,
        id = id,
        passportUuid = passportUuid,
        passportCode = passportCode,
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phoneNumber,
        emailAddress = emailAddress!!,
        passportResume = passportResume,
        fieldAnswers = fieldAnswers
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PassportCodeLookupQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      customScalarAdapters.responseAdapterFor<UUIDScalar>(UUID.type).nullable().toJson(writer,
          customScalarAdapters, value.id)
      writer.name("passportUuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.passportUuid)
      writer.name("passportCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.passportCode)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("phoneNumber")
      customScalarAdapters.responseAdapterFor<String>(PhoneNumber.type).nullable().toJson(writer,
          customScalarAdapters, value.phoneNumber)
      writer.name("emailAddress")
      customScalarAdapters.responseAdapterFor<String>(EmailAddress.type).toJson(writer, customScalarAdapters,
          value.emailAddress)
      writer.name("passportResume")
      PassportResume.obj().nullable().toJson(writer, customScalarAdapters,
          value.passportResume)
      // No writer.name call comes before this, so the fragment adapter writes its fields as
      // further keys of the same node object after passportResume.
      FieldAnswersImpl_ResponseAdapter.FieldAnswers.toJson(writer, customScalarAdapters,
          value.fieldAnswers)
    }

    /**
     * Only the keys this query reads itself are listed; the fragment's keys are read after the
     * rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "passportUuid",
        "passportCode", "firstName", "lastName", "phoneNumber", "emailAddress",
        "passportResume")
  }

  public object PassportResume : Adapter<PassportCodeLookupQuery.PassportResume> {
    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): PassportCodeLookupQuery.PassportResume {
      var _uuid: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // uuid is required and is asserted with !! below, while title may be null or absent.
          0 -> _uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PassportCodeLookupQuery.PassportResume(
        uuid = _uuid!!,
        title = title
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PassportCodeLookupQuery.PassportResume,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES.
      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    public val RESPONSE_NAMES: List<String> = listOf("uuid", "title")
  }
}
