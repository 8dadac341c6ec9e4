/*
 * Maps the GraphQL PhoneNumber custom scalar onto kotlin.String; it is separate from the
 * PhoneNumberType object type.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.CustomScalarType

class PhoneNumber {
  companion object {
    val type: CustomScalarType = CustomScalarType("PhoneNumber", "kotlin.String")
  }
}
