/*
 * Apollo ObjectType descriptor for AttendedCandidatesConnection, which is built with no
 * implemented interfaces.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class AttendedCandidatesConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("AttendedCandidatesConnection").build()
  }
}
