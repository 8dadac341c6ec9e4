/*
 * Apollo ObjectType descriptor for EvaluatorTypeConnection, which is built with no implemented
 * interfaces.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class EvaluatorTypeConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("EvaluatorTypeConnection").build()
  }
}
