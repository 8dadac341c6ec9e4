/*
 * Apollo ObjectType descriptor for EvaluatorType, which is built with no implemented interfaces.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class EvaluatorType {
  companion object {
    val type: ObjectType = ObjectType.Builder("EvaluatorType").build()
  }
}
