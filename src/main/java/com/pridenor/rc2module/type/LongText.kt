/*
 * Apollo descriptor for the object type LongText, which implements AnswerableInterface and
 * LabelInterface and is a LabelInterfaceUnion member.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class LongText {
  companion object {
    val type: ObjectType = ObjectType.Builder("LongText").interfaces(listOf(AnswerableInterface.type,
        LabelInterface.type)).build()
  }
}
