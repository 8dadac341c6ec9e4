/*
 * Maps the GraphQL ID scalar onto kotlin.String, so identifiers are carried as text.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
