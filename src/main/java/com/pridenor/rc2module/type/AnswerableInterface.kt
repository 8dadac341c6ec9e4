/*
 * Apollo InterfaceType descriptor for AnswerableInterface, which several answer-field object types
 * list among their interfaces.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.InterfaceType

class AnswerableInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("AnswerableInterface").build()
  }
}
