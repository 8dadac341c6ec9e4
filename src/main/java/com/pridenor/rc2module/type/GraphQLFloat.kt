package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    /**
     * GraphQL Float maps to kotlin.Float here, which holds less precision than Double.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
