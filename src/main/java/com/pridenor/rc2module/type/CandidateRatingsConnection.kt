/*
 * Apollo ObjectType descriptor for CandidateRatingsConnection, which is built with no implemented
 * interfaces.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class CandidateRatingsConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("CandidateRatingsConnection").build()
  }
}
