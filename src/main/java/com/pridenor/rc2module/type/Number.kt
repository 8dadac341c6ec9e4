/*
 * Apollo descriptor for the object type Number, which implements AnswerableInterface and
 * LabelInterface and is a LabelInterfaceUnion member.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class Number {
  companion object {
    val type: ObjectType = ObjectType.Builder("Number").interfaces(listOf(AnswerableInterface.type,
        LabelInterface.type)).build()
  }
}
