/*
 * Apollo InterfaceType descriptor for LabelInterface, which the answer-field types and FieldOption
 * implement.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.InterfaceType

class LabelInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("LabelInterface").build()
  }
}
