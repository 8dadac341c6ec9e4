/*
 * Apollo ObjectType descriptor for AttachedCandidatesConnection, which is built with no
 * implemented interfaces.
 */
package com.pridenor.rc2module.type

import com.apollographql.apollo3.api.ObjectType

class AttachedCandidatesConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("AttachedCandidatesConnection").build()
  }
}
