/*
 * Apollo ObjectType descriptor for EvaluatedCandidatesConnection, which is built with no
 * implemented interfaces.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class EvaluatedCandidatesConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("EvaluatedCandidatesConnection").build()
  }
}
