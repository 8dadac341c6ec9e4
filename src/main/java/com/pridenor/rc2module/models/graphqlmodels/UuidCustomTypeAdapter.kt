/*
 * Apollo adapter that builds a UUIDScalar from a scalar's string form and writes it back as a
 * GraphQL string.
 */
package com.pridenor.rc2module.models.graphqlmodels

import com.apollographql.apollo3.api.CustomTypeAdapter
import com.apollographql.apollo3.api.CustomTypeValue

object UuidCustomTypeAdapter: CustomTypeAdapter<UUIDScalar> {
    override fun decode(value: CustomTypeValue<*>): UUIDScalar {
        // Only the raw string is stored here; parsing into an ID happens lazily in UUIDScalar.
        return UUIDScalar(value.value.toString())
    }

    override fun encode(value: UUIDScalar): CustomTypeValue<*> {
        // A null uuid is encoded as the text "null" by toString.
        return CustomTypeValue.GraphQLString(value.uuid.toString())
    }
}
