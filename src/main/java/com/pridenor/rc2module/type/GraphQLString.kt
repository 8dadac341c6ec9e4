/*
 * Maps the GraphQL String scalar onto the Kotlin String class.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
