/*
 * Writes the one variable of the passport code lookup, the code string, into the JSON object the
 * caller has opened. fromJson throws because the adapter only sends.
 */
package com.pridenor.rc2module.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pridenor.rc2module.PassportCodeLookupQuery

/**
 * Writes the required "code" variable of PassportCodeLookupQuery.
 */
object PassportCodeLookupQuery_VariablesAdapter : Adapter<PassportCodeLookupQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PassportCodeLookupQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PassportCodeLookupQuery) {
    writer.name("code")
    // Written unconditionally: the value is a plain String rather than an Optional, so every
    // request carries a "code" key.
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
