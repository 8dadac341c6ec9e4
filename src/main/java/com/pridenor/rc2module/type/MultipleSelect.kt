/*
 * Apollo descriptor for MultipleSelect, which implements AnswerableInterface, LabelInterface and
 * SelectableInterface; PreferenceSelect declares the same three interfaces.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class MultipleSelect {
  companion object {
    val type: ObjectType = ObjectType.Builder("MultipleSelect").interfaces(listOf(
        AnswerableInterface.type, LabelInterface.type, SelectableInterface.type)).build()
  }
}
