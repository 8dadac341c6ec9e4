/*
 * Converts the check-in mutation's JSON result into Kotlin objects and back through two nested
 * adapters. Data reads an optional passportCheckInCandiate object, which carries only a nullable
 * passportUuid string. Both fromJson methods use the same selectName loop, and neither asserts
 * anything, so absent or null values simply become null.
 */
package com.pridenor.rc2module.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.pridenor.rc2module.PassportCandidateCheckInMutation

public object PassportCandidateCheckInMutation_ResponseAdapter {
  public object Data : Adapter<PassportCandidateCheckInMutation.Data> {
    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): PassportCandidateCheckInMutation.Data {
      // No !! is applied later, so a missing key and an explicit null both yield a Data whose
      // passportCheckInCandiate is null.
      var _passportCheckInCandiate: PassportCandidateCheckInMutation.PassportCheckInCandiate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() handles a JSON null before obj() would try to read an object.
          0 -> _passportCheckInCandiate =
              PassportCheckInCandiate.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PassportCandidateCheckInMutation.Data(
        passportCheckInCandiate = _passportCheckInCandiate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PassportCandidateCheckInMutation.Data,
    ) {
      writer.name("passportCheckInCandiate")
      // A null value is written as a JSON null under the key instead of leaving the key out.
      PassportCheckInCandiate.obj().nullable().toJson(writer, customScalarAdapters,
          value.passportCheckInCandiate)
    }

    public val RESPONSE_NAMES: List<String> = listOf("passportCheckInCandiate")
  }

  public object PassportCheckInCandiate :
      Adapter<PassportCandidateCheckInMutation.PassportCheckInCandiate> {
    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): PassportCandidateCheckInMutation.PassportCheckInCandiate {
      var _passportUuid: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The only field of this object; if it is absent the result is a PassportCheckInCandiate
          // with a null passportUuid.
          0 -> _passportUuid = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PassportCandidateCheckInMutation.PassportCheckInCandiate(
        passportUuid = _passportUuid
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PassportCandidateCheckInMutation.PassportCheckInCandiate,
    ) {
      writer.name("passportUuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.passportUuid)
    }

    public val RESPONSE_NAMES: List<String> = listOf("passportUuid")
  }
}
