/*
 * Converts the JSON data of the passport opt-in candidate mutation to and from its Kotlin model,
 * with one adapter object per nesting level. Data reads the top-level object and hands the nested
 * value to PassportOptInCandidate, wrapped by obj() and nullable(); that adapter then reads the
 * single string field. Each fromJson starts with every field null, fills fields as selectName
 * matches their names, and builds the model once the loop ends, so an absent field stays null.
 * Each toJson writes the names in the same order as RESPONSE_NAMES.
 */
package com.pridenor.rc2module.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.pridenor.rc2module.PassportOptInCandidateMutation

object PassportOptInCandidateMutation_ResponseAdapter {
  object Data : Adapter<PassportOptInCandidateMutation.Data> {
    /**
     * selectName returns a match's position in this list, so the "0 ->" branch below depends on
     * this list's order.
     */
    val RESPONSE_NAMES: List<String> = listOf("passportOptInCandidate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PassportOptInCandidateMutation.Data {
      var _passportOptInCandidate: PassportOptInCandidateMutation.PassportOptInCandidate? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null field, and obj() reads the nested value as
          // its own JSON object.
          0 -> _passportOptInCandidate =
              PassportOptInCandidate.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PassportOptInCandidateMutation.Data(
        passportOptInCandidate = _passportOptInCandidate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        PassportOptInCandidateMutation.Data) {
      writer.name("passportOptInCandidate")
      PassportOptInCandidate.obj().nullable().toJson(writer, customScalarAdapters,
          value.passportOptInCandidate)
    }
  }

  object PassportOptInCandidate :
      Adapter<PassportOptInCandidateMutation.PassportOptInCandidate> {
    val RESPONSE_NAMES: List<String> = listOf("passportUuid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PassportOptInCandidateMutation.PassportOptInCandidate {
      var _passportUuid: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _passportUuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PassportOptInCandidateMutation.PassportOptInCandidate(
        passportUuid = _passportUuid
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        PassportOptInCandidateMutation.PassportOptInCandidate) {
      writer.name("passportUuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.passportUuid)
    }
  }
}
