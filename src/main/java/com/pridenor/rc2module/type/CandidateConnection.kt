/*
 * Apollo ObjectType descriptor for CandidateConnection, which is built with no implemented
 * interfaces.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class CandidateConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("CandidateConnection").build()
  }
}
