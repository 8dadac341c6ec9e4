/*
 * Apollo ObjectType descriptor for EvaluationConnection, which is built with no implemented
 * interfaces.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class EvaluationConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("EvaluationConnection").build()
  }
}
