/*
 * Apollo descriptor for PreferenceSelect, which implements AnswerableInterface, LabelInterface and
 * SelectableInterface, the same three interfaces as MultipleSelect.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class PreferenceSelect {
  companion object {
    val type: ObjectType = ObjectType.Builder("PreferenceSelect").interfaces(listOf(
        AnswerableInterface.type, LabelInterface.type, SelectableInterface.type)).build()
  }
}
