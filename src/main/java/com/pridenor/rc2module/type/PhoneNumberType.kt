/*
 * Apollo descriptor for PhoneNumberType, which implements AnswerableInterface and LabelInterface
 * and is the first member listed in LabelInterfaceUnion.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class PhoneNumberType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PhoneNumberType").interfaces(listOf(AnswerableInterface.type,
        LabelInterface.type)).build()
  }
}
