/*
 * Maps the GraphQL Int scalar onto the Kotlin Int class.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
