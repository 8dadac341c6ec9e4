/*
 * Serializes EmailLookUpQuery's variables for the request. Each Optional.Present value is written
 * under its name with a matching adapter, and fromJson throws because this adapter only writes.
 */
package com.pridenor.rc2module.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.pridenor.rc2module.EmailLookUpQuery
import com.pridenor.rc2module.type.EmailAddress

/**
 * Writes the variables of EmailLookUpQuery; an absent variable is left out of the JSON.
 */
object EmailLookUpQuery_VariablesAdapter : Adapter<EmailLookUpQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailLookUpQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmailLookUpQuery) {
    if (value.emailAddress is Optional.Present) {
      writer.name("emailAddress")
      // The chain reads inside out: the EmailAddress scalar adapter, list() for the array,
      // nullable() for a null list, and present() to unwrap the Optional. A Present(null)
      // therefore writes JSON null.
      customScalarAdapters.responseAdapterFor<String>(EmailAddress.type).list().nullable().present().toJson(writer, customScalarAdapters, value.emailAddress)
    }
    if (value.passportLookupByEmail is Optional.Present) {
      writer.name("passportLookupByEmail")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.passportLookupByEmail)
    }
  }
}
