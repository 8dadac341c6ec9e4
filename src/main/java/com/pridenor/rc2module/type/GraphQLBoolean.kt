/*
 * Maps the GraphQL built-in Boolean scalar onto the Kotlin Boolean class.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
