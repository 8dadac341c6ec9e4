/*
 * Apollo schema descriptor for the GraphQL interface type AnswerInterface, which OpenAnswer
 * implements.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.InterfaceType

class AnswerInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("AnswerInterface").build()
  }
}
