/*
 * Apollo ObjectType descriptor for OpenAnswer, which declares that it implements AnswerInterface.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class OpenAnswer {
  companion object {
    val type: ObjectType = ObjectType.Builder("OpenAnswer").interfaces(listOf(AnswerInterface.type)).build()
  }
}
