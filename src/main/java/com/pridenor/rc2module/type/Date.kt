/*
 * Apollo descriptor for the object type Date, which implements AnswerableInterface and
 * LabelInterface and is a LabelInterfaceUnion member.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class Date {
  companion object {
    val type: ObjectType = ObjectType.Builder("Date").interfaces(listOf(AnswerableInterface.type,
        LabelInterface.type)).build()
  }
}
