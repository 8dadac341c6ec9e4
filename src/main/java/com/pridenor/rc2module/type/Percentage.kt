/*
 * Apollo descriptor for the object type Percentage, which implements AnswerableInterface and
 * LabelInterface and is a LabelInterfaceUnion member.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class Percentage {
  companion object {
    val type: ObjectType = ObjectType.Builder("Percentage").interfaces(listOf(AnswerableInterface.type,
        LabelInterface.type)).build()
  }
}
