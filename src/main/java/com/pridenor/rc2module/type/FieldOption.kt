/*
 * Apollo ObjectType descriptor for FieldOption, which implements only LabelInterface and not
 * AnswerableInterface.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class FieldOption {
  companion object {
    val type: ObjectType = ObjectType.Builder("FieldOption").interfaces(listOf(
        LabelInterface.type)).build()
  }
}
