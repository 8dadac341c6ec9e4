/*
 * Maps the GraphQL EmailAddress custom scalar onto the Kotlin String class.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.CustomScalarType

class EmailAddress {
  companion object {
    val type: CustomScalarType = CustomScalarType("EmailAddress", "kotlin.String")
  }
}
